package com.almedex.gezginfest.ui.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.util.Constants;

/**
 * Shows the bank's 3-D verification page (the "htmlData" extra). Back returns to the top-up
 * screen, which closes itself once the verified payment has changed the balance.
 */
public class PaymentVerifyActivity extends BaseActivity {

    @BindView(R.id.wvPaymentVerify)
    WebView wvPaymentVerify;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wvPaymentVerify.getSettings().setJavaScriptEnabled(true);
        wvPaymentVerify.setWebViewClient(new WebViewClient());
        wvPaymentVerify.loadDataWithBaseURL(Constants.BASE_URL, getIntent().getStringExtra("htmlData"), "text/html", "UTF-8", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_verify;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }
}
