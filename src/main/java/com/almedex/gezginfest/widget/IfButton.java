package com.almedex.gezginfest.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.almedex.gezginfest.R;

/**
 * A button with a state: VALID (green, its action may run), INVALID (grey) and PROGRESS (amber,
 * a request is running). Clicks always reach the listener, which checks isValid().
 */
public class IfButton extends AppCompatButton {

    public enum ButtonState {
        VALID, INVALID, PROGRESS
    }

    private ButtonState buttonState;

    public IfButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonState(ButtonState.INVALID);
    }

    public void setButtonState(ButtonState buttonState) {
        this.buttonState = buttonState;
        int color = buttonState == ButtonState.VALID ? R.color.buttonValid
                : buttonState == ButtonState.PROGRESS ? R.color.buttonProgress : R.color.buttonInvalid;
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    public boolean isValid() {
        return buttonState == ButtonState.VALID;
    }
}
