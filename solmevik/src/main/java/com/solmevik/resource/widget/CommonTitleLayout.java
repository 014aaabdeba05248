package com.solmevik.resource.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmevik.R;

import app.databinding.TitleBarBinding;
import ui.activity.ActivityUtils;

/**
 * The title bar of the app's screens (view_common_title_layout): back button, the title in the
 * middle (or a custom view in its place), a text button and icons on the right. The attributes
 * middle_text, right_text, right_icon, right_second_icon and custom_layout set them from a layout.
 */
public class CommonTitleLayout extends FrameLayout {

    public final TitleBarBinding inflater;
    private View customLayoutView;

    public CommonTitleLayout(Context context) {
        this(context, null);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = TitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        // The back button closes the screen unless the screen sets its own (setOnLeftClickListener).
        inflater.ibBack.setOnClickListener(v -> {
            Activity activity = ActivityUtils.Companion.findActivity(getContext());
            if (activity != null) activity.finish();
        });
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleLayout);
            setMiddle_text(a.getString(R.styleable.CommonTitleLayout_middle_text));
            String rightText = a.getString(R.styleable.CommonTitleLayout_right_text);
            if (rightText != null) {
                setRight_text(rightText);
            }
            int rightIcon = a.getResourceId(R.styleable.CommonTitleLayout_right_icon, 0);
            if (rightIcon != 0) {
                inflater.ibRightIcon.setImageResource(rightIcon);
                inflater.ibRightIcon.setVisibility(VISIBLE);
            }
            int rightSecondIcon = a.getResourceId(R.styleable.CommonTitleLayout_right_second_icon, 0);
            if (rightSecondIcon != 0) {
                setRightSecondIconRes(rightSecondIcon);
            }
            int customLayout = a.getResourceId(R.styleable.CommonTitleLayout_custom_layout, 0);
            if (customLayout != 0) {
                setTitleView(LayoutInflater.from(context).inflate(customLayout, inflater.contentLayout, false));
            }
            a.recycle();
        }
    }

    public String getMiddle_text() {
        return inflater.commonTitle.getText().toString();
    }

    public void setMiddle_text(String text) {
        inflater.commonTitle.setText(text);
    }

    /** Shows the text button on the right with this text. */
    public void setRight_text(String text) {
        inflater.tvRight.setText(text);
        inflater.tvRight.setVisibility(VISIBLE);
    }

    public TextView getTv_right() {
        return inflater.tvRight;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        inflater.ibBack.setOnClickListener(listener);
    }

    public void setOnRightTextClickListener(OnClickListener listener) {
        inflater.tvRight.setOnClickListener(listener);
    }

    /** The icon button on the right. */
    public ImageButton getIb_right() {
        return inflater.ibRightIcon;
    }

    /** The second icon button on the right. */
    public ImageButton getIb_right_second() {
        return inflater.ibRightSecondIcon;
    }

    public void setOnRightIconClickListener(OnClickListener listener) {
        inflater.ibRightIcon.setOnClickListener(listener);
    }

    public void setOnSecondRightIconClickListener(OnClickListener listener) {
        inflater.ibRightSecondIcon.setOnClickListener(listener);
    }

    /** Shows the first icon on the right with this image. */
    public void setRightFirstIconRes(int resId) {
        inflater.ibRightIcon.setImageResource(resId);
        inflater.ibRightIcon.setVisibility(VISIBLE);
    }

    /** Shows the second icon on the right with this image. */
    public void setRightSecondIconRes(int resId) {
        inflater.ibRightSecondIcon.setImageResource(resId);
        inflater.ibRightSecondIcon.setVisibility(VISIBLE);
    }

    /** The visibility of the back button (View.VISIBLE, INVISIBLE or GONE). */
    public void setIbBackVisibal(int visibility) {
        inflater.ibBack.setVisibility(visibility);
    }

    /** Puts a view of the screen's own in the middle, in place of the title. */
    public void setTitleView(View view) {
        if (customLayoutView != null) {
            inflater.contentLayout.removeView(customLayoutView);
        }
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topToTop = inflater.commonTitle.getId();
        lp.bottomToBottom = inflater.commonTitle.getId();
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        inflater.contentLayout.addView(view, lp);
        inflater.commonTitle.setVisibility(INVISIBLE);
        customLayoutView = view;
    }

    public View getCustomLayoutView() {
        return customLayoutView;
    }
}
