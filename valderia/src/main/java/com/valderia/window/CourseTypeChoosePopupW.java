/*
 * Presents a full-screen filter popup whose list offers three two-way choices (exam, certificate,
 * fee), then reports the picks to a listener. The constructor inflates the layout, fills the list
 * with the default rows, wires the two blank areas and builds the window, in that order. Each
 * layout step needs the views found by the one before it. A tap on either blank area reads the
 * adapter's rows into three int fields and passes them to the callback. Then it closes the window.
 * setType followed by refreshData swaps in the MOOC row set.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valderia.R;
import com.valderia.adapter.CourseTypeChooseAdapter;
import com.valderia.bean.CourseType;
import com.valderia.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeChoosePopupW implements PopupWindow.OnDismissListener {

    /**
     * 课程类别
     * */
    private int type = 0;

    LinearLayout container;
    private RecyclerView recyclerView;
    private CourseTypeChooseAdapter adapter;
    private Context mContext;
    private View parent;
    private PopupWindow mPopup;
    private View space1, space2;
    private onStateCourseListener listener;

    /**
     * Results of the last setRefreshData run: 1, 0 or -1 per row. They stay 0 until the first tap
     * on a blank area.
     */
    private int is_have_exam, verified_active, isFree;

    /**
     * initView must run first, because initData and initListener use the views it finds and
     * initPopup wraps its container.
     */
    public CourseTypeChoosePopupW(Context context, View view) {
        mContext = context;
        parent = view;
        initView();
        initData();
        initListener();
        initPopup();
    }

    /**
     * Values arrive in the order fee, certificate, exam, which is the reverse of the rows in the
     * list.
     */
    public interface onStateCourseListener {
        void courseStateDissMiss(int isFree, int verified_active, int is_have_exam);
    }


    /**
     * 设置课程类别
     * 0：默认数据；其他：MOOC数据
     **/
    public void setType(int type) {
        // Does not touch the list; call refreshData afterwards for the new row set to appear.
        this.type = type;
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_course_type_popup_window, null);
        recyclerView = container.findViewById(R.id.rcy);
        space1 = container.findViewById(R.id.space_area1);
        space2 = container.findViewById(R.id.space_area2);
    }

    private void initPopup() {
        // Full-screen and not focusable, with outside touches off. The blank areas around the list
        // are the only dismissal paths this class sets up.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        mPopup.setContentView(container);

        mPopup.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.bg_transparent)));
        mPopup.setOutsideTouchable(false);
        mPopup.setOnDismissListener(this);
    }


    /**
     * 设置屏幕透明度
     */
    public void setBackgroundAlpha(float a) {
        // mContext must be an Activity, or the cast throws ClassCastException.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = a;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initData() {
        adapter = new CourseTypeChooseAdapter(getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Builds new CourseType objects on every call, so the rows handed to the adapter are fresh
     * instances.
     */
    public void refreshData(){
        if (adapter != null) {
            if (type == 0) {
                adapter.setNewData(getData());
            } else {
                adapter.setNewData(getDataMooc());
            }
        }
    }

    private List<CourseType> getData() {
        List<CourseType> data = new ArrayList<>();
        // The two row builders differ only in the fourth constructor argument: -1 here for the
        // certificate and fee rows, 2 in the MOOC set.
        CourseType ct1 = new CourseType("考试", "有考试", "无考试", 1);
        data.add(ct1);
        CourseType ct2 = new CourseType("证书", "有证书", "无证书", -1);
        data.add(ct2);
        CourseType ct3 = new CourseType("费用", "免费", "付费", -1);
        data.add(ct3);
        return data;
    }

    private List<CourseType> getDataMooc() {
        List<CourseType> data = new ArrayList<>();
        CourseType ct1 = new CourseType("考试", "有考试", "无考试", 1);
        data.add(ct1);
        CourseType ct2 = new CourseType("证书", "有证书", "无证书", 2);
        data.add(ct2);
        CourseType ct3 = new CourseType("费用", "免费", "付费", 2);
        data.add(ct3);
        return data;
    }

    private void initListener() {

        // setRefreshData runs before the callback so that the listener gets values from the
        // current selections, not stale ones.
        space1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRefreshData();
                if (listener != null){
                    listener.courseStateDissMiss(isFree, verified_active, is_have_exam);
                }
                onDismiss();
            }
        });

        space2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRefreshData();
                if (listener != null){
                    listener.courseStateDissMiss(isFree, verified_active, is_have_exam);
                }
                onDismiss();
            }
        });
    }

    /**
     * Sizing the top blank area to the given pixel height pushes the list down. The popup then
     * looks as if it opens from that screen position.
     */
    public void setMartTop(int height) {
        ViewGroup.LayoutParams lp = space1.getLayoutParams();
        lp.height = height;
        space1.setLayoutParams(lp);
    }

    /**
     * Maps each row's choice to a flag: choice 1 gives 1, choice 2 gives 0, anything else gives
     * -1. Row 0 sets the exam flag, row 1 the certificate flag and row 2 the fee flag. For
     * example, choice 2 on row 2 makes isFree 0. Rows beyond index 2 are ignored. With fewer than
     * three rows, the missing flags keep their earlier values.
     */
    private void setRefreshData() {
        List<CourseType> data = adapter.getData();
        for (int x = 0; x < data.size(); x++){
            if (x == 0){
                if (data.get(0).getChooseNum() == 1){
                    is_have_exam = 1;
                } else if (data.get(0).getChooseNum() == 2){
                    is_have_exam = 0;
                } else {
                    is_have_exam = -1;
                }
            }
            if (x == 1){
                if (data.get(1).getChooseNum() == 1){
                    verified_active = 1;
                } else if (data.get(1).getChooseNum() == 2){
                    verified_active = 0;
                } else {
                    verified_active = -1;
                }
            }

            if (x == 2){
                if (data.get(2).getChooseNum() == 1){
                    isFree = 1;
                } else if (data.get(2).getChooseNum() == 2){
                    isFree = 0;
                } else {
                    isFree = -1;
                }
            }
        }
    }

    @Override
    public void onDismiss() {
        // Reached both from the blank-area taps and as the window's own dismiss listener. Either
        // way the window alpha returns to fully opaque.
        setBackgroundAlpha(1.0f);
        mPopup.dismiss();
    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }

        container.measure(0, 0);
        int[] location = new int[2];
        int x = location[0];
        int y = location[1];
        parent.getLocationOnScreen(location);


        //高度为0时，用可见区域的顶部计算
        if (y == 0) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            y = rect.top + Utils.dip2px(mContext, 20);
        }

        // The window is placed at screen origin with gravity 0 and fills the screen, so space1's
        // height alone decides where the list appears.
        setMartTop(y);
        mPopup.showAtLocation(parent, 0, 0, 0);

    }

    /**
     * Same steps as show, but the view passed in is the anchor, not the constructor's view, and
     * the fallback offset is 30dp instead of 20dp.
     */
    public void showCourseMenu(View parent) {
        if (mPopup == null) {
            initPopup();
        }

        container.measure(0, 0);
        int[] location = new int[2];
        int x = location[0];
        int y = location[1];
        parent.getLocationOnScreen(location);


        //高度为0时，用可见区域的顶部计算
        if (y == 0) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            y = rect.top + Utils.dip2px(mContext, 30);
        }

        setMartTop(y);
        mPopup.showAtLocation(parent, 0, 0, 0);

    }

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setStateCourseListener(onStateCourseListener listener) {
        this.listener = listener;
    }
}
