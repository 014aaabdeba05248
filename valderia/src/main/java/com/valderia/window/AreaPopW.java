/*
 * Runs a full-screen filter popup over a ResourceActivity with two parts: an area tag grid and a
 * stack of category rows, one row per level. In the area grid the first entry "全部" acts as
 * exclusive: picking it clears the others, and clearing every other tag selects it again. Confirm
 * joins the selected area codes with commas and hands them to the activity's areaConfigClick.
 * Tapping a category tag drops all deeper rows and adds a row for the tapped tag's children. It
 * also rebuilds the shared comma-separated ID path in builder and sends that path to search2Net.
 * One of the show*TagLayout methods must fill the area grid before confirm or reset read it back
 * through getAreaTagBeanList.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.ResourceActivity;
import com.valderia.view.AreaTagLayout;
import com.valderia.view.PlatformTagLayout;
import com.peldavan.net.bean.FilterCategoryBean;
import com.peldavan.net.bean.JWCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class AreaPopW {

    RelativeLayout container;
    TextView tvTitleArea;

    View areaSpace;
    AreaTagLayout areaTagLayout;

    LinearLayout typeContent;

    TextView btnResetArea;
    TextView btnConfirmArea;

    PopupWindow mPopupWindow;
    /**
     * Bound to the looper of the thread that builds this object; only delayDisMiss posts to it.
     */
    Handler mHandler = new Handler();

    private OnPopDismissClickListener signSuccessClickListener;

    private int page = 1;

    /**
     * The category ID path kept across taps, one ID per level in level order; only
     * getStrCategoryIds changes it.
     */
    StringBuilder builder = new StringBuilder();

    ResourceActivity mContext;
    LayoutInflater mInflater;

    public AreaPopW(ResourceActivity context, LayoutInflater inflater) {
        mContext = context;
        mInflater = inflater;
        initView();
        initData();
        initListener();
        initPop();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_field, null);
        tvTitleArea = container.findViewById(R.id.tv_title);
        areaSpace = container.findViewById(R.id.space_area);
        areaTagLayout = container.findViewById(R.id.area_tag_layout);
        typeContent = container.findViewById(R.id.ll_content);
        btnResetArea = container.findViewById(R.id.btn_reset_filter);
        btnConfirmArea = container.findViewById(R.id.btn_ok_filter);

    }

    /**
     * Same selection rules as showAreaTagLayout, but the starting highlight comes from the codes
     * string instead of the first entry.
     */
    public void showArtTagAreaLayout(final List<FilterCategoryBean.AreaBean> areaList, String codes) {
        areaTagLayout.setTags(areaList);
        areaTagLayout.setSelectedTagBackgroundWithStrArea(codes);

        areaTagLayout.setOnTagClickListener(new AreaTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int index, String code) {
                // The tag index is taken as a position in areaList, so the layout must show the
                // tags in list order.
                final FilterCategoryBean.AreaBean item = areaList.get(index);
                item.setSelected(!item.isSelected());
                areaTagLayout.setSelectedTagBackground(item);
                //点击的是“全部”按钮
                if (item.getName().equals("全部")) {
                    // Forced back on after the toggle, so tapping "全部" while it is already
                    // selected leaves it selected.
                    item.setSelected(true);

                    for (FilterCategoryBean.AreaBean i : areaList) {//遍历tagBean
                        if (!i.getName().equals("全部")) {//设置不是“全部”按钮为未点击状态
                            i.setSelected(false);
                        }
                    }
                } else {//不是点击的“全部”按钮
                    // Assumes "全部" sits at index 0 of the list.
                    areaList.get(0).setSelected(false);//设置“全部”按钮为未点击
                    int flag = 0;
                    for (FilterCategoryBean.AreaBean l : areaList) {//遍历tagBean
                        if (l.isSelected() == false) {
                            flag++;//记录未点击的数量
                        }
                    }
                    // Example: tags [全部, A, B] with only A on. Tapping A turns it off and 全部 is
                    // also off, so flag is 3, equal to the size, and 全部 is selected again.
                    if (flag == areaList.size()) {//如果都是未点击的状态
                        areaList.get(0).setSelected(true);//设置“全部”按钮为点击状态
                        areaTagLayout.setSelectedTagBackground(areaList.get(0));//特殊处理下UI
                    }
                }
                // Pushes the changed selection flags back to the layout so its stored list matches
                // what confirm and reset will read.
                areaTagLayout.updateTagBeanList(areaList);


            }
        });
    }

    /**
     * areaList must not be empty and must have the "全部" entry first; that entry is highlighted at
     * the start.
     */
    public void showAreaTagLayout(final List<FilterCategoryBean.AreaBean> areaList) {
        areaTagLayout.setTags(areaList);
        areaTagLayout.setSelectedTagBackground(areaList.get(0));

        areaTagLayout.setOnTagClickListener(new AreaTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int index, String code) {
                final FilterCategoryBean.AreaBean item = areaList.get(index);
                item.setSelected(!item.isSelected());
                areaTagLayout.setSelectedTagBackground(item);
                //点击的是“全部”按钮
                if (item.getName().equals("全部")) {
                    item.setSelected(true);

                    for (FilterCategoryBean.AreaBean i : areaList) {//遍历tagBean
                        if (!i.getName().equals("全部")) {//设置不是“全部”按钮为未点击状态
                            i.setSelected(false);
                        }
                    }
                } else {//不是点击的“全部”按钮
                    areaList.get(0).setSelected(false);//设置“全部”按钮为未点击
                    int flag = 0;
                    for (FilterCategoryBean.AreaBean l : areaList) {//遍历tagBean
                        if (l.isSelected() == false) {
                            flag++;//记录未点击的数量
                        }
                    }
                    if (flag == areaList.size()) {//如果都是未点击的状态
                        areaList.get(0).setSelected(true);//设置“全部”按钮为点击状态
                        areaTagLayout.setSelectedTagBackground(areaList.get(0));//特殊处理下UI
                    }
                }
                areaTagLayout.updateTagBeanList(areaList);


            }
        });
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    private void initData() {

    }

    private void initListener() {
        btnConfirmArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reports the selection to the activity.
                disMiss();
                areaConfigClick();
            }
        });
        btnResetArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaResetClick();
            }
        });
        // Tapping the blank area closes the popup without reporting any selection.
        areaSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMiss();
            }
        });
    }

    /**
     * Joins the codes of the selected tags in list order. Example: tags with codes 11 and 12
     * selected give "11,12". If only "全部" is selected, the result is its code alone. The cast
     * needs the layout to return an ArrayList.
     */
    public void areaConfigClick() {
        ArrayList<FilterCategoryBean.AreaBean> areaBeanList = (ArrayList<FilterCategoryBean.AreaBean>) areaTagLayout.getAreaTagBeanList();
        StringBuilder stringBuilder = new StringBuilder();
        for (FilterCategoryBean.AreaBean areaBean : areaBeanList) {
            if (areaBean.isSelected()) {
                // A comma is added only when something is already written, so the result never
                // starts with a comma.
                if (stringBuilder.toString().length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(areaBean.getCode());
            }
        }
        String strCategoryCodes = stringBuilder.toString();
        mContext.areaConfigClick(strCategoryCodes);
    }

    /**
     * Clears every tag and reselects the first one while the popup stays open. When the layout
     * holds no tags, it asks the activity to refresh and closes the popup instead.
     */
    public void areaResetClick() {
        ArrayList<FilterCategoryBean.AreaBean> areaBeanList = (ArrayList<FilterCategoryBean.AreaBean>) areaTagLayout.getAreaTagBeanList();
        if (areaBeanList != null && areaBeanList.size() > 0) {
            for (FilterCategoryBean.AreaBean areaBean : areaBeanList) {
                if (areaBean.isSelected()) {
                    areaBean.setSelected(false);
                }
            }
            areaBeanList.get(0).setSelected(true);
            areaTagLayout.updateTagBeanList(areaBeanList);
            areaTagLayout.setSelectedTagBackground(areaBeanList.get(0));
        } else {
            mContext.refreshListWithFragment();
            disMiss();
        }
    }


    public void disMiss() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * level is both the row's index in typeContent and its depth. Null or empty titles return
     * before any row is touched, so rows deeper than this level stay in place.
     */
    public void showTypeTagLayout(List<JWCategoryBean> titles, int level) {
        final List<FilterCategoryBean.PlatformBean> platformList = getTabData(titles, level);
        if (platformList == null || platformList.size() == 0) {
            return;
        }
        // Example: rows 0, 1 and 2 are shown and a level-0 tag opens level 1. childCount 3 is
        // greater than 1, so 2 views are removed from index 1 before the new level-1 row is added.
        if (typeContent.getChildCount() > level) {
            typeContent.removeViews(level, typeContent.getChildCount() - level);
        }
        final View platformLayout = mInflater.inflate(R.layout.layout_tag_type, null, false);
        typeContent.addView(platformLayout);
        final TextView title = platformLayout.findViewById(R.id.tv_title);
        // Only levels 0 to 4 get a title; any other level gets an empty title.
        title.setText(getTypeTitle(level));
        final PlatformTagLayout platformTagLayout = platformLayout.findViewById(R.id.platform_tag_type);
        platformTagLayout.setTags(platformList);
        // Tapping the title collapses or expands this row's tags and swaps the arrow drawable to
        // match.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (platformTagLayout.getVisibility() == View.VISIBLE) {
                    platformTagLayout.setVisibility(View.GONE);
                    Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.ic_category_selected_down);
                    // setCompoundDrawables uses the drawable's bounds as set, so the bounds are
                    // set to the minimum size first or nothing visible is drawn.
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                            rightDrawable.getMinimumHeight());
                    title.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    platformTagLayout.setVisibility(View.VISIBLE);
                    Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.ic_category_selected_up);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                            rightDrawable.getMinimumHeight());
                    title.setCompoundDrawables(null, null, rightDrawable, null);
                }
            }
        });

        platformTagLayout.setOnTagClickListener(new PlatformTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int index, String code) {
                // titles and platformList line up by index because getTabData maps one entry to
                // one entry in order.
                JWCategoryBean mParent = titles.get(index);
                FilterCategoryBean.PlatformBean item = platformList.get(index);
                if (mParent.getArrayList() != null && mParent.getArrayList().size() > 0) {
                    // getLocalLevel() holds this row's level, so the child row goes one level
                    // deeper and replaces any deeper rows already shown.
                    showTypeTagLayout(mParent.getArrayList(), item.getLocalLevel() + 1);
                }
                // Selection is toggled after any child row is built, and the search below runs on
                // every tap whether the tag ended selected or not.
                item.setSelected(!item.isSelected());
                platformTagLayout.setSelectedTagBackground(item);
                platformTagLayout.updateTagBeanList(platformList);
                // The tapped tag's ID replaces this level's slot in the path; IDs for deeper
                // levels are dropped.
                String strCategoryIds = getStrCategoryIds(String.valueOf(item.getCode()), level);
                page = 1;
                mContext.search2Net(strCategoryIds);
            }
        });

    }

    /**
     * Levels -2 and -1 only set the literal "38": -2 resets a non-empty path to it, -1 seeds an
     * empty path with it. Other levels keep the first level IDs, then append id. Example: path
     * "5,7,9", level 1, id "8". Split gives 3 parts, 3 is at least 2, so the rebuilt prefix is "5"
     * and the result is "5,8". An empty id leaves the path unchanged.
     */
    private String getStrCategoryIds(String id, int level) {
        switch (level) {
            case -2:
                if (builder.length() > 0) {
                    builder.delete(0, builder.length());
                    builder.append("38");
                }
                break;
            case -1:
                if (builder.length() == 0) {
                    builder.append("38");
                }
                break;
            default:
                if (!TextUtils.isEmpty(id)) {
                    String[] strOldCategoryIds = builder.toString().split(",");
                    // When the path has fewer parts than level + 1, it is kept whole and id is
                    // appended. Example: "5" at level 1 with id "8" gives "5,8".
                    if (strOldCategoryIds.length >= level + 1) {
                        if (builder.length() > 0) {
                            builder.delete(0, builder.length());
                        }
                        for (int i = 0; i < level; i++) {
                            builder.append(strOldCategoryIds[i]);
                            builder.append(",");
                        }
                        if (builder.length() > 0) {
                            // Removes the comma left after the last kept ID. At level 0 nothing is
                            // kept, so the builder stays empty.
                            builder.deleteCharAt(builder.length() - 1);
                        }
                    }

                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(id);
                }
                break;
        }
        return builder.toString();
    }


    /**
     * Turns each category into a tag bean with its name, its ID as the code and the given level.
     * Returns null for null or empty input, which the caller takes as nothing to show.
     */
    private List<FilterCategoryBean.PlatformBean> getTabData(List<JWCategoryBean> titles, int currentLevel) {
        if (titles == null || titles.size() == 0) {
            return null;
        }
        List<FilterCategoryBean.PlatformBean> list = new ArrayList<>();
        FilterCategoryBean.PlatformBean platformBean;
        for (JWCategoryBean jwCategoryBean : titles) {
            platformBean = new FilterCategoryBean.PlatformBean();
            platformBean.setName(jwCategoryBean.getName());
            platformBean.setCode(jwCategoryBean.getId());
            platformBean.setLocalLevel(currentLevel);
            list.add(platformBean);
        }
        return list;
    }


    public void setPopDismissClickListener(OnPopDismissClickListener listener) {
        this.signSuccessClickListener = listener;
    }

    public void show() {
        if (mPopupWindow == null) {
            initPop();
        }
        // Centred on the activity's decor view, so it can be shown before any particular view is
        // laid out.
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Closes the popup 1000 ms later, only if it is still showing then.
     */
    public void delayDisMiss() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        }, 1000);
    }

    private void initPop() {
        mPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        mPopupWindow.setContentView(container);
        ColorDrawable drawable = (ColorDrawable) mContext.getResources().getDrawable(R.drawable.popupwindow_background);
        mPopupWindow.setBackgroundDrawable(drawable);
        mPopupWindow.setOutsideTouchable(true);
    }

    private String getTypeTitle(int level) {
        String typeTitle = "";
        switch (level) {
            case 0:
                typeTitle = "一级栏目：";
                break;
            case 1:
                typeTitle = "二级栏目：";
                break;
            case 2:
                typeTitle = "三级栏目：";
                break;
            case 3:
                typeTitle = "四级栏目：";
                break;
            case 4:
                typeTitle = "五级栏目：";
                break;
        }
        return typeTitle;
    }


    /**
     * Stored by setPopDismissClickListener under the field signSuccessClickListener.
     */
    public interface OnPopDismissClickListener {
        void onSignPopDismiss();
    }
}
