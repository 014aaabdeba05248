/*
 * Shows one study folder taken from the launching intent: a title with its name, a horizontal
 * strip of its subfolders, and three FolderDetailFragment pages behind a tab bar. refresh2Net
 * fills the strip by loading folderList from the server. Long-pressing a strip item opens a popup,
 * and its clicks lead to rename, delete or move handlers. Create, rename and delete requests
 * answer through callbacks that update folderList and the adapter on the UI thread. folderBean
 * must be set before the views, requests or tabs are built, so onCreate stops early when the
 * intent has none.
 */
package com.valderia.ui;

import netutils.http.HttpHeader;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.valderia.fragment.FolderDetailFragment;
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

public class FolderDetailActivity extends BaseActivity  {

    /**
     * Request code checked in onActivityResult; a result with this code reloads the strip and is
     * passed on to all three fragments.
     */
    private static final int FOLDER_DETAIL_ACTIVITY_REQUEST = 0xC8;

    /**
     * Data-binding handle to the title bar, folder strip, tab bar and pager; all later view access
     * goes through it.
     */
    ActivityFolderDetailBinding binding;

    /**
     * Folder being shown, read from the intent; its id keys every folder request and the page id,
     * and each fragment receives it.
     */
    StudyFolderBean folderBean;
    /**
     * Subfolders shown in the strip; each refresh2Net response replaces it, and the create and
     * rename callbacks edit it in place. It stays null until the first response arrives.
     */
    List<StudyFolderBean> folderList;

    private FolderDetailAdapter adapter;

    /**
     * Progress dialog passed to the folder requests; createFolder2Net creates it lazily, so it can
     * still be null when a rename or delete request passes it.
     */
    CustomProgressDialog dialog;
    /**
     * Delete confirmation dialog, rebuilt on each delete click.
     */
    MoreButtonDialog noWifiPlayerDialog;

