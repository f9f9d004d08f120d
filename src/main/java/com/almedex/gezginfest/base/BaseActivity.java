package com.almedex.gezginfest.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout of getLayoutId(), binds its views with ButterKnife and
 * routes back presses. A back press with an empty fragment back stack goes to
 * onBackPressedEmptyBackStack(); superOnBackPressed() is the platform's back, which finishes the
 * screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Dialog fullScreenProgressDialog;

    /**
     * True while a back press is handled, so that a screen whose onBackPressedEmptyBackStack calls
     * onBackPressed() again does not start the same round again.
     */
    private boolean handlingBackPress;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract boolean isFullScreenActivity();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreenActivity()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        if (handlingBackPress) {
            return;
        }
        handlingBackPress = true;
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                onBackPressedEmptyBackStack();
            }
        } finally {
            handlingBackPress = false;
        }
    }

    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    protected void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Goes back to the first page of the screen; screens with pages override it.
     */
    public void goToRoot() {
    }

    @TargetApi(Build.VERSION_CODES.O)
    protected void disableAutoFill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    public void showFullScreenProgressDialog(boolean cancelable) {
        if (fullScreenProgressDialog == null) {
            fullScreenProgressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            fullScreenProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fullScreenProgressDialog.setContentView(new ProgressBar(this));
        }
        fullScreenProgressDialog.setCancelable(cancelable);
        if (!fullScreenProgressDialog.isShowing() && !isFinishing()) {
            fullScreenProgressDialog.show();
        }
    }

    public void dismissFullScreenProgressDialog() {
        if (fullScreenProgressDialog != null && fullScreenProgressDialog.isShowing()) {
            fullScreenProgressDialog.dismiss();
        }
    }
}
