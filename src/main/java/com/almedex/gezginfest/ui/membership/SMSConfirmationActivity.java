/*
 * Runs the SMS code step of registration or a profile phone change. onCreate reads
 * MemberRegistrationData from the intent and at once asks the server to text a code to its
 * userPhone. The PIN listener enables the send button only for a 4-character code, and pressing it
 * calls verifyCode. On success the activity either returns RESULT_OK to its caller, for a profile
 * update, or passes the same data on to CreateProfileActivity. The resend view requests a new SMS
 * through the same endpoint as the first send.
 */
package com.almedex.gezginfest.ui.membership;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.KeyboardUtils;
import com.almedex.gezginfest.widget.IfButton;

import retrofit2.Response;

public class SMSConfirmationActivity extends BaseActivity {

    /**
     * Intent extra key; when its boolean is true, a verified code ends this screen with RESULT_OK
     * instead of going on to profile creation.
     */
    public static final String PROFILE_UPDATE = "PROFILE_UPDATE";
    /**
     * Intent extra key under which the registration data arrives, and under which it is passed to
     * the next screen.
     */
    public static final String MEMBER_REGISTRATION_DATA = "MEMBER_REGISTRATION_DATA";
    @BindView(R.id.llSmsConfirmationPasswordContainer)
    LinearLayout llSmsConfirmationPasswordContainer;
    @BindView(R.id.btnSmsConfirmationActivitySend)
    IfButton btnSmsConfirmationActivitySend;
    @BindView(R.id.smsCodeInput)
    PinEntryEditText smsCodeInput;
    /**
     * Must be in the launching intent: onCreate reads its userPhone straight away.
     */
    private MemberRegistrationData memberRegistrationData;
    /**
     * Stays false when the PROFILE_UPDATE extra is absent.
     */
    boolean isProfileUpdate = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        memberRegistrationData = (MemberRegistrationData) getIntent().getSerializableExtra(MEMBER_REGISTRATION_DATA);
        // The SMS is requested every time onCreate runs, including when the activity is recreated.
        startPhoneNumberVerification(memberRegistrationData.userPhone);
        if (getIntent().hasExtra(PROFILE_UPDATE)) {
            isProfileUpdate = getIntent().getBooleanExtra(PROFILE_UPDATE, false);
        }

        smsCodeInput.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Exactly 4 characters enable sending; any other length disables the button.
                if (str.length() == 4) {
                    KeyboardUtils.hideKeyboard(SMSConfirmationActivity.this);
                    btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                }else {
                    btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.INVALID);
                }
            }
        });
    }


    private void startPhoneNumberVerification(String phone) {
        // All callbacks are empty, so the outcome of this first send is never shown.
        ServiceBuilder.getEndpoints().sendVerificationSms(phone).enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {

            }

            @Override
            public void onError(BaseResponse errorBody, Response<BaseResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
    }

    /**
     * The button is in PROGRESS when this starts; every outcome that reaches a callback sets it
     * back to VALID.
     */
    private void verifyPhoneNumberWithCode(String code) {
        ServiceBuilder.getEndpoints().verifyCode(code).enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                if (isProfileUpdate) {
                    // Only a caller that started this activity for a result sees RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    // This activity is not finished, so back from profile creation returns here.
                    openCreateProfileActivity();
                }
            }

            @Override
            public void onError(BaseResponse errorBody, Response<BaseResponse> response) {
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
                ModalDialog modalDialog = new ModalDialog(SMSConfirmationActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(getResources().getString(R.string.sms_confirmation_wrong_code))
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));

            }

            @Override
            public void onConnectionFail() {
                // No answer came, so the code can be sent again.
                btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.VALID);
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
    }

    /**
     * Uses the same endpoint as the first send, but only success is reported, with a dialog;
     * errors stay silent.
     */
    private void resendVerificationCode(String phone) {
        ServiceBuilder.getEndpoints().sendVerificationSms(phone).enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                ModalDialog modalDialog = new ModalDialog(SMSConfirmationActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                        .setDescription(getResources().getString(R.string.sms_confirmation_resended))
                        .setTitle(getResources().getString(R.string.success))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onError(BaseResponse errorBody, Response<BaseResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
    }

    private void openCreateProfileActivity() {
        Intent intent = new Intent(this,CreateProfileActivity.class);
        // The same data object received in onCreate is forwarded unchanged.
        intent.putExtra(MEMBER_REGISTRATION_DATA,memberRegistrationData);
        startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_confirmation;
    }

    @OnClick(R.id.ivSmsConfirmationActivityBack)
    public void onIvSmsConfirmationActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnSmsConfirmationActivitySend)
    public void onBtnSmsConfirmationActivitySendClicked() {
        // A click is ignored unless a complete code has made the button VALID.
        if (btnSmsConfirmationActivitySend.isValid()){
            btnSmsConfirmationActivitySend.setButtonState(IfButton.ButtonState.PROGRESS);
            String verificationCode = smsCodeInput.getText().toString();
            if (verificationCode != null){
                verifyPhoneNumberWithCode(verificationCode);
            }
        }
    }
    @OnClick(R.id.tvSmsConfirmationResendBtn)
    public void onTvSmsConfirmationResendBtnClicked() {
        // Resends to the phone taken from the intent data, not to anything typed on this screen.
        resendVerificationCode(memberRegistrationData.userPhone);
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // Back always goes through the base class's plain back handling.
        superOnBackPressed();
    }
}
