/*
 * Pairs an attribute name with the SkinType that applies it; apply passes the view and this name
 * to that type.
 */
package com.solmevik.changeskin.attr;

import android.view.View;

public class SkinAttr {
    // 资源的名称
    public String attrName;
    // 对应到一个类型   mipmap
    public SkinType skinType;

    public SkinAttr(SkinType skinType, String attrName) {
        this.attrName = attrName;
        this.skinType = skinType;
    }

    public void apply(View view) {
        skinType.apply(view, attrName); // 真正换肤的逻辑
    }

}
