package com.almedex.gezginfest.ui.membership;

import android.content.Intent;

import com.almedex.gezginfest.R;

/**
 * Sign-up's phone screen: the phone form of PasswordHelpActivity (same views, formatting and
 * validity), whose button puts code plus number into the registration data and opens
 * SMSConfirmationActivity.
 */
public class AccountRegistrationActivity extends PasswordHelpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_registration;
    }

    @Override
    public void onBtnAccountRegistrationActivityCreateAccountClicked() {
        if (btnAccountRegistrationActivityCreateAccount.isValid()) {
            String phoneText = etAccountRegistrationActivityPhone.getText().toString().replace(" ", "");
            String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
            MemberRegistrationData data = (MemberRegistrationData) getIntent().getSerializableExtra(SMSConfirmationActivity.MEMBER_REGISTRATION_DATA);
            data.userPhone = countryCode + phoneText;
            Intent intent = new Intent(this, SMSConfirmationActivity.class);
            intent.putExtra(SMSConfirmationActivity.MEMBER_REGISTRATION_DATA, data);
            startActivity(intent);
        }
    }
}
