/*
 * Connects the wallet page's add-credit button to WalletFragment's click method and disconnects it
 * on unbind. The button is kept in a field only so that unbind can remove its listener; unbinding
 * twice throws.
 */
package com.almedex.gezginfest.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  private View btnWalletFragmentAddCreditView;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnWalletFragmentAddCredit, "method 'onBtnWalletFragmentAddCreditClicked'");
    btnWalletFragmentAddCreditView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // handling has been posted through, so a quick double tap starts one top-up screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnWalletFragmentAddCreditClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnWalletFragmentAddCreditView.setOnClickListener(null);
    btnWalletFragmentAddCreditView = null;
  }
}
