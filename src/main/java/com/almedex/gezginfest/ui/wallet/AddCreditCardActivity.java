/*
 * Reads the four card fields, sends them with the stored token as a Bearer header to the addCard
 * endpoint, and finishes on success. A server error leaves the form open under a ModalDialog that
 * shows the returned message. BaseActivity's full-screen progress dialog covers the request
 * through the callback's showLoading and hideLoading.
 */
package com.almedex.gezginfest.ui.wallet;

import android.support.design.widget.TextInputEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import retrofit2.Response;

/**
 * Saves a card (holder, number, expiry, CVC) to the user's account and closes; AddCreditActivity
 * lists it when it resumes.
 */
public class AddCreditCardActivity extends BaseActivity {

    @BindView(R.id.etAddCreditCardHolder)
    TextInputEditText etAddCreditCardHolder;
    @BindView(R.id.etAddCreditCardNumber)
    TextInputEditText etAddCreditCardNumber;
    @BindView(R.id.etAddCreditCardExpiry)
    TextInputEditText etAddCreditCardExpiry;
    @BindView(R.id.etAddCreditCardCvc)
    TextInputEditText etAddCreditCardCvc;

    @OnClick(R.id.btnAddCreditCardSave)
    public void onBtnAddCreditCardSaveClicked() {
        // Read at tap time, so the token stored most recently is the one sent; the header becomes
        // "Bearer " followed by it.
        String token = UserDefault.getInstance().getToken();
        // Holder, expiry and CVC are only trimmed, so their inner spaces stay. The number instead
        // loses every space: "1234 5678 9012 3456" is sent as 1234567890123456.
        ServiceBuilder.getEndpoints().addCard("Bearer " + token, etAddCreditCardHolder.getText().toString().trim(),
                etAddCreditCardNumber.getText().toString().replace(" ", ""), etAddCreditCardExpiry.getText().toString().trim(),
                etAddCreditCardCvc.getText().toString().trim()).enqueue(new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // The response body is not read; reaching onSuccess is enough to close the screen.
                finish();
            }

            @Override
            public void onError(BaseResponse error, Response<BaseResponse> response) {
                // The form stays filled, so the user can correct a field and tap Save again.
                ModalDialog modalDialog = new ModalDialog(AddCreditCardActivity.this);
                modalDialog.show();
                modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                        .setDescription(error.message)
                        .setTitle(getResources().getString(R.string.error))
                        .setYesButtonText(getResources().getString(R.string.modal_ok));
            }

            @Override
            public void onConnectionFail() {
            }

            @Override
            public void showLoading() {
                showFullScreenProgressDialog(false);
            }

            @Override
            public void hideLoading() {
                dismissFullScreenProgressDialog();
            }
        });
    }

    @OnClick(R.id.ivAddCreditCardBack)
    public void onIvAddCreditCardBackClicked() {
        onBackPressedEmptyBackStack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_credit_card;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
