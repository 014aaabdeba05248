package com.valderia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.peldavan.net.bean.FilterCategoryBean;

/**
 * Tags of the platform and type filters.
 */
public class PlatformTagLayout extends TagFlowLayout<FilterCategoryBean.PlatformBean> {

    public PlatformTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String nameOf(FilterCategoryBean.PlatformBean bean) {
        return bean.getName();
    }

    @Override
    protected boolean isSelected(FilterCategoryBean.PlatformBean bean) {
        return bean.isSelected();
    }

    /** Shows the bean's tag as its selected flag says (a multiple choice). */
    public void setSelectedTagBackgroundWithPlatForm(FilterCategoryBean.PlatformBean bean) {
        showSelectedAs(bean);
    }
}
