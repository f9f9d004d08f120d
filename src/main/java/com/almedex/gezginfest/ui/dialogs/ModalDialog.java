package com.almedex.gezginfest.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.almedex.gezginfest.R;

/**
 * The app's message dialog: a coloured band by its type (ERROR red, POSITIVE green), a title, a
 * description and one button, which closes the dialog and then calls the click listener. The
 * setters return the dialog, so they chain; they work before or after show().
 */
public class ModalDialog extends Dialog {

    public enum ModalType {
        ERROR, POSITIVE
    }

    public interface ClickListener {
        void okeyClicked();
    }

    private final View modalBand;
    private final TextView modalTitle;
    private final TextView modalDescription;
    private final Button modalYesButton;
    private ClickListener clickListener;

    public ModalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_modal);
        modalBand = findViewById(R.id.modalBand);
        modalTitle = findViewById(R.id.modalTitle);
        modalDescription = findViewById(R.id.modalDescription);
        modalYesButton = findViewById(R.id.modalYesButton);
        modalYesButton.setOnClickListener(view -> {
            dismiss();
            if (clickListener != null) {
                clickListener.okeyClicked();
            }
        });
    }

    public ModalDialog setModalType(ModalType modalType) {
        int color = ContextCompat.getColor(getContext(), modalType == ModalType.ERROR ? R.color.modalError : R.color.modalPositive);
        modalBand.setBackgroundColor(color);
        modalTitle.setTextColor(color);
        return this;
    }

    public ModalDialog setTitle(String title) {
        modalTitle.setText(title);
        return this;
    }

    public ModalDialog setDescription(String description) {
        modalDescription.setText(description);
        return this;
    }

    public ModalDialog setYesButtonText(String text) {
        modalYesButton.setText(text);
        return this;
    }

    public ModalDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
