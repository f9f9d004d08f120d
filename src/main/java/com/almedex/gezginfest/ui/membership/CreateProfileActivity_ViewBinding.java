/*
 * Connects the create-profile screen's views to its activity and sends two clicks to it. The
 * constructor looks up each view by id in the source view, fills the activity's fields and
 * attaches debouncing click listeners. unbind later undoes both in one call. Construct it once per
 * inflated layout on the UI thread, and call unbind at most once.
 */
package com.almedex.gezginfest.ui.membership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.IfButton;

public class CreateProfileActivity_ViewBinding implements Unbinder {
  private CreateProfileActivity target;

  /**
   * Kept only so unbind can detach the listener. The back image has no matching field on the
   * activity, so this is the only reference to it.
   */
  private View btnCreateProfileContinueView;
  private View ivCreateProfileActivityBackView;

  @UiThread
  public CreateProfileActivity_ViewBinding(CreateProfileActivity target) {
    // With no source given, the window's decor view is the search root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateProfileActivity_ViewBinding(final CreateProfileActivity target, View source) {
    this.target = target;

    View view;
    target.etCreateProfileActivityNameSurname = Utils.findRequiredViewAsType(source, R.id.etCreateProfileActivityNameSurname, "field 'etCreateProfileActivityNameSurname'", TextInputEditText.class);
    target.etCreateProfileActivityPassword = Utils.findRequiredViewAsType(source, R.id.etCreateProfileActivityPassword, "field 'etCreateProfileActivityPassword'", TextInputEditText.class);
    // A required lookup throws if the id is not in the layout. A renamed or removed view therefore
    // fails here, at bind time, and not later on first use.
    view = Utils.findRequiredView(source, R.id.btnCreateProfileContinue, "field 'btnCreateProfileContinue' and method 'onBtnCreateProfileContinueClicked'");
    target.btnCreateProfileContinue = Utils.castView(view, R.id.btnCreateProfileContinue, "field 'btnCreateProfileContinue'", IfButton.class);
    btnCreateProfileContinueView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so a
    // double tap does not run the continue action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCreateProfileContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCreateProfileActivityBack, "method 'onIvCreateProfileActivityBackClicked'");
    ivCreateProfileActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCreateProfileActivityBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProfileActivity target = this.target;
    // A second call to unbind throws. The target is cleared first so that this check holds on
    // every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCreateProfileActivityNameSurname = null;
    target.etCreateProfileActivityPassword = null;
    target.btnCreateProfileContinue = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop keeping it reachable.
    btnCreateProfileContinueView.setOnClickListener(null);
    btnCreateProfileContinueView = null;
    ivCreateProfileActivityBackView.setOnClickListener(null);
    ivCreateProfileActivityBackView = null;
  }
}
