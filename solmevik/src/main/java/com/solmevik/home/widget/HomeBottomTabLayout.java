/*
 * Bottom tab bar that inflates its own layout, puts a click listener on each child of the inner
 * container, and keeps at most one child in the selected state. A click runs through onTabClicked
 * into selectTab, which updates the selected flags first and then notifies the listener. The bar's
 * measured height is fixed no matter what the parent allows.
 */
package com.solmevik.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

import com.solmevik.common.ktextends.DensityKt;

public class HomeBottomTabLayout extends FrameLayout {
    public LinearLayout container;
    /**
     * -1 means nothing is selected yet, so the first updateSelection with any real index applies.
     */
    public int selectedPosition = -1;
    public OnItemSelectListener itemSelectListener;
    public Context context;

    public HomeBottomTabLayout(Context context) {
        this(context, null);
    }

    public HomeBottomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflation has to come before bindTabs, which looks the container up among the inflated
        // children.
        LayoutInflater.from(context).inflate(LayoutIds.home_view_bottom_tablayout2, this);
        bindTabs();
    }

    /**
     * The listener fires even when position is already selected; only updateSelection returns
     * early on a repeat.
     */
    public final void selectTab(int position) {
        updateSelection(position);
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(position);
        }
    }

    public final void bindTabs() {
        container = findViewById(ResourceIds.llBottomContainer);
        // Listeners go only on children present at construction; tabIndex copies i because the
        // lambda needs an effectively final value.
        for (int i = 0; i < container.getChildCount(); i++) {
            final int tabIndex = i;
            container.getChildAt(i)
                    .setOnClickListener(v -> onTabClicked(tabIndex, v));
        }
    }

    public final void onTabClicked(int index, View v) {
        selectTab(index);

    }

    public void updateSelection(int position) {
        // A repeat selection leaves the children untouched. With three children and position 1,
        // only child 1 gets setSelected(true); an index outside the children deselects all of them
        // but is still stored.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i)
                    .setSelected(i == position);
        }


    }

    public int getSelectedTabPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: the width keeps what super measured and the height is forced
        // to dp(58).
        setMeasuredDimension(getMeasuredWidth(), DensityKt.dp(58));
    }

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
