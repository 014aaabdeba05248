/*
 * Shows a full-screen Android popup that lets the user pick platforms from two tag groups, a
 * "self" group and an "other" group, and hands the picks back through PlatFormItemClick when OK is
 * pressed. The constructor inflates the layout, wires the reset, OK and backdrop clicks, and
 * builds the PopupWindow. setPlatformTagLayout must then be called to convert the source beans
 * into two PlatformBean lists, which are shared by the tag click handlers, reset, visibility logic
 * and the OK callback. In each group, the tag at index 0 acts as the "全部" tag, and selecting it
 * clears the other tags in that group. A deselect is allowed only while at least two tags are
 * selected across both groups.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.view.PlatformTagLayout;
import com.peldavan.net.bean.FilterCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the popup, its inflated views and the two selection lists; nothing here guards against use
 * from more than one thread, so it is meant to be driven from the UI thread.
 */
public class PlatFormPopW implements PopupWindow.OnDismissListener {
    private PopupWindow mPopup;
    private Context mContext;
    private RelativeLayout container;
    private View parent;

    // 各组件信息
    private View space;
    PlatformTagLayout platformTagLayoutSelf;
    PlatformTagLayout platformTagLayoutOther;
    TextView resetTv;
    TextView okTv;
    TextView otherTitle;
    TextView selfTitle;
    TextView divierTv;

