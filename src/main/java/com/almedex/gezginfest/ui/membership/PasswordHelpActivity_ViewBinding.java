/*
 * Binds PasswordHelpActivity's back image, both phone fields and the send button into its fields
 * with ButterKnife. Taps on the back image and the button are forwarded to the activity's click
 * methods, and unbind clears all of it once.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class PasswordHelpActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind makes it null, and a second unbind then throws.
   */
  private PasswordHelpActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0126;

  private View view7f0a0138;

  @UiThread
  public PasswordHelpActivity_ViewBinding(PasswordHelpActivity target) {
    // Looks ids up from the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordHelpActivity_ViewBinding(final PasswordHelpActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so it is found once and then cast to
    // ImageView; a wrong type throws.
    view = Utils.findRequiredView(source, R.id.ivAccountRegistrationActivityBack, "field 'ivAccountRegistrationActivityBack' and method 'onIvAccountRegistrationActivityBackClicked'");
    target.ivAccountRegistrationActivityBack = Utils.castView(view, R.id.ivAccountRegistrationActivityBack, "field 'ivAccountRegistrationActivityBack'", ImageView.class);
    view7f0a0126 = view;
    // Debouncing ignores a second click until the first is handled, so one tap starts one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAccountRegistrationActivityBackClicked();
      }
    });
    target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
    target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
    // The send button is cast to IfButton because the activity calls its state methods.
    view = Utils.findRequiredView(source, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount' and method 'onBtnAccountRegistrationActivityCreateAccountClicked'");
    target.btnAccountRegistrationActivityCreateAccount = Utils.castView(view, R.id.btnAccountRegistrationActivityCreateAccount, "field 'btnAccountRegistrationActivityCreateAccount'", IfButton.class);
    view7f0a0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAccountRegistrationActivityCreateAccountClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordHelpActivity target = this.target;
    // Unbinding twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAccountRegistrationActivityBack = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityPhone = null;
    target.btnAccountRegistrationActivityCreateAccount = null;

    // Removing the listeners drops their references to the activity.
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
  }
}
