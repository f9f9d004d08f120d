/*
 * Looks up PaymentVerifyActivity's WebView in a view tree, stores it in the activity's field and
 * clears that field on unbind. The target is nulled before the field is cleared, so a second
 * unbind throws instead of running twice.
 */
package com.almedex.gezginfest.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class PaymentVerifyActivity_ViewBinding implements Unbinder {
  private PaymentVerifyActivity target;

  /**
   * Uses the window's decor view as the root, so the WebView is found anywhere in the activity's
   * layout.
   */
  @UiThread
  public PaymentVerifyActivity_ViewBinding(PaymentVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentVerifyActivity_ViewBinding(PaymentVerifyActivity target, View source) {
    this.target = target;

    target.wvPaymentVerify = Utils.findRequiredViewAsType(source, R.id.wvPaymentVerify, "field 'wvPaymentVerify'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPaymentVerify = null;
  }
}
