/*
 * Binds the list view of PlaceSelectionActivity and routes its item clicks to onPlaceClicked,
 * passing only the row position. The constructor requires a view with id lvPlaceSelection that is
 * a ListView. The same view is also kept in lvPlaceSelectionView, so unbind can still detach the
 * listener after it clears the activity's field. unbind runs once per binding; a second call
 * throws IllegalStateException.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class PlaceSelectionActivity_ViewBinding implements Unbinder {
  private PlaceSelectionActivity target;

  /**
   * This separate reference is needed because unbind nulls target.lvPlaceSelection before it
   * removes the listener.
   */
  private View lvPlaceSelectionView;

  @UiThread
  public PlaceSelectionActivity_ViewBinding(PlaceSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceSelectionActivity_ViewBinding(final PlaceSelectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lvPlaceSelection, "field 'lvPlaceSelection' and method 'onPlaceClicked'");
    target.lvPlaceSelection = Utils.castView(view, R.id.lvPlaceSelection, "field 'lvPlaceSelection'", ListView.class);
    lvPlaceSelectionView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the position of the clicked row; the parent view, the row view and the id are not
        // used.
        target.onPlaceClicked(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPlaceSelection = null;

    ((AdapterView<?>) lvPlaceSelectionView).setOnItemClickListener(null);
    lvPlaceSelectionView = null;
  }
}
