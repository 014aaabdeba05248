/*
 * Lets the user pick a destination folder for one resource and browse into subfolders, with one
 * activity instance per level. The folder list arrives as a parcelable extra, optionally with a
 * root entry of id 0 placed first, and the folder whose id equals the resource id is dropped
 * before display. Tapping a folder sends removeFolder with the resource id and type; on success it
 * either finishes with needRefreshStudy set (for the root entry) or opens FolderDetailActivity.
 * The adapter's next-folder click loads that folder's subfolders, stores its id in the static
 * folderId and starts another MoveToActivity. The title-bar button creates a folder under the id
 * this screen captured and appends it to the list on success.
 */
package com.valderia.ui;

import android.os.Parcelable;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.MoveToFolderListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseApplication;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.Iterator;

import gallanix.utils.SystemUtils;

/**
 * Receives both folder clicks from the adapter once initListener registers it.
 */
public class MoveToActivity extends BaseActivity implements MoveToFolderListAdapter
        .OnItemClickListener {
    private TextView tvMore;

    private View ivLeft;

    /**
     * Replaced by the intent's list in getIntentData; that same instance is handed to the adapter
     * and later appended to.
     */
    private ArrayList<StudyFolderBean> folderBeanList = new ArrayList<>();

    private MoveToFolderListAdapter adapter;

    /**
     * One loading dialog shared by the requests; createNewFolder nulls it when
     * HomeActivity.instance is null, and the item handlers recreate it if it is null.
     */
    CustomProgressDialog dialog;

    /**
     * Parsed as an int in initData to filter the list, and passed to removeFolder and forwarded to
     * the next level together with resType.
     */
    private String resId = "";

    private String resType = "";

    /**
     * Static, so it outlives each activity: every MoveToActivity reads the last value set in
     * onItemNextFolderClick, and a screen that shows the root entry sets it back to "". Each
     * screen keeps the value it saw when created, and a folder created from its title bar goes
     * under that id.
     */
    static String folderId = "";

    /**
     * A per-instance snapshot of the static folderId taken at creation, so later screens changing
     * the static do not move this screen's new-folder target.
     */
    private String ownFolderId;

    /**
     * Set true after a successful move to the root entry and false after any failed move; this
     * class never reads it.
     */
    public static boolean needRefreshStudy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_move_to);

        // Registers this screen in BaseApplication's activity list.
        BaseApplication.getInstance().addActivity(this);

        // Must run before initData, which filters the folderBeanList loaded here.
        getIntentData();

        initView();
        initData();
        initListener();

    }

    private void getIntentData() {
        Intent intent = getIntent();
        folderBeanList = intent.getParcelableArrayListExtra("folder_bean_data");

        boolean showRootFolder = intent.getBooleanExtra("is_show_root_folder", false);

        resId = intent.getStringExtra("resource_id");
        resType = intent.getStringExtra("resource_type");

        // The root entry gets id 0 and goes first; clearing the static means folders created here
        // go under the empty id. Example: arriving after a level set folderId to "12", showing the
        // root resets it to "", so ownFolderId is "".
        if (showRootFolder) {
            StudyFolderBean folderBean = new StudyFolderBean();
            folderBean.setName(getString(R.string.text_root_folder));
            folderBean.setId(0);

            folderBeanList.add(0, folderBean);
            folderId = "";
        }
        ownFolderId = folderId;
    }

    @Override
    public void initView() {
        tvMore = ((TextView) findViewById(R.id.tv_public_right));
        tvMore.setText(getString(R.string.text_nav_right_new_file));
        TextView titleTV = findViewById(R.id.tv_public_title);
        titleTV.setText(getString(R.string.text_move_to));

        // Created here so the item handlers find a dialog already in place on their first request.
        dialog = CustomProgressDialog.createLoadingDialog(this);

        ivLeft = findViewById(R.id.ll_public_left);

        RecyclerView rcvCourse = findViewById(R.id.rcv_course);
        rcvCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

        adapter = new MoveToFolderListAdapter(this);

        rcvCourse.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // Guards against being called before initView has built the adapter.
        if (adapter == null) {
            return;
        }

        // Drops every entry whose id equals resId parsed as an int, using the iterator so removal
        // during the walk is allowed. Example: resId "7" with ids [0, 7, 9] leaves [0, 9].
        Iterator<StudyFolderBean> it = folderBeanList.iterator();
        while (it.hasNext()) {
            int value = it.next().getId();
            if (value == Integer.valueOf(resId)) {
                it.remove();
            }
        }

        adapter.setFolderList(folderBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and start use the same label so StatService can pair them.
        StatService.onPageEnd(this, "文章移动界面");

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "文章移动界面");

    }

    @Override
    public void initListener() {
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the folder id this instance saw when it was created.
                showInputDialog(ownFolderId);
            }
        });


        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without an adapter only the title-bar listeners are set.
        if (adapter == null) {
            return;
        }

        adapter.setOnItemClickListener(this);
    }


    /**
     * 打开新建文档夹的输入dialog
     *
     * @param folderId 位置文档夹ID
     */
    private void showInputDialog(final String folderId) {
        // The parameter shadows the static folderId, so the callback uses the id passed in, which
        // is ownFolderId.
        InputDialog dialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog
                .InputDialogCallback() {


            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(String content) {
                // An empty name only shows a toast and sends no request.
                if (TextUtils.isEmpty(content)) {
                    // 提示文档夹吗不能为空
                    DefaultToast.makeText(MoveToActivity.this, getString(R.string
                            .text_folder_name_not_empty), Toast.LENGTH_SHORT).show();

                    return;
                }

                createNewFolder(content, folderId);
            }
        });

        dialog.setTitle(getString(R.string.text_new_file));
        dialog.show();
    }

    public void createNewFolder(String content, String folderId) {
        // Without HomeActivity.instance the field is cleared, so the request gets a null dialog.
        if (HomeActivity.instance == null) {
            dialog = null;
        }

        // When offline, nothing is sent and no message is shown.
        if (SystemUtils.checkAllNet(MoveToActivity.this)) {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils
                    .getAccessTokenHeader(), content, folderId, dialog,
                    new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(final NewFolderBean newFolderBean) {
                            // A null result or a missing HomeActivity.instance ends the callback
                            // without any UI update.
                            if (newFolderBean == null) {
                                return;
                            }

                            if (HomeActivity.instance == null) {
                                return;
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On success the returned id and name become a new
                                    // StudyFolderBean appended at the end of the list (after the
                                    // root entry if shown), and the toast joins the message with
                                    // the folder name.
                                    if (newFolderBean.isSuccess()) { //新建成功
                                        StudyFolderBean folderBean = new StudyFolderBean();
                                        folderBean.setId(newFolderBean.getId());
                                        folderBean.setName(newFolderBean.getName());

                                        folderBeanList.add(folderBean);

                                        adapter.setFolderList(folderBeanList);
                                        adapter.notifyDataSetChanged();

                                        //提示创建成功
                                        DefaultToast.makeText(MoveToActivity.this, newFolderBean
                                                .getMsg() + newFolderBean.getName(),
                                                Toast.LENGTH_SHORT).show();

                                    } else {
                                        DefaultToast.makeText(MoveToActivity.this, newFolderBean
                                                .getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                    });
        }
    }


    @Override
    public void onItemFolderClick(int position, final StudyFolderBean folderBean) {
        // The network check comes first; offline only shows a toast.
        if (!SystemUtils.checkAllNet(MoveToActivity.this)) {
            DefaultToast.makeText(this, getString(R.string.net_error),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Rebuilds the dialog if createNewFolder cleared it.
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(MoveToActivity.this);
        }

        // Sends the tapped folder's id as a string together with this resource's id and type.
        ExternalFactory.getInstance().createFolderReq().removeFolder(UserUtils
                .getAccessTokenHeader(), String.valueOf(folderBean.getId()), resId, resType,
                dialog, new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(final boolean flag, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(MoveToActivity.this, msg,
                                        Toast.LENGTH_SHORT).show();

                                // When flag is false, only the toast shows; id 0 (the root entry)
                                // sets the refresh flag and finishes, and any other id opens
                                // FolderDetailActivity with the bean before finishing.
                                if (flag) {
                                    if (folderBean.getId() == 0) {
                                        needRefreshStudy = true;
                                        finish();

                                    } else {
                                        Intent intent = new Intent(MoveToActivity.this,
                                                FolderDetailActivity.class);
                                        // The cast picks the Parcelable overload of putExtra.
                                        intent.putExtra("folder_bean_data", (Parcelable) folderBean);

                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void getErrData(int notify_code, final String msg, String data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failures clear the refresh flag and show the message.
                                needRefreshStudy = false;
                                DefaultToast.makeText(MoveToActivity.this, msg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int notify_code, String msg, String data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The exception case clears the flag but shows no message.
                                needRefreshStudy = false;
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int notify_code, final String msg, String data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                needRefreshStudy = false;
                                DefaultToast.makeText(MoveToActivity.this, msg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    @Override
    public void onItemNextFolderClick(int position, final StudyFolderBean folderBean) {
        if (!SystemUtils.checkAllNet(MoveToActivity.this)) {
            DefaultToast.makeText(this, getString(R.string.net_error),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(MoveToActivity.this);
        }

        // Requests the contents of type "folder" for the tapped folder's id.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils
                        .getAccessTokenHeader(), "folder", String.valueOf(folderBean.getId()),
                dialog, new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        // A null result ends silently; a result with a null folder list gets the
                        // tips toast below.
                        if (folderContentBean == null) {
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderContentBean != null && folderContentBean.getFolderBeenList() != null) {
                                    // The static is updated before starting the next screen, and
                                    // because that screen does not show the root entry, its
                                    // getIntentData captures this id as its ownFolderId.
                                    folderId = String.valueOf(folderBean.getId());

                                    // This screen is not finished, so going back returns one
                                    // level; resId and resType are forwarded so the next level
                                    // filters the same id and moves the same resource.
                                    Intent intent = new Intent(HomeActivity.instance, MoveToActivity
                                            .class);
                                    intent.putExtra("folder_bean_data", folderContentBean
                                            .getFolderBeenList());
                                    intent.putExtra("is_show_root_folder", false);

                                    intent.putExtra("resource_id", resId);
                                    intent.putExtra("resource_type", resType);

                                    startActivity(intent);

                                } else {
                                    // The toast uses HomeActivity.instance as its context and for
                                    // the string lookup.
                                    DefaultToast.makeText(HomeActivity.instance, HomeActivity.instance.getString(R.string.text_no_folder_tips),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }
}
