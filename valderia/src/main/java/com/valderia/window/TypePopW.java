/*
 * Builds a full-screen popup panel holding a stack of tag rows, one per category level, where
 * choosing an item in a row adds a row of that item's children below it. Each tag click drops
 * every deeper row, toggles the item, and rebuilds the comma-separated id path in builder so that
 * only one id is kept per level. It then hands that path and the item name to the activity's
 * search2Net. The activity is also told through resetClick and setCbField when the reset button is
 * pressed or the panel is closed. The constructor builds views, listeners and the PopupWindow in
 * that order, so show can be called at once.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.ResourceActivity;
import com.valderia.view.PlatformTagLayout;
import com.peldavan.net.bean.FilterCategoryBean;
import com.peldavan.net.bean.JWCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类面板
 */
public class TypePopW {
    RelativeLayout container;//分类目录包裹容器
    PopupWindow mPopupWindow;
    Handler mHandler = new Handler();
    private OnPopDismissClickListener signSuccessClickListener;
    View spaceView;
    LinearLayout  typeContent;//分类内容存放的容器
    TextView btnResetType, btnConfirmType; //分类重置 和 确认
    private int page = 1;
    ResourceActivity mContext;
    LayoutInflater mInflater;
    /**
     * Ids appear in level order, e.g. "5,12,30" for levels 0 to 2; part i of its comma split is
     * the id picked at level i, which getStrCategoryIds relies on when it cuts the path back.
     */
    StringBuilder builder = new StringBuilder();//记录各级选中的分类id
    public TypePopW(ResourceActivity context, LayoutInflater inflater) {
        mContext = context;
        mInflater = inflater;
        // initView must run first, because initListener and initPop both use the views it finds.
        initView();
        initData();
        initListener();
        initPop();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_right_platform, null);
        spaceView = container.findViewById(R.id.space_item_platform);//空白处，点击会收起面板
        typeContent = container.findViewById(R.id.ll_content);
        btnResetType = container.findViewById(R.id.btn_reset_filter);//重置按钮
        btnConfirmType = container.findViewById(R.id.btn_ok_filter);//确认按钮
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    private void initListener() {
        //确认-->确认分类
        btnConfirmType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMiss();
            }
        });

        //重置分类目录
        btnResetType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.resetClick();
            }
        });

        //点击面板外部区域，即关闭该面板
        spaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disMiss();
            }
        });
    }

    /**
     * setCbField runs even when the popup was not showing, so the activity is notified on every
     * confirm or outside tap.
     */
    public void disMiss() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
        mContext.setCbField();//通知ResourceActivity 设置cb field
    }

    /**
     * 显示TagLayout，并根据列表数据进行联动
     */
    public void showTypeTagLayout(List<JWCategoryBean> arrayList, int localLevel) {
        // Each category at this level becomes a tag bean stamped with localLevel; null means there
        // is nothing to show at this level.
        final List<FilterCategoryBean.PlatformBean> platformList = getTabData(arrayList, localLevel);
        if (platformList == null || platformList.size() == 0) {//没有子分类时进入此分支
            // Row i of typeContent holds level i, so removing from index localLevel onward clears
            // this level and every deeper one, e.g. with 3 rows and localLevel 1, rows 1 and 2 are
            // removed.
            typeContent.removeViews(localLevel, typeContent.getChildCount() - localLevel);//移除分类弹框中在localLevel级以下的视图
            return;
        }
        // Clears any stale row at this level or below, so the row added next lands at index
        // localLevel.
        if (typeContent.getChildCount() > localLevel)//防止分类错乱
            typeContent.removeViews(localLevel, typeContent.getChildCount() - localLevel);

        //移除该层级及以下的视图后，添加新的一级分类供用户选择
        View view = mInflater.inflate(R.layout.layout_tag_type, null, false);
        typeContent.addView(view);
        final TextView title = view.findViewById(R.id.tv_title);
        final String name = getTypeTitle(localLevel);
        title.setText(name);
        final PlatformTagLayout platformTagLayout = view.findViewById(R.id.platform_tag_type);
        platformTagLayout.setTags(platformList);

        //点击切换展示和收起
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (platformTagLayout.getVisibility() == View.VISIBLE) {
                    platformTagLayout.setVisibility(View.GONE);
                    Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.ic_category_selected_down);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    title.setCompoundDrawables(null, null, nav_up, null);
                } else {
                    platformTagLayout.setVisibility(View.VISIBLE);
                    Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.ic_category_selected_up);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    title.setCompoundDrawables(null, null, nav_up, null);
                }
            }
        });

        platformTagLayout.setOnTagClickListener(new PlatformTagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int index, String data) {
                // index is the tag's position, which matches both arrayList and platformList
                // because getTabData builds platformList in the same order.
                JWCategoryBean selectPlatfrom = arrayList.get(index);//父级的选中项
                FilterCategoryBean.PlatformBean platformBean = platformList.get(index);//选中的对应分类项

                //联动显示选中分类的子面板
                List<JWCategoryBean> arrayList = selectPlatfrom.getArrayList();
                // Runs before the selection toggle. It replaces every panel deeper than this one
                // with the clicked item's children, or only removes them if there are none or the
                // item is being deselected.
                showTypeTagLayout(platformBean.isSelected() ? null : arrayList, platformBean.getLocalLevel() + 1);

                //标记自己是否选中
                platformBean.setSelected(!platformBean.isSelected());
                // Redraws the tags so the new selection state is shown.
                platformTagLayout.setSelectedTagBackground(platformBean);
                platformTagLayout.updateTagBeanList(platformList);

                //存储分类ids (同一级只存储一个)
                String strIds = platformBean.isSelected() ? String.valueOf(platformBean.getCode()) : "";
                //拼接各级分类id
                strIds = getStrCategoryIds(strIds, localLevel);
                page = 1;
                mContext.search2Net(strIds, platformBean.getName());
            }
        });
    }

    /**
     * 获取选中的分类目录值
     *
     * @param strClickId--点击的值
     * @param localLevel--当前点击的层级
     */
    private String getStrCategoryIds(String strClickId, int localLevel) {
        // Rewrites builder in place and returns its text. For level 0 and above it keeps the first
        // localLevel ids and appends strClickId: with "5,12,30", level 1 and id 40, the split has
        // 3 parts, only "5" is kept, and the result is "5,40". An empty strClickId at the same
        // point gives "5". When the path has fewer than localLevel + 1 parts it is left whole and
        // extended, so "5" at level 1 with id 7 becomes "5,7".
        switch (localLevel) {
            case -1://最顶端的分类
                if (builder.length() == 0) {//为空时补上根分类id
                    builder.append("38");
                }
                break;
            case -2://非空时重置为根分类id
                if (builder.length() > 0) {
                    builder.delete(0, builder.length());
                    builder.append("38");
                }
                break;
            default:
                if (strClickId != null) {
                    // An empty builder splits into one empty part, so at level 0 the loop copies
                    // nothing and the clicked id becomes the whole path.
                    String[] strCategorys = builder.toString().split(",");
                    if (strCategorys.length >= localLevel + 1) {
                        if (builder.length() > 0)
                            builder.delete(0, builder.length());
                        for (int i = 0; i < localLevel; i++) {
                            builder.append(strCategorys[i]).append(",");
                        }
                        // Drops the trailing comma left by the loop.
                        if (builder.length() > 0)
                            builder.deleteCharAt(builder.length() - 1);
                    }
                    if (builder.length() > 0 && !TextUtils.isEmpty(strClickId))
                        builder.append(",");
                    builder.append(strClickId);
                }
                break;
        }
        return builder.toString();
    }


    /**
     * 将分类列表转换为标签数据
     */
    private List<FilterCategoryBean.PlatformBean> getTabData(List<JWCategoryBean> arrayList, int localLevel) {
        // Null or empty input yields null rather than an empty list, which showTypeTagLayout
        // treats as having no children.
        if (arrayList == null || arrayList.size() == 0) return null;
        List<FilterCategoryBean.PlatformBean> platformList = new ArrayList<>();
        for (JWCategoryBean jwCategoryBean : arrayList) {
            //填充数据列表
            FilterCategoryBean.PlatformBean platform = new FilterCategoryBean.PlatformBean();
            platform.setName(jwCategoryBean.getName());
            platform.setCode(jwCategoryBean.getId());
            // onTagClick reads this level back to choose which row index the children go into.
            platform.setLocalLevel(localLevel);

            platformList.add(platform);
        }
        return platformList;
    }

    public void setPopDismissClickListener(OnPopDismissClickListener listener) {
        signSuccessClickListener = listener;
    }

    public void show() {
        if (mPopupWindow == null) initPop();
        // The container is full-screen, so spaceView covers the area outside the panel and
        // dismisses on tap.
        mPopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
    }

    /**
     * Closes after one second without calling setCbField, unlike disMiss.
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
        // The popup is not focusable, so closing relies on the confirm button and the spaceView
        // tap.
        mPopupWindow = new PopupWindow(container, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, false);
        mPopupWindow.setContentView(container);
        // The cast requires the resource to be a color drawable; any other drawable type throws
        // ClassCastException.
        ColorDrawable cd = (ColorDrawable) mContext.getResources().getDrawable(R.drawable.popupwindow_background);
        mPopupWindow.setBackgroundDrawable(cd);
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * 获得分类的标题
     *
     * @param localLevel:该TagLayout的等级，也就代表了它里面所有分类项的等级
     */
    private String getTypeTitle(int localLevel) {
        // Levels 0 to 4 get a label; any other level leaves the title empty.
        String title = "";
        switch (localLevel) {
            case 0:
                title = "一级栏目：";
                break;
            case 1:
                title = "二级栏目：";
                break;
            case 2:
                title = "三级栏目：";
                break;
            case 3:
                title = "四级栏目：";
                break;
            case 4:
                title = "五级栏目：";
                break;
        }
        return title;
    }

    private void initData() {}

    /**
     * 预留 暂未使用!
     */
    public interface OnPopDismissClickListener {
        void onSignPopDismiss();
    }
}
