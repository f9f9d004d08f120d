/*
 * Handles password help by phone: the user types a country code and a number, and a text watcher
 * reformats the number while it is typed. The watcher also sets the send button to VALID or
 * INVALID. Pressing the button stores the number in UserDefault, calls the passwordHelp endpoint
 * with the code and digits joined, and shows a dialog for the result. onResume refills both fields
 * from UserDefault, and that setText runs through the same watcher. The button state is shared
 * between the watcher and the click handler: only a VALID button starts a request.
 */
package com.almedex.gezginfest.ui.membership;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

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
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.IfButton;

import java.util.Locale;

import retrofit2.Response;

public class PasswordHelpActivity extends BaseActivity {
    @BindView(R.id.ivAccountRegistrationActivityBack)
    ImageView ivAccountRegistrationActivityBack;
    @BindView(R.id.etAccountRegistrationActivityPhoneCode)
    TextInputEditText etAccountRegistrationActivityPhoneCode;
    @BindView(R.id.etAccountRegistrationActivityPhone)
    TextInputEditText etAccountRegistrationActivityPhone;
    @BindView(R.id.btnAccountRegistrationActivityCreateAccount)
    IfButton btnAccountRegistrationActivityCreateAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The autofill framework exists only from API 26, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutoFill();
        }

        etAccountRegistrationActivityPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself because the setText below changes the same field and
                // would call afterTextChanged again without end; it is attached again at the end
                // of the method.
                etAccountRegistrationActivityPhone.removeTextChangedListener(this);
                final String phone = s.toString();
                final String countryCodeText = etAccountRegistrationActivityPhoneCode.getText().toString();
                System.out.println(phone);
                if (s.length() > 0) {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    Phonenumber.PhoneNumber number = null;
                    try {
                        // The code field's text is prepended, so when it starts with "+" the
                        // number is read as international; otherwise the device locale's country
                        // is the region hint.
                        number = phoneUtil.parse(countryCodeText + phone, Locale.getDefault().getCountry());
                        // For example, a code field of "+1" and a typed "6502530000" give the
                        // INTERNATIONAL form "+1 650-253-0000"; after "+1" is removed, "
                        // 650-253-0000" is shown, leading space included.
                        String formattedPhone = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).replace(countryCodeText, "");
                        etAccountRegistrationActivityPhone.setText(formattedPhone);
                        // setText leaves the cursor at the start, so it is moved to the end and
                        // typing can go on.
                        etAccountRegistrationActivityPhone.setSelection(formattedPhone.length());
                        // Parsing alone is not enough: only a number that libphonenumber judges
                        // valid for its region enables the button.
                        if (phoneUtil.isValidNumber(number)) {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                        } else {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                        }
                    } catch (NumberParseException e) {
                        System.err.println("NumberParseException was thrown: " + e.toString());
                    }
                } else {
                    // An emptied field always disables the button.
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.INVALID);
                }
                etAccountRegistrationActivityPhone.addTextChangedListener(this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front; the phone's setText fires the watcher, so
        // the stored number is reformatted with the code set just before and validated too.
        etAccountRegistrationActivityPhoneCode.setText(UserDefault.getInstance().getCode());
        etAccountRegistrationActivityPhone.setText(UserDefault.getInstance().getPhone());
    }

    @OnClick(R.id.ivAccountRegistrationActivityBack)
    public void onIvAccountRegistrationActivityBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @OnClick(R.id.btnAccountRegistrationActivityCreateAccount)
    public void onBtnAccountRegistrationActivityCreateAccountClicked() {
        // The button goes to PROGRESS before the request and back to VALID on success, on error
        // responses and when no answer comes.
        if (btnAccountRegistrationActivityCreateAccount.isValid()) {
            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.PROGRESS);
            String phoneText = etAccountRegistrationActivityPhone.getText().toString().replace(" ", "");
            String countryCode = etAccountRegistrationActivityPhoneCode.getText().toString();
            String fullPhoneText = countryCode + phoneText;
            // The number is saved before the request is sent, whatever the outcome, so onResume
            // restores it next time.
            UserDefault.getInstance().setPhone(phoneText, countryCode);
            // The full number is the raw code text plus the digits, for example "+1" and
            // "650-253-0000" give "+1650-253-0000"; the second argument is an empty string.
            ServiceBuilder.getEndpoints().passwordHelp(fullPhoneText, "").enqueue(new NetworkCallback<BaseResponse>() {
                @Override
                public void onSuccess(Response<BaseResponse> response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                        }
                    });
                    // On success the dialog's OK button closes this screen.
                    ModalDialog modalDialog = new ModalDialog(PasswordHelpActivity.this);
                    modalDialog.show();
                    modalDialog.setModalType(ModalDialog.ModalType.POSITIVE)
                            .setDescription(getResources().getString(R.string.password_help_sended))
                            .setTitle(getResources().getString(R.string.success))
                            .setYesButtonText(getResources().getString(R.string.modal_ok))
                            .setClickListener(new ModalDialog.ClickListener() {
                                @Override
                                public void okeyClicked() {
                                    onBackPressedEmptyBackStack();
                                }
                            });
                }

                @Override
                public void onError(BaseResponse errorBody, Response<BaseResponse> response) {
                    // The error dialog's OK does nothing more, so the user stays here to change
                    // the number.
                    ModalDialog modalDialog = new ModalDialog(PasswordHelpActivity.this);
                    modalDialog.show();
                    modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(getResources().getString(R.string.no_user_for_phone_or_email))
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok))
                            .setClickListener(new ModalDialog.ClickListener() {
                                @Override
                                public void okeyClicked() {

                                }
                            });
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                        }
                    });
                }

                @Override
                public void onConnectionFail() {
                    // No answer came: the error is shown and the button can be pressed again.
                    btnAccountRegistrationActivityCreateAccount.setButtonState(IfButton.ButtonState.VALID);
                    ModalDialog modalDialog = new ModalDialog(PasswordHelpActivity.this);
                    modalDialog.show();
                    modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(getResources().getString(R.string.request_failed))
                            .setTitle(getResources().getString(R.string.error))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));
                }

                // The loading hooks are unused; the PROGRESS button state stands in for them.
                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_help;
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        // Back always leaves the activity through the base class's plain back handling.
        superOnBackPressed();
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
