/*
 * Binds SMSConfirmationActivity's views with ButterKnife: the container, send button and PIN input
 * go into the activity's fields. Taps on the send button, back image and resend view are forwarded
 * to the matching click methods. unbind reverses this once and throws if called again.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class SMSConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private SMSConfirmationActivity target;

  /**
   * Holds the three clickable views so unbind can detach their listeners.
   */
  private View view7f0a0140;

  private View view7f0a0133;

  private View view7f0a02fb;

  @UiThread
  public SMSConfirmationActivity_ViewBinding(SMSConfirmationActivity target) {
    // The decor view is the lookup root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSConfirmationActivity_ViewBinding(final SMSConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // The container is only a field; no click is bound to it.
    target.llSmsConfirmationPasswordContainer = Utils.findRequiredViewAsType(source, R.id.llSmsConfirmationPasswordContainer, "field 'llSmsConfirmationPasswordContainer'", LinearLayout.class);
    // The send button is both a field and a click target, so it is found once and cast to
    // IfButton.
    view = Utils.findRequiredView(source, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend' and method 'onBtnSmsConfirmationActivitySendClicked'");
    target.btnSmsConfirmationActivitySend = Utils.castView(view, R.id.btnSmsConfirmationActivitySend, "field 'btnSmsConfirmationActivitySend'", IfButton.class);
    view7f0a0140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSmsConfirmationActivitySendClicked();
      }
    });
    target.smsCodeInput = Utils.findRequiredViewAsType(source, R.id.smsCodeInput, "field 'smsCodeInput'", PinEntryEditText.class);
    // The back image and the resend view are click-only, so the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.ivSmsConfirmationActivityBack, "method 'onIvSmsConfirmationActivityBackClicked'");
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSmsConfirmationActivityBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmsConfirmationResendBtn, "method 'onTvSmsConfirmationResendBtnClicked'");
    view7f0a02fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSmsConfirmationResendBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSConfirmationActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSmsConfirmationPasswordContainer = null;
    target.btnSmsConfirmationActivitySend = null;
    target.smsCodeInput = null;

    // Detaching the listeners removes their hold on the activity.
    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a02fb.setOnClickListener(null);
    view7f0a02fb = null;
  }
}