    /**
     * One pager page per tab, built in initViewPager; courseFragment also carries out moves chosen
     * from the popup.
     */
    FolderDetailFragment courseFragment;
    FolderDetailFragment noteFragment;
    FolderDetailFragment collectionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_folder_detail);

        // binding must be assigned here, before initView reads its views.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_folder_detail);

        getIntentData();
        // getIntentData has already called finish in this case; returning skips every step that
        // would dereference folderBean.
        if (folderBean == null) {
            return;
        }
        initView();
        initData();
        // For a folder with id 12 this gives "FOLDER#12"; the click logs later reuse the same
        // pageID.
        pageID="FOLDER"+"#"+folderBean.getId();
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        initListener();
    }

    /**
     * Reads the Parcelable folder stored under folder_bean_data; if the extra is missing, the
     * activity is finished.
     */
    private void getIntentData(){
        folderBean = getIntent().getParcelableExtra("folder_bean_data");
        if (folderBean == null){
            finish();
        }
    }
    @Override
    public void initView() {
        binding.publicTitle.tvPublicTitle.setText(folderBean.getName());

        adapter = new FolderDetailAdapter(this);
        adapter.setOnItemLongClickListener(new FolderDetailAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, int type, Object data, View view) {
                // A long-press of type 110 only reloads the strip; any other type opens the rename
                // popup for that item.
                if (type==110){
                    refresh2Net();
                }else {
                    CustomStudyPopupW popW = createFolderPopupW(position,type,data,view,getString(R.string.text_rename));
                    popW.show();
                }
            }

            @Override
            public void onCreateFolder(int position, int type, Object data, View view) {
                showInputDialog(position);
            }
        });
        binding.rcyFolder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcyFolder.setAdapter(adapter);
        initViewPager();
        refresh2Net();
    }

    /**
     * Builds a popup anchored at view with the given title and passes 180 to initPopup. It stores
     * position, type and data, so the studyPopListener callbacks receive them back.
     */
    private CustomStudyPopupW createFolderPopupW(int position, int type, Object data, View view, String title){
        CustomStudyPopupW popW = new CustomStudyPopupW(FolderDetailActivity.this, view, title);
        popW.initPopup(180);
        popW.setOnStudyPopClickListener(studyPopListener);
        popW.setResourceData(position, type, data);
        return popW;
    }

    /**
     * Asks for a new subfolder name and rejects empty names and names equal to any entry in
     * folderList; otherwise it logs the click and calls createFolder2Net. For example, with
     * subfolders A and B, entering B shows the exists toast and sends nothing.
     */
    private void showInputDialog(final int position) {
        InputDialog dialog = new InputDialog(FolderDetailActivity.this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String name) {
                if (TextUtils.isEmpty(name)) {
                    DefaultToast.makeText(FolderDetailActivity.this, getString(R.string.text_folder_name_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean isDouble = false;
                // The comparison is exact and case-sensitive; the loop keeps scanning after a
                // match, which does not change the result.
                for (int i = 0; i < folderList.size(); i++) {
                    if (name.equals(folderList.get(i).getName())) isDouble = true;
                }
                if (isDouble) {
                    DefaultToast.makeText(FolderDetailActivity.this, getString(R.string.text_folder_exist), Toast.LENGTH_SHORT).show();
                } else {
                    String dataId = String.valueOf(position);
                    LogBeanUtil.getInstance().addClickLog(pageID, dataId, "LIST", null, null, true);
                    createFolder2Net(name);
                }
            }
            @Override
            public void onCancel() {
            }
        });
        dialog.setTitle(getString(R.string.text_new_file));
        dialog.show();
    }

    /**
     * Routes the popup's clicks: archive with add goes to addFile2Archive, archive without add
     * opens rename, delete asks for confirmation, and move is handed to courseFragment.
     */
    CustomStudyPopupW.OnStudyPopClickListener studyPopListener = new CustomStudyPopupW.OnStudyPopClickListener() {

        @Override
        public void onArchiveClick(int position, int type, Object data, boolean add) {
            if (add) addFile2Archive(position, type, data);
            else showRenameInputDialog(position, type, data);
        }

        @Override
        public void onDeleteClick(int position, int type, Object data) {
            createNoWifiDialog(position, type, data);
        }

        @Override
        public void onMoveClick(int position, int type, Object data) {
            // The course page's fragment handles the move no matter which tab is showing.
            courseFragment.move2Folder(position, type, data);
        }

        @Override
        public void onChooseClick(int position, int type, Object data) {
        }
    };

    /**
     * Does nothing when SystemUtils.checkAllNet reports no connection. On success it appends the
     * new folder to folderList and redraws the strip, with no reload. The toast joins the server
     * message and the new name.
     */
    private void createFolder2Net(String name) {
        if (SystemUtils.checkAllNet(this)) {
            HttpHeader token = UserUtils.getAccessTokenHeader();
            if (dialog == null) {
                dialog = CustomProgressDialog.createLoadingDialog(this);
            }
            ExternalFactory.getInstance().createFolderReq().createNewFolder(token, name,
                    String.valueOf(folderBean.getId()),dialog, new AbsStudyFolderReqData() {
                @Override
                public void createFolderSucc(NewFolderBean newFolderBean) {
                    // A null response is dropped before the thread switch, so no toast appears.
                    if (newFolderBean == null) return;
                    // Adapter and toast changes touch views, so they are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (newFolderBean.isSuccess()) {
                                StudyFolderBean itemFolder = new StudyFolderBean();
                                itemFolder.setId(newFolderBean.getId());
                                itemFolder.setName(newFolderBean.getName());
                                folderList.add(itemFolder);
                                adapter.setFolderList(folderList);
                                adapter.notifyDataSetChanged();
                                DefaultToast.makeText(FolderDetailActivity.this,newFolderBean.getMsg()+newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                            }else {
                                DefaultToast.makeText(FolderDetailActivity.this,newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the delete confirmation, in which only the right button acts. It deletes data's
     * folder on the server and then reloads the whole strip from the server. data must be a
     * StudyFolderBean, or the cast throws ClassCastException.
     */
    private void createNoWifiDialog(final int position, final int type, final Object data) {
        noWifiPlayerDialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                ExternalFactory.getInstance().createFolderReq().deleteFolder(UserUtils.getAccessTokenHeader(),
                        String.valueOf(((StudyFolderBean) data).getId()), dialog, new AbsStudyFolderReqData() {
                            @Override
                            public void updateFolderSucc(boolean isSucc, String msg) {
                                refresh2Net(); // the strip as served, without the deleted folder
                            }
                        });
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
     * Opens a name dialog filled with the folder's current name; an empty result shows a toast and
     * renameFolderName is not called.
     */
    private void showRenameInputDialog(final int position, final int type, final Object data) {
        InputDialog dialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String name) {
                if (TextUtils.isEmpty(name)) {
                    DefaultToast.makeText(FolderDetailActivity.this, getString(R.string.text_folder_name_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                renameFolderName(position, type, data, name);
            }

            @Override
            public void onCancel() {
            }
        });
        StudyFolderBean bean = ((StudyFolderBean) data);
        dialog.setDialogTitle(getString(R.string.text_rename));
        dialog.setStrCurrentName(bean.getName());
        dialog.show();
    }

    /**
     * Checks the connection first; then only type 100 sends a rename, and any other type returns
     * without a request. The reply goes to updateUIShow, which applies the new name locally.
     */
    private void renameFolderName(final int position, int type, Object data, final String name) {
        if (!SystemUtils.checkAllNet(this)) {
            DefaultToast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }

        if (type == 100) { //重命名文件夹
            // This local shadows the field: it is the subfolder being renamed, not the folder the
            // screen shows.
            final StudyFolderBean folderBean = (StudyFolderBean) data;
            ExternalFactory.getInstance().createFolderReq().renameFolder(UserUtils.getAccessTokenHeader(),
                    name, String.valueOf(folderBean.getId()), dialog, new AbsStudyFolderReqData() {
                        @Override
                        public void updateFolderSucc(boolean success, String msg) {
                            updateUIShow(position, success, msg, folderBean, name);
                        }
                    });
        }
    }

    /**
     * On the UI thread it shows the server message for either outcome. On success it renames each
     * folderList entry whose id matches and redraws the strip. For example, renaming id 7 to
     * "Math" changes only the entry with id 7.
     */
    private void updateUIShow(final int position, final boolean isSucc, final String msg, final StudyFolderBean folderBean, final String name){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(FolderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (isSucc && folderList.size() > 0) {
                    for (int i = 0; i < folderList.size(); i++){
                        if (folderBean.getId() == folderList.get(i).getId())
                            folderList.get(i).setName(name);
                    }
                    if (adapter != null) {
                        adapter.setFolderList(folderList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored here. On a match the strip reloads and the
        // same result goes to each fragment, so each can refresh its own list.
        if (requestCode == FOLDER_DETAIL_ACTIVITY_REQUEST) { // back from 移动: the strip and the lists reload
            refresh2Net();
            courseFragment.onActivityResult(requestCode, resultCode, data);
            noteFragment.onActivityResult(requestCode, resultCode, data);
            collectionFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initListener() {
        // The left area of the title bar acts as the back button.
        binding.publicTitle.llPublicLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Creates three FolderDetailFragment pages for the same folder, which differ only in the
     * second argument (33, 34 or 35), and pairs them by index with the three titles.
     */
    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("课程");
        titles.add("笔记");
        titles.add("收藏");
        courseFragment = FolderDetailFragment.newInstance(folderBean,33);
        noteFragment = FolderDetailFragment.newInstance(folderBean,34);
        collectionFragment = FolderDetailFragment.newInstance(folderBean,35);
        fragments.add(courseFragment);
        fragments.add(noteFragment);
        fragments.add(collectionFragment);
        binding.tabs.addTab(binding.tabs.newTab().setText("课程"));
        binding.tabs.addTab(binding.tabs.newTab().setText("笔记"));
        binding.tabs.addTab(binding.tabs.newTab().setText("收藏"));

        FragmentAdapter myFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments,titles);
        // A limit of 2 with three pages keeps both other pages alive, so switching tabs does not
        // recreate fragments.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(myFragmentAdapter);
        binding.tabs.setupWithViewPager(binding.viewPager);

        // initTabs runs after setupWithViewPager so it styles the tabs the pager attached; the
        // listener then moves the selected style to whichever tab is chosen.
        initTabs();
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Gives each tab the custom layout, first detaching any old custom view from its parent. Tab 0
     * gets the selected style (17sp, line shown) and the others the unselected style (13sp, line
     * gone), matching the pager's first page.
     */
    private void initTabs() {
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            // The title is captured before the custom view is replaced and is copied into the new
            // tvTabTitle at the end of the loop.
            String title = tab.getText().toString();
            View view = tab.getCustomView();
            if (view != null) {
                ViewParent vp = view.getParent();
                if (vp != null) {
                    ViewGroup parent = (ViewGroup) vp;
                    parent.removeView(view);
                }
            }
            tab.setCustomView(R.layout.layout_discover_tab);

            TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
            View viewTabLine = tab.getCustomView().findViewById(R.id.viewTabLine);
            if (i == 0) { //第一个设置成选中
                tvTabTitle.setSelected(true);
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17f));
                tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                viewTabLine.setVisibility(View.VISIBLE);
            } else {
                tvTabTitle.setSelected(false);
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13f));
                tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                viewTabLine.setVisibility(View.GONE);
            }
            tvTabTitle.setText(title);
        }
    }

    /**
     * Applies the same two styles as initTabs to one tab; if the custom-view lookup throws, for
     * example because the tab has no custom view, the tab is left unchanged.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSeleted) {
        TextView tvTabTitle;
        View viewTabLine;
        try {
            tvTabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
            viewTabLine = tab.getCustomView().findViewById(R.id.viewTabLine);
        } catch (Exception e) {
            return;
        }
        if (isSeleted) {
            tvTabTitle.setSelected(true);
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17f));
            tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            viewTabLine.setVisibility(View.VISIBLE);
        } else {
            tvTabTitle.setSelected(false);
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13f));
            tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            viewTabLine.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the folder's contents by id, with an empty second argument and no progress dialog.
     * A non-null response replaces folderList, passes the list to the adapter and makes the strip
     * visible. It runs at start, after a type-110 long-press, after a delete and when a
     * FOLDER_DETAIL_ACTIVITY_REQUEST result returns.
     */
    private void refresh2Net() {
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(),"",
                String.valueOf(folderBean.getId()),null,new AbsStudyFolderReqData() {

            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                if (folderContentBean != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            folderList = folderContentBean.getFolderBeenList();
                            adapter.setFolderList(folderContentBean.getFolderBeenList());
                            adapter.notifyDataSetChanged();
                            binding.rcyFolder.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    private void addFile2Archive(int position, int type, Object data){

    }
}
