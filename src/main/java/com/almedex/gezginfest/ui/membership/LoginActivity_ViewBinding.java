/*
 * Connects the login screen's views to LoginActivity and sends four clicks to it: back arrow,
 * forgot password, login and sign-up. The constructor searches the source view by id, casts each
 * view to its field's declared type, and keeps every clicked view so unbind can detach its
 * listener. unbind clears the activity's seven view fields and the four listeners, and may run
 * only once.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private LoginActivity target;

  private View ivLoginActivityBackView;
  /**
   * The sign-up row has no field on the activity. This is the only reference to it, held for
   * unbind.
   */
  private View llLoginActivitySignUpBtnView;
  private View tvLoginActivityForgotPasswordView;
  private View btnLoginActivityLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
      // A required lookup throws if the id is missing, with a message naming both the field and
      // the method that need it.
      view = Utils.findRequiredView(source, R.id.ivLoginActivityBack, "field 'ivLoginActivityBack' and method 'onBackPressedEmptyBackStack'");
      // castView throws if the view is not an ImageView, so a mismatch between layout and field
      // type shows at bind time.
      target.ivLoginActivityBack = Utils.castView(view, R.id.ivLoginActivityBack, "field 'ivLoginActivityBack'", ImageView.class);
      ivLoginActivityBackView = view;
      // Debouncing drops extra taps that arrive before the first is handled, so a burst of taps
      // gives one back action.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onBackPressedEmptyBackStack();
          }
      });
      target.tvLoginActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvLoginActivityTitle, "field 'tvLoginActivityTitle'", TextView.class);
      target.etLoginActivityPassword = Utils.findRequiredViewAsType(source, R.id.etLoginActivityPassword, "field 'etLoginActivityPassword'", TextInputEditText.class);
      view = Utils.findRequiredView(source, R.id.tvLoginActivityForgotPassword, "field 'tvLoginActivityForgotPassword' and method 'onForgotPasswordClicked'");
      target.tvLoginActivityForgotPassword = Utils.castView(view, R.id.tvLoginActivityForgotPassword, "field 'tvLoginActivityForgotPassword'", TextView.class);
      tvLoginActivityForgotPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onForgotPasswordClicked();
          }
      });
      // The login button gets both the field, whose state the watchers set, and the click. The
      // click handler itself checks isValid.
      view = Utils.findRequiredView(source, R.id.btnLoginActivityLogin, "field 'btnLoginActivityLogin' and method 'onLoginButtonClicked'");
      target.btnLoginActivityLogin = Utils.castView(view, R.id.btnLoginActivityLogin, "field 'btnLoginActivityLogin'", IfButton.class);
      btnLoginActivityLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onLoginButtonClicked();
          }
      });
      // Found by AccountRegistration ids, so the searched layout must contain views with those
      // ids.
      target.etAccountRegistrationActivityPhoneCode = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhoneCode, "field 'etAccountRegistrationActivityPhoneCode'", TextInputEditText.class);
      target.etAccountRegistrationActivityPhone = Utils.findRequiredViewAsType(source, R.id.etAccountRegistrationActivityPhone, "field 'etAccountRegistrationActivityPhone'", TextInputEditText.class);
      view = Utils.findRequiredView(source, R.id.llLoginActivitySignUpBtn, "method 'onSignUpClicked'");
      llLoginActivitySignUpBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onSignUpClicked();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws, because the target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginActivityBack = null;
    target.tvLoginActivityTitle = null;
    target.etLoginActivityPassword = null;
    target.tvLoginActivityForgotPassword = null;
    target.btnLoginActivityLogin = null;
    target.etAccountRegistrationActivityPhoneCode = null;
    target.etAccountRegistrationActivityPhone = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    ivLoginActivityBackView.setOnClickListener(null);
    ivLoginActivityBackView = null;
    tvLoginActivityForgotPasswordView.setOnClickListener(null);
    tvLoginActivityForgotPasswordView = null;
    btnLoginActivityLoginView.setOnClickListener(null);
    btnLoginActivityLoginView = null;
      llLoginActivitySignUpBtnView.setOnClickListener(null);
      llLoginActivitySignUpBtnView = null;
  }
}
