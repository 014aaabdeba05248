/*
 * Shows one study note, fetched by the id in the launching Intent, and lets the user delete it,
 * copy its text, share it as a rendered card, open its source resource or column, or move it into
 * a study folder. initData starts the note request and the avatar load, and neither waits for the
 * other. Copy, title, column, moveFolder and joinStudyRoom return early until noteBean is set, and
 * share waits on headerBitmap too. Moving runs through MoveResourcePopW: getFolderList builds the
 * root level, nextFolder and goBack walk levels kept in moveArticleMap under currentLevel, and
 * moveFolder or joinStudyRoom pass the bean from setNoteStudyBean to moveToFolder. Every request
 * callback posts its work with runOnUiThread before touching views or shared lists.
 */
package com.valderia.ui;

import netutils.http.HttpHeader;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.share.SharePlatform;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.ShareImageUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.XTCircleImageView;
import com.valderia.window.MoveResourcePopW;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sdk.bean.SHARE_MEDIA;

import gallanix.utils.SystemUtils;

/**笔记详情*/
public class NoteActivity extends BaseActivity implements MoveResourceAdapter.MoveArticleClickListener{
    /**
     * Note detail screen. noteBean stays null until getNoteInfo answers, so the handlers that read
     * it do nothing before the data arrives.
     */
    TextView title;
    /**
     * Back button in the title bar; it is also the anchor view passed to Utils.getShareScore and
     * ShareSchoolCircle after sharing.
     */
    LinearLayout backLl;

    /**
     * Labels filled by setUI; noteTitle and noteBelong also take taps that open the source
     * resource and the column.
     */
    TextView noteTitle;
    TextView noteBelong;
    TextView noteContent;
    TextView noteTime;
    /**
     * Bar that initData hides when the screen is opened with school_to_note set, and shows
     * otherwise.
     */
    View llBottom;

    TextView delTv;
    TextView moveTv;
    TextView copyTv;
    TextView shareTv;

    /**
     * Starts empty but initData replaces it with the note_id extra, which getStringExtra gives as
     * null when the Intent lacks it; every request and log call here uses this value.
     */
    String noteId="";
    NoteBean noteBean;
    /**
     * Builds and shows the share popup; it is created in initData, so onActivityResult depends on
     * onCreate having run initData.
     */
    ShareImageUtil shareImageUtil;
    /**
     * Current user read in initData; its avatar URL feeds headerBitmap and its name labels the
     * share card.
     */
    UserBean userBean;
    /**
     * Set only in onLoadingComplete of the avatar load; while loading is pending or after it
     * fails, it stays null and initShareView returns null, so tapping share does nothing.
     */
    Bitmap headerBitmap;
    /**
     * True only when the Intent carries school_to_note=true; it decides whether llBottom is shown.
     */
    private boolean isSchoolToNote;
    /**
     * Views are bound first because initData writes to title and llBottom and anchors the popup on
     * title; listeners are attached last, once every view field is set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_note);

        initView();
        initData();
        initListener();
    }

    /**
     * Folder picker popup anchored on the title view; this activity is its listener and receives
     * the nextFolder, moveFolder, newFolder, joinStudyRoom and goBack calls below.
     */
    MoveResourcePopW moveResourcePopW;
    /**
     * Loading dialog set by getFolderList and reused by createNewFolder; the local dialogs in
     * initData and delNote shadow it and never set this field.
     */
    CustomProgressDialog dialog;
    @Override
    public void initView() {
        backLl=findViewById(R.id.ll_right_left);
        noteTitle=findViewById(R.id.note_title);
        noteContent=findViewById(R.id.note_content);
        noteBelong=findViewById(R.id.note_belong);
        noteTime=findViewById(R.id.note_time);

        title=findViewById(R.id.tv_right_title);
        llBottom=findViewById(R.id.ll_bottom);

        delTv=findViewById(R.id.note_del);
        moveTv=findViewById(R.id.note_move);
        copyTv=findViewById(R.id.note_copy);
        shareTv=findViewById(R.id.note_share);

    }

