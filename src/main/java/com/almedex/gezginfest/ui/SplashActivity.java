/*
 * Startup screen that loads client settings from a bundled JSON asset and then asks the server for
 * the newest app version. If the installed version code is lower, a dialog that cannot be
 * cancelled shows the server's message and its OK opens the store listing. Otherwise openMain
 * fetches the client record, stores it in ClientSettings and starts the home screen chosen by the
 * configured client type. The two requests run one after the other. A failure in either shows a
 * blocking dialog whose OK recreates the activity and restarts the whole chain.
 */
package com.almedex.gezginfest.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.ApplicationConfig;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.network.model.response.VersionResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.ConfigParserUtil;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * If the package lookup below throws, this initial value stays. In that case the update dialog
     * appears only when the server reports an even larger code.
     */
    int currentVersionCode = 1000000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            currentVersionCode = SplashActivity.this.getPackageManager().getPackageInfo(SplashActivity.this.getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        String jsonFileString = ConfigParserUtil.getAssetJsonData(getApplicationContext());
        Gson gson = new Gson();
        ApplicationConfig config = gson.fromJson(jsonFileString, ApplicationConfig.class);
        // Client type and ids must be copied into Constants before any request, because both calls
        // here pass Constants.ClientId. Later screens read ClientId and BranchId from there as
        // well.
        Constants.ClientType = config.clientType;
        Constants.ClientId = config.clientId;
        Constants.BranchId = config.branchId;

        ServiceBuilder.getEndpoints().getVersion(Constants.ClientId).enqueue(new NetworkCallback<VersionResponse>() {
            @Override
            public void onSuccess(Response<VersionResponse> response) {

                System.out.println("Test onSuccess");

                int lastVersionCode = response.body().androidVersion;

                System.out.println("Last Version:" + lastVersionCode);



                // Example: installed 12 and server 15 shows the update dialog, while installed 15
                // and server 15 goes on to openMain. The update dialog offers no path to openMain.
                if (currentVersionCode < lastVersionCode) {
                    final ModalDialog modalDialog = new ModalDialog(SplashActivity.this);
                    modalDialog.setCancelable(false);
                    modalDialog.show();

                    modalDialog
                            .setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(response.body().message)
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok))
                            .setClickListener(new ModalDialog.ClickListener() {
                                @Override
                                public void okeyClicked() {
                                    String appPackageName = SplashActivity.this.getPackageName();
                                    try {
                                        // Opens the listing through the market scheme. When no app
                                        // handles that scheme, the same listing opens through the
                                        // web address instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            });


                } else {
                    openMain();
                }

            }

            // On error nothing is started; the error dialog's OK tries again.
            @Override
            public void onError(BaseResponse error, Response<VersionResponse> response) {
                System.out.println("Last Version:");
                showRequestFailed();
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {
                showRequestFailed();
            }
        });


    }


    /**
     * Runs only after the version check passes. The client record is stored before any screen is
     * started, so it is already set when the next screen opens.
     */
    public void openMain() {
        ServiceBuilder.getEndpoints().getClient(Constants.ClientId).enqueue(new NetworkCallback<ClientResponse>() {
            @Override
            public void onSuccess(Response<ClientResponse> response) {

                ClientSettings.getInstance().setClient(response.body().client);

                // Type 1 goes to place selection, 2 to the cafe homepage and 3 to the webview
                // festival homepage. Any other value starts nothing and the splash stays on
                // screen. The splash activity is not finished here in any case.
                if (Constants.ClientType == 1) {
                    Intent intent = new Intent(SplashActivity.this, PlaceSelectionActivity.class);
                    startActivity(intent);

                } else if (Constants.ClientType == 2) {
                    Intent intent = new Intent(SplashActivity.this, CafeHomepageActivity.class);
                    startActivity(intent);

                } else if (Constants.ClientType == 3) {
                    Intent intent = new Intent(SplashActivity.this, WebviewFestivalHomepageActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {
                showRequestFailed();
            }

            @Override
            public void onError(BaseResponse error, Response<ClientResponse> response) {
                showRequestFailed();
            }
        });

    }

    /**
     * Shown when the version or client request fails. It can't be dismissed; its OK recreates the
     * splash screen, which sends both requests again.
     */
    private void showRequestFailed() {
        final ModalDialog modalDialog = new ModalDialog(SplashActivity.this);
        modalDialog.setCancelable(false);
        modalDialog.show();
        modalDialog
                .setModalType(ModalDialog.ModalType.ERROR)
                .setDescription(getResources().getString(R.string.request_failed))
                .setTitle(getResources().getString(R.string.error))
                .setYesButtonText(getResources().getString(R.string.modal_ok))
                .setClickListener(new ModalDialog.ClickListener() {
                    @Override
                    public void okeyClicked() {
                        recreate();
                    }
                });
    }


}
