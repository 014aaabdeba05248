/*
 * Shows one study folder as a horizontal strip of its child folders plus three tabbed
 * ArchiveFolderFragment pages built from the same folder. onCreate reads the folder from the
 * intent and, only when it is present, builds the views, which also starts the child-folder
 * request. That response fills folderList, which the new-folder name check and the rename update
 * both read. Long-pressing a child opens a popup whose actions reach studyPopListener, which leads
 * either to a rename request that then updates the local name, or to a delete confirmation. The
 * strip's create callback opens a name dialog whose successful request appends the new folder
 * locally. Network callbacks post to the UI thread before touching folderList or the adapter.
 */
package com.valderia.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.FolderDetailAdapter;
import com.valderia.adapter.FragmentAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.databinding.ActivityFolderDetailBinding;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.fragment.ArchiveFolderFragment;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.window.CustomStudyPopupW;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * onCreate calls the BaseActivity hooks initView, initData and initListener in that order, after
 * the intent check.
 */
public class ArchiveFolderActivity extends BaseActivity {

    ActivityFolderDetailBinding binding;
    /**
     * The folder this screen shows. Its id is the parent id sent when child folders are loaded or
     * created, and its name is the screen title.
     */
    StudyFolderBean folderBean;

    /**
     * Adapter for the horizontal strip of child folders. The pager uses a separate local adapter.
     */
    private FolderDetailAdapter adapter;

    ArchiveFolderFragment courseFragment;
    ArchiveFolderFragment noteFragment;
    ArchiveFolderFragment collectionFragment;

    /**
     * Child folders from the latest refresh2Net response, then edited in place by create and
     * rename. It stays null until the first response is applied.
     */
    List<StudyFolderBean> folderList;


