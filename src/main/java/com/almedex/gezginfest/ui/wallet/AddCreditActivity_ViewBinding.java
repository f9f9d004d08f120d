/*
 * Binds AddCreditActivity's fields to views in its layout and wires clicks: openScanner goes to
 * makePayment, the four price buttons go to onViewClicked(View), and backButton goes to the
 * no-argument onViewClicked(). Each view that gets a listener is also kept in a field so that
 * unbind() can detach it and then null every bound field on the activity.
 */
package com.almedex.gezginfest.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class AddCreditActivity_ViewBinding implements Unbinder {
  private AddCreditActivity target;

  private View view7f0a005b;

  private View view7f0a0367;

  private View view7f0a0366;

  private View view7f0a0365;

  private View view7f0a0364;

  private View view7f0a0031;

  @UiThread
  public AddCreditActivity_ViewBinding(AddCreditActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCreditActivity_ViewBinding(final AddCreditActivity target, View source) {
    this.target = target;

    View view;
    target.currentCredit = Utils.findRequiredViewAsType(source, R.id.currentCredit, "field 'currentCredit'", TextView.class);
    target.latestDate = Utils.findRequiredViewAsType(source, R.id.latestDate, "field 'latestDate'", TextView.class);
    target.creditCardsList = Utils.findRequiredViewAsType(source, R.id.creditCardsList, "field 'creditCardsList'", RecyclerView.class);
    // This view is both stored in a field (castView checks its type) and given a listener, so the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.openScanner, "field 'openScanner' and method 'makePayment'");
    target.openScanner = Utils.castView(view, R.id.openScanner, "field 'openScanner'", ConstraintLayout.class);
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePayment();
      }
    });
    target.addCreditTextView = Utils.findRequiredViewAsType(source, R.id.addCreditTextView, "field 'addCreditTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.priceTierOther, "field 'priceTierOther' and method 'onViewClicked'");
    target.priceTierOther = Utils.castView(view, R.id.priceTierOther, "field 'priceTierOther'", Button.class);
    view7f0a0367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked(View) can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier3, "field 'priceTier3' and method 'onViewClicked'");
    target.priceTier3 = Utils.castView(view, R.id.priceTier3, "field 'priceTier3'", Button.class);
    view7f0a0366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier2, "field 'priceTier2' and method 'onViewClicked'");
    target.priceTier2 = Utils.castView(view, R.id.priceTier2, "field 'priceTier2'", Button.class);
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier1, "field 'priceTier1' and method 'onViewClicked'");
    target.priceTier1 = Utils.castView(view, R.id.priceTier1, "field 'priceTier1'", Button.class);
    view7f0a0364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carcIcon = Utils.findRequiredViewAsType(source, R.id.carcIcon, "field 'carcIcon'", ImageView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    // backButton has no field on the activity; it only gets a listener, which calls the
    // no-argument overload.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    view7f0a0031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCreditActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released while the activity object lives on.
    target.currentCredit = null;
    target.latestDate = null;
    target.creditCardsList = null;
    target.openScanner = null;
    target.addCreditTextView = null;
    target.priceTierOther = null;
    target.priceTier3 = null;
    target.priceTier2 = null;
    target.priceTier1 = null;
    target.carcIcon = null;
    target.progressBar2 = null;

    // Removing the listeners drops the anonymous callbacks that capture the activity.
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    view7f0a0367.setOnClickListener(null);
    view7f0a0367 = null;
    view7f0a0366.setOnClickListener(null);
    view7f0a0366 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a0364.setOnClickListener(null);
    view7f0a0364 = null;
    view7f0a0031.setOnClickListener(null);
    view7f0a0031 = null;
  }
}
