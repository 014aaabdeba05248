/*
 * Text view that loads a typeface from a bundled font file in assets each time it is created.
 */
package com.valderia.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    /**
     * The only constructor takes attributes, so the view is made from layout inflation or with an
     * attribute set.
     */
    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf"));
    }
}
