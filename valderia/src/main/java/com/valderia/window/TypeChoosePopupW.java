/*
 * Shows a full-screen transparent popup that holds either a content-type menu or a course-state
 * menu, and reports the choice through onTypePopClick. show() displays the type menu and
 * showCourseMenu displays the course menu; both set the height of the top spacer space1, so the
 * menu starts below a computed offset. Type taps send a fixed number code to onTypeSelected, and
 * course taps set process and send it with courseState to onCourseTypeSelected. Neither kind of
 * tap closes the popup. Taps on either spacer call onDismiss, which restores the window alpha and
 * closes the window.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;

/**
 * 类型选择
 */

public class TypeChoosePopupW implements PopupWindow.OnDismissListener {
    private Context mContext;
    private PopupWindow mPopup;
    private View parent;
    private LinearLayout container;
    private LinearLayout menuLl, courseMenu;
    private TextView tvCourse, tvArticle, tvAlbum, tvTrack, tvEBook, tvCourseAll, tvCourseHasOpen, tvCourseWillOpen,
            tvCourseHasFinish, tvStateDefault;
    View space1, space2;
    /**
     * Optional; when it is null, menu taps still change process but report nothing.
     */
    private onTypePopClick listener;
    //排序方式
    private String courseState = "-publish_time";
    //状态
    private int process = 0;


    public TypeChoosePopupW(Context context, View parent) {
        this.mContext = context;
        this.parent = parent;
        initView();
        initData();
        initListener();
        initPopup();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_type_choose_popup_window, null);
        tvCourse = container.findViewById(R.id.tv_course);
        tvArticle = container.findViewById(R.id.tv_article);
        tvAlbum = container.findViewById(R.id.tv_album);
        tvTrack = container.findViewById(R.id.tv_track);
        tvEBook = container.findViewById(R.id.tv_e_book);
        menuLl = container.findViewById(R.id.ll_menu);
        courseMenu = container.findViewById(R.id.ll_course_view);
        space1 = container.findViewById(R.id.space_area1);
        space2 = container.findViewById(R.id.space_area2);
        tvCourseAll = container.findViewById(R.id.tv_all_course);
        tvCourseHasOpen = container.findViewById(R.id.tv_has_open);
        tvCourseWillOpen = container.findViewById(R.id.tv_will_open);
        tvCourseHasFinish = container.findViewById(R.id.tv_has_finish);
        tvStateDefault = container.findViewById(R.id.state_default);
    }


    private void initPopup() {
        // The popup covers the whole screen, so the spacer views catch taps outside the menus, and
        // closing is left to their handlers in initListener; the transparent background comes from
        // R.color.bg_transparent.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        mPopup.setContentView(container);
        mPopup.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.bg_transparent)));
        mPopup.setOutsideTouchable(false);//点击区域外
        mPopup.setOnDismissListener(this);//设置backgroud时，监听
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = ((Activity) mContext)
                .getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);

    }

    private void initListener() {
        tvCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Type codes sent by the menu: course 2, album 21, article 14, track 22,
                    // e-book 5; the receiver must read the same numbers.
                    listener.onTypeSelected(2);
                }
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTypeSelected(21);
                }
            }
        });
        tvArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTypeSelected(14);
                }
            }
        });
        tvTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTypeSelected(22);
                }
            }
        });
        tvEBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTypeSelected(5);
                }
            }
        });
        space1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spacer taps call onDismiss directly, which restores alpha and dismisses the
                // window.
                onDismiss();
            }
        });
        space2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
            }
        });

        tvCourseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // process values sent by the course menu: all 2, will-open 0, has-open 1,
                // has-finish -1; courseState stays -publish_time because nothing here reassigns
                // it.
                process = 2;
                if (listener != null) {
                    listener.onCourseTypeSelected(process, courseState);
                }
            }
        });

        tvCourseWillOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process = 0;
                if (listener != null) {
                    listener.onCourseTypeSelected(process, courseState);
                }
            }
        });

        tvCourseHasOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process = 1;
                if (listener != null) {
                    listener.onCourseTypeSelected(process, courseState);
                }
            }
        });

        tvCourseHasFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process = -1;
                if (listener != null) {
                    listener.onCourseTypeSelected(process, courseState);
                }
            }
        });

    }

    /**
     * Sets space1's height in pixels, which pushes the visible menu down by that amount.
     */
    public void setMartTop(int height) {
        ViewGroup.LayoutParams layoutParams = space1.getLayoutParams();
        layoutParams.height = height;
        space1.setLayoutParams(layoutParams);
    }

    @Override
    public void onDismiss() {
        // Alpha is restored before the window is dismissed; this method also runs when the
        // PopupWindow reports its own dismissal through the listener set in initPopup.
        setBackgroundAlpha(1f);
        mPopup.dismiss();

    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        // Measures the container with unspecified size constraints before the popup is placed.
        container.measure(0, 0);
        int[] location = new int[2];
        int y = location[0];
        y = location[1];
        parent.getLocationOnScreen(location);
        if (y == 0) {
            Rect frame = new Rect();
            // When y is 0, the top of the parent's global visible rect is taken as the status bar
            // height and 20dp is added; setMartTop then applies the result as space1's height.
            parent.getGlobalVisibleRect(frame);
            int statusBarHeight = frame.top;
            y = statusBarHeight + Utils.dip2px(mContext, 20);
        }
        setMartTop(y);
        // show() always opens with the type menu visible and the course menu hidden;
        // showCourseMenu does the reverse.
        menuLl.setVisibility(View.VISIBLE);
        courseMenu.setVisibility(View.GONE);
        // The window is anchored with NO_GRAVITY at 0,0, so the full-screen window starts at the
        // top-left corner and only space1 sets the vertical offset.
        mPopup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Positions the popup against the view passed here and anchors it to that view, not to the
     * parent given to the constructor.
     */
    public void showCourseMenu(View parent) {
        if (mPopup == null) {
            initPopup();
        }
        container.measure(0, 0);
        int[] location = new int[2];
        int y = location[0];
        y = location[1];
        parent.getLocationOnScreen(location);
        if (y == 0) {
            Rect frame = new Rect();
            parent.getGlobalVisibleRect(frame);
            int statusBarHeight = frame.top;
            y = statusBarHeight + Utils.dip2px(mContext, 20);
        }
        setMartTop(y);
        menuLl.setVisibility(View.GONE);
        courseMenu.setVisibility(View.VISIBLE);
        mPopup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Replaces any earlier listener; passing null stops all menu callbacks.
     */
    public void setOnStudyPopClickListener(onTypePopClick listener) {
        this.listener = listener;
    }

    public interface onTypePopClick {
        void onCourseTypeSelected(int process, String courseState);

        void onTypeSelected(int type);

    }

    private void initData() {

    }
}
