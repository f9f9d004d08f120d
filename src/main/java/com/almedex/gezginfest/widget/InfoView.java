package com.almedex.gezginfest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled line of information, e.g. the place of an event: a bold title over its text.
 */
public class InfoView extends LinearLayout {

    private final TextView title;
    private final TextView text;

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTypeface(title.getTypeface(), android.graphics.Typeface.BOLD);
        text = new TextView(context);
        addView(title);
        addView(text);
    }

    public void setInfo(String title, String text) {
        this.title.setText(title);
        this.text.setText(text);
    }
}
