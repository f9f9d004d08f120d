/*
 * Presents a dialog with a single amount field and an OK button. OK trims the text; if anything is
 * left, it dismisses the dialog and passes the string to the listener set by setClickListener. The
 * amount is handed on as unparsed text.
 */
package com.almedex.gezginfest.ui.wallet;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.almedex.gezginfest.R;

/**
 * Asks for a top-up amount. OK closes the dialog and hands the typed amount to the listener; with
 * nothing typed it does nothing.
 */
public class CreditInputDialog extends Dialog {

    public interface ClickListener {
        void okeyClicked(String amount);
    }

    private final EditText etCreditInputAmount;
    private ClickListener clickListener;

    public CreditInputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_credit_input);
        etCreditInputAmount = findViewById(R.id.etCreditInputAmount);
        findViewById(R.id.btnCreditInputOk).setOnClickListener(view -> {
            String amount = etCreditInputAmount.getText().toString().trim();
            // Spaces alone trim to empty, so the dialog stays open and no callback runs.
            if (amount.isEmpty()) {
                return;
            }
            dismiss();
            // A missing listener is allowed: the dialog still closes.
            if (clickListener != null) {
                clickListener.okeyClicked(amount);
            }
        });
    }

    public void focus() {
        // Focus comes first, so the keyboard that the window is asked to show goes to the amount
        // field.
        etCreditInputAmount.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
