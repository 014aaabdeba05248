/*
 * Shows a full-screen bottom popup where the user reports content: first pick a reason from a
 * server-loaded list, then write a description and attach up to nine uploaded images, then send.
 * The constructor builds the views, requests the reason list, wires the listeners and creates the
 * PopupWindow, in that order, because the listeners and the network callback use views made in
 * initView. imageList is shared by the picture adapter, the upload and delete paths and
 * postReport. An empty string in it stands for the "add picture" cell and is kept last while fewer
 * than nine images are present. A picker result only adds an image when the host activity passes
 * its path to upLoadImage.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valderia.R;
import com.valderia.adapter.ReportPicAdapter;
import com.valderia.adapter.ReportPopAdapter;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.listener.SoftKeyBoardListener;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.abs.AbsReportReqData;
import com.peldavan.net.bean.ReportBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class ReportPopWindow implements PopupWindow.OnDismissListener, ReportPopAdapter.OnItemClickListener {
    private Activity mContext;
    private RelativeLayout container;
    private PopupWindow mPopup;
    private RecyclerView mRecyclerView;
    private View parent;
    private ReportPopAdapter adapter;
    private TextView mTvSend;
    /**
     * Holds -1 until a reason is tapped; the send button refuses to submit while it is -1.
     */
    private int reportId = -1;
    private EditText EtDes;
    private TextView tvDesNum;
    private String title;
    private RelativeLayout mDelete;
    private RelativeLayout rlView;
    private RelativeLayout rlContent;
    private CustomProgressDialog dialog;
    /**
     * Request code given to startActivityForResult on the host activity when the picker opens.
     */
    private static final int SELECT_PIC = 100;
    private String resourceId;
    private ReportPicAdapter mReportPicAdapter;
    private TextView picNum;
    /**
     * Starts as a single empty placeholder, added in initView, so a size of one means no real
     * image yet.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Passed through unchanged to the report request as its type argument.
     */
    private int type;
    private LinearLayout mLlDes;

    public ReportPopWindow(Activity mContext, View parent, String resourceId, int type) {
        this.title = "";
        this.mContext = mContext;
        this.parent = parent;
        this.resourceId = resourceId;
        this.type = type;
        initView();
        initData();
        initListener();
        initPopup();

    }



    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Pushes imageList into the picture adapter and updates the "n/9" counter. The placeholder is
     * left out of the count: three URLs plus "" show "3/9". In that case the list also scrolls to
     * the last cell so the add button stays visible.
     */
    public void setImageList () {
        mReportPicAdapter.setNewData(imageList);
        if (imageList.contains("")){
            picNum.setText((imageList.size()-1)+"" + "/" + "9");
            mRecyclerView.scrollToPosition(imageList.size()-1);
        }
        else
            picNum.setText(imageList.size()+"" + "/" + "9");
    }

    private void initListener() {

        // Swaps the sheet background while the soft keyboard is open and puts it back when the
        // keyboard hides.
        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                rlView.setBackgroundResource(R.drawable.popupwindow_a_background);
            }

            @Override
            public void keyBoardHide(int height) {
                rlView.setBackgroundResource(R.drawable.popupwindow_background);
            }
        });
        // Only taps on the delete icon inside a picture cell react here; they ask for confirmation
        // before removing anything.
        mReportPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.img_del) {
                    createDelDialog(position);
                }
            }
        });
        adapter.setItemClickListener(this);

        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: a reason is chosen, the text is not blank, the trimmed
                // text is at least 10 characters, and at least one image is attached. A size of 1
                // means only the placeholder remains.
                if (reportId != -1) {
                    String des = EtDes.getText().toString().trim();
                    if (TextUtils.isEmpty(des)) {
                        ToastUtils.toast(mContext, "内容不能为空");
                    } else {
                        if (des.length() < 10) {
                            ToastUtils.toast(mContext, "至少填写10个字");
                        } else {
                            if (imageList.size() == 1) {
                                ToastUtils.toast(mContext, "至少选一张图片");
                            } else {
                                postReport();
                            }
                        }
                    }
                } else {
                    ToastUtils.toast(mContext, mContext.getString(R.string.report_str_pop));
                }
            }
        });

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup != null) {
                    mPopup.dismiss();
                }
            }
        });

        // Only the empty placeholder cell opens the picker; tapping an uploaded image does
        // nothing.
        mReportPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = mReportPicAdapter.getData().get(position);
                if (TextUtils.isEmpty(url)) {
                    selectImage();
                }
            }
        });
        EtDes.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                // Counts untrimmed characters, so spaces count toward the 200 limit even though
                // the send check trims them.
                tvDesNum.setText(s.length() + "/200");
                // The send button looks active whenever any text is present, even though sending
                // also needs a chosen reason and at least 10 characters.
                if (s.length()> 0){
                    mTvSend.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bt_select_send));
                    mTvSend.setTextColor(mContext.getResources().getColor(R.color.color_10955B));
                }else{
                    mTvSend.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bt_unselect_send));
                    mTvSend.setTextColor(mContext.getResources().getColor(R.color.color_9));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                selectionStart = EtDes.getSelectionStart();
                selectionEnd = EtDes.getSelectionEnd();
                // When input goes past 200 characters, the character just before the cursor is
                // removed from the editable. The edited text is then set back and the cursor is
                // restored to the old position.
                if (temp.length() > 200) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    EtDes.setText(s);
                    EtDes.setSelection(tempSelection);
                }
            }
        });


    }

    private void selectImage() {
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mContext.startActivityForResult(intentToPickPic, SELECT_PIC);
    }

    @SuppressLint("InflateParams")
    private void initView() {
        dialog = CustomProgressDialog.createLoadingDialog(mContext, true);
        // Inflated with a null parent, so layout params on the root of pop_report are not applied
        // by the inflater.
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_report, null);
        mTvSend = container.findViewById(R.id.tv_report_send);
        mRecyclerView = container.findViewById(R.id.rv_report);
        EtDes = container.findViewById(R.id.et_des);
        tvDesNum = container.findViewById(R.id.tv_des_num);
        mDelete = container.findViewById(R.id.rl_delete);
        rlView = container.findViewById(R.id.rl_view);
        rlContent = container.findViewById(R.id.rl_content);
        RecyclerView mRecyclerView2 = container.findViewById(R.id.recycler_pic);
        picNum = container.findViewById(R.id.tv_pic_num);
        mLlDes = container.findViewById(R.id.ll_des);
        // The reason list scrolls vertically and the picture strip below scrolls horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ReportPopAdapter(mContext);
        mRecyclerView.setAdapter(adapter);


        //RecyclerView左右滑动效果
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView2.setLayoutManager(linearLayoutManager);
        // The placeholder is added before the picture adapter is built, so the strip first shows a
        // single add cell.
        imageList.add("");
        mReportPicAdapter = new ReportPicAdapter(imageList);
        mRecyclerView2.setAdapter(mReportPicAdapter);
    }

    private void initPopup() {
        // Fills the screen and is focusable, so the description field can take keyboard input. The
        // transparent background lets touches outside the content and the back key dismiss the
        // popup.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    /**
     * On confirm, the image at the given position is removed. Any placeholder is then moved to the
     * end, and one is added if the list was full. Example: nine URLs with no placeholder, delete
     * index 2, leaves eight URLs plus "", so the counter reads "8/9".
     */
    private void createDelDialog(final int position) {
        MoreButtonDialog dialog = new MoreButtonDialog(mContext, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void onRight() {
                imageList.remove(position);
                imageList.remove("");
                imageList.add("");
                picNum.setText((imageList.size() - 1) + "" + "/" + "9");
                mReportPicAdapter.setNewData(imageList);
            }

            @Override
            public void onLeft() {

            }

            @Override
            public void show() {

            }
        });
        dialog.setDialogTitle(mContext.getString(R.string.text_del_img));
        dialog.setStrRight(mContext.getString(R.string.text_ok));
        dialog.setStrLeft(mContext.getString(R.string.text_cancel));
        dialog.show();
    }

    private void initData() {
        getData();
    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        // Dims the host activity window while the popup is up; onDismiss restores full opacity.
        setBackgroundAlpha(0.5f);
        mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // The item object from ReportPopAdapter is cast straight to int and used as the reason id.
        // After that the reason list is hidden and the description and picture area takes its
        // place.
        reportId = (int) o;
        mLlDes.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void getData() {
        // The result arrives through callbacks that post to the UI thread before touching views or
        // showing toasts.
        ExternalFactory.getInstance().createReportReq().getReportData(UserUtils.getRequestTokenHeader(), null, new AbsReportReqData() {
            @Override
            public void getReportData(final ArrayList<ReportBean> reportList) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Walks backwards so that removing reasons with an empty detail does not
                        // shift entries not yet checked.
                        for (int i = reportList.size() - 1; i >= 0; i--) {
                            if (TextUtils.isEmpty(reportList.get(i).getDetail())) {
                                reportList.remove(i);
                            }
                        }
                        adapter.setDataList(reportList);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getErrData(int code, final String newMessage, String oldMessage) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(mContext, newMessage);
                    }
                });
            }

            @Override
            public void getExceptionData(int code, final String newMessage, String oldMessage) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(mContext, newMessage);
                    }
                });
            }

            @Override
            public void getParserErrData(int code, final String newMessage, String oldMessage) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(mContext, newMessage);
                    }
                });
            }
        });
    }

    private void postReport() {
        String des = EtDes.getText().toString().trim();
        // Drops the placeholder so that the JSON array sent holds only uploaded image URLs.
        imageList.remove("");
        String imageJson = new Gson().toJson(imageList);
        // Whether the report succeeds or fails, each callback shows the returned message and
        // closes the popup.
        ExternalFactory.getInstance().createReportReq().postReportData(UserUtils.getRequestTokenHeader(), des, imageJson, reportId, resourceId, title, type, null, new AbsReportReqData() {
            @Override
            public void postReport(boolean isSucc, final String strTips) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(mContext, strTips);
                        if (mPopup != null) {
                            mPopup.dismiss();
                        }
                    }
                });
            }

            @Override
            public void getErrData(int code, final String newMessage, String oldMessage) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(mContext, newMessage);
                        if (mPopup != null) {
                            mPopup.dismiss();
                        }
                    }
                });
            }

            @Override
            public void getExceptionData(int code, final String newMessage, String oldMessage) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(mContext, newMessage);
                        if (mPopup != null) {
                            mPopup.dismiss();
                        }
                    }
                });
            }

            @Override
            public void getParserErrData(int code, final String newMessage, String oldMessage) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toast(mContext, newMessage);
                        if (mPopup != null) {
                            mPopup.dismiss();
                        }
                    }
                });
            }
        });
    }
    /**
     * 上传图片
     */
    public void upLoadImage(String path) {
        // Shows a network-error toast and skips the upload when SystemUtils reports no connection.
        if (SystemUtils.checkAllNet(mContext)) {
            upLoadImage2Net(path);
        } else {
            DefaultToast.makeText(mContext, mContext.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传图片操作
     */
    private void upLoadImage2Net(String path) {
        if (TextUtils.isEmpty(path))
            return;
        // The loading dialog made in initView is reused, and it is handed to the upload call.
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(mContext);
        }
        ExternalFactory.getInstance().createFeedback().uploadImage(UserUtils.getAccessTokenHeader(), "err_img", new File(path), dialog, new AbsFeedbackData() {
            @Override
            public void uploadImageCallback(final boolean isSucc, final String url) {
                //提交到ui线程
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the placeholder is removed, the URL is appended, and the
                        // placeholder is put back only while fewer than nine entries exist.
                        // Example: eight URLs plus "" becomes nine URLs with no add cell, and the
                        // counter reads "9/9".
                        if (isSucc) {
                            if (imageList.size() > 0) {
                                imageList.remove("");
                                imageList.add(url);
                                if (imageList.size() < 9)
                                    imageList.add("");//最多上传九张，满九张时不再添加空占位
                                setImageList();
                            }
                        } else {
                            DefaultToast.makeText(mContext, "上传图片失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void getErrData(int code, String newMessage, String oldMessage) {
                // Only HTTP 413 (payload too large) gives feedback here; other error codes show no
                // message.
                if (code == 413)
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DefaultToast.makeText(mContext, mContext.getString(R.string.toast_upload_pic_too_large), Toast.LENGTH_SHORT).show();
                        }
                    });
            }
        });
    }
}