    /**
     * The init order matters: initData and setPlatformTagLayout dereference views that initView
     * finds, so initView must run first.
     */
    public PlatFormPopW(Context context, View parent1) {
        mContext = context;
        parent = parent1;
        initView();
        initData();
        initListener();
        initPopup();
    }
    /**
     * The window fills the parent in both directions and is not focusable; outside touches are
     * enabled, and dismissal is reported to this object's onDismiss.
     */
    private void initPopup() {
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }
    /**
     * The popup is placed at offset 0,0 of the anchor's window with no gravity, which together
     * with MATCH_PARENT covers the whole window. mPopup is built in the constructor, so the null
     * branch only rebuilds it if it was cleared.
     */
    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        mPopup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }
    /**
     * Unlike show, this anchors the popup below the parent view, shifted 7 pixels to the right.
     */
    public void resultShow() {
        if (mPopup == null) {
            initPopup();
        }
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopup.showAsDropDown(parent, 7, 0);

    }

    /**
     * Restores the default state in both groups: every tag is cleared, then only the first tag is
     * selected. A null or empty list is skipped, so either group can be absent.
     */
    private void selfPlatReset() {
        if (selfplatformList != null && selfplatformList.size() > 0) {
            for (FilterCategoryBean.PlatformBean selfPlatFormBean : selfplatformList) {
                if (selfPlatFormBean.isSelected())
                    selfPlatFormBean.setSelected(false);
            }
            // Index 0 is taken as the "全部" tag, so the reset state is the whole group with nothing
            // narrower chosen.
            selfplatformList.get(0).setSelected(true);
            platformTagLayoutSelf.updateTagBeanList(selfplatformList);
            platformTagLayoutSelf.setSelectedTagBackground(selfplatformList.get(0));
        }
        if (otherplatformList != null && otherplatformList.size() > 0) {
            for (FilterCategoryBean.PlatformBean selfPlatFormBean : otherplatformList) {
                if (selfPlatFormBean.isSelected())
                    selfPlatFormBean.setSelected(false);
            }
            otherplatformList.get(0).setSelected(true);
            platformTagLayoutOther.updateTagBeanList(otherplatformList);
            platformTagLayoutOther.setSelectedTagBackground(otherplatformList.get(0));
        }
        // setVisiable reads the size of both lists, so this assumes setPlatformTagLayout has
        // already filled them.
        setVisiable();
    }
    /**
     * Reset reapplies the default selection without closing; OK closes and then reports; the
     * backdrop only closes.
     */
    private void initData() {
        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfPlatReset();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the same list objects the popup keeps editing, not copies,
                // so later tag clicks change what the listener holds.
                Dismiss();
                if (platFormItemClick != null) {
                   platFormItemClick.platFormOkClick(selfplatformList, otherplatformList);
                }
            }
        });
        // space is the area around the panel; tapping it closes the popup without calling the
        // listener, leaving the current selection in the lists.
        space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dismiss();
            }
        });
    }

    /**
     * Optional listener set through setPlatFormItemClick; OK skips the call while it is null.
     */
    PlatFormItemClick platFormItemClick;
    @SuppressLint("InflateParams")
    private void initView() {
        // Inflated with a null parent, so the root's own layout params are not applied; the
        // PopupWindow sizes it instead.
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_platform, null);
        resetTv = container.findViewById(R.id.btn_reset_filter);
        okTv = container.findViewById(R.id.btn_ok_filter);
        platformTagLayoutOther = container.findViewById(R.id.platform_tag_type_other);
        platformTagLayoutSelf = container.findViewById(R.id.platform_tag_type_self);
        space = container.findViewById(R.id.space_item_platform);
        otherTitle = container.findViewById(R.id.other_platform_title);
        selfTitle = container.findViewById(R.id.self_platform_title);
        divierTv = container.findViewById(R.id.divider);
    }

    /**
     * Built by setPlatformTagLayout and edited in place by the click handlers and reset; each must
     * have the "全部" tag at index 0 for the selection rules below.
     */
    List<FilterCategoryBean.PlatformBean> selfplatformList;
    List<FilterCategoryBean.PlatformBean> otherplatformList;

    int lastPositon = 0;
    /**
     * Both inputs need at least one element, because getTabData and getTabDataOther return null
     * for empty or null input, and get(0) is called on each result.
     */
    public void setPlatformTagLayout(List<FilterCategoryBean.UnionPlatformsBean> codeData, List<FilterCategoryBean.OtherPlatformsBean> otherCodeData) {
        selfplatformList = getTabData(codeData,0);
        otherplatformList = getTabDataOther(otherCodeData,0);
        platformTagLayoutSelf.setTags(selfplatformList);
        platformTagLayoutOther.setTags(otherplatformList);

        // Highlights the first tag of each group on load, whatever the copied selection flags say.
        platformTagLayoutSelf.setSelectedTagBackground(selfplatformList.get(0));
        platformTagLayoutOther.setSelectedTagBackground(otherplatformList.get(0));
        // 标签容器设置点击事件
        platformTagLayoutSelf.setOnTagClickListener(new PlatformTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String tagName) {
                    // position indexes selfplatformList directly, so the tag layout must list tags
                    // in the same order as this list.
                    FilterCategoryBean.PlatformBean stuTagBean = selfplatformList.get(position);
                    boolean stuTagBeanSelected = stuTagBean.isSelected();
                    //不满两个不能取消
                    if (stuTagBean.getName().equals("全部")) {  // 点击全部
                        // Tapping a selected "全部" clears the whole group only if another tag is
                        // still selected somewhere; otherwise the tap is ignored so at least one
                        // tag stays on.
                        if (stuTagBeanSelected) {
                            if (hasOneSelect()) {
                                stuTagBean.setSelected(false);
                                platformTagLayoutSelf.setSelectedTagBackgroundWithPlatForm(stuTagBean);
                                for (FilterCategoryBean.PlatformBean p1 : selfplatformList) {
                                    p1.setSelected(false);
                                }
                            }
                        } else {
                            // Choosing "全部" turns off every other tag in this group, making the
                            // group exclusive on it.
                            stuTagBean.setSelected(true);
                            platformTagLayoutSelf.setSelectedTagBackground(stuTagBean);
                            for (FilterCategoryBean.PlatformBean p1 : selfplatformList) {
                                if (!p1.getName().equals("全部")) {
                                    p1.setSelected(false);
                                }
                            }
                        }
                    } else {
                        // A non-"全部" tag toggles, and a deselect goes through only when
                        // hasOneSelect finds at least two selections across both groups.
                        if (stuTagBeanSelected) {
                            if (hasOneSelect()) {
                                stuTagBean.setSelected(!stuTagBeanSelected);
                                // Any specific choice, on or off, clears "全部" before recounting
                                // the group.
                                selfplatformList.get(0).setSelected(false);
                                int count = 0;
                                for (FilterCategoryBean.PlatformBean p1 : selfplatformList) {
                                    if (p1.isSelected()) {
                                        count = count + 1;
                                    }
                                }
                                // If every tag except the first is now on, the group collapses
                                // back to "全部". Example: [全部, A, B, C] with A and B on; tapping C
                                // gives count 3 == 4 - 1, so 全部 is selected and A, B, C are
                                // cleared.
                                if (count == selfplatformList.size() - 1) {
                                    selfplatformList.get(0).setSelected(true);
                                    for (FilterCategoryBean.PlatformBean p1 : selfplatformList) {
                                        if (!p1.getName().equals("全部")) {
                                            p1.setSelected(false);
                                        }
                                    }
                                    platformTagLayoutSelf.setSelectedTagBackground(selfplatformList.get(0));
                                } else {
                                    // Not every tag is on, so only the two tags whose state
                                    // changed, index 0 and the tapped one, have their background
                                    // refreshed.
                                    platformTagLayoutSelf.setSelectedTagBackgroundWithPlatForm(selfplatformList.get(0));
                                    platformTagLayoutSelf.setSelectedTagBackgroundWithPlatForm(stuTagBean);
                                }

                            }
                        } else {
                            // Selecting a new tag needs no hasOneSelect check, since it can only
                            // raise the selection count.
                            stuTagBean.setSelected(!stuTagBeanSelected);
                            selfplatformList.get(0).setSelected(false);
                            int count = 0;
                            for (FilterCategoryBean.PlatformBean p1 : selfplatformList) {
                                if (p1.isSelected()) {
                                    count = count + 1;
                                }
                            }
                            if (count == selfplatformList.size() - 1) {
                                selfplatformList.get(0).setSelected(true);
                                for (FilterCategoryBean.PlatformBean p1 : selfplatformList) {
                                    if (!p1.getName().equals("全部")) {
                                        p1.setSelected(false);
                                    }
                                }
                                platformTagLayoutSelf.setSelectedTagBackground(selfplatformList.get(0));
                            } else {
                                platformTagLayoutSelf.setSelectedTagBackgroundWithPlatForm(selfplatformList.get(0));
                                platformTagLayoutSelf.setSelectedTagBackgroundWithPlatForm(stuTagBean);
                            }

                        }
                    }
                    // Pushes the edited list back to the layout after every branch, including taps
                    // that changed nothing.
                    platformTagLayoutSelf.updateTagBeanList(selfplatformList);

            }
        });

        // Same rules as the self group, applied to otherplatformList and platformTagLayoutOther;
        // hasOneSelect still counts across both groups, so a tag here can be deselected while the
        // only other pick is in the self group.
        platformTagLayoutOther.setOnTagClickListener(new PlatformTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String tagName) {
                FilterCategoryBean.PlatformBean stuTagBean = otherplatformList.get(position);
                boolean stuTagBeanSelected = stuTagBean.isSelected();
                //不满两个不能取消
                if (stuTagBean.getName().equals("全部")) {  // 点击全部
                    if (stuTagBeanSelected) {
                        if (hasOneSelect()) {
                            stuTagBean.setSelected(false);
                            platformTagLayoutOther.setSelectedTagBackgroundWithPlatForm(stuTagBean);
                            for (FilterCategoryBean.PlatformBean one : otherplatformList) {
                                one.setSelected(false);
                            }
                        }
                    } else {
                        stuTagBean.setSelected(true);
                        platformTagLayoutOther.setSelectedTagBackground(stuTagBean);
                        for (FilterCategoryBean.PlatformBean p1 : otherplatformList) {
                            if (!p1.getName().equals("全部")) {
                                p1.setSelected(false);
                            }
                        }
                    }
                } else {
                    if (stuTagBeanSelected) {
                        if (hasOneSelect()) {
                            stuTagBean.setSelected(!stuTagBeanSelected);
                            otherplatformList.get(0).setSelected(false);
                            int count = 0;
                            for (FilterCategoryBean.PlatformBean p1 : otherplatformList) {
                                if (p1.isSelected()) {
                                    count = count + 1;
                                }
                            }
                            if (count == otherplatformList.size() - 1) {
                                otherplatformList.get(0).setSelected(true);
                                for (FilterCategoryBean.PlatformBean p1 : otherplatformList) {
                                    if (!p1.getName().equals("全部")) {
                                        p1.setSelected(false);
                                    }
                                }
                                platformTagLayoutOther.setSelectedTagBackground(otherplatformList.get(0));
                            } else {
                                platformTagLayoutOther.setSelectedTagBackgroundWithPlatForm(otherplatformList.get(0));
                                platformTagLayoutOther.setSelectedTagBackgroundWithPlatForm(stuTagBean);
                            }


                        }
                    } else {
                        stuTagBean.setSelected(!stuTagBeanSelected);
                        otherplatformList.get(0).setSelected(false);
                        int count = 0;
                        for (FilterCategoryBean.PlatformBean p1 : otherplatformList) {
                            if (p1.isSelected()) {
                                count = count + 1;
                            }
                        }
                        if (count == otherplatformList.size() - 1) {
                            otherplatformList.get(0).setSelected(true);
                            for (FilterCategoryBean.PlatformBean p1 : otherplatformList) {
                                if (!p1.getName().equals("全部")) {
                                    p1.setSelected(false);
                                }
                            }
                            platformTagLayoutOther.setSelectedTagBackground(otherplatformList.get(0));
                        } else {
                            platformTagLayoutOther.setSelectedTagBackgroundWithPlatForm(otherplatformList.get(0));
                            platformTagLayoutOther.setSelectedTagBackgroundWithPlatForm(stuTagBean);
                        }

                    }
                }
                platformTagLayoutOther.updateTagBeanList(otherplatformList);

            }
        });
        // Sets group visibility once the lists exist; selfPlatReset calls it again after a reset.
        setVisiable();
    }

    /**
     * A group with a single entry has nothing to choose between, so its tag layout and title are
     * hidden; the divider hides with the other group.
     */
    private void setVisiable() {
        // Both lists must be non-null here; a size of zero leaves the group visible.
        if (otherplatformList.size() == 1) {
            platformTagLayoutOther.setVisibility(View.GONE);
            otherTitle.setVisibility(View.GONE);
            divierTv.setVisibility(View.GONE);
        } else {
            platformTagLayoutOther.setVisibility(View.VISIBLE);
            otherTitle.setVisibility(View.VISIBLE);
            divierTv.setVisibility(View.VISIBLE);
        }
        if (selfplatformList.size() == 1) {
            platformTagLayoutSelf.setVisibility(View.GONE);
            selfTitle.setVisibility(View.GONE);
        } else {
            platformTagLayoutSelf.setVisibility(View.VISIBLE);
            selfTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true as soon as two selected tags are found in the self list followed by the other
     * list, and false if the total is 0 or 1. Example: one tag on in each group gives count 2
     * during the second loop, so true.
     */
    private boolean hasOneSelect() {
        int count = 0;
        for (FilterCategoryBean.PlatformBean one : selfplatformList) {
            if (one.isSelected()) {
                count += 1;
            }
            // The early return stops counting once the answer is known; higher counts don't change
            // the result.
            if (count >= 2) return true;
        }
        for (FilterCategoryBean.PlatformBean one : otherplatformList) {
            if (one.isSelected()) {
                count += 1;
            }
            if (count >= 2) return true;
        }
        return false;
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Closes the popup if it exists; the fields and lists are kept, so it can be shown again with
     * the same selection.
     */
    public void Dismiss() {
        if (mPopup != null)
            mPopup.dismiss();
    }

    /**
     * Receives the self list and the other list, in that order, when OK is pressed.
     */
    public interface PlatFormItemClick {
        void platFormOkClick(List<FilterCategoryBean.PlatformBean> selfplatList, List<FilterCategoryBean.PlatformBean> otherplatformList);
    }

    public void setPlatFormItemClick(PlatFormItemClick platFormItemClick) {
        this.platFormItemClick = platFormItemClick;
    }

    private void initListener() {
    }
    /**
     * Copies each source bean into a new PlatformBean, keeping its order, name, code and selection
     * flag, so the source beans are not changed by later clicks.
     */
    private List<FilterCategoryBean.PlatformBean> getTabData(List<FilterCategoryBean.UnionPlatformsBean> codeData, int parentPosition) {
        if (codeData == null || codeData.size() == 0) return null;
        List<FilterCategoryBean.PlatformBean> mListTrophyBean = new ArrayList<>();
        for (FilterCategoryBean.UnionPlatformsBean trophyBean : codeData) {
            FilterCategoryBean.PlatformBean stuTagBean = new FilterCategoryBean.PlatformBean();
            stuTagBean.setName(trophyBean.getName());
            stuTagBean.setCode(trophyBean.getCode());
            // parentPosition is stored as the local level; the only caller here passes 0.
            stuTagBean.setLocalLevel(parentPosition);
            stuTagBean.setSelected(trophyBean.isSelected());
            mListTrophyBean.add(stuTagBean);
        }
        return mListTrophyBean;
    }
    /**
     * Same conversion for the other group, except that the selection flag is not copied from the
     * source, so the new beans keep whatever selection state the PlatformBean constructor gives
     * them.
     */
    private List<FilterCategoryBean.PlatformBean> getTabDataOther(List<FilterCategoryBean.OtherPlatformsBean> codeData, int parentPosition) {
        if (codeData == null || codeData.size() == 0) return null;
        List<FilterCategoryBean.PlatformBean> mListTrophyBean = new ArrayList<>();
        for (FilterCategoryBean.OtherPlatformsBean trophyBean : codeData) {
            FilterCategoryBean.PlatformBean stuTagBean = new FilterCategoryBean.PlatformBean();
            stuTagBean.setName(trophyBean.getName());
            stuTagBean.setCode(trophyBean.getCode());
            stuTagBean.setLocalLevel(parentPosition);
            mListTrophyBean.add(stuTagBean);
        }
        return mListTrophyBean;
    }
}
