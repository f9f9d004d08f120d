/*
 * Connects AddCreditCardActivity to its layout. Four required text inputs are assigned to its
 * fields, and the Save and Back views get click listeners that call the activity's handlers. Each
 * lookup throws if the id is absent, and each typed lookup throws if the view is of another type.
 * unbind undoes all of this once: it clears the fields, removes both listeners and drops the kept
 * views. A second call throws IllegalStateException.
 */
package com.almedex.gezginfest.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class AddCreditCardActivity_ViewBinding implements Unbinder {
  private AddCreditCardActivity target;

  /**
   * The click views are kept here because the activity has no fields for them, and unbind needs
   * them to remove the listeners.
   */
  private View btnAddCreditCardSaveView;

  private View ivAddCreditCardBackView;

  @UiThread
  public AddCreditCardActivity_ViewBinding(AddCreditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, View source) {
    this.target = target;

    // Reused for each click view: the view is looked up, stored in its own field, then given its
    // listener.
    View view;
    target.etAddCreditCardHolder = Utils.findRequiredViewAsType(source, R.id.etAddCreditCardHolder, "field 'etAddCreditCardHolder'", TextInputEditText.class);
    target.etAddCreditCardNumber = Utils.findRequiredViewAsType(source, R.id.etAddCreditCardNumber, "field 'etAddCreditCardNumber'", TextInputEditText.class);
    target.etAddCreditCardExpiry = Utils.findRequiredViewAsType(source, R.id.etAddCreditCardExpiry, "field 'etAddCreditCardExpiry'", TextInputEditText.class);
    target.etAddCreditCardCvc = Utils.findRequiredViewAsType(source, R.id.etAddCreditCardCvc, "field 'etAddCreditCardCvc'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnAddCreditCardSave, "method 'onBtnAddCreditCardSaveClicked'");
    btnAddCreditCardSaveView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which limits repeated Save requests from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddCreditCardSaveClicked();
      }
    });
    // The Back view is found without a type check, because only a click listener is set on it.
    view = Utils.findRequiredView(source, R.id.ivAddCreditCardBack, "method 'onIvAddCreditCardBackClicked'");
    ivAddCreditCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAddCreditCardBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCreditCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of touching a released
    // activity.
    this.target = null;

    target.etAddCreditCardHolder = null;
    target.etAddCreditCardNumber = null;
    target.etAddCreditCardExpiry = null;
    target.etAddCreditCardCvc = null;

    // The listeners are removed so the views no longer hold handlers that point at the activity.
    btnAddCreditCardSaveView.setOnClickListener(null);
    btnAddCreditCardSaveView = null;
    ivAddCreditCardBackView.setOnClickListener(null);
    ivAddCreditCardBackView = null;
  }
}
