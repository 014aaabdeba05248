/*
 * A row view with a title and an optional left icon, both read from XML attributes when the view
 * is declared in a layout.
 */
package com.solmevik.battle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.Styleable;
import app.res.ViewIds;

public class MainOptionView extends FrameLayout {

    public Context context;

    /**
     * This constructor neither inflates the layout nor reads attributes, so a view built this way
     * has no children.
     */
    public MainOptionView(Context context) {
        super(context);
        this.context = context;
    }

    public MainOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public MainOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        // Passing this as root attaches the inflated layout directly as children, which lets the
        // findViewById calls below find its views.
        View.inflate(context, LayoutIds.view_main_option, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.MainOptionView);
        String text = typedArray.getString(Styleable.MainOptionView_mov_text);
        // -1 marks a missing icon attribute, and in that case the layout's own image is left in
        // place.
        int resID = typedArray.getResourceId(Styleable.MainOptionView_mov_left_icon, -1);
        typedArray.recycle();
        ((TextView) findViewById(ViewIds.tvTitle)).setText(text);
        if (resID != -1) {
            ((ImageView) findViewById(ViewIds.ivLeft)).setImageResource(resID);
        }
    }

}
