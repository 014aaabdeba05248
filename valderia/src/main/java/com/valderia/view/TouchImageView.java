package com.valderia.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The certificate picture: a picture that can be pinched larger and dragged.
 */
public class TouchImageView extends ZoomableImageView {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
