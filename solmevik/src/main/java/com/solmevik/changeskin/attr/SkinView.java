/*
 * Ties one view to all its skin attributes; apply runs each attribute on the view in the order it
 * was parsed from the tag, and does nothing if the view is null.
 */
package com.solmevik.changeskin.attr;

import android.view.View;

import java.util.List;

/**
 * View
 * List<SkinAttr>
 * 作用：对应View的所有换肤属性
 */
public class SkinView {
    public View view;
    public List<SkinAttr> attrs;

    public SkinView(View view, List<SkinAttr> attrs) {
        this.view = view;
        this.attrs = attrs;
    }

    // 换肤逻辑
    public void apply() {
        if (view == null) return;
        for (SkinAttr attr : attrs) {
            attr.apply(view);
        }
    }
}
