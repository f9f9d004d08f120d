/*
 * Wires the view fields of WebviewFestivalHomepageActivity to its layout and clears them again.
 * The constructor finds navigation, container and vpDashboardViewPager by id under a source view,
 * which defaults to the window's decor view, and throws if one is absent or of another type.
 * unbind nulls the same three fields and may run only once per binding.
 */
package com.almedex.gezginfest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class WebviewFestivalHomepageActivity_ViewBinding implements Unbinder {
  private WebviewFestivalHomepageActivity target;

  @UiThread
  public WebviewFestivalHomepageActivity_ViewBinding(WebviewFestivalHomepageActivity target) {
    // The decor view is the root of the whole window, so the lookups search all of the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewFestivalHomepageActivity_ViewBinding(WebviewFestivalHomepageActivity target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.vpDashboardViewPager = Utils.findRequiredViewAsType(source, R.id.vpDashboardViewPager, "field 'vpDashboardViewPager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewFestivalHomepageActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.container = null;
    target.vpDashboardViewPager = null;
  }
}
