package com.valderia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.peldavan.net.bean.FilterCategoryBean;

import java.util.List;

/**
 * Tags of the area filter.
 */
public class AreaTagLayout extends TagFlowLayout<FilterCategoryBean.AreaBean> {

    public AreaTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String nameOf(FilterCategoryBean.AreaBean bean) {
        return bean.getName();
    }

    @Override
    protected boolean isSelected(FilterCategoryBean.AreaBean bean) {
        return bean.isSelected();
    }

    public List<FilterCategoryBean.AreaBean> getAreaTagBeanList() {
        return beans;
    }
}
