/*
 * Presents a bottom sheet for adjusting how many items per day one section offers, between 1 and
 * 5, and whether the section is switched on. setData must be called with a section bean and its
 * list position before OK is tapped. It fills the header, title, count and switch, and sets which
 * of the plus and minus buttons are enabled. The plus and minus handlers work on the number shown
 * in the count text rather than on a field. OK writes the count and pending open flag into the
 * same bean, passes it with the position to the DataChangeListener, then closes.
 */
package com.valderia.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.valderia.R;
import com.peldavan.net.bean.TaskAdajustData;

import java.util.ArrayList;
import java.util.List;

/**
 * 调整每日学习条数的Popwin
 */
public class TaskAdajustPopWinow extends PopupWindow implements View.OnClickListener,
        PopupWindow.OnDismissListener,CompoundButton.OnCheckedChangeListener{

    /**
     * Must be an Activity, since lightOnOrOff casts it to one to dim its window.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private View mContentView;
    private List<String> mDataList = new ArrayList<>();
    private ImageView mIvClose,mIvReduce,mivAdd;
    private TextView mTvHeadName;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCount;
    private TextView mTvOk;
    private ToggleButton mToggleButton;
    private DataChangeListener mDataChangeListener;
    /**
     * Bean given to setData; OK changes this same object before handing it back.
     */
    private TaskAdajustData.DataBean.SpecialStatusBean mSpecialStatusBean;
    private int mPosition;
    /**
     * is_open value saved on OK: 0 when the switch is checked, 1 when unchecked, starting from the
     * bean's own value.
     */
    private int mPendingIsOpen;

    public TaskAdajustPopWinow(Context mContext,DataChangeListener mDataChangeListener) {
        this.mContext = mContext;
        this.mDataChangeListener = mDataChangeListener;
        initView();
    }

    private void initView(){
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mLayoutInflater.inflate(R.layout.layout_task_pop, null);
        //设置弹窗的View
        this.setContentView(mContentView);
        //设置弹窗的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹窗的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable();
        //设置弹窗的背景
        this.setBackgroundDrawable(dw);
        //使PopupWindow以外的地方也有反应
        this.setOutsideTouchable(true);
        // Focusable, with outside touches enabled, so a tap outside the sheet closes it, which
        // triggers onDismiss.
        this.setFocusable(true);
        this.setTouchable(true);
        initViews();
        initData();
    }


    public void showPop(View view){
        // Shown at the bottom of the window that holds the view, then the host window is dimmed to
        // 0.3 opacity.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置背景的渐变
        lightOnOrOff(0.3f);
    }

    private void initViews() {
        setOnDismissListener(this);
        mIvClose = mContentView.findViewById(R.id.iv_close);
        mTvHeadName = mContentView.findViewById(R.id.tv_head_name);
        mTvTitle = mContentView.findViewById(R.id.tv_title);
        mTvContent = mContentView.findViewById(R.id.tv_content);
        mIvReduce = mContentView.findViewById(R.id.iv_reduce);
        mivAdd = mContentView.findViewById(R.id.iv_add);
        mTvCount = mContentView.findViewById(R.id.tv_count);
        mToggleButton = mContentView.findViewById(R.id.toggleButton);
        mTvOk = mContentView.findViewById(R.id.tv_ok);

        mIvClose.setOnClickListener(this);
        mivAdd.setOnClickListener(this);
        mIvReduce.setOnClickListener(this);
        mTvOk.setOnClickListener(this);

        mToggleButton.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_close: {
                if (isShowing()) {
                    dismiss();
                }
            }
            break;

            case R.id.iv_add: {
                //+
                int countAdd = Integer.parseInt(mTvCount.getText().toString());
                // Any count of 1 or more re-enables minus, since after adding the count is at
                // least 2.
                if (countAdd >=1){
                    mIvReduce.setEnabled(true);
                    mIvReduce.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_green_reduce));
                }

                // Caps at 5: from 4 the count becomes 5 and plus is greyed out; from 3 it becomes
                // 4 and plus stays enabled. Once plus is disabled it gets no clicks until minus
                // re-enables it.
                if (countAdd == 4 ){
                    mTvCount.setText("5");
                    //修改icon
                    mivAdd.setEnabled(false);
                    mivAdd.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_gray_add));
                }else {
                    countAdd = countAdd+1;
                    String countStr = String.format("%d",countAdd);
                    mTvCount.setText(countStr);
                }

            }
            break;

            case R.id.iv_reduce:{
                //-
                int countReduce = Integer.parseInt(mTvCount.getText().toString());
                countReduce --;

                // The count is already decremented, so any result under 5 leaves room to add again
                // and plus is re-enabled.
                if (countReduce < 5){
                    mivAdd.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_green_add));
                    mivAdd.setEnabled(true);
                }

                // Floors at 1: from 2 the result 1 is shown and minus is greyed out; from 4 the
                // count becomes 3 and minus stays enabled.
                if (countReduce < 2) {
                    mTvCount.setText("1");
                    //修改icon
                    mIvReduce.setEnabled(false);
                    mIvReduce.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_gray_reduce));
                }else {
                    String countStr = String.format("%d",countReduce);
                    mTvCount.setText(countStr);
                }

            }
            break;

            case R.id.tv_ok: {
                String count = mTvCount.getText().toString();
                int countTime = Integer.parseInt(count);
                // Writes straight into the caller's bean, so the listener receives the same object
                // with the new count and open flag.
                mSpecialStatusBean.resource_num = countTime;
                mSpecialStatusBean.is_open = mPendingIsOpen;
                mDataChangeListener.hasChangedOkListener(mSpecialStatusBean,mPosition);
                dismiss();
            }
            break;
        }
    }

    /**
     * 背景渐变
     */
    private void lightOnOrOff(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        lightOnOrOff(1f);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to 0 and unchecked to 1, the same mapping setData uses when it sets the
        // switch.
        if(isChecked){
            //选中
            mPendingIsOpen = 0;
        }else {
            //未选中
            mPendingIsOpen = 1;
        }
    }

    /**
     * Receives the updated bean and its list position when OK is tapped.
     */
    public interface DataChangeListener{
        void hasChangedOkListener(TaskAdajustData.DataBean.SpecialStatusBean specialStatusBean,int position);
    }

    private void initData(){
    }

    /**
     * Fills the views from the bean and resets the button states; call this before showing, so
     * that OK has a bean to update.
     */
    public void setData(TaskAdajustData.DataBean.SpecialStatusBean specialStatusBean,int position){
        mPosition = position;
        mSpecialStatusBean = specialStatusBean;
        int resource_type = specialStatusBean.getResource_type();
        // Types 3 to 6 each get a fixed header label; any other type leaves the earlier text in
        // place.
        switch (resource_type){
            case 3:
                mTvHeadName.setText("订阅专栏");
                break;

            case 4:
                mTvHeadName.setText("通栏");
                break;

            case 5:
                mTvHeadName.setText("最热资源");
                break;

            case 6:
                mTvHeadName.setText("课程");
                break;
        }


        // The title row is hidden when the bean has no column name.
        if (!TextUtils.isEmpty(specialStatusBean.getColum_name())) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(specialStatusBean.getColum_name());
        }else {
            mTvTitle.setVisibility(View.GONE);
        }

        String contentStr = String.format("每日学习%d条",specialStatusBean.getResource_num());
        mTvContent.setText(contentStr);

        String countStr = String.format("%d",specialStatusBean.getResource_num());
        mTvCount.setText(countStr);

        int count = specialStatusBean.getResource_num();
        // A count of 1 or less disables minus, 5 or more disables plus, and 2 to 4 enables both.
        // Example: a bean count of 5 greys out plus, so the first click can only be minus.
        if (count <= 1){
            //-
            mIvReduce.setEnabled(false);
            mIvReduce.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_gray_reduce));
            mivAdd.setEnabled(true);
            mivAdd.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_green_add));
        }else if (count >= 5){
            mivAdd.setEnabled(false);
            mivAdd.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_gray_add));
            mIvReduce.setEnabled(true);
            mIvReduce.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_green_reduce));
        }else {
            mivAdd.setEnabled(true);
            mivAdd.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_green_add));
            mIvReduce.setEnabled(true);
            mIvReduce.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_green_reduce));
        }

        int isOpen = specialStatusBean.getIs_open();
        // Set before the switch, so a value other than 0 or 1 is kept as it is; setChecked changes
        // the pending value only when it actually flips the switch, and then by the same mapping.
        mPendingIsOpen = isOpen;
        switch (isOpen){
            case 0:
                mToggleButton.setChecked(true);
                break;

            case 1:
                mToggleButton.setChecked(false);
                break;
        }

    }


}
