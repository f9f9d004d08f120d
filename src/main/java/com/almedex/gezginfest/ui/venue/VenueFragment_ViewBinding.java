/*
 * Binds a VenueFragment's address text view and gives four container views click listeners that
 * call onClickAddress, onClickWeb, onClickMap and onClickHelp on the fragment. Each clickable view
 * is kept in a field so that unbind() can later detach its listener and drop the fragment
 * reference.
 */
package com.almedex.gezginfest.ui.venue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class VenueFragment_ViewBinding implements Unbinder {
  private VenueFragment target;

  /**
   * Held only so unbind() can reach this view again to remove its listener; the same holds for the
   * three view fields below.
   */
  private View view7f0a00d6;

  private View view7f0a0316;

  private View view7f0a0180;

  private View view7f0a01b2;

  @UiThread
  public VenueFragment_ViewBinding(final VenueFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the fragment member, so the failure raised when the layout
    // lacks this id points to the binding that needs it.
    target.tvVenueFragmentAddress = Utils.findRequiredViewAsType(source, R.id.tvVenueFragmentAddress, "field 'tvVenueFragmentAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvVenueFragmentAddressContainer, "method 'onClickAddress'");
    view7f0a00d6 = view;
    // The debouncing listener keeps a burst of rapid taps from running the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.webContainer, "method 'onClickWeb'");
    view7f0a0316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.mapContainer, "method 'onClickMap'");
    view7f0a0180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpContainer, "method 'onClickHelp'");
    view7f0a01b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueFragment target = this.target;
    // The first call nulls target, so a second call reaches this check and throws instead of
    // clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVenueFragmentAddress = null;

    // Removing the listeners drops the anonymous callbacks that capture the fragment, so the views
    // no longer hold onto it.
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
    view7f0a01b2.setOnClickListener(null);
    view7f0a01b2 = null;
  }
}
