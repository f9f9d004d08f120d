/*
 * Binds the membership dashboard activity's views and clicks to it with ButterKnife: it looks up
 * the video view and two image views by id and stores them in the activity's fields. It also
 * forwards taps on the Facebook sign-up, email or phone sign-up and login views to the matching
 * activity methods. The constructor must run after the activity's layout is set, and unbind undoes
 * both parts exactly once.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.MutedVideoView;

public class MembershipDashboardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private MembershipDashboardActivity target;

  /**
   * Click-only views have no field on the activity, so they are kept here so that unbind can
   * detach their listeners.
   */
  private View view7f0a0078;

  private View view7f0a0077;

  private View view7f0a033c;

  @UiThread
  public MembershipDashboardActivity_ViewBinding(MembershipDashboardActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipDashboardActivity_ViewBinding(final MembershipDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes ButterKnife throw, naming the field in the
    // given text.
    target.vvMembershipDashboardActivity = Utils.findRequiredViewAsType(source, R.id.vvMembershipDashboardActivity, "field 'vvMembershipDashboardActivity'", MutedVideoView.class);
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.coverImageView, "field 'coverImageView'", ImageView.class);
    target.ivMembershipDashboardActivityLogo = Utils.findRequiredViewAsType(source, R.id.ivMembershipDashboardActivityLogo, "field 'ivMembershipDashboardActivityLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibMembershipDashboardActivitySignUpFacebookBtn, "method 'onIbMembershipDashboardActivitySignUpFacebookBtnClicked'");
    view7f0a0078 = view;
    // The debouncing listener ignores a second click until the first has been handled, so one tap
    // calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbMembershipDashboardActivitySignUpFacebookBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn, "method 'onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked'");
    view7f0a0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbMembershipDashboardActivitySignUpEmailPhoneBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMembershipDashboardActivityLoginBtn, "method 'onTvMembershipDashboardActivityLoginBtnClicked'");
    view7f0a033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMembershipDashboardActivityLoginBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipDashboardActivity target = this.target;
    // A second unbind call fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvMembershipDashboardActivity = null;
    target.coverImageView = null;
    target.ivMembershipDashboardActivityLogo = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it alive.
    view7f0a0078.setOnClickListener(null);
    view7f0a0078 = null;
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
    view7f0a033c.setOnClickListener(null);
    view7f0a033c = null;
  }
}