    /**
     * Loading dialog handed to the create and rename requests. Only createFolder2Net creates it,
     * so a rename sent before any create passes null.
     */
    CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_folder_detail);
        getIntentData();
        // getIntentData has already called finish in this case. Returning here stops initView from
        // reading the name and id of a null folder.
        if (folderBean == null) return;
        initView();
        initData();
        initListener();
    }

    /**
     * The screen depends on a StudyFolderBean under "folder_bean_data". Without it the activity is
     * finished.
     */
    private void getIntentData() {
        folderBean = getIntent().getParcelableExtra("folder_bean_data");
        if (folderBean == null) {
            finish();
        }
    }

    @Override
    public void initView() {
        binding.publicTitle.tvPublicTitle.setText(folderBean.getName());
        adapter = new FolderDetailAdapter(this);
        adapter.setOnItemLongClickListener(new FolderDetailAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, int type, Object bean, View view) {
                // type 110 asks for a reload of the folder list
                if (type == 110){
                    // Returns before building a popup, so a type 110 long press never shows the
                    // rename action.
                    refresh2Net();
                    return;
                }
                CustomStudyPopupW popup = createFolderPopupW(position, type, bean, view, getString(R.string.text_rename));
                popup.show();
            }

            @Override
            public void onCreateFolder(int position, int type, Object bean, View view) {
                // The position is passed through only so that it can be written into the click
                // log.
                showInputDialog(position);
            }
        });
        binding.rcyFolder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcyFolder.setAdapter(adapter);
        initViewPager();
        // The strip stays hidden until this request answers, because refresh2Net makes it visible
        // only in its callback.
        refresh2Net();
    }

    /**
     * Builds the long-press popup for one item, with stestRight as its action label. The position,
     * type and bean come back through studyPopListener.
     */
    private CustomStudyPopupW createFolderPopupW(final int position,final int type,final Object bean, View view, String stestRight) {
        CustomStudyPopupW popup = new CustomStudyPopupW(this, view, stestRight);
        popup.initPopup(180);
        popup.setOnStudyPopClickListener(studyPopListener);
        popup.setResourceData(position, type, bean);
        return popup;
    }

    /**
     * Rejects an empty name and any name equal to an existing folder's name; the comparison is
     * case-sensitive. The click is logged before the create request is sent.
     */
    private void showInputDialog(final int position) {
        InputDialog inputDialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String str) {
                if (TextUtils.isEmpty(str)) {
                    DefaultToast.makeText(ArchiveFolderActivity.this, getString(R.string.text_folder_name_not_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // The loop does not break, so mark only records whether any entry matched. For
                    // example, with folders "A" and "B", entering "B" shows the exists toast,
                    // while "b" goes on to be created.
                    boolean mark = false;
                    for (int i = 0; i < folderList.size(); i++) {
                        if (str.equals(folderList.get(i).getName())) {
                            mark = true;
                        }
                    }
                    if (mark) {
                        DefaultToast.makeText(ArchiveFolderActivity.this, getString(R.string.text_folder_exist), Toast.LENGTH_SHORT).show();
                    } else {
                        // The position is logged as a string, and the log call comes before the
                        // network check in createFolder2Net.
                        LogBeanUtil.getInstance().addClickLog(pageID, position + "", "LIST", null, null, true);
                        createFolder2Net(str);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }

    /**
     * Does nothing without a network. The progress dialog is created once and reused by later
     * requests.
     */
    private void createFolder2Net(String name) {
        // Without a network this returns silently, unlike renameFolderName, which shows a
        // network-error toast.
        if (SystemUtils.checkAllNet(this)) {
            if (dialog == null)
                dialog = CustomProgressDialog.createLoadingDialog(this);
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), name, String.valueOf(folderBean.getId()), dialog, new AbsStudyFolderReqData() {

                @Override
                public void createFolderSucc(final NewFolderBean folderBeen) {
                    // A null response is dropped before anything is posted to the UI thread.
                    if (folderBeen == null) return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the new folder is appended locally rather than refetched
                            // from the server.
                            if (folderBeen.isSuccess()) {
                                // Only the id and name are copied from the response into the bean
                                // that is appended.
                                StudyFolderBean studyFolderBean = new StudyFolderBean();
                                studyFolderBean.setId(folderBeen.getId());
                                studyFolderBean.setName(folderBeen.getName());
                                folderList.add(studyFolderBean);
                                adapter.setFolderList(folderList);
                                adapter.notifyDataSetChanged();
                                // The server message and the new folder's name are joined with no
                                // separator.
                                DefaultToast.makeText(ArchiveFolderActivity.this, folderBeen.getMsg() + folderBeen.getName(), Toast.LENGTH_SHORT).show();
                            } else {
                                DefaultToast.makeText(ArchiveFolderActivity.this, folderBeen.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Holds the most recent delete confirmation. Each call to createNoWifiDialog replaces it.
     */
    MoreButtonDialog noWifiPlayerDialog;

    /**
     * Shared by every popup built in createFolderPopupW. Each callback receives the position, type
     * and bean that setResourceData gave that popup.
     */
    CustomStudyPopupW.OnStudyPopClickListener studyPopListener = new CustomStudyPopupW.OnStudyPopClickListener() {
        @Override
        public void onChooseClick(int position, int type, Object bean) {


        }

        @Override
        public void onMoveClick(int position, int type, Object bean) {


        }

        // With isAdd false, this popup action renames the folder, which matches the rename label
        // given in initView.
        @Override
        public void onArchiveClick(int position, int type, Object bean, boolean isAdd) {
            if (isAdd){
                addFile2Archive(position, type, bean);
            } else {
                showRenameInputDialog(position, type, bean);
            }
        }

        @Override
        public void onDeleteClick(int position, int type, Object bean) {
            // Delete goes straight to a confirmation dialog and sends no request from here.
            createNoWifiDialog(position, type, bean);
        }
    };

    private void addFile2Archive(int position, int type, Object bean) {

    }

    /**
     * Shows a cancel/OK confirmation for deleting a study item.
     */
    private void createNoWifiDialog(int position, int type, Object bean) {
        noWifiPlayerDialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {

            }

            @Override
            public void show() {

            }
        });

        noWifiPlayerDialog.setDialogTitle(getString(R.string.text_delete_study));
        noWifiPlayerDialog.setStrRight(getString(R.string.text_ok));
        noWifiPlayerDialog.setStrLeft(getString(R.string.text_cancel));
        noWifiPlayerDialog.show();
    }

    /**
     * Only an empty name is rejected here; unlike creation, the new name is not compared with the
     * other folders.
     */
    private void showRenameInputDialog(final int position, final int type, final Object bean) {
        InputDialog inputDailog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String str) {
                if (TextUtils.isEmpty(str)) {
                    DefaultToast.makeText(ArchiveFolderActivity.this, getString(R.string.text_folder_name_not_empty), Toast.LENGTH_SHORT).show();
                } else {
                    renameFolderName(position, type, bean, str);

                }
            }

            @Override
            public void onCancel() {

            }
        });
        // This local hides the field of the same name and refers to the long-pressed child, whose
        // current name is prefilled in the dialog.
        StudyFolderBean folderBean = (StudyFolderBean) bean;
        inputDailog.setDialogTitle(getString(R.string.text_rename));
        inputDailog.setStrCurrentName(folderBean.getName());
        inputDailog.show();
    }

    /**
     * Only type 100 items are renamed, with the bean cast to StudyFolderBean. Other types do
     * nothing.
     */
    private void renameFolderName(final int position, final int type, final Object bean, final String name) {
        // With no network, a toast is shown and no request is sent.
        if (!SystemUtils.checkAllNet(this)) {
            DefaultToast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        } else {
            if (type == 100) {
                // Here too the local hides the field. Its id, not the screen folder's id, is the
                // one sent to be renamed.
                final StudyFolderBean folderBean = (StudyFolderBean) bean;
                ExternalFactory.getInstance().createFolderReq().renameFolder(UserUtils.getAccessTokenHeader(), name, String.valueOf(folderBean.getId()), dialog, new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(final boolean isSuccess, final String msg) {
                        // The callback may run off the main thread; updateUIShow posts its work to
                        // the UI thread.
                        updateUIShow(position, isSuccess, msg, folderBean, name);
                    }
                });
            }
        }
    }

    /**
     * The server message is shown whether or not the rename worked. On success every entry with a
     * matching id takes the new name, and an empty list is left alone.
     */
    private void updateUIShow(final int po, final boolean isSuccess, final String msg, final StudyFolderBean folderBean, final String name) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(ArchiveFolderActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (isSuccess) {
                    if (folderList.size() > 0) {
                        for (int i = 0; i < folderList.size(); i++) {
                            // For example, renaming the child with id 5 to "Notes" sets that name
                            // on the folderList entry whose id is 5.
                            if (folderBean.getId() == folderList.get(i).getId()) {
                                folderList.get(i).setName(name);
                            }
                        }
                        if (adapter != null) {
                            // The same folderList is handed back to the adapter before the full
                            // refresh.
                            adapter.setFolderList(folderList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
    }

    /**
     * Titles and fragments must stay in the same order, since the adapter pairs them by index.
     */
    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("课程");
        titles.add("笔记");
        titles.add("收藏");
        // Each page gets the same folder and its own type code, so the tabs differ only by that
        // code.
        courseFragment = ArchiveFolderFragment.newInstance(folderBean, 33);
        noteFragment = ArchiveFolderFragment.newInstance(folderBean, 34);
        collectionFragment = ArchiveFolderFragment.newInstance(folderBean, 35);
        fragments.add(courseFragment);
        fragments.add(noteFragment);
        fragments.add(collectionFragment);
        binding.tabs.addTab(binding.tabs.newTab().setText("课程"));
        binding.tabs.addTab(binding.tabs.newTab().setText("笔记"));
        binding.tabs.addTab(binding.tabs.newTab().setText("收藏"));
        // This local hides the adapter field. The field keeps serving the folder strip, and this
        // one serves the pager.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // Three pages with a limit of 2 keeps every fragment alive while swiping.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter, so initTabs has to run
        // after it or the custom views would be lost.
        binding.tabs.setupWithViewPager(binding.viewPager);
        initTabs();
        // Added after initTabs, so selecting or leaving a tab restyles custom views that already
        // exist.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Replaces each tab's view with the custom layout while keeping its text. Tab 0 starts
     * selected at 17sp with the underline, the rest at 13sp without it. This styling must match
     * updateTabView.
     */
    private void initTabs() {
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            // After setupWithViewPager, these titles come from the pager adapter's title list.
            String title = tab.getText().toString();
            View tabView = tab.getCustomView();
            // Detaches any earlier custom view so it is not left attached when a new one is
            // inflated.
            if (tabView != null && tabView.getParent() != null) {
                ((ViewGroup) tabView.getParent()).removeView(tabView);
            }
            // Each pass inflates a new layout_discover_tab for the tab, and the lookups below read
            // from it.
            tab.setCustomView(R.layout.layout_discover_tab);
            final TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tvTabTitle);
            final View view_tab_line = tab.getCustomView().findViewById(R.id.viewTabLine);
            // Tab 0 gets the selected style, since the pager starts on its first page.
            if (i == 0) {
                tv_tab_title.setSelected(true);
                tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17));
                tv_tab_title.setTypeface(Typeface.DEFAULT_BOLD);
                view_tab_line.setVisibility(View.VISIBLE);
            } else {
                tv_tab_title.setSelected(false);
                tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13));
                // Both states are bold; only selection, size and the underline tell them apart.
                tv_tab_title.setTypeface(Typeface.DEFAULT_BOLD);
                view_tab_line.setVisibility(View.GONE);
            }
            tv_tab_title.setText(title);
        }
    }

    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        TextView tv_tab_title;
        View view_tab_line;
        // Returns quietly when a tab has no custom view yet, instead of failing on the lookup.
        try {
            tv_tab_title = tab.getCustomView().findViewById(R.id.tvTabTitle);
            view_tab_line = tab.getCustomView().findViewById(R.id.viewTabLine);
        } catch (Exception e) {
            return;
        }
        if (isSelected) {
            tv_tab_title.setSelected(true);
            // 17sp is converted to pixels because the size is set in COMPLEX_UNIT_PX.
            tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17));
            tv_tab_title.setTypeface(Typeface.DEFAULT_BOLD);
            view_tab_line.setVisibility(View.VISIBLE);
        } else {
            tv_tab_title.setSelected(false);
            tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13));
            tv_tab_title.setTypeface(Typeface.DEFAULT_BOLD);
            view_tab_line.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the child folders of folderBean. The result replaces folderList, and the row strip
     * becomes visible only after the first response. A null response changes nothing.
     */
    private void refresh2Net() {
        // An empty type string and no loading dialog are sent with this request.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "", String.valueOf(folderBean.getId()), null, new AbsStudyFolderReqData() {

            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                if (folderContentBean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // folderList is replaced outright, so child folders appended or
                            // renamed locally are overwritten by whatever the server returns.
                            folderList = folderContentBean.getFolderBeenList();
                            adapter.setFolderList(folderContentBean.getFolderBeenList());
                            adapter.notifyDataSetChanged();
                            // After this, the strip stays visible even when later responses
                            // arrive.
                            binding.rcyFolder.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    private boolean changeEmptyViewShow() {
        return true;
    }

    @Override
    public void initListener() {

    }

}
