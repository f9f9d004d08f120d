/*
 * Collects a name-surname and a password and keeps Continue valid only while both pass a length
 * check. It then sends them, with the phone, e-mail and Facebook token from the
 * MemberRegistrationData of the earlier steps, to the register endpoint. A success stores the
 * returned token, web token and user id in UserDefault and opens the home screen chosen by
 * Constants.ClientType. An error shows a ModalDialog with the server's message. The button's state
 * carries the flow: the request is sent only when it reports valid, it shows PROGRESS while the
 * call runs, and each of the three outcomes sets it back to VALID.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Response;

/**
 * Last sign-up step: name-surname and password. Continue registers the account with the
 * registration data (phone, e-mail, Facebook token) and logs in as LoginActivity does.
 */
public class CreateProfileActivity extends BaseActivity {

    @BindView(R.id.etCreateProfileActivityNameSurname)
    TextInputEditText etCreateProfileActivityNameSurname;
    @BindView(R.id.etCreateProfileActivityPassword)
    TextInputEditText etCreateProfileActivityPassword;
    @BindView(R.id.btnCreateProfileContinue)
    IfButton btnCreateProfileContinue;

    /**
     * Read from the intent extra in onCreate. It supplies the phone, e-mail and token for the
     * request and any name to prefill.
     */
    private MemberRegistrationData memberRegistrationData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the watcher is set up, because the end of onCreate puts its userName into
        // the name field.
        memberRegistrationData = (MemberRegistrationData) getIntent().getSerializableExtra(SMSConfirmationActivity.MEMBER_REGISTRATION_DATA);

        // One watcher serves both fields, so a change in either rechecks both. The two empty
        // callbacks exist only because the interface requires them.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Valid for a name and a password of at least 6 characters, as on the login screen.
                if (etCreateProfileActivityNameSurname.getText().toString().trim().length() > 0
                        && etCreateProfileActivityPassword.getText().length() > 5) {
                    // The name is trimmed but the password is not. "Ali" with "abc123" gives
                    // VALID, "   " with "abc123" gives INVALID because the name trims to nothing,
                    // and "Ali" with "abc12" gives INVALID because five characters are not more
                    // than five.
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                } else {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        };
        etCreateProfileActivityNameSurname.addTextChangedListener(watcher);
        // Both listeners are attached before the name is set below, so that setText runs the check
        // at once and the button starts in the right state; a null userName leaves the field
        // empty.
        etCreateProfileActivityPassword.addTextChangedListener(watcher);
        // A Facebook sign-up brings the name.
        etCreateProfileActivityNameSurname.setText(memberRegistrationData.userName);
    }

    @OnClick(R.id.btnCreateProfileContinue)
    public void onBtnCreateProfileContinueClicked() {
        // The request goes out only when the button reports valid. The button is put in PROGRESS
        // before the call.
        if (btnCreateProfileContinue.isValid()) {
            btnCreateProfileContinue.setButtonState(IfButton.ButtonState.PROGRESS);
            // The name is trimmed but the password is sent exactly as typed; phone, e-mail and
            // token go on as the earlier steps left them.
            ServiceBuilder.getEndpoints().register(etCreateProfileActivityNameSurname.getText().toString().trim(),
                    etCreateProfileActivityPassword.getText().toString(), memberRegistrationData.userPhone,
                    memberRegistrationData.userEmail, memberRegistrationData.fbToken).enqueue(new NetworkCallback<LoginResponse>() {
                @Override
                public void onSuccess(Response<LoginResponse> response) {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                    // The session values are saved before any navigation, so they are stored by
                    // the time the next activity is created.
                    UserDefault.getInstance().setToken(response.body().token);
                    UserDefault.getInstance().setWebToken(response.body().user.webToken);
                    UserDefault.getInstance().setUserId(response.body().user.id + "");
                    // ClientType picks the home screen: 1 opens DashboardActivity, 2 opens
                    // CafeHomepageActivity and 3 opens WebviewFestivalHomepageActivity. Any other
                    // value stores the session and opens nothing.
                    if (Constants.ClientType == 1) {
                        startActivity(new Intent(CreateProfileActivity.this, DashboardActivity.class));
                    } else if (Constants.ClientType == 2) {
                        startActivity(new Intent(CreateProfileActivity.this, CafeHomepageActivity.class));
                    } else if (Constants.ClientType == 3) {
                        startActivity(new Intent(CreateProfileActivity.this, WebviewFestivalHomepageActivity.class));
                    }
                }

                @Override
                public void onError(BaseResponse error, Response<LoginResponse> response) {
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                    // error.message becomes the body text, under the shared error title and OK
                    // label from resources.
                    ModalDialog dialog = new ModalDialog(CreateProfileActivity.this);
                    dialog.show();
                    dialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(error.message)
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));
                }

                @Override
                public void onConnectionFail() {
                    // A connection failure only makes the button usable again; no message is shown
                    // here.
                    btnCreateProfileContinue.setButtonState(IfButton.ButtonState.VALID);
                }

                @Override
                public void showLoading() {
                }

                @Override
                public void hideLoading() {
                }
            });
        }
    }

    @OnClick(R.id.ivCreateProfileActivityBack)
    public void onIvCreateProfileActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_profile;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
