/*
 * Shows the contents of one study folder in a pull-to-refresh list, and lets a long press on an
 * item open a popup to rename, move, archive or delete it. onCreateView reads the folder bean and
 * a back type from the arguments. The back type decides which content lists a refresh loads:
 * courses, notes, or the mixed collection set. Network callbacks change views and lists only
 * inside runOnUiThread: they edit a per-type list field that the adapter also holds, re-set it and
 * call notifyDataSetChanged. Moving an item starts MoveToActivity for a result, and a result with
 * the matching request code triggers another refresh.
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
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.ArchiveFolderAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.MoveToActivity;
import com.valderia.util.AdapterItemUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.CustomStudyPopupW;
import com.valderia.window.NoMoveStudyPopupW;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.abs.AbsBaseReqResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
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
 * The fragment serves as the swipe layout's refresh listener and as the adapter's long-click
 * listener. Two popup listener fields send popup actions back into the private request methods
 * below.
 */
public class ArchiveFolderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ArchiveFolderAdapter.OnItemLongClickListener {
    /**
     * Request code used when MoveToActivity is started. onActivityResult refreshes for this code
     * whatever the result code is, so a cancelled move also reloads.
     */
    private static final int ACTIVITY_REQUEST_CODE = 200;
    /**
     * Values for backType. TYPE_COURSE and TYPE_NOTE each load one list. Any other value,
     * TYPE_COLLECTION included, loads the seven collection lists.
     */
    public static final int TYPE_COURSE = 33;
    public static final int TYPE_NOTE = 34;
    public static final int TYPE_COLLECTION = 35;
    /**
     * The folder on screen. Its name becomes the title, its id is the key of the refresh request,
     * and it is the parent id sent when a subfolder is created.
     */
    private StudyFolderBean folderBean;
    /**
     * Subfolders used for the duplicate-name check, for rename by id and for delete by position.
     * It starts empty and only createFolder2Net adds to it; refresh2Net never fills it, so it
     * holds only folders created while this fragment lives.
     */
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    public CustomSwipeRefreshLayout swipeLayout;
    private ArchiveFolderAdapter adapter;
    /**
     * Shared with the adapter. While it reports choose mode, onRefresh stops the spinner and sends
     * no request.
     */
    AdapterItemUtil adapterItemUtil;
    /**
     * Loading dialog handed to most requests. initView creates it, and several methods create it
     * again when it is null.
     */
    protected CustomProgressDialog dialog;
    /**
     * Cached root view, kept so that a later onCreateView returns the same tree without running
     * setup again.
     */
    View view;
    /**
     * Host activity, set in onAttach and used for dialogs, toasts and runOnUiThread.
     */
    Activity activity;
    int backType;

    /**
     * Each list field holds the very list object given to the adapter by the last refresh. Removal
     * handlers edit it in place, hand it back and notify. The fields stay null until a refresh of
     * the matching type, and each handler returns early when its list is null or empty.
     */
    ArrayList<NoteBean> noteTempList;
    ArrayList<UserCourseStudyBean> courseTempList;
    ArrayList<UserBaiKeStudyBean> baiKeTempList;
    ArrayList<UserEBookBean> bookTempList;
    ArrayList<UserArticleStudyBean> articleTempList;
    ArrayList<UserPeriodicalBean> periodicalTempList;
    ArrayList<UserKnowledgeBean> knowledgeTempList;
    ArrayList<com.ximalaya.ting.android.opensdk.model.album.Album> albumTempList;
    ArrayList<com.ximalaya.ting.android.opensdk.model.track.Track> trackTempList;

