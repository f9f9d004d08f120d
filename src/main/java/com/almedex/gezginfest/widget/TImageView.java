package com.almedex.gezginfest.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The image view of the app's layouts.
 */
public class TImageView extends AppCompatImageView {

    public TImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
