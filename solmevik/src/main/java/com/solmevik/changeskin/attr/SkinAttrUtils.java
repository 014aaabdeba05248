/*
 * Walks an activity's view tree and builds a SkinView for each view whose tag lists skin
 * attributes. A tag is a string of items separated by "|", each in the form "skin:name:type", and
 * parseSkinAttrs keeps only items whose type matches a SkinType. buildSkinView moves a matched
 * view's tag into a keyed slot and clears the plain tag, so a later walk still finds the view.
 */
package com.solmevik.changeskin.attr;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.solmevik.R;

public class SkinAttrUtils {

    /**
     *  收集View， 解析View，备份View
     * @param activity Activity
     */
    public static List<SkinView> getSkinViews(Activity activity) {
        List<SkinView> skinViewList = new ArrayList<>();
        // 将当前Activity的所有控件 FindViewById，获取它的关联mipmap资源引用
        ViewGroup rootView = activity.findViewById(android.R.id.content);

        // 收集
        collectSkinViews(rootView, skinViewList);

        return skinViewList;
    }

    /**
     * Pre-order and depth-first: each parent is added before its children.
     */
    public static void collectSkinViews(View currentView, List<SkinView> skinViewList) {
        SkinView skinView = buildSkinView(currentView);
        if (skinView != null) {
            skinViewList.add(skinView);
        }

        if (! (currentView instanceof ViewGroup)) return;
        ViewGroup viewGroup = (ViewGroup) currentView;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            // 递归调用
            collectSkinViews(childView, skinViewList);
        }
    }

    /**
     *  备份Tag
     */
    static public void backupTag(View itemView) {
        Object temp = itemView.getTag(R.id.skin_tag_id);
        // Only the first backup moves the tag; after that the keyed slot is non-null, and the
        // plain tag is left alone even if it is set again.
        if (temp == null) {
            temp = itemView.getTag();
            // 备份tag
            itemView.setTag(R.id.skin_tag_id, temp);
            // 清空tag
            itemView.setTag(null);
        }
    }

    static public SkinView buildSkinView(View itemView) {
        SkinView skinView = null;

        // Checks the keyed slot first so views backed up by an earlier walk are found again.
        Object tag = itemView.getTag(R.id.skin_tag_id);
        if (tag == null) {
            tag = itemView.getTag();
        }
        if (tag == null) return null;
        if (! (tag instanceof  String)) {
            return null;
        }
        String tagStr = (String)tag;
        // 开始解析
        List<SkinAttr> attrList = parseSkinAttrs(tagStr);
        // A tag with no valid items is left untouched and the view is not tracked.
        if (attrList.isEmpty()) return null;
        backupTag(itemView);
        skinView = new SkinView(itemView, attrList);
        return skinView;
    }

    static public List<SkinAttr> parseSkinAttrs(String tagStr) {
        List<SkinAttr> skinAttrList = new ArrayList<>();
        if (TextUtils.isEmpty(tagStr)) return skinAttrList;
        // 按 | 拆分出各项
        String[] items = tagStr.split("[|]");
        for(String item : items) {
            if (!item.startsWith("skin:")) {
                continue;
            }
            // skin:background:mipmap
            String[] skins = item.split(":");
            // Items with more or fewer than three parts, such as "skin:a:b:c", are skipped; in a
            // valid item, part 1 is the attribute name and part 2 the type name.
            if (skins.length != 3) continue;
            String attrName = skins[1];
            SkinType skinType = findSkinType(skins[2]);
            if (skinType == null) continue;
            SkinAttr skinAttr = new SkinAttr(skinType, attrName);
            skinAttrList.add(skinAttr);
        }
        return skinAttrList;
    }

    // 通过名字获取当前的枚举类型
    static public SkinType findSkinType(String name) {
        // Returns null when no constant's type name matches, and parseSkinAttrs then drops the
        // item.
        for (SkinType skinType : SkinType.values()) {
            if (skinType.getTypeName().equals(name)) return skinType;
        }
        return null;
    }

}
