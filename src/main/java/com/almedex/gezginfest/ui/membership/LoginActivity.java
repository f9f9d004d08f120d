/*
 * Signs a user in with a country code, a phone number and a password. Two text watchers keep the
 * phone field formatted with libphonenumber and switch the login button between VALID and INVALID.
 * The button's click reads that state, stores the entered phone, sends the credentials, and on
 * success saves the returned tokens and opens the home screen chosen by Constants.ClientType.
 * onResume fills the fields back from UserDefault, which the login click writes, so the last
 * number entered shows again. The view fields are set by LoginActivity_ViewBinding and cleared by
 * its unbind.
 */
package com.almedex.gezginfest.ui.membership;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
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

import java.util.Locale;

import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ivLoginActivityBack)
    ImageView ivLoginActivityBack;

    @BindView(R.id.tvLoginActivityTitle)
    TextView tvLoginActivityTitle;

    @BindView(R.id.etLoginActivityPassword)
    TextInputEditText etLoginActivityPassword;

    @BindView(R.id.tvLoginActivityForgotPassword)
    TextView tvLoginActivityForgotPassword;

    @BindView(R.id.btnLoginActivityLogin)
    IfButton btnLoginActivityLogin;

    @BindView(R.id.etAccountRegistrationActivityPhoneCode)
    TextInputEditText etAccountRegistrationActivityPhoneCode;

    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    @OnClick(R.id.ivLoginActivityBack)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the code and phone from stored values on every resume, replacing what was typed
        // before. The code comes first: the phone watcher added in onCreate is already attached, so
        // the phone's setText also reformats the number with that code and updates the button.
        etAccountRegistrationActivityPhoneCode.setText(UserDefault.getInstance().getCode());
        etAccountRegistrationActivityPhone.setText(UserDefault.getInstance().getPhone());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Autofill exists only from Android O (API 26), hence the version check before turning it
        // off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.disableAutoFill();
        }
        // Masks the password characters as they are typed.
        etLoginActivityPassword.setTransformationMethod(new PasswordTransformationMethod());

        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}
            @Override
            public void afterTextChanged(Editable s){
                // The watcher removes itself before the setText below, which would otherwise call
                // afterTextChanged again and loop. It is added back at the end, also after a parse
                // error, because the catch sits inside.
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);
                String phone = s.toString();
                // The code is prefixed to the number exactly as typed. If it starts with a plus,
                // it fixes the country on its own. Otherwise the device's country is used as the
                // default region.
                String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
                System.out.println(phone);
                if (s.length() > 0) {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try {
                        Phonenumber.PhoneNumber number = phoneUtil.parse(countryCode+phone, Locale.getDefault().getCountry());
                        // Example: code "+1" and phone "6502530000" parse as "+16502530000". Their
                        // international form is "+1 650-253-0000", and dropping "+1" leaves "
                        // 650-253-0000", leading space included.
                        String formattedText = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).replace(countryCode,"");
                        etAccountRegistrationActivityPhone.setText(formattedText);
                        // Moves the caret to the end, because setText does not leave it after the
                        // digits just typed.
                        etAccountRegistrationActivityPhone.setSelection(formattedText.length());
                        // The button is valid only for a valid number plus a password longer than
                        // 5 characters, that is at least 6. The password watcher applies the same
                        // test, so whichever field changes last decides.
                        if (phoneUtil.isValidNumber(number) && etLoginActivityPassword.getText().length() > 5){
                            btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                        }
                    } catch (NumberParseException e) {
                        // On a parse failure the button keeps whatever state it had.
                        System.err.println("NumberParseException was thrown: " + e.toString());
                    }
                }else {
                    // An empty phone field makes the button INVALID without any parsing.
                    btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                }

                etAccountRegistrationActivityPhone.addTextChangedListener(this);

            }
        });

        etLoginActivityPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){}
            @Override
            public void afterTextChanged(Editable s){

                // Re-checks the phone when the password changes, reading the phone text already
                // formatted. Unlike the phone watcher, it parses even when the phone is empty.
                String phone = etAccountRegistrationActivityPhone.getText().toString();
                String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                try {
                    Phonenumber.PhoneNumber number = phoneUtil.parse(countryCode+phone, Locale.getDefault().getCountry());
                    if (phoneUtil.isValidNumber(number) && etLoginActivityPassword.getText().length() > 5){
                        btnLoginActivityLogin.setButtonState(IfButton.ButtonState.VALID);
                    } else {
                        btnLoginActivityLogin.setButtonState(IfButton.ButtonState.INVALID);
                    }
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }
            }
        });
    }

    @OnClick(R.id.llLoginActivitySignUpBtn)
    public void onSignUpClicked(){
        superOnBackPressed();
    }

    @OnClick(R.id.btnLoginActivityLogin)
    public void onLoginButtonClicked(){
        // Taps while the button is INVALID do nothing. That state comes only from the two
        // watchers.
        if (btnLoginActivityLogin.isValid()){
            String phone = etAccountRegistrationActivityPhone.getText().toString();
            String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
            String mobileNumber = countryCode+phone;
            // Saved before the request is sent, so the number is kept even if login fails, and
            // onResume shows it again.
            UserDefault.getInstance().setPhone(phone,countryCode);
            // Only spaces are removed. Any other character the formatter inserted is sent as it
            // is.
            String phoneNumber = mobileNumber.replace(" ","");
            String password = etLoginActivityPassword.getText().toString();
            ServiceBuilder.getEndpoints().loginWithPhoneNumberPassword(phoneNumber, password).enqueue(new NetworkCallback<LoginResponse>() {
                @Override
                public void showLoading() {
                    // Paired with hideLoading below, which dismisses the same full-screen dialog.
                    showFullScreenProgressDialog(false);
                }

                @Override
                public void hideLoading() {
                    dismissFullScreenProgressDialog();
                }

                @Override
                public void onSuccess(Response<LoginResponse> response) {
                    // Stores the auth token, the web token and the user id as a string (id 42
                    // becomes "42"). These reads assume the body and its user are present.
                    UserDefault.getInstance().setToken(response.body().token);
                    UserDefault.getInstance().setWebToken(response.body().user.webToken);
                    UserDefault.getInstance().setUserId(response.body().user.id + "");
                    // ClientType 1, 2 and 3 open the dashboard, the cafe home or the festival web
                    // home. Any other value stores the tokens but opens nothing. This activity is
                    // not finished, so back returns here.
                    if(Constants.ClientType == 1){
                        Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                        startActivity(intent);
                    }else if(Constants.ClientType == 2){
                        Intent intent = new Intent(LoginActivity.this, CafeHomepageActivity.class);
                        startActivity(intent);
                    }else if(Constants.ClientType == 3){
                        Intent intent = new Intent(LoginActivity.this, WebviewFestivalHomepageActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onConnectionFail() {

                }

                @Override
                public void onError(BaseResponse baseErrorResponse, Response<LoginResponse> response) {
                    // Every error response is shown as "no user for this number". The dialog is
                    // shown first, then its type, texts and button are set.
                    ModalDialog dialog = new ModalDialog(LoginActivity.this);
                    dialog.show();
                    dialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(getResources().getString(R.string.no_user_for_number))
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));
                }
            });
        }
    }

    @OnClick(R.id.tvLoginActivityForgotPassword)
    void onForgotPasswordClicked() {
        // Opens password help on top of this screen, which stays in the back stack.
        startActivity(new Intent(this, PasswordHelpActivity.class));
    }

    private void loginWithIdToken(String idToken) {

    }

}
