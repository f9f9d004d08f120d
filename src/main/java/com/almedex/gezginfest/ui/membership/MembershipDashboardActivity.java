/*
 * Serves as the entry screen for membership: it plays a looping background video and offers
 * Facebook sign-up, phone sign-up and login. The Facebook path starts login through LoginManager,
 * and the result comes back through onActivityResult into the CallbackManager set up in onCreate.
 * The server is then asked whether that Facebook token belongs to a user. On success the returned
 * tokens are saved and the home screen for Constants.ClientType opens. On an error response, name
 * and email are fetched from the Graph API and account registration opens with them. Phone sign-up
 * opens the same registration screen with empty data.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.MutedVideoView;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MembershipDashboardActivity extends BaseActivity {


    private static final int RC_SIGN_IN = 9001;

    @BindView(R.id.vvMembershipDashboardActivity)
    MutedVideoView vvMembershipDashboardActivity;

    @BindView(R.id.ivMembershipDashboardActivityLogo)
    ImageView ivMembershipDashboardActivityLogo;

    @BindView(R.id.coverImageView)
    ImageView coverImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_dashboard;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ClientType 1 and 2 both show the video, and 2 also hides the cover image. Any other
        // value leaves both views as the layout sets them.
        if(Constants.ClientType == 1){
            vvMembershipDashboardActivity.setVisibility(View.VISIBLE);
        }else if(Constants.ClientType == 2){
            vvMembershipDashboardActivity.setVisibility(View.VISIBLE);
            coverImageView.setVisibility(View.INVISIBLE);
        }
        // Runs in onCreate so callbackManager exists before any activity result arrives.
        setFacebookLoginSetting();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Constants.ClientType == 1){
            // Every resume sets the video URI again, so playback restarts from the start after
            // returning here. This happens for ClientType 1 to 3 only.
            playBackgroundVideo();
        }
        if(Constants.ClientType == 2){
            playBackgroundVideo();
        }
        if(Constants.ClientType == 3){
            playBackgroundVideo();
        }

    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // With an empty back stack, back falls through to the default handling.
        superOnBackPressed();
    }

    @OnClick(R.id.ibMembershipDashboardActivitySignUpFacebookBtn)
    public void onIbMembershipDashboardActivitySignUpFacebookBtnClicked() {
        // Asks for email and public_profile. Email is the field read later from the Graph
        // response. The result arrives through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    @OnClick(R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn)
    public void onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked() {
        // A null token selects the branch of openAccountRegistration that skips Facebook and
        // passes empty registration data.
        openAccountRegistration(null);
    }


    @OnClick(R.id.tvMembershipDashboardActivityLoginBtn)
    public void onTvMembershipDashboardActivityLoginBtnClicked() {
        // Opens login on top of this screen. Its sign-up link goes back, which returns here.
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Created in setFacebookLoginSetting. onActivityResult forwards every result to it, so it must
     * be set before the first one arrives.
     */
    private CallbackManager callbackManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, not only Facebook's. The manager handles the ones it
        // recognises and then fires the callback registered below.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void setFacebookLoginSetting() {
        callbackManager = CallbackManager.Factory.create();
        // Cancel and error are ignored, so the user simply stays on this screen.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    private void handleFacebookAccessToken(AccessToken token) {
        // The dialog is opened here because showLoading below is empty. hideLoading dismisses it.
        showFullScreenProgressDialog(false);
        ServiceBuilder.getEndpoints().checkFacebookUser(token.getToken()).enqueue(new NetworkCallback<LoginResponse>() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                dismissFullScreenProgressDialog();
            }

            @Override
            public void onSuccess(Response<LoginResponse> response) {
                // Saves tokens and picks the home screen the same way as the phone login in
                // LoginActivity. Other ClientType values open nothing.
                UserDefault.getInstance().setToken(response.body().token);
                UserDefault.getInstance().setWebToken(response.body().user.webToken);
                UserDefault.getInstance().setUserId(response.body().user.id + "");
                if(Constants.ClientType == 1){
                    Intent intent = new Intent(MembershipDashboardActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }else if(Constants.ClientType == 2){
                    Intent intent = new Intent(MembershipDashboardActivity.this, CafeHomepageActivity.class);
                    startActivity(intent);
                }else if(Constants.ClientType == 3){
                    Intent intent = new Intent(MembershipDashboardActivity.this, WebviewFestivalHomepageActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void onError(BaseResponse baseErrorResponse, Response<LoginResponse> response) {
                // Any error response, whatever its cause, leads to registration carrying the
                // Facebook token.
                openAccountRegistration(token);
            }
        });
    }

    private void openAccountRegistration(AccessToken fbToken){
        if (fbToken != null) {
            GraphRequest request = GraphRequest.newMeRequest(
                    fbToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(
                                JSONObject object,
                                GraphResponse response) {
                            MemberRegistrationData data = new MemberRegistrationData();
                            if (fbToken != null) {
                                data.fbToken = fbToken.getToken();
                            }

                            try {
                                // The name is held in a local and assigned only after the email is
                                // read. If the email is missing, getString throws and neither
                                // field is set, yet registration still opens with just the
                                // Facebook token.
                                String name = object.getString("name");
                                data.userEmail =  object.getString("email");
                                data.userName = name;
                                Intent intent = new Intent(MembershipDashboardActivity.this, AccountRegistrationActivity.class);
                                intent.putExtra("MEMBER_REGISTRATION_DATA", data);
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Intent intent = new Intent(MembershipDashboardActivity.this, AccountRegistrationActivity.class);
                                intent.putExtra("MEMBER_REGISTRATION_DATA", data);
                                startActivity(intent);
                            }


                        }
                    });
            Bundle parameters = new Bundle();
            // Limits the Graph response to id, name and email. The id is requested but never read.
            parameters.putString("fields", "id,name,email");
            request.setParameters(parameters);
            // Runs in the background. The registration screen opens only when onCompleted runs.
            request.executeAsync();

        }else {
            // Manual sign-up: registration starts with empty data and no Facebook token.
            MemberRegistrationData data = new MemberRegistrationData();
            Intent intent = new Intent(MembershipDashboardActivity.this, AccountRegistrationActivity.class);
            intent.putExtra("MEMBER_REGISTRATION_DATA", data);
            startActivity(intent);
        }
    }

    private void playBackgroundVideo() {
        // Builds an android.resource URI from this app's package name and the raw video's resource
        // id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.background_video);
        vvMembershipDashboardActivity.setVideoURI(uri);
        vvMembershipDashboardActivity.start();
        // Looping is set once the player is prepared, since the MediaPlayer is only handed over at
        // that point.
        vvMembershipDashboardActivity.setOnPreparedListener(mp -> mp.setLooping(true));
        vvMembershipDashboardActivity.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and the video area just stays idle.
                return true;
            }
        });
    }




}
