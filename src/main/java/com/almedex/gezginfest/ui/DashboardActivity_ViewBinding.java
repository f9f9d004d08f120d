/*
 * Attaches DashboardActivity's annotated fields and its item-click method to views of its layout,
 * and detaches them in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id under the given root and throws at once if a view is missing
 * or of the wrong type.
 */
package com.almedex.gezginfest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  private View lvDashboardEventsView;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.tvDashboardBranchName = Utils.findRequiredViewAsType(source, R.id.tvDashboardBranchName, "field 'tvDashboardBranchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvDashboardEvents, "field 'lvDashboardEvents' and method 'onEventClicked'");
    target.lvDashboardEvents = Utils.castView(view, R.id.lvDashboardEvents, "field 'lvDashboardEvents'", ListView.class);
    // Kept so unbind can remove the listener after the field is cleared.
    lvDashboardEventsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the tapped row's position, which onEventClicked uses as an index.
        target.onEventClicked(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDashboardBranchName = null;
    target.lvDashboardEvents = null;

    ((AdapterView<?>) lvDashboardEventsView).setOnItemClickListener(null);
    lvDashboardEventsView = null;
  }
}
