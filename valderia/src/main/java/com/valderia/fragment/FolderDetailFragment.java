/*
 * Shows the contents of one study folder in a swipe-to-refresh list and lets the user rename,
 * move, archive or delete each entry through long-press popups. The folder and a display type come
 * in through fragment arguments. refresh2Net loads the folder's contents from the server and,
 * depending on the display type, hands courses, notes or the eight collection lists to
 * FolderDetailAdapter while keeping the same lists in fields. Each item action runs popup, then
 * confirm or input dialog, then network request, then callback. The callback hops to the UI
 * thread, removes or edits the entry at the popup's position in the kept list, and gives the list
 * back to the adapter. Numeric resource type codes passed with each item (for example 21 cast to
 * Album, 22 to Track, 100 to a sub-folder) pick the cast, the resource id and the update path at
 * every step.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.FolderDetailAdapter;
import com.valderia.adapter.StudyRoomCollectionMenuAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.MoveToActivity;
import com.valderia.upgrade.DataUtils;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.CustomStudyPopupW;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.abs.AbsBaseReqResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.ReqResultBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.UserArticleStudyBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;
import com.peldavan.net.bean.UserCourseStudyBean;
import com.peldavan.net.bean.UserEBookBean;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.peldavan.net.bean.UserPeriodicalBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

/**
 * Acts as the adapter's long-click and create-folder listener as well as the swipe layout's
 * refresh listener, so all item gestures and pulls end up in the methods below.
 */
public class FolderDetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, FolderDetailAdapter.OnItemLongClickListener {
    /**
     * Host activity captured in onAttach; every dialog, toast and runOnUiThread call below goes
     * through it, so it must be set before onCreateView runs.
     */
    Activity activity;
    RecyclerView recyclerView;
    /**
     * Root view inflated once in onCreateView and kept, so later calls return it without repeating
     * the setup chain.
     */
    View view;
    /**
     * Also passed to the content request in refresh2Net as its progress view.
     */
    public CustomSwipeRefreshLayout swipeLayout;
    private FolderDetailAdapter adapter;
    /**
     * Folder whose contents are shown, read from arguments; its id is the parent id for the
     * content load, for new sub-folders and for the log page id.
     */
    private StudyFolderBean folderBean;
    /**
     * Sub-folders known locally; in this code only createFolder2Net appends to it, and it backs
     * the duplicate-name check, rename updates and folder deletion by position.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Shared loading dialog handed to most requests; created in initView and recreated lazily by
     * methods that find it null.
     */
    protected CustomProgressDialog dialog;
    /**
     * Request code for MoveToActivity; onActivityResult reloads the list whenever this code comes
     * back.
     */
    private static final int FOLDER_DETAIL_ACTIVITY_REQUEST = 200;
    /**
     * Display types given to newInstance: course shows only course entries, note only notes, and
     * collection (any value other than the first two, as refresh2Net branches) shows the eight
     * mixed lists plus the horizontal filter menu.
     */
    public static final int TYPE_COURSE = 33;
    public static final int TYPE_NOTE = 34;
    public static final int TYPE_COLLECTION = 35;
    /**
     * Holds one of the TYPE_ constants above. Several methods take a parameter of the same name
     * that shadows it with an item's resource type code.
     */
    int type;
    RecyclerView collectionMenuRcy;
    StudyRoomCollectionMenuAdapter microMenuAdapter;
    /**
     * Shared with the adapter; onRefresh reads its choose state to block pulling while items are
     * being selected.
     */
    AdapterItemUtil adapterItemUtil;

    /**
     * Lists kept from the last load so deletes and archives can remove an entry by position and
     * give the list back to the adapter; each stays null until refresh2Net fills its group.
     */
    ArrayList<Album> albumTempList;
    ArrayList<Track> trackTempList;
    ArrayList<MusicBean> musicList;
    ArrayList<NoteBean> noteTempList;
    ArrayList<UserBaiKeStudyBean> baiKeTempList;
    ArrayList<UserCourseStudyBean> courseTempList;
    ArrayList<UserPeriodicalBean> periodicalTempList;
    ArrayList<UserKnowledgeBean> knowledgeTempList;
    ArrayList<UserArticleStudyBean> articleTempList;
    ArrayList<UserEBookBean> bookTempList;
    /**
     * Delete confirmation dialog, rebuilt on every request in createNoWifiDialog.
     */
    MoreButtonDialog noWifiPlayerDialog;