    /**
     * The argument keys written here must match the keys getIntentData reads. A fragment built
     * without this factory has no arguments, and getIntentData would fail on the null bundle.
     */
    public static ArchiveFolderFragment newInstance(StudyFolderBean folderBean, int backType) {
        ArchiveFolderFragment fragment = new ArchiveFolderFragment();
        Bundle args = new Bundle();
        args.putParcelable("folder_bean_data", folderBean);
        args.putInt("type_act",backType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached view is taken off the container and returned as is, so the
        // setup steps below run only once per instance.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.activity_archive_folder, container, false);

        // Order matters here. Arguments come first because initView sets the title from
        // folderBean, and initListener runs after initView because it needs the adapter.
        getIntentData();
        initView();
        initData();
        initListener();
        return view;
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        folderBean = bundle.getParcelable("folder_bean_data");
        backType = bundle.getInt("type_act");
    }

    /**
     * Pulling down, or an activity result, starts this. Choose mode ends it at once, and with no
     * network it ends with a toast instead of a request.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked; resultCode and data are ignored.
        if (requestCode == ACTIVITY_REQUEST_CODE) {
            onRefresh();
        }
    }

    private void refresh2Net() {
        // Sends an empty type string and the current folder id. The swipe layout is passed to the
        // request along with the callback.
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "", String.valueOf(folderBean.getId()), swipeLayout, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                // A null result leaves every list and the adapter as they were.
                if (folderContentBean == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each branch keeps its lists in fields. Later removals by index act on
                        // those same list objects.
                        if (backType == TYPE_COURSE) {
                            // Course mode replaces only the course list. The note and collection
                            // fields keep whatever they held before.
                            courseTempList = folderContentBean.getCourseStudyBeenList();
                            adapter.setCourseList(folderContentBean.getCourseStudyBeenList());
                        } else if (backType == TYPE_NOTE) {
                            noteTempList = folderContentBean.getNoteStudyList();
                            adapter.setNoteList(folderContentBean.getNoteStudyList());
                        } else {
                            baiKeTempList = folderContentBean.getBaikeBeanList();
                            periodicalTempList = folderContentBean.getPeriodicalBeenList();
                            knowledgeTempList = folderContentBean.getKnowledgeBeenList();
                            articleTempList = folderContentBean.getArticleStudyBeen();
                            albumTempList = folderContentBean.getAlbumStudyList();
                            trackTempList = folderContentBean.getTrackStudyList();
                            bookTempList = folderContentBean.getBookStudyList();
                            adapter.setBaikeList(folderContentBean.getBaikeBeanList());
                            adapter.setPeriodicalList(folderContentBean.getPeriodicalBeenList());
                            adapter.setKnowledgeList(folderContentBean.getKnowledgeBeenList());
                            adapter.setArticleList(folderContentBean.getArticleStudyBeen());
                            adapter.setAlbumList(folderContentBean.getAlbumStudyList());
                            adapter.setTrackList(folderContentBean.getTrackStudyList());
                            adapter.setBookList(folderContentBean.getBookStudyList());
                        }
                        changeEmptyViewShow();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void showInputDialog() {
        InputDialog inputDialog = new InputDialog(activity, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String s) {

                // A blank or null name stops here with a toast and no request.
                if (TextUtils.isEmpty(s)) {
                    DefaultToast.makeText(activity, getString(R.string.text_folder_name_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean isExist = false;
                // Exact, case-sensitive comparison against folderList only. For example, with
                // names "A" and "B" in the list, typing "B" shows the exists toast, while "b" goes
                // on to the request.
                for (int i = 0; i < folderList.size(); i++) {
                    if (s.equals(folderList.get(i).getName())) isExist = true;
                }
                if (isExist) {
                    DefaultToast.makeText(activity, getString(R.string.text_folder_exist), Toast.LENGTH_SHORT).show();
                } else {
                    createFolder2Net(s);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        inputDialog.setTitle(activity.getString(R.string.text_new_file));
        inputDialog.show();
    }


    /**
     * With no network this returns without a toast. The new folder is created under folderBean's
     * id.
     */
    private void createFolder2Net(final String name) {
        if (!SystemUtils.checkAllNet(activity)) {
            return;
        }
        // Keeps a loading dialog available even if the field was cleared after initView.
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils.getAccessTokenHeader(), name, String.valueOf(folderBean.getId()), dialog, new AbsStudyFolderReqData() {
                    @Override
                    public void createFolderSucc(final NewFolderBean newFolderBean) {
                        if (newFolderBean == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (newFolderBean.isSuccess()) {
                                    swipeLayout.setVisibility(View.VISIBLE);
                                    // This local shadows the field. It is a fresh bean holding
                                    // only the id and name the server returned.
                                    StudyFolderBean folderBean = new StudyFolderBean();
                                    folderBean.setId(newFolderBean.getId());
                                    folderBean.setName(newFolderBean.getName());
                                    // The new folder goes at the end, and the adapter receives the
                                    // same list object that later renames and deletes index into.
                                    folderList.add(folderBean);
                                    adapter.setFolderList(folderList);
                                    adapter.notifyDataSetChanged();
                                    // The toast joins the server message and the folder name with
                                    // no separator.
                                    DefaultToast.makeText(activity, newFolderBean.getMsg() + newFolderBean.getName(), Toast.LENGTH_SHORT).show();
                                } else
                                    DefaultToast.makeText(activity, newFolderBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
        );
    }

    /**
     * Runs once from onCreateView after getIntentData, so view and folderBean are already set.
     */
    @Override
    public void initView() {
        TextView tvTitle = view.findViewById(R.id.tv_public_title);
        tvTitle.setText(folderBean.getName());

        swipeLayout = view.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        // The same color is given for all four spinner colors, so the spinner keeps one color
        // throughout.
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // A pull of 160 pixels is needed before onRefresh fires.
        swipeLayout.setDistanceToTriggerSync(160);

        RecyclerView rcvCollection = view.findViewById(R.id.rcv_course);
        rcvCollection.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // adapterItemUtil is made before the adapter receives it. onRefresh reads it, so a refresh
        // before initView would throw.
        adapterItemUtil = new AdapterItemUtil();
        adapter = new ArchiveFolderAdapter(activity);
        adapter.setAdapterItemUtil(adapterItemUtil);
        rcvCollection.setAdapter(adapter);
        // Created eagerly here; the null checks elsewhere only matter if the field is cleared
        // later.
        dialog = CustomProgressDialog.createLoadingDialog(activity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }

    /**
     * Hooks this fragment's onItemLongClick and onCreateFolder to the adapter. Without the null
     * check, calling this before initView would throw.
     */
    @Override
    public void initListener() {
        if (adapter != null)
            adapter.setOnItemLongClickListener(this);

    }

    @Override
    public void onItemLongClick(int position, int type, Object data, View anchorView) {
        // type 110 only reloads the list; type 100 is a folder
        if (type == 110) {
            // Reload goes through onRefresh, so choose mode and the network check still apply.
            onRefresh();
            return;
        }
        // Folders (type 100) get CustomStudyPopupW labelled rename. Every other type gets
        // NoMoveStudyPopupW labelled move. Both popups carry position, type and data back to a
        // listener.
        if (type != 100)
            createPopupW2(position, type, data, anchorView, activity.getString(R.string.text_move)).show();
        else
            createPopupW1(position, type, data, anchorView, activity.getString(R.string.text_rename)).show();

    }

    /**
     * Called by the adapter; its arguments are ignored, and it only opens the name dialog.
     */
    @Override
    public void onCreateFolder(int position, int type, Object data, View view) {
        showInputDialog();
    }


    /**
     * Builds, but does not show, the folder popup. The caller shows it.
     */
    private CustomStudyPopupW createPopupW1(int position, int type, Object data, View anchorView, String text) {
        CustomStudyPopupW popupWindow = new CustomStudyPopupW(activity, anchorView, text);
        popupWindow.setOnStudyPopClickListener(this.studyPopListener);
        popupWindow.setResourceData(position, type, data);
        return popupWindow;
    }

    /**
     * Builds, but does not show, the popup for non-folder items, wired to noMovePopListener.
     */
    private NoMoveStudyPopupW createPopupW2(int position, int type, Object data, View anchorView, String text) {
        NoMoveStudyPopupW popupWindow = new NoMoveStudyPopupW(activity, anchorView, text);
        popupWindow.setOnStudyPopClickListener(this.noMovePopListener);
        popupWindow.setResourceData(position, type, data);
        return popupWindow;
    }

    /**
     * Handles actions from the popup built for non-folder items. Its routing is the same as
     * studyPopListener: the archive button archives when lastPosition is true and renames
     * otherwise, and delete always asks for confirmation first.
     */
    NoMoveStudyPopupW.OnStudyPopClickListener noMovePopListener = new NoMoveStudyPopupW.OnStudyPopClickListener() {
        @Override
        public void onArchiveClick(int position, int type, Object data, boolean lastPosition) {
            if (lastPosition) {
                addFile2Archive(position, type, data);
            } else
                showRenameInputDialog(position, type, data);
        }

        @Override
        public void onMoveClick(int position, int type, Object data) {
            move2Folder(position, type, data);
        }

        @Override
        public void onDeleteClick(int position, int type, Object data) {
            // Delete never runs straight away; the confirm dialog's right button starts the
            // request for the type.
            createNoWifiDialog(position, type, data);
        }

        // Choose does nothing in this fragment.
        @Override
        public void onChooseClick(int position, int type, Object data) {

        }
    };

    /**
     * Handles actions from the folder popup. The same flags lead to the same methods as
     * noMovePopListener.
     */
    CustomStudyPopupW.OnStudyPopClickListener studyPopListener = new CustomStudyPopupW.OnStudyPopClickListener() {
        @Override
        public void onArchiveClick(int position, int type, Object data, boolean lastPosition) {
            if (lastPosition) {
                addFile2Archive(position, type, data);
            } else
                showRenameInputDialog(position, type, data);
        }

        @Override
        public void onMoveClick(int position, int type, Object data) {
            move2Folder(position, type, data);
        }

        @Override
        public void onDeleteClick(int position, int type, Object data) {
            createNoWifiDialog(position, type, data);
        }

        @Override
        public void onChooseClick(int position, int type, Object data) {

        }
    };

    /**
     * Prefills the dialog with the current name, so data must be a StudyFolderBean; any other type
     * throws ClassCastException when the dialog is built.
     */
    private void showRenameInputDialog(final int position, final int type, final Object data) {
        InputDialog inputDialog = new InputDialog(activity, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String s) {
                if (TextUtils.isEmpty(s)) {
                    DefaultToast.makeText(activity, getString(R.string.text_folder_name_not_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only non-empty names reach the request; there is no duplicate check here, unlike
                // folder creation.
                renameFolderName(position, type, data, s);
            }

            @Override
            public void onCancel() {

            }
        });
        StudyFolderBean folderBean = (StudyFolderBean) data;
        inputDialog.setDialogTitle(activity.getString(R.string.text_rename));
        inputDialog.setStrCurrentName(folderBean.getName());
        inputDialog.show();
    }

    /**
     * Only type 100 sends a request. Other types return after the network check without feedback.
     */
    private void renameFolderName(final int position, int type, Object data, final String name) {
        if (!SystemUtils.checkAllNet(this.activity)) {
            DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == 100) {
            final StudyFolderBean folderBean = (StudyFolderBean) data;
            ExternalFactory.getInstance().createFolderReq().renameFolder(UserUtils.getAccessTokenHeader(), name, String.valueOf(folderBean.getId()), dialog, new AbsStudyFolderReqData() {
                @Override
                public void updateFolderSucc(boolean isSucc, String msg) {
                    // The callback passes position on, but updateUIShow finds the entry by id.
                    updateUIShow(position, isSucc, msg, folderBean, name);
                }
            });
        }
    }

    /**
     * Always shows the server message, then renames every folderList entry whose id matches. For
     * example, with ids [7, 9] and a bean id of 9, only the second entry is renamed. When
     * folderList is empty, the adapter is not touched; position is not used.
     */
    private void updateUIShow(final int position, final boolean isSucc, final String msg, final StudyFolderBean folderBean, final String newName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                if (!isSucc) return;
                if (folderList.size() > 0) {
                    for (int i = 0; i < folderList.size(); i++) {
                        if (folderBean.getId() == folderList.get(i).getId()) {
                            folderList.get(i).setName(newName);
                        }
                    }
                    if (adapter != null) {
                        adapter.setFolderList(folderList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Folders are never archived. The id comes from getResId and the type is sent as its decimal
     * string, for example "14" for an article.
     */
    private void addFile2Archive(final int position, final int type, Object data) {
        if (type == 100) return;
        if (!SystemUtils.checkAllNet(this.activity)) {
            DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Types that getResId does not map, such as 21 and 22, send a resource id of 0.
        int resourceId = getResId(type, data);
        ExternalFactory.getInstance().createFolderReq().addRes2ArchiveFolder(UserUtils.getAccessTokenHeader(), String.valueOf(resourceId), String.valueOf(type), dialog, new AbsStudyFolderReqData() {
            @Override
            public void updateFolderSucc(boolean isSucc, String msg) {
                // The switch has no default, so for types without a case, such as 21 or 22, the
                // list stays the same and no toast appears.
                switch (type) {
                    case 26: // note
                        updateNoteData(isSucc, msg, position);
                        break;
                    case 5: // e-book
                        updateBookData(isSucc, msg, position);
                        break;
                    case 2: // course
                        updateXTCourseData(isSucc, msg, position);
                        break;
                    case 12: // knowledge
                        updateKnowledgeData(isSucc, msg, position);
                        break;
                    case 14: // article
                        updateArticleData(isSucc, msg, position);
                        break;
                    case 11: // periodical
                        updatePeriodicalData(isSucc, msg, position);
                        break;
                    case 10: // baike
                        updateBaikeData(isSucc, msg, 10, position);
                        break;
                }

            }
        });
    }

    /**
     * Unlike the other update methods, this one removes index position - 1. For example, position
     * 3 removes the note at index 2, so position must be at least 1 and at most the list size.
     */
    private void updateNoteData(final boolean isSucc, final String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    // The success toast is shown before this check, so an empty list still gets
                    // the message.
                    if (noteTempList == null || noteTempList.size() == 0) return;


                    if (isSucc) {
                        if (noteTempList != null && noteTempList.size() > 0) {
                            noteTempList.remove(position - 1);
                            adapter.setNoteList(noteTempList);
                            adapter.notifyDataSetChanged();
                        }
                        changeEmptyViewShow();
                    }
                } else {
                    // On failure the generic network-error text is shown, not the server message.
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fetches the root folder list (type "folder", empty id) as the set of move targets, then
     * opens MoveToActivity. With no network it returns without a toast.
     */
    private void move2Folder(int position, final int type, final Object data) {
        if (!SystemUtils.checkAllNet(this.activity)) return;
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "", dialog, new AbsStudyFolderReqData() {
            @Override
            public void getFolderContentData(final StudyFolderContentBean folderContentBean) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Set only when the activity is started; otherwise the no-folder toast
                        // shows. A null result or a null folder list leads to that toast.
                        boolean isRefresh = false;
                        if (folderContentBean != null && folderContentBean.getFolderBeenList() != null) {
                            int resourceId;
                            // Album ids are cast to int, so a value above Integer.MAX_VALUE wraps
                            // around. Track uses getDataId, and notes and e-books read the bean id
                            // directly.
                            if (type == 21) {
                                resourceId = (int) (((com.ximalaya.ting.android.opensdk.model.album.Album) data).getId());
                            } else if (type == 22) {
                                resourceId = (int) (((com.ximalaya.ting.android.opensdk.model.track.Track) data).getDataId());
                            } else if (type == 26) {
                                resourceId = ((NoteBean) data).getId();
                            } else if (type == 5) {
                                resourceId = ((UserEBookBean) data).getId();
                            } else {
                                // Falls back to getResId, which yields 0 for unmapped types.
                                resourceId = getResId(type, data);
                            }
                            String rType = String.valueOf(type);
                            // For folders, the folder's own id is sent with the type string
                            // "folder" in place of "100".
                            if (type == 100) {
                                resourceId = ((StudyFolderBean) data).getId();
                                rType = "folder";
                            }
                            // Removal happens on this copy while the loop walks the original list,
                            // which avoids ConcurrentModificationException. Because the copy holds
                            // the same objects, remove(Object) finds them.
                            ArrayList<StudyFolderBean> folderBeenList = new ArrayList<>();
                            folderBeenList.addAll(folderContentBean.getFolderBeenList());

                            // The activity starts even when the list is empty, because only a null
                            // list skips the launch.
                            if (folderBeenList.size() > 0) {
                                for (StudyFolderBean folderBean : folderContentBean.getFolderBeenList()) {
                                    // Any folder named like the archive string is left out of the
                                    // move targets.
                                    if (getString(R.string.text_archive).equals(folderBean.getName()))
                                        folderBeenList.remove(folderBean);
                                }
                            }

                            Intent goIntent = new Intent(activity, MoveToActivity.class);
                            goIntent.putExtra("folder_bean_data", folderBeenList);
                            goIntent.putExtra("is_show_root_folder", true);
                            goIntent.putExtra("resource_id", String.valueOf(resourceId));//资源id
                            goIntent.putExtra("resource_type", rType);//资源类型
                            activity.startActivityForResult(goIntent, ACTIVITY_REQUEST_CODE);
                            isRefresh = true;
                        }

                        if (!isRefresh)
                            DefaultToast.makeText(activity, getResources().getString(R.string.text_no_folder_tips), Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });
    }

    /**
     * Maps a type to the id the server expects. Types 10, 11, 12 and 14 use other_resource_id, 2,
     * 5 and 26 use the bean id, and any other type yields 0.
     */
    private int getResId(int type, Object data) {
        // The cast in each case must match the type; data of another class throws
        // ClassCastException.
        int resourceId = 0;
        switch (type) {
            case 10:
                resourceId = ((UserBaiKeStudyBean) data).getOther_resource_id();
                break;
            case 11:
                resourceId = ((UserPeriodicalBean) data).getOther_resource_id();
                break;
            case 12:
                resourceId = ((UserKnowledgeBean) data).getOther_resource_id();
                break;
            case 14:
                resourceId = ((UserArticleStudyBean) data).getOther_resource_id();
                break;
            case 2:
                resourceId = ((UserCourseStudyBean) data).getId();
                break;
            case 5:
                resourceId = ((UserEBookBean) data).getId();
                break;
            case 26:
                resourceId = ((NoteBean) data).getId();
                break;
        }
        return resourceId;
    }

    /**
     * Confirmation dialog for deletes. Each delete request replaces it with a new instance.
     */
    MoreButtonDialog noWifiPlayerDialog;

    /**
     * Only the right button acts. The show and left callbacks do nothing, so cancelling just
     * closes the dialog.
     */
    private void createNoWifiDialog(final int position, final int type, final Object data) {
        noWifiPlayerDialog = new MoreButtonDialog(activity, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void show() {

            }

            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {

                // Types 10, 11, 12 and 5 send the resource URL, type 2 sends the course id, types
                // 21 and 22 send the album id and the track data id, and types 100 and 26 send
                // their bean ids. Any other type does nothing.
                switch (type) {
                    case 10:
                        UserBaiKeStudyBean baiKeBean = (UserBaiKeStudyBean) data;
                        deleteBaikeStudyRoom2Net(type, position, baiKeBean.getOther_resource_url());
                        break;
                    case 11:
                        UserPeriodicalBean periodicalBean = (UserPeriodicalBean) data;
                        deletePeriodicalStudyRoom2Net(position, periodicalBean.getOther_resource_url());
                        break;
                    case 12:
                        UserKnowledgeBean knowledgeBean = (UserKnowledgeBean) data;
                        deleteKnowledgeStudyRoom2Net(position, knowledgeBean.getOther_resource_url());
                        break;
                    case 14:
                        UserArticleStudyBean articleStudyBean = (UserArticleStudyBean) data;
                        deleteArticleStudyRoom2Net(position, articleStudyBean.getOther_resource_url());
                        break;
                    case 2:
                        UserCourseStudyBean courseBean = (UserCourseStudyBean) data;
                        deleteCourseStudyRoom2Net(position, String.valueOf(courseBean.getId()));
                        break;
                    case 5:
                        UserEBookBean eBook = (UserEBookBean) data;
                        deleteBookStudyRoom2Net(position, eBook.getOther_resource_url());
                        break;
                    case 21:
                        Album album = (Album) data;
                        deleteAlbumStudyRoom2Net(position, album.getId() + "");
                        break;
                    case 22:
                        Track track = (Track) data;
                        deleteTrackStudyRoom2Net(position, track.getDataId() + "");
                        break;
                    case 100:
                        StudyFolderBean folderBean = (StudyFolderBean) data;
                        deleteFolder2Net(position, folderBean.getId());
                        break;
                    case 26://删除笔记
                        NoteBean noteBean = (NoteBean) data;
                        delNote(position, noteBean.getId() + "", noteBean);
                        break;
                }
            }
        });
        noWifiPlayerDialog.setDialogTitle(getString(R.string.text_delete_study));
        noWifiPlayerDialog.setStrRight(getString(R.string.text_ok));
        noWifiPlayerDialog.setStrLeft(getString(R.string.text_cancel));
        noWifiPlayerDialog.show();
    }

    /**
     * Uses its own local loading dialog, which shadows the field, and removes the note by object
     * instead of by position.
     */
    private void delNote(final int position, String resourceId, final NoteBean noteBean) {//删除笔记
        final CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(activity);
        ExternalFactory.getInstance().createFolderReq().delNote(UserUtils.getAccessTokenHeader(), resourceId, dialog, new AbsStudyFolderReqData() {
            @Override
            public void delNoteSucc(final boolean succ, final String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (succ) {//删除
                            // A success with no loaded note list shows nothing, not even the
                            // success toast.
                            if (noteTempList == null || noteTempList.size() == 0) return;

                            // remove(Object) drops the first element equal to noteBean, so any
                            // shift in the adapter position does not matter here.
                            noteTempList.remove(noteBean);
                            adapter.setNoteList(noteTempList);
                            adapter.notifyDataSetChanged();
                            changeEmptyViewShow();
                            DefaultToast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    /**
     * The list changes whenever getSuccData is called; neither bean nor msg is read, and no toast
     * is shown.
     */
    private void deleteAlbumStudyRoom2Net(final int position, String resourceId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveAlbum4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceId, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (albumTempList == null || albumTempList.size() == 0) return;
                        // position is an int, so remove(int) removes by index; it must lie inside
                        // albumTempList.
                        albumTempList.remove(position);
                        adapter.setAlbumList(albumTempList);
                        adapter.notifyDataSetChanged();
                        changeEmptyViewShow();
                    }
                });

            }
        });
    }

    private void deleteTrackStudyRoom2Net(final int position, String resourceId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveTrack4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceId, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (trackTempList == null || trackTempList.size() == 0) return;
                        // Same index removal as for albums; position must be a valid index of
                        // trackTempList.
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
     * position indexes folderList directly. The server message is always shown, and the list
     * changes only on success.
     */
    private void deleteFolder2Net(final int position, int resourceId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createFolderReq().deleteFolder(UserUtils.getAccessTokenHeader(), String.valueOf(resourceId), dialog, new AbsStudyFolderReqData() {
            @Override
            public void updateFolderSucc(final boolean isSucc, final String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        if (!isSucc) return;
                        if (folderList != null && folderList.size() > 0) {

                            // Index removal on the same list object the adapter holds, which is
                            // then re-set so the view sees the change.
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

    private void deleteKnowledgeStudyRoom2Net(final int position, String resourceId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        // Knowledge items use the same removal request as baike items, and send the resource URL.
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceId, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updateKnowledgeData(bean.isSuccess(), bean.getMessage(), position);
            }
        });
    }

    /**
     * This pattern is shared by every update method that removes by index: toast the message on
     * success, remove index position from its list, re-set the list and notify, or show the
     * network error on failure.
     */
    private void updateKnowledgeData(final boolean isSucc, final String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    if (knowledgeTempList == null || knowledgeTempList.size() == 0) return;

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

    private void deleteArticleStudyRoom2Net(final int position, String resourceId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveArticle4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceId, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updateArticleData(bean.isSuccess(), bean.getMessage(), position);

            }
        });
    }

    private void updateArticleData(final boolean isSucc, final String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    if (articleTempList == null || articleTempList.size() == 0) return;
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

    private void deletePeriodicalStudyRoom2Net(final int position, String resourceId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        // Periodicals are also removed through the baike removal request, passing their URL.
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceId, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updatePeriodicalData(bean.isSuccess(), bean.getMessage(), position);
            }
        });
    }

    private void updatePeriodicalData(final boolean isSucc, final String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    if (periodicalTempList == null || periodicalTempList.size() == 0) return;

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

    private void deleteCourseStudyRoom2Net(final int position, String resourceId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        // The literal "2" matches the course type code used in getResId and the delete switch.
        ExternalFactory.getInstance().createRequest().deleteCourse4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceId, "2", new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updateXTCourseData(bean.isSuccess(), bean.getMessage(), position);
            }
        });
    }

    /**
     * Used both after archiving a course and after deleting one, so either action removes the
     * entry from the list.
     */
    private void updateXTCourseData(final boolean isSucc, final String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    if (courseTempList == null || courseTempList.size() == 0) return;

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
     * type is passed on to updateBaikeData together with position.
     */
    private void deleteBaikeStudyRoom2Net(final int type, final int position, String resourceId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveBaiKe4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceId, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updateBaikeData(bean.isSuccess(), bean.getMessage(), type, position);
            }
        });
    }

    /**
     * The type argument is not read; only position selects the entry to remove.
     */
    private void updateBaikeData(final boolean isSucc, final String msg, int type, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    if (baiKeTempList == null || baiKeTempList.size() == 0) return;

                    baiKeTempList.remove(position);
                    adapter.setBaikeList(baiKeTempList);
                    adapter.notifyDataSetChanged();
                    changeEmptyViewShow();
                } else {
                    DefaultToast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * E-books send their resource URL to the book removal request.
     */
    private void deleteBookStudyRoom2Net(final int position, String resourceId) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createLoadingDialog(activity);
        }
        ExternalFactory.getInstance().createRequest().deleteRemoveBook4StudyRoom(UserUtils.getAccessTokenHeader(), dialog, resourceId, new AbsBaseReqResultData() {
            @Override
            public void getSuccData(ReqResultBean bean, String msg) {
                updateBookData(bean.isSuccess(), bean.getMessage(), position);
            }
        });
    }

    /**
     * Removes by index, like the other update methods, unlike notes, which shift the index by one.
     */
    private void updateBookData(final boolean isSucc, final String msg, final int position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSucc) {
                    DefaultToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    if (bookTempList == null || bookTempList.size() == 0) return;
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

    private boolean changeEmptyViewShow() {
        return true;
    }

}