    /**
     * The share helper and popup are created before any listener can reach them; the note request
     * and the avatar load then start one after the other and finish in either order.
     */
    @Override
    public void initData() {
        shareImageUtil=new ShareImageUtil(this);
        shareImageUtil.setShowSchoolCircle(true);
        moveResourcePopW = new MoveResourcePopW(this, title);
        moveResourcePopW.setListener(this);

        title.setText(getResources().getString(R.string.note));
        noteId=getIntent().getStringExtra("note_id");
        isSchoolToNote = getIntent().getBooleanExtra("school_to_note",false);
        if (isSchoolToNote){
            llBottom.setVisibility(View.GONE);
        }else {
            llBottom.setVisibility(View.VISIBLE);
        }
        // The request shows its own local loading dialog, and getNoteSucc posts its body with
        // runOnUiThread, so noteBean and the labels change only on the UI thread.
        HttpHeader authorization = UserUtils.getAccessTokenHeader();
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq()
                .getNoteInfo(authorization, noteId, dialog,new AbsStudyFolderReqData(){
                    @Override
                    public void getNoteSucc(final  NoteBean bean, String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                noteBean=bean;
                                // A null bean leaves noteBean null, so the guarded handlers keep
                                // returning early and only a failure toast appears.
                                if(noteBean!=null){
                                    setUI(noteBean);
                                }else {
                                    DefaultToast.makeText(NoteActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });

        // The avatar is loaded with no target view; the bitmap is kept only for the share card,
        // and a failed or cancelled load leaves headerBitmap as it was.
        userBean= UserUtils.getUserInfo(this);
        ImageLoader.getInstance().loadImage(userBean.getAvatar(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                headerBitmap=bitmap;
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });


    }

    /**
     * Fills the four labels from the bean. The column label gets a bar prefix only when the
     * recommend title is non-empty: "Physics" becomes "|  Physics", and an empty title clears the
     * label.
     */
    private void setUI(NoteBean bean){
        noteTitle.setText(bean.getOther_resource_title());
        noteContent.setText(bean.getContent());
        String temp=bean.getRecommend_title().toString();
        if(TextUtils.isEmpty(temp)) {
            noteBelong.setText("");
        }else{
            noteBelong.setText("|  "+temp);
        }
        noteTime.setText(bean.getCreate_time());
    }

    /**
     * Delete and move start requests without waiting for the note, while copy, title and column
     * taps return early until noteBean is loaded.
     */
    @Override
    public void initListener() {
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delNote();
            }
        });
        moveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFolderList();
            }
        });

        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noteBean==null){
                    return;
                }
                ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // Null or empty content is copied as an empty string, so the clipboard ends up
                // holding "" rather than keeping its old text.
                String temp= TextUtils.isEmpty(noteBean.getContent())?"":noteBean.getContent();
                cmb.setText(temp);
                Toast.makeText(NoteActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
            }
        });
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When initShareView returns null, no popup appears and the click log below is not
                // written either.
                View view=initShareView();
                if (view==null){
                    return;
                }
                shareImageUtil.showSharePop(view);
                // The listener is set after the popup is shown and replaced on every tap. A
                // completed share asks Utils.getShareScore for points under the share_note key.
                shareImageUtil.setListener(new ShareImageUtil.OnShareListener() {
                    @Override
                    public void onShareStart(SharePlatform sharePlatform) {

                    }

                    @Override
                    public void onShareComplete(SHARE_MEDIA shareMedia, int i) {
                        /*-- 领分*/
                        Utils.getShareScore(NoteActivity.this, "share_note", backLl);
                    }

                    @Override
                    public void onShareError(SHARE_MEDIA shareMedia, int i) {

                    }

                    // noteBean is non-null here, because initShareView returns a view only when
                    // the note is loaded, and this listener exists only after such a view was
                    // returned.
                    @Override
                    public void onCircleShare() {
                        ShareSchoolCircle(backLl,"26",noteId,noteBean.getOther_resource_url());
                    }
                });
                LogBeanUtil.getInstance().addClickLog("NOTE", "TO_SHARE#NOTE", "ALERT", noteId, "", "", true);
            }
        });
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        noteTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noteBean==null){
                    return;
                }
                // Resource type 11 routes through toPageWiteNoteToPeridical; every other type
                // opens through toPageWithNote.
                if (noteBean.getOther_resource_type()==11){
                    Utils.toPageWiteNoteToPeridical(NoteActivity.this,noteBean);
                }else {
                    Utils.toPageWithNote(NoteActivity.this,noteBean);
                }

            }
        });
        noteBelong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noteBean==null){
                    return;
                }
                Utils.toNoteClumn(NoteActivity.this,noteBean);
            }
        });
    }

    /**
     * Inflates a detached share card with no parent root and fills it from the cached avatar, the
     * user's name and the note. The column line reads "|  引自" plus the recommend title, or is left
     * empty when that title is empty.
     */
    private View initShareView(){
        View view= LayoutInflater.from(this).inflate(R.layout.view_note_share,null,false);
        TextView noteTitle=view.findViewById(R.id.note_title);
        TextView noteContent=view.findViewById(R.id.note_content);
        TextView noteBelong=view.findViewById(R.id.note_belong);
        TextView name=view.findViewById(R.id.name);
        XTCircleImageView head=view.findViewById(R.id.head);
        // Returns null if the avatar has not loaded yet, there is no user or the note has not loaded.
        if(headerBitmap==null){
            return null;
        }
        head.setImageBitmap(headerBitmap);
        if(userBean!=null && noteBean!=null) {
            name.setText(userBean.getName()+ "  的笔记");
            noteTitle.setText(noteBean.getOther_resource_title());
            noteContent.setText(noteBean.getContent());
            String temp = TextUtils.isEmpty(noteBean.getRecommend_title().toString()) ? "" : "|  " + "引自" + noteBean.getRecommend_title().toString();
            noteBelong.setText(temp);
        }else {
            return null;
        }
        return view;
    }

    // 删除笔记
    private void delNote(){
        // Deletes by noteId without checking noteBean. On success it toasts and finishes the
        // screen; otherwise it toasts the returned message and the screen stays open.
        HttpHeader authorization = UserUtils.getAccessTokenHeader();
        CustomProgressDialog dialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq()
                .delNote(authorization, noteId, dialog,new AbsStudyFolderReqData(){
                    @Override
                    public void delNoteSucc(final boolean succ, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(succ){
                                    DefaultToast.makeText(NoteActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                }else{
                                    DefaultToast.makeText(NoteActivity.this,msg,Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }


    // 添加移动

    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    /**
     * Rows of the root level in the folder popup, rebuilt in place by updateListWithFolderList.
     */
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Row lists per nesting depth, keyed by currentLevel, so goBack can show a parent level again
     * without a request; entry 0 is the moveArticleList object itself.
     */
    HashMap<Integer,List<MoveArticleBean>> moveArticleMap=new HashMap<>();
    /**
     * Depth of the level shown in the popup: reset to 0 for the root list, raised by one for each
     * subfolder opened and lowered by goBack.
     */
    int currentLevel=0;
    /**
     * Requests the top-level folders (empty parent id) with a loading dialog, replaces folderList
     * with the result, rebuilds level 0 and shows the popup, so every tap on move starts again at
     * the root.
     */
    private void getFolderList() {
        dialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq()
                .getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", "",dialog,new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (folderList != null && folderList.size() > 0) {
                                    folderList.clear();
                                }
                                folderList.addAll(folderContentBean.getFolderBeenList());
                                updateListWithFolderList();
                                moveResourcePopW.setData(moveArticleList);
                                moveResourcePopW.show();
                            }
                        });
                    }
                });
    }

    /**
     * Turns folderList into root rows. Example: folder A with count 3 and folder B with count 0
     * give [type 1, type 2 with folder id "0", A with next=true, B with next=false], since type 2
     * is inserted at index 0 first and type 1 then goes ahead of it.
     */
    private void updateListWithFolderList() {
        moveArticleList.clear();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            if (bean.getCount() > 0) {
                articleBean.setNext(true);
            } else {
                articleBean.setNext(false);
            }
            articleBean.setFolderId(String.valueOf(bean.getId()));
            articleBean.setName(bean.getName());
            moveArticleList.add(articleBean);
        }
        MoveArticleBean articleBean1 = new MoveArticleBean();
        articleBean1.setItemType(2);
        articleBean1.setFolderId("0");
        moveArticleList.add(0, articleBean1);

        MoveArticleBean articleBean = new MoveArticleBean();
        articleBean.setItemType(1);
        moveArticleList.add(0, articleBean);
        // Saves the root list as level 0 and resets the depth; any deeper entries left in the map
        // are reached only by opening folders again, which overwrites them.
        currentLevel = 0;
        moveArticleMap.put(currentLevel,moveArticleList);
    }

    /**
     * Builds a subfolder level from folderList with the same folder rows as the root, but with one
     * type 4 row at the front instead of types 1 and 2. It raises currentLevel before storing, so
     * the first call from the root fills entry 1.
     */
    private List<MoveArticleBean> updateListWithNextFolderList(){
        List<MoveArticleBean> list = new ArrayList<>();
        for (int i = 0; i < folderList.size(); i++) {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            if (bean.getCount() > 0) {
                articleBean.setNext(true);
            } else {
                articleBean.setNext(false);
            }
            articleBean.setFolderId(String.valueOf(bean.getId()));
            articleBean.setName(bean.getName());
            list.add(articleBean);
        }

        MoveArticleBean articleBean = new MoveArticleBean();
        articleBean.setItemType(4);
        list.add(0, articleBean);
        currentLevel++;
        moveArticleMap.put(currentLevel,list);
        return  list;
    }

    //查看下一级菜单
    private void getNextFolderList(String folderId) {
        // Loads the children of folderId, passing null where the other requests pass a progress
        // dialog, then replaces folderList and shows the new level; the root rows remain reachable
        // through moveArticleMap, not folderList.
        ExternalFactory.getInstance().createFolderReq()
                .getFolderWithType(UserUtils.getAccessTokenHeader(), "folder", folderId,null,new AbsStudyFolderReqData() {
                    @Override
                    public void getFolderContentData(final StudyFolderContentBean folderContentBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                        if (folderList != null && folderList.size() > 0) {
                            folderList.clear();
                        }
                        folderList.addAll(folderContentBean.getFolderBeenList());
                        moveResourcePopW.setData(updateListWithNextFolderList());
                        moveResourcePopW.show();
                            }
                        });
                    }
                });
    }
    @Override
    public void nextFolder(String folder_id) {
        getNextFolderList(folder_id);
    }

    /**
     * Builds a fresh noteStudyBean from the loaded note and sends it to the chosen folder; before
     * the note loads, the call does nothing.
     */
    @Override
    public void moveFolder(String folder_id) {
        if (noteBean==null){
            return;
        }
        setNoteStudyBean();
        moveToFolder(folder_id,noteStudyBean);
    }

    @Override
    public void newFolder() {
        showInputDialog();
    }

    /**
     * Sends the note with folder id "0", the id that updateListWithFolderList gives the type 2
     * row.
     */
    @Override
    public void joinStudyRoom(int type) {
        if (noteBean==null){
            return;
        }
        setNoteStudyBean();
        moveToFolder("0",noteStudyBean);
    }

    /**
     * Lowers the depth and shows the list stored for it without a request; from level 2 it shows
     * the level-1 list saved when that folder was opened.
     */
    @Override
    public void goBack() {
        currentLevel--;
        List<MoveArticleBean> list=moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(list);
        moveResourcePopW.show();
    }
    // 由当前笔记构建待移动的资源
    ResourcePostStudyBean noteStudyBean;
    /**
     * Copies the note into a new post bean, with both resource type and source type set to 26 and
     * numeric ids turned into strings by appending "". It reads noteBean without a check, so
     * callers test it first, as moveFolder and joinStudyRoom do.
     */
    private void setNoteStudyBean(){
        noteStudyBean=new ResourcePostStudyBean();
        noteStudyBean.setUrl(noteBean.getOther_resource_url());
        noteStudyBean.setTitle(noteBean.getOther_resource_title());
        noteStudyBean.setResourceType(26);

        noteStudyBean.setSource_resource_type(26);
        noteStudyBean.setContent(noteBean.getContent());
        noteStudyBean.setColumn_id(noteBean.getRecommend_id()+"");
        noteStudyBean.setColumn_title(noteBean.getRecommend_title().toString());
        noteStudyBean.setOther_resource_id(noteBean.getOther_resource_id()+"");
        noteStudyBean.setNote_id(noteBean.getId()+"");
    }

    /**
     * 创建新建文件夹对话框编辑框
     */
    private void showInputDialog() {

        // The entered text goes to createNewFolder with an empty parent id; cancelling does
        // nothing.
        InputDialog dj = new InputDialog(NoteActivity.this, R.style.DefaultDialog, new InputDialog.InputDialogCallback() {
            @Override
            public void onComplete(String content) {
                createNewFolder(content, "");
            }

            @Override
            public void onCancel() {
            }

        });
        dj.setTitle(getString(R.string.text_new_file));
        dj.show();
    }

    /**
     * Creates a folder named folderName under an empty parent id, reusing the dialog field from
     * getFolderList. An empty name shows a tip, and with no network nothing happens. On success
     * the toast appends the new name; the popup rows are not rebuilt here.
     */
    public void createNewFolder(String folderName, String folderId) {
        if (!TextUtils.isEmpty(folderName)) {
            if (SystemUtils.checkAllNet(NoteActivity.this)) {
                ExternalFactory.getInstance().createFolderReq()
                        .createNewFolder(UserUtils.getAccessTokenHeader(), folderName, "",dialog,new AbsStudyFolderReqData() {
                            @Override
                            public void createFolderSucc(final NewFolderBean newFolderBean) {
                                // A null result returns before any UI work, so the user sees no
                                // message.
                                if (newFolderBean == null) {
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (newFolderBean.isSuccess()) {
                                            DefaultToast.makeText(NoteActivity.this, newFolderBean.getMsg() + newFolderBean.getName(),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            DefaultToast.makeText(NoteActivity.this, newFolderBean.getMsg(),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
            }
        } else {
            DefaultToast.makeText(NoteActivity.this, getResources().getString(R.string.tip_folder_name_not_null),
                    Toast.LENGTH_SHORT).show();
        }
    }

    // 目录移动结果
    private void moveToFolder(String while_id, ResourcePostStudyBean resourcePostStudyBean) {
        // Posts the resource to folder while_id without a progress dialog. The exception, error
        // and parse-error callbacks all toast the same failure text and close the popup;
        // updateFolderSucc toasts the returned message whatever b is and closes it as well.
        ExternalFactory.getInstance().createFolderReq()
                .removeResourceFolder(UserUtils.getAccessTokenHeader(), while_id, resourcePostStudyBean,null, new AbsStudyFolderReqData() {
                    @Override
                    public void getExceptionData(int exception, String str, String bodyStr) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(NoteActivity.this,"笔记移动失败");
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errData, String str, String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(NoteActivity.this,"笔记移动失败");
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int parserData, String str, String bodyStr) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(NoteActivity.this,"笔记移动失败");
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }

                    @Override
                    public void updateFolderSucc(final boolean b, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DefaultToast.makeText(NoteActivity.this, msg, Toast.LENGTH_SHORT).show();
                                moveResourcePopW.Dismiss();
                            }
                        });
                    }
                });

    }
    /**
     * Passes activity results to the share popup, when one exists, before the base class handles
     * them, so a share that returns through an activity result can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(shareImageUtil.getSharePopupWindow() != null){
            shareImageUtil.getSharePopupWindow().onShareActivityResult(NoteActivity.this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
