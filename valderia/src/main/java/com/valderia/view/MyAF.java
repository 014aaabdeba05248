package com.valderia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The voice picture of the floating player, which the user drags and taps.
 */
public class MyAF extends ImageView {

    public MyAF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