    /**
     * Packs the folder and display type into arguments under the keys getIntentData reads;
     * arguments are kept by the framework when it recreates the fragment.
     */
    public static FolderDetailFragment newInstance(StudyFolderBean folderBean,int type) {
        FolderDetailFragment fragment = new FolderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("folder_bean_data",folderBean);
        bundle.putInt("type_act",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is detached from container and returned as is, skipping
        // the setup chain below.
        if (view != null) {
            container.removeView(view);
        } else {
            // Order matters here. getIntentData fills type and folderBean, and initView reads type
            // and builds the adapter. initData then uses the adapter and the menu list, and
            // initListener attaches to the adapter built earlier.
            view = inflater.inflate(R.layout.fragment_folder_detail, container, false);
            getIntentData();
            initView();
            initData();
            // Page id for logging joins a fixed prefix with the folder id, e.g. folder id 42 gives
            // FOLDER#42; the click log in showInputDialog reuses it.
            pageID = "FOLDER#" + folderBean.getId();
            LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);

            initListener();
        }

        return view;
    }

    /**
     * Requires arguments carrying both keys; a fragment not built through newInstance has null
     * arguments, and reading them here throws.
     */
    private void getIntentData() {
        Bundle bundle = getArguments();
        folderBean = bundle.getParcelable("folder_bean_data");
        type = bundle.getInt("type_act");
    }

    /**
     * Builds the horizontal filter menu from the sort data. A tap passes the menu type string,
     * parsed as an integer, to the adapter, e.g. "21" becomes 21. A non-numeric type string would
     * throw NumberFormatException.
     */
    private void setCollectionMenu(){
        microMenuAdapter = new StudyRoomCollectionMenuAdapter(DataUtils.getCollotionMenuSortData());
        collectionMenuRcy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        collectionMenuRcy.setAdapter(microMenuAdapter);
        microMenuAdapter.setMenuClick(new StudyRoomCollectionMenuAdapter.MenuClick() {
            @Override
            public void menuClick(String menuType) {
                adapter.refreshWityType(Integer.valueOf(menuType));
            }
        });

    }


