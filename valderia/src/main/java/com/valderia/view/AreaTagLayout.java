/*
 * Shows area filter beans as tags, reading each tag's text and selected state from its bean.
 * setSelectedTagBackgroundWithStrArea rewrites the beans' selected flags from a code string, then
 * hands the list back through updateTagBeanList.
 */
package com.valderia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.peldavan.net.bean.FilterCategoryBean;

import java.util.Arrays;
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

    /**
     * Selects the areas whose codes the comma-separated codes name; with none named, the first
     * tag ("全部").
     */
    public void setSelectedTagBackgroundWithStrArea(String codes) {
        // Null gives an empty list. Codes are matched as strings without trimming, so "3, 7"
        // selects only code 3.
        List<String> selected = Arrays.asList(codes == null ? new String[0] : codes.split(","));
        boolean any = false;
        for (FilterCategoryBean.AreaBean bean : beans) {
            bean.setSelected(selected.contains(String.valueOf(bean.getCode())));
            any |= bean.isSelected();
        }
        // When nothing matched, the first tag becomes selected; the emptiness check keeps get(0)
        // from throwing.
        if (!any && !beans.isEmpty()) {
            beans.get(0).setSelected(true);
        }
        updateTagBeanList(beans);
    }

    public List<FilterCategoryBean.AreaBean> getAreaTagBeanList() {
        // Returns the held list itself, not a copy.
        return beans;
    }
}