    @Override
    public void initView() {
        // Finds the views, wires swipe refresh and builds the adapter; must run after
        // getIntentData because the menu visibility depends on type.
        collectionMenuRcy = view.findViewById(R.id.collection_menu);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        // Repeating one color four times gives a single-color spinner.
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // Pull distance in pixels needed before onRefresh fires.
        swipeLayout.setDistanceToTriggerSync(160);
        recyclerView = view.findViewById(R.id.rcv_course);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapterItemUtil = new AdapterItemUtil();
        adapter = new FolderDetailAdapter(activity);
        adapter.setAdapterItemUtil(adapterItemUtil);
        recyclerView.setAdapter(adapter);
        // Created here, so the later null checks on dialog normally find it already set.
        dialog = CustomProgressDialog.createLoadingDialog(activity);

        // The filter menu only applies to the mixed collection lists, so it is hidden for course
        // and note folders.
        if(type == TYPE_COLLECTION){
            collectionMenuRcy.setVisibility(View.VISIBLE);
        }else{
            collectionMenuRcy.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a pull, and is also called after a move returns and on long-click type 110. While
     * the adapter is in choose mode the pull is cancelled at once. Without network the spinner
     * stops and an error toast shows; otherwise refresh2Net reloads.
     */
    @Override
    public void onRefresh() {
        if (adapterItemUtil.isStudyRoomChoose()) {
            swipeLayout.setRefreshing(false);
            return;
        }
        if (SystemUtils.checkAllNet(activity)) {
            swipeLayout.setVisibility(View.VISIBLE);
            swipeLayout.setRefreshing(true);
            refresh2Net();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the menu first so it exists before data arrives, then starts the first load.
     */
    @Override
    public void initData() {
        setCollectionMenu();
        refresh2Net();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FOLDER_DETAIL_ACTIVITY_REQUEST) {
            onRefresh();
        }
    }

    /**
     * Puts the adapter into its loading state, then asks for this folder's contents by id with an
     * empty type string.
     */
    private void refresh2Net() {
        adapter.setLoading(true);
        adapter.notifyDataSetChanged();
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "", "" + folderBean.getId(), swipeLayout, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(StudyFolderContentBean folderContentBean) {
                // A null response leaves the adapter in the loading state set above, since nothing
                // else resets it here.
                if (folderContentBean != null) {
                    // The callback may arrive off the main thread; runOnUiThread runs the adapter
                    // changes on the UI thread, immediately when already there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setLoading(false);
                            // Only the groups for this display type are stored. For example, a
                            // TYPE_NOTE fragment keeps noteTempList and leaves the course and
                            // collection lists null, so removals of other types find nothing to
                            // remove.
                            if(type == TYPE_COURSE){
                                courseTempList = folderContentBean.getCourseStudyBeenList();
                                adapter.setCourseList(folderContentBean.getCourseStudyBeenList());
                            }else if(type == TYPE_NOTE){
                                noteTempList = folderContentBean.getNoteStudyList();
                                adapter.setNoteList(folderContentBean.getNoteStudyList());
                            }else{
                                baiKeTempList = folderContentBean.getBaikeBeanList();
                                periodicalTempList = folderContentBean.getPeriodicalBeenList();
                                knowledgeTempList = folderContentBean.getKnowledgeBeenList();
                                articleTempList = folderContentBean.getArticleStudyBeen();
                                albumTempList = folderContentBean.getAlbumStudyList();
                                trackTempList = folderContentBean.getTrackStudyList();
                                bookTempList = folderContentBean.getBookStudyList();
                                musicList = folderContentBean.getMusicStudyList();
                                adapter.setBaikeList(folderContentBean.getBaikeBeanList());
                                adapter.setPeriodicalList(folderContentBean.getPeriodicalBeenList());
                                adapter.setKnowledgeList(folderContentBean.getKnowledgeBeenList());
                                adapter.setArticleList(folderContentBean.getArticleStudyBeen());
                                adapter.setAlbumList(folderContentBean.getAlbumStudyList());
                                adapter.setTrackList(folderContentBean.getTrackStudyList());
                                adapter.setBookList(folderContentBean.getBookStudyList());
                                adapter.setMusicList(folderContentBean.getMusicStudyList());
                            }

                            changeEmptyViewShow();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Registers this fragment for the adapter's long-click and create-folder callbacks; depends on
     * the adapter from initView, hence the null check and its place after initView.
     */
    @Override
    public void initListener() {
        if (adapter != null) {
            adapter.setOnItemLongClickListener(FolderDetailFragment.this);
        }
    }

    /**
     * The type parameter shadows the field and carries the item's code. The folder popup gets the
     * rename label and the plain popup an empty one; both report back to studyPopListener with the
     * same position, type and data.
     */
    @Override
    public void onItemLongClick(final int position, int type, final Object data, View view) {
        // 110 triggers a refresh, 100 is a study folder
        if (type == 110) {
            onRefresh();
        } else if (type != 100) {
            CustomStudyPopupW popupW = createPopupW1(position, type, data, view, "");
            popupW.show();
        } else {
            CustomStudyPopupW popupW = createFolderPopupW(position, type, data, view, activity.getString(R.string.text_rename));
            popupW.show();
        }
    }

    /**
     * Adapter callback for adding a sub-folder; the position is only used for the click log.
     */
    @Override
    public void onCreateFolder(int position, int type, Object data, View view) {
        showInputDialog(position);
    }

    /**
     * Validates the new name before any request: empty input, or a name equal to any entry in
     * folderList, stops with a toast. The comparison is exact and case-sensitive, so "Notes"
     * passes when only "notes" exists. Only after both checks is the click logged and
     * createFolder2Net called.
     */
    private void showInputDialog(int position) {
        InputDialog inputDialog = new InputDialog(activity, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
                    @Override
                    public void onComplete(String strInputText) {
                        if (TextUtils.isEmpty(strInputText)) {
                            DefaultToast.makeText(activity, getString(R.string.text_folder_name_not_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        boolean isNameRepeat = false;
                        for (int i = 0; i < folderList.size(); i++) {
                            if (strInputText.equals(folderList.get(i).getName())) {
                                isNameRepeat = true;
                            }
                        }
                        if (isNameRepeat) {
                            DefaultToast.makeText(activity, getString(R.string.text_folder_exist), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LogBeanUtil.getInstance().addClickLog(FolderDetailFragment.this.pageID, position + "", "LIST", null, null, true);

                        createFolder2Net(strInputText);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
        inputDialog.setTitle(activity.getString(R.string.text_new_file));
        inputDialog.show();
    }


    /**
     * One listener shared by both popups; the popup hands back the position, type and data given
     * to it in setResourceData.
     */
    CustomStudyPopupW.OnStudyPopClickListener studyPopListener = new CustomStudyPopupW.OnStudyPopClickListener() {
        @Override
        public void onArchiveClick(int position, int type, Object data, boolean isChoose) {
            // isChoose chooses between archiving the item and renaming it; the rename path casts
            // data to StudyFolderBean, so it expects folder items.
            if (isChoose) {
                addFile2Archive(position, type, data);
            } else {
                showRenameInputDialog(position, type, data);
            }
        }

        @Override
        public void onMoveClick(int position, int type, Object data) {
            move2Folder(position, type, data);
        }

        @Override
        public void onDeleteClick(int position, int type, Object data) {
            // Deletion is confirmed first; createNoWifiDialog builds the confirmation and starts
            // the type-specific delete from its right button.
            createNoWifiDialog(position, type, data);
        }

        @Override
        public void onChooseClick(int position, int type, Object data) {

        }
    };

    /**
     * Builds the popup for non-folder items, passing the empty label string it was given.
     */
    private CustomStudyPopupW createPopupW1(int position, int type, Object data, View view, String str) {
        CustomStudyPopupW popupW = new CustomStudyPopupW(activity, view, str);

        popupW.setOnStudyPopClickListener(studyPopListener);

        popupW.setResourceData(position, type, data);
        return popupW;
    }

    /**
     * Folder variant; it additionally calls initPopup(180) before wiring the listener and data.
     */
    private CustomStudyPopupW createFolderPopupW(int position, int type, Object data, View view, String str) {
        CustomStudyPopupW popupW = new CustomStudyPopupW(activity, view, str);
        popupW.initPopup(180);

        popupW.setOnStudyPopClickListener(studyPopListener);

        popupW.setResourceData(position, type, data);
        return popupW;
    }

    /**
     * Prefills the dialog with the folder's current name. data must be a StudyFolderBean, or the
     * cast throws ClassCastException before the dialog shows. Empty input is rejected with a
     * toast; any other text, including the unchanged name, goes to renameFolderName.
     */
    private void showRenameInputDialog(int position, int type, Object data) {
        InputDialog inputDialog = new InputDialog(activity, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
                    @Override
                    public void onComplete(String strInputText) {
                        if (TextUtils.isEmpty(strInputText)) {
                            DefaultToast.makeText(activity, getString(R.string.text_folder_name_not_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        renameFolderName(position, type, data, strInputText);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
        StudyFolderBean mStudyFolderBean = (StudyFolderBean) data;
        inputDialog.setDialogTitle(activity.getString(R.string.text_rename));
        inputDialog.setStrCurrentName(mStudyFolderBean.getName());
        inputDialog.show();
    }

    /**
     * Creates a sub-folder using this fragment's folder id as the parent id. Without network it
     * returns with no request and no toast.
     */
    private void createFolder2Net(String name) {
        if (SystemUtils.checkAllNet(activity)) {
            if (dialog == null) {
                dialog = CustomProgressDialog.createLoadingDialog(activity);
            }
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(),
                    name, "" + folderBean.getId(), dialog, new AbsStudyFolderReqData() {
                        @Override
                        public void createFolderSucc(NewFolderBean newFolderBean) {
                            // A null response is dropped before the UI hop.
                            if (newFolderBean == null) { return; }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (newFolderBean.isSuccess()) {
                                        swipeLayout.setVisibility(View.VISIBLE);
                                        // This local folderBean shadows the field. It is the new
                                        // child built from the server's id and name, and it is
                                        // appended to folderList so duplicate checks and later
                                        // renames can see it.
                                        StudyFolderBean folderBean = new StudyFolderBean();
                                        folderBean.setId(newFolderBean.getId());
                                        folderBean.setName(newFolderBean.getName());
                                        folderList.add(folderBean);
                                        adapter.setFolderList(folderList);
                                        adapter.notifyDataSetChanged();
                                        // The success toast joins the server message and the new
                                        // name directly, with no separator.
                                        DefaultToast.makeText(activity, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        DefaultToast.makeText(activity, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Only type 100 sends a request; any other type returns silently after the network check.
     */
    private void renameFolderName(int position, int type, Object data, String name) {
        if (!SystemUtils.checkAllNet(activity)) {
            DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }

        if (type == 100) {
            StudyFolderBean folderBean = (StudyFolderBean) data;
            ExternalFactory.getInstance().createFolderReq().renameFolder(UserUtils.getAccessTokenHeader(),
                    name, "" + folderBean.getId(), dialog, new AbsStudyFolderReqData() {
                        @Override
                        public void updateFolderSucc(boolean isSucc, String msg) {
                            // updateFolderSucc may run off the main thread, so updateUIShow hops
                            // to the UI thread before touching views.
                            updateUIShow(position, isSucc, msg, folderBean, name);
                        }
                    });
        }
    }

    /**
     * Shows the server message in both outcomes. On success it renames every folderList entry
     * whose id matches, e.g. renaming id 7 to "Drafts" updates the entry with id 7, then gives the
     * list back to the adapter. An empty folderList skips the adapter update.
     */
    private void updateUIShow(int position, boolean isSucc, String msg, StudyFolderBean folderBean, String name) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                if (isSucc) {
                    if (folderList.size() > 0) {
                        for (int i = 0; i < folderList.size(); i++) {
                            if (folderBean.getId() == folderList.get(i).getId()) {
                                folderList.get(i).setName(name);
                            }
                        }
                        if (adapter != null) {
                            adapter.setFolderList(folderList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends an item to the archive folder, ignoring folder items (type 100). The id is taken from
     * data by type: Album id and Track data id are cast to int, and note and e-book ids are used
     * as they are. A music id string is parsed, and a non-numeric one throws
     * NumberFormatException. Every other type goes through getResId.
     */
    private void addFile2Archive(final int position, final int type, Object data) {
        if (type == 100) { return; }
        if (SystemUtils.checkAllNet(activity)) {
            int resId;
            if (type == 21) {
                resId = (int) ((Album) data).getId();
            } else if (type == 22) {
                resId = (int) ((Track) data).getDataId();
            } else if(type == 26){
                resId = ((NoteBean) data).getId();
            }else if(type == 5){
                resId = ((UserEBookBean) data).getId();
            } else if(type == 31){
                resId =  Integer.parseInt(((MusicBean) data).getId());
            } else{
                resId = getResId(type, data);
            }

            // Sends the id and the type code as strings, e.g. a Track with data id 5001 sends
            // "5001" and "22".
            ExternalFactory.getInstance().createFolderReq().addRes2ArchiveFolder(UserUtils.getAccessTokenHeader(),
                    String.valueOf(resId), type + "", dialog, new AbsStudyFolderReqData() {
                        @Override
                        public void updateFolderSucc(boolean isSucc, String msg) {
                            // Each type goes to its matching update method, which removes the
                            // entry at position on success; a type with no case here gets no UI
                            // update.
                            switch (type) {
                                case 10:
                                    updateBaikeData(isSucc, msg, type, position);
                                    break;
                                case 11:
                                    updatePeriodicalData(isSucc, msg, position);
                                    break;
                                case 2:
                                    updateXTCourseData(isSucc, msg, position);
                                    break;
                                case 12:
                                    updateKnowledgeData(isSucc, msg, position);
                                    break;
                                case 21:
                                    updateAlbumData(isSucc, msg, position);
                                    break;
                                case 22:
                                    updateTrackData(isSucc, msg, position);
                                    break;
                                case 31:
                                    updateMusicData(isSucc, msg, position);
                                    break;
                                case 26:
                                    updateNoteData(isSucc, msg, position);
                                    break;
                                case 14:
                                    updateArticleData(isSucc, msg, position);
                                    break;
                                case 5:
                                    updateBookData(isSucc, msg, position);
                                    break;
                            }
                        }
                    });
        } else {
            DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the UI thread. On success it shows the server message, removes the album at position
     * and gives albumTempList back to the adapter; nothing is removed when the list is null or
     * empty. On failure it shows the generic network error instead of the server message.
     */
    private void updateAlbumData(boolean isSucc, String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    if (albumTempList == null || albumTempList.size() == 0) { return; }
                    if (!isSucc) { return; }
                    if (albumTempList != null && albumTempList.size() > 0) {
                        albumTempList.remove(position);
                        adapter.setAlbumList(albumTempList);
                        adapter.notifyDataSetChanged();
                    }

                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Removes an album from the study room by its id string. The entry at position is removed
     * whenever getSuccData runs and the list is non-empty; bean is not consulted and no toast is
     * shown.
     */
    private void deleteAlbumStudyRoom2Net(final int position, String resourceID) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveAlbum4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceID, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                FolderDetailFragment.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (albumTempList == null || albumTempList.size() == 0) { return; }

                        albumTempList.remove(position);
                        adapter.setAlbumList(albumTempList);
                        adapter.notifyDataSetChanged();

                        changeEmptyViewShow();
                    }
                });
            }
        });
    }

    /**
     * Track version of deleteAlbumStudyRoom2Net, sending the data id and removing from
     * trackTempList under the same rules.
     */
    private void deleteTrackStudyRoom2Net(final int position, String resourceID) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveTrack4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceID, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                FolderDetailFragment.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (trackTempList == null || trackTempList.size() == 0) { return; }

                        trackTempList.remove(position);
                        adapter.setTrackList(trackTempList);
                        adapter.notifyDataSetChanged();

                        changeEmptyViewShow();
                    }
                });
            }
        });
    }


    /**
     * Track counterpart of updateAlbumData, working on trackTempList.
     */
    private void updateTrackData(boolean isSucc, String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    if (trackTempList == null || trackTempList.size() == 0) { return; }
                    if (!isSucc) { return; }
                    if (trackTempList != null && trackTempList.size() > 0) {
                        trackTempList.remove(position);
                        adapter.setTrackList(trackTempList);
                        adapter.notifyDataSetChanged();
                    }

                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Like updateAlbumData for notes, except it removes index position - 1; e.g. position 3
     * removes noteTempList.get(2). Position 0 would give index -1 and throw
     * IndexOutOfBoundsException.
     */
    private void updateNoteData(boolean isSucc, String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    if (noteTempList == null || noteTempList.size() == 0) { return; }
                    if (!isSucc) { return; }

                    if (noteTempList != null && noteTempList.size() > 0) {
                        noteTempList.remove(position - 1);
                        adapter.setNoteList(noteTempList);
                        adapter.notifyDataSetChanged();
                    }


                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Starts a move: it first loads the full folder tree (type "folder", empty id), then opens
     * MoveToActivity for a result. Without network it does nothing.
     */
    public void move2Folder(final int position, final int type, final Object data) {
        if (SystemUtils.checkAllNet(activity)) {
            if (dialog == null) {
                dialog = CustomProgressDialog.createLoadingDialog(activity);
            }
            ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", dialog, new AbsStudyFolderReqData() {
                @Override
                public void getFolderContentData(StudyFolderContentBean folderContentBean) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null response or a missing folder list shows the no-folder tip
                            // instead of opening the picker.
                            if (folderContentBean != null && folderContentBean.getFolderBeenList() != null) {
                                int resId;
                                if (type == 21) {
                                    resId = (int) ((Album) data).getId();
                                } else if (type == 22) {
                                    resId = (int) ((Track) data).getDataId();
                                } else if(type == 26){
                                    resId = ((NoteBean) data).getId();
                                }else if(type == 5){
                                    resId = ((UserEBookBean) data).getId();
                                } else if(type == 31){
                                    resId =  Integer.parseInt(((MusicBean) data).getId());
                                } else{
                                    resId = getResId(type, data);
                                }
                                // For a folder, getResId above has returned 0, since it has no
                                // case for 100. Both the id and the type are replaced here with
                                // the folder's own id and the string "folder". Every other item
                                // sends its numeric code as a string.
                                String resourceType = String.valueOf(type);
                                if (type == 100) {
                                    StudyFolderBean folderBean = (StudyFolderBean) data;
                                    resourceType = "folder";
                                    resId = folderBean.getId();
                                }

                                Intent intent = new Intent(activity, MoveToActivity.class);
                                intent.putExtra("folder_bean_data", folderContentBean.getFolderBeenList());
                                intent.putExtra("is_show_root_folder", true);
                                intent.putExtra("resource_id", String.valueOf(resId));
                                intent.putExtra("resource_type", resourceType);
                                // Started from the activity with FOLDER_DETAIL_ACTIVITY_REQUEST;
                                // onActivityResult in this class reloads on that code.
                                activity.startActivityForResult(intent, FOLDER_DETAIL_ACTIVITY_REQUEST);
                            } else {
                                DefaultToast.makeText(activity, getResources().getString(R.string.text_no_folder_tips), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Id lookup for types not handled inline by the callers. Baike, periodical, knowledge and
     * article items use other_resource_id, course and e-book items their own id, and music a
     * parsed id string. Any other code, including 100, returns 0.
     */
    private int getResId(int type, Object data) {
        int resId = 0;
        switch (type) {
            case 10:
                UserBaiKeStudyBean mUserBaiKeStudyBean = (UserBaiKeStudyBean) data;
                resId = mUserBaiKeStudyBean.getOther_resource_id();
                break;
            case 11:
                UserPeriodicalBean periodicalBean = (UserPeriodicalBean) data;
                resId = periodicalBean.getOther_resource_id();
                break;
            case 2:
                UserCourseStudyBean userCourseStudyBean = (UserCourseStudyBean) data;
                resId = userCourseStudyBean.getId();
                break;
            case 12:
                UserKnowledgeBean knowledgeBean = (UserKnowledgeBean) data;
                resId = knowledgeBean.getOther_resource_id();
                break;
            case 14:
                UserArticleStudyBean articleStudyBean = (UserArticleStudyBean) data;
                resId = articleStudyBean.getOther_resource_id();
                break;
            case 5:
                UserEBookBean eBookBean = (UserEBookBean) data;
                resId = eBookBean.getId();
                break;
            case 31:
                MusicBean musicBean = (MusicBean) data;
                resId = Integer.parseInt(musicBean.getId());
                break;
        }
        return resId;
    }


    /**
     * Builds the delete confirmation. The left button does nothing; the right button casts data by
     * type and calls the matching delete. Album, track, course, note, music and folder items are
     * identified by id; baike, periodical, knowledge, article and e-book items by
     * other_resource_url. A type with no case sends no request.
     */
    private void createNoWifiDialog(int position, final int type, final Object data) {
        noWifiPlayerDialog = new MoreButtonDialog(activity, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onRight() {
                switch (type) {
                    case 21:
                        Album album = (Album) data;
                        deleteAlbumStudyRoom2Net(position, album.getId() + "");
                        break;
                    case 22:
                        Track track = (Track) data;
                        deleteTrackStudyRoom2Net(position, track.getDataId() + "");
                        break;
                    case 31:
                        MusicBean musicBean = (MusicBean) data;
                        deleteMusicStudy(position,musicBean.getId());
                        break;
                    case 26:
                        NoteBean noteBean = (NoteBean) data;
                        delNote(position,noteBean.getId()+"", noteBean);
                        break;
                    case 10:
                        UserBaiKeStudyBean mUserBaiKeStudyBean = (UserBaiKeStudyBean) data;
                        deleteBaikeStudyRoom2Net(type, position, mUserBaiKeStudyBean.getOther_resource_url());
                        break;
                    case 2:
                        UserCourseStudyBean userCourseStudyBean = (UserCourseStudyBean) data;
                        deleteCourseStudyRoom2Net(position, String.valueOf(userCourseStudyBean.getId()));
                        break;
                    case 11:
                        UserPeriodicalBean periodicalBean = (UserPeriodicalBean) data;
                        deletePeriodicalStudyRoom2Net(position, periodicalBean.getOther_resource_url());
                        break;
                    case 12:
                        UserKnowledgeBean knowledgeBean = (UserKnowledgeBean) data;
                        deleteKnowledgeStudyRoom2Net(position,knowledgeBean.getOther_resource_url());
                        break;
                    case 14:
                        UserArticleStudyBean articleStudyBean = (UserArticleStudyBean) data;
                        deleteArticleStudyRoom2Net(position, articleStudyBean.getOther_resource_url());
                        break;
                    case 5:
                        UserEBookBean eBookBean = (UserEBookBean) data;
                        deleteBookStudyRoom2Net(position, eBookBean.getOther_resource_url());
                        break;
                    case 100:
                        StudyFolderBean folderBean = (StudyFolderBean) data;
                        deleteFolder2Net(position, folderBean.getId());
                        break;
                }
            }

            @Override
            public void onLeft() {

            }
        });
        noWifiPlayerDialog.setDialogTitle(getString(R.string.text_delete_study));
        noWifiPlayerDialog.setStrRight(getString(R.string.text_ok));
        noWifiPlayerDialog.setStrLeft(getString(R.string.text_cancel));
        noWifiPlayerDialog.show();

    }

    /**
     * Uses its own loading dialog rather than the shared field. The note is removed by object, not
     * position, so position goes unused here; on failure the server message is shown.
     */
    private void delNote(final int position, String resourceID, final NoteBean note){
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createFolderReq().delNote(UserUtils.getAccessTokenHeader(),
                resourceID, dialog, new AbsStudyFolderReqData(){
                    @Override
                    public void delNoteSucc(final boolean succ, final String msg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(succ){

                                    if (noteTempList == null || noteTempList.size() == 0) { return; }
                                    // remove(Object) drops the first entry equal to note; if none
                                    // matches, the list is unchanged but is still given back to
                                    // the adapter.
                                    noteTempList.remove(note);
                                    adapter.setNoteList(noteTempList);
                                    adapter.notifyDataSetChanged();
                                    changeEmptyViewShow();
                                    DefaultToast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                                }else{
                                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Deletes a sub-folder by id; on success the popup position is used directly as the folderList
     * index to remove.
     */
    private void deleteFolder2Net(final int position, int folderId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createFolderReq().deleteFolder(UserUtils.getAccessTokenHeader(),
                String.valueOf(folderId), dialog, new AbsStudyFolderReqData() {
                    @Override
                    public void updateFolderSucc(boolean isSucc, String msg) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server message is shown before the success check, so
                                // failures show it too.
                                DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                                if (!isSucc) { return; }
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.remove(position);
                                    adapter.setFolderList(folderList);
                                    adapter.notifyDataSetChanged();
                                }
                                changeEmptyViewShow();
                            }
                        });
                    }
                });
    }

    /**
     * Unlike the other delete methods, this one always replaces the shared dialog with a new one.
     * The resource URL is the identifier sent.
     */
    private void deleteBaikeStudyRoom2Net(final int type, final int position, String resourceID) {
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceID, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                // Passes bean's own success flag and message along; bean is dereferenced directly,
                // so a null bean would throw here.
                updateBaikeData(bean.isSuccess(), bean.getMessage(), type, position);
            }
        });
    }

    /**
     * Shared by the archive and delete callbacks for baike items. The switch only removes for type
     * 10; on success with another type, only changeEmptyViewShow runs.
     */
    private void updateBaikeData(boolean isSucc, String msg, final int type, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    switch (type) {
                        case 10:
                            DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                            if (baiKeTempList == null || baiKeTempList.size() == 0) { return; }
                            baiKeTempList.remove(position);
                            adapter.setBaikeList(baiKeTempList);
                            adapter.notifyDataSetChanged();

                            break;
                    }
                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the course id with the fixed type string "2", the same code the archive path uses for
     * courses.
     */
    private void deleteCourseStudyRoom2Net(final int position, String resourceID) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteCourse4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceID, "2", new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updateXTCourseData(bean.isSuccess(), bean.getMessage(), position);
            }
        });
    }

    /**
     * Course counterpart of updateAlbumData on courseTempList, reached from both archive (type 2)
     * and delete.
     */
    private void updateXTCourseData(boolean isSucc, String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                    if (courseTempList == null || courseTempList.size() == 0) { return; }
                    courseTempList.remove(position);
                    adapter.setCourseList(courseTempList);
                    adapter.notifyDataSetChanged();

                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the periodical's resource URL through the same study-room removal request the baike
     * delete uses, then updates periodicalTempList.
     */
    private void deletePeriodicalStudyRoom2Net(final int position, String resourceID) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceID, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updatePeriodicalData(bean.isSuccess(), bean.getMessage(), position);
            }
        });
    }

    /**
     * Periodical counterpart of updateAlbumData on periodicalTempList, reached from both archive
     * (type 11) and delete.
     */
    private void updatePeriodicalData(boolean isSucc, String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                    if (periodicalTempList == null || periodicalTempList.size() == 0) { return; }
                    periodicalTempList.remove(position);
                    adapter.setPeriodicalList(periodicalTempList);
                    adapter.notifyDataSetChanged();

                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the knowledge item's resource URL through the same removal request as the periodical
     * delete, then updates knowledgeTempList.
     */
    private void deleteKnowledgeStudyRoom2Net(final int position, String resourceID) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceID, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updateKnowledgeData(bean.isSuccess(), bean.getMessage(), position);
            }
        });
    }

    /**
     * Knowledge counterpart of updateAlbumData on knowledgeTempList, reached from both archive
     * (type 12) and delete.
     */
    private void updateKnowledgeData(boolean isSucc, String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                    if (knowledgeTempList == null || knowledgeTempList.size() == 0) { return; }
                    knowledgeTempList.remove(position);
                    adapter.setKnowledgeList(knowledgeTempList);
                    adapter.notifyDataSetChanged();

                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Removes an article from the study room by its resource URL, then updates articleTempList
     * with the reported result.
     */
    private void deleteArticleStudyRoom2Net(final int position, String resourceID) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveArticle4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceID, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updateArticleData(bean.isSuccess(), bean.getMessage(), position);
            }
        });
    }

    /**
     * Article counterpart of updateAlbumData on articleTempList, reached from both archive (type
     * 14) and delete.
     */
    private void updateArticleData(boolean isSucc, String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                    if (articleTempList == null || articleTempList.size() == 0) { return; }
                    articleTempList.remove(position);
                    adapter.setArticleList(articleTempList);
                    adapter.notifyDataSetChanged();

                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Removes an e-book from the study room by its resource URL, then updates bookTempList with
     * the reported result.
     */
    private void deleteBookStudyRoom2Net(final int position, String resourceID) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveBook4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceID, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updateBookData(bean.isSuccess(), bean.getMessage(), position);
            }
        });
    }

    /**
     * E-book counterpart of updateAlbumData on bookTempList, reached from both archive (type 5)
     * and delete.
     */
    private void updateBookData(boolean isSucc, String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                    if (bookTempList == null || bookTempList.size() == 0) { return; }
                    bookTempList.remove(position);
                    adapter.setBookList(bookTempList);
                    adapter.notifyDataSetChanged();

                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the music id string with the fixed type "31" through the generic resource removal
     * request.
     */
    private void deleteMusicStudy(final int position, String resourceID){
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveResourceStudy(UserUtils.getAccessTokenHeader(), dialog,
                resourceID, "31", new AbsBaseReqResultData() {
                    @Override
                    public void getSuccData(ReqResultBean bean, String msg) {
                        updateMusicData(bean.isSuccess(), bean.getMessage(), position);
                    }
                });

    }

    /**
     * Music counterpart of updateAlbumData; removes from musicList at position and gives it back
     * to the adapter.
     */
    private void updateMusicData(boolean isSucc, String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                    if (musicList == null || musicList.size() == 0) { return; }

                    musicList.remove(position);
                    adapter.setMusicList(musicList);
                    adapter.notifyDataSetChanged();
                } else {
                    DefaultToast.makeText(activity, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private boolean changeEmptyViewShow() {
        return true;
    }

    @Override
    public void initView(View view) {
    }
}
