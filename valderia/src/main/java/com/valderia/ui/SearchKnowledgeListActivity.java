/*
 * Shows a paged list of knowledge search results for a keyword passed in the launching Intent, and
 * lets the user file any result into a folder through a popup. onCreate reads the Intent, builds
 * views, creates the adapter and popup, then wires listeners; refresh2Net fetches pages on start,
 * pull-to-refresh and scroll-to-end, and fills perList, which the adapter shows. Tapping a row's
 * right-hand action fills postStudyBean and fetches the root folder list; the popup then calls
 * back into nextFolder, moveFolder, newFolder, joinStudyRoom and goBack. Folder levels are cached
 * in moveArticleMap keyed by currentLevel, so going back re-shows a stored list without a new
 * request.
 */
package com.valderia.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.KnowledgeListAdapter;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.MoveArticleBean;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.InputDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.window.MoveResourcePopW;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import log.loghandler.Log;

import gallanix.utils.SystemUtils;

public class SearchKnowledgeListActivity extends BaseActivity
        implements  SwipeRefreshLayout.OnRefreshListener,
        KnowledgeListAdapter.OnItemClickListener,
        MoveResourceAdapter.MoveArticleClickListener
{
    //搜索结果总数
    private int total = 0;
    /**
     * Keyword sent with every search request; it stays empty when the activity is started without
     * an Intent.
     */
    private String strKeyword = "";
    /**
     * Read from the "intent_key_search_precise" extra; refresh2Net sends "0" when it is true and
     * "1" when it is false.
     */
    private boolean isVague;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Created in initData and given perList itself through setKnowledgeList, so later changes to
     * perList show after a notify call.
     */
    KnowledgeListAdapter knowledgeListAdapter;
    /**
     * Holds every result loaded so far: page 1 replaces it and later pages are added to its end.
     */
    private List<KnowledgeBean> perList;
    public CustomSwipeRefreshLayout swipeLayout;
    /**
     * Number of the next page to ask for. It starts at 1, onRefresh resets it to 1, and a
     * successful reply moves it up by one.
     */
    private int currentPage = 1;
    private View ivLeft;
    //收藏夹列表
    private ArrayList<StudyFolderBean> folderList = new ArrayList<>();
    //每层收藏夹列表
    private ArrayList<MoveArticleBean> moveArticleList = new ArrayList<>();
    /**
     * Maps a folder depth to the list the popup showed at that depth. Level 0 holds the root list
     * and each opened subfolder adds the next level. Entries deeper than currentLevel stay in the
     * map until a later descent overwrites them.
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer,List<MoveArticleBean>> moveArticleMap = new HashMap<>();
    private MoveResourcePopW moveResourcePopW;
    /**
     * One request object reused for every row: onRightClick overwrites its fields each time, so a
     * move always sends the data of the last row chosen.
     */
    private ResourcePostStudyBean postStudyBean = new ResourcePostStudyBean();
    /**
     * Adapter position of the row chosen in onRightClick; used to refresh that row after a move
     * and as the position in the click log.
     */
    private int position;
    private KnowledgeBean knowledgeBean;
    /**
     * Depth of the folder list now in the popup. Descending adds one and goBack or onBackPressed
     * subtract one. For example, root, then folder A, then folder B gives 2, and one back press
     * shows the list stored under 1.
     */
    int currentLevel = 0;//0是根
    /**
     * The order of calls matters: initView needs the layout, initData uses recyclerView and starts
     * a request that needs strKeyword and swipeLayout, and initListener uses the popup and adapter
     * that initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this,1);

        setContentView(R.layout.activity_search_periodical);
        getIntentData();
        initView();
        initData();
        initListener();
    }
    private void getIntentData()
    {
        Intent intent = getIntent();
        if (null != intent)
        {
            // Defaults to 0 when the extra is missing. The title then shows 0, and scrolling never
            // loads more because onLoadMore needs the loaded count to be below total.
            total = intent.getIntExtra("intent_key_periodical_total", 0);
            strKeyword = intent.getStringExtra("intent_key_search_keyword");
            isVague = intent.getBooleanExtra("intent_key_search_precise",false);
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        StatService.onPageStart(this,"搜索知识列表界面");
        //页面开始
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this,"搜索知识列表界面");
        //页面结束
    }

    @Override
    public void initView()
    {
        recyclerView = findViewById(R.id.rcv_periodical_list);
        TextView tvRight = findViewById(R.id.tv_public_right);
        tvRight.setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.tv_public_title);
        // The title shows the total from the Intent, not the number of rows loaded.
        tvTitle.setText(String.format(getString(R.string.text_knowledge_list),String.valueOf(total)));
        ivLeft = findViewById(R.id.ll_public_left);
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                R.color.color_D13B3B,
                R.color.color_D13B3B,
                R.color.color_D13B3B,
                R.color.color_D13B3B);
        // A longer pull than the default is needed before a refresh starts.
        swipeLayout.setDistanceToTriggerSync(160);
        setScrollFolating(recyclerView);
    }

    @Override
    public void initData()
    {
        // The list is created only once, so initData never replaces a list the adapter may already
        // hold.
        if (null == perList)
        {
            perList = new ArrayList<>();
        }
        // The popup is created here, before initListener registers this activity as its listener.
        moveResourcePopW = new MoveResourcePopW(this,ivLeft);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        knowledgeListAdapter = new KnowledgeListAdapter(this);
        recyclerView.setAdapter(knowledgeListAdapter);
        refresh2Net();
    }

    @Override
    public void initListener()
    {
        moveResourcePopW.setListener(this);
        knowledgeListAdapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager)
        {
            @Override
            public void onLoadMore(int page, int totalItemsCount)
            {
                Log.e("TAG",  "totalItemsCount==" + totalItemsCount);
                // Once the loaded count reaches total, no more pages are asked for. For example,
                // with total 45, a scroll at 30 loaded rows fetches the next page, and a scroll at
                // 45 does nothing.
                if (totalItemsCount<total)
                {
                    refresh2Net();
                }
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    @Override
    public void onRefresh()
    {
        Log.e("TAG",  "onRefresh==" + total);
        // Without a network the spinner is stopped at once and a toast is shown. currentPage stays
        // unchanged, so paging goes on from where it was.
        if (SystemUtils.checkAllNet(this))
        {
            // Going back to page 1 makes the next successful reply clear perList. A reply still on
            // its way for a later page is then dropped by the page check in the success handler.
            currentPage = 1;
            refresh2Net();
        }
        else
        {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void refresh2Net()
    {
        // The fixed arguments "12" and 30 are sent with every request, whatever the page.
        String vague = isVague? "0" : "1";
        // Keeps the page number this request asked for, so the reply can be checked against
        // currentPage when it arrives.
        final int requestPage = currentPage;
        ExternalFactory.getInstance().createSearchResult().getSearchResult(UserUtils
                        .getRequestTokenHeader(), swipeLayout,strKeyword, "12", vague,
                currentPage, 30, new AbsSearchResultData()
        {
            @Override
            public void getErrData(int code, String detailErr, String msg)
            {
                // All three failure paths only stop the spinner. currentPage does not change, so
                // the next scroll or refresh asks for the same page again.
                endUIRefresh();
            }

            @Override
            public void getParserErrData(int code, String msg, String requestId)
            {
                endUIRefresh();
            }

            @Override
            public void getExceptionData(int code, String msg, String requestId)
            {
                endUIRefresh();
            }

            @Override
            public void getSuccData(final SearchListBean listBean)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Page 1 replaces the list and later pages append to it. currentPage only
                        // advances after a successful response, even if that response has no
                        // items. A reply to a page asked before a refresh is dropped.
                        if (requestPage != currentPage)
                        {
                            return;
                        }
                        if (requestPage == 1)
                        {
                            perList.clear();
                        }
                        currentPage ++;
                        // A null reply or a null list adds nothing, yet currentPage has already
                        // moved on. The next load therefore asks for the page after it.
                        if (null != listBean && null != listBean.getKnowledgeList())
                        {
                            perList.addAll(listBean.getKnowledgeList());
                        }
                        if (null != knowledgeListAdapter)
                        {
                            knowledgeListAdapter.setKnowledgeList(perList);
                            knowledgeListAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    private void endUIRefresh()
    {
        // Network callbacks can arrive off the main thread, so the spinner is stopped through the
        // UI thread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                swipeLayout.setRefreshing(false);
            }
        });
    }
    //进入收藏夹的下一层级
    @Override
    public void nextFolder(String id)
    {
        // Opening a subfolder always sends a request. Only going back uses the cached lists.
        getNextFolderList(id);
    }
    //移动资源到某一层级
    @Override
    public void moveFolder(String id)
    {
        // postStudyBean is filled by onRightClick; the move sends the id of the folder the user
        // picked.
        if (null != postStudyBean)
        {
            moveToFolder(id);
        }
        else
        {
            DefaultToast.makeText(this,"资源ID为空，不能移动",Toast.LENGTH_SHORT).show();
        }
    }
    //创建新的收藏夹
    @Override
    public void newFolder()
    {
        // The popup is closed before the name dialog opens. After a folder is created, the popup
        // is not opened again.
        moveResourcePopW.Dismiss();
        showInputDialog();
    }

    @Override
    public void joinStudyRoom(int position)
    {
        if (null != postStudyBean)
        {
            // The log uses the row position saved by onRightClick, not the position passed in.
            LogBeanUtil.getInstance().addClickLog(pageID, this.position + "#TO_BOARD",
                    "LIST#KNOWLEDGE",postStudyBean.getOther_resource_id(), pageID,
                    null,true);
            // Sends the same "0" destination id that updateListWithFolderList gives to the item of
            // type 2 in the root list.
            moveToFolder("0");
        }
        else
        {
            DefaultToast.makeText(this,"资源ID为空，不能移动",Toast.LENGTH_SHORT).show();
        }
    }
    //点击返回上层级
    @Override
    public void goBack()
    {
        currentLevel--;
        // The list is taken from the cache, with no new request.
        List<MoveArticleBean> beanList = moveArticleMap.get(currentLevel);
        moveResourcePopW.setData(beanList);
        moveResourcePopW.show();
    }

    @Override
    public void onRightClick(int position,int type, Object object)
    {
        // The object is cast without a check, so it must be a KnowledgeBean.
        KnowledgeBean knowledge = (KnowledgeBean) object;
        this.position = position;
        knowledgeBean = knowledge;
        // Source is always 2 and enroll_num is always empty; every other field comes from the row
        // that was tapped.
        postStudyBean.setResourceType(type);
        postStudyBean.setSource(2);
        postStudyBean.setTitle(knowledge.getTitle());
        postStudyBean.setUrl(knowledge.getUrl());
        postStudyBean.setCover_image(knowledge.getCover_image());
        postStudyBean.setDesc(knowledge.getDesc());
        postStudyBean.setEnroll_num("");
        //获取收藏夹列表
        getFolderList();
    }
    //获取收藏夹的下一层
    private void getNextFolderList(String folderId)
    {
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils
                .getAccessTokenHeader(),"folder",folderId,null,new AbsStudyFolderReqData()
        {

            @Override
            public void getFolderContentData(final StudyFolderContentBean bean)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // folderList is shared with getFolderList, so it is emptied first and
                        // holds only the folders of this reply.
                        if (null != folderList && folderList.size()>0)
                        {
                            folderList.clear();
                        }
                        folderList.addAll(bean.getFolderBeenList());
                        // This also moves currentLevel up by one and caches the new list under
                        // that level.
                        List<MoveArticleBean> nextList = updateListWithNextFolderList();
                        moveResourcePopW.setData(nextList);
                        moveResourcePopW.show();
                    }
                });
            }
        });
    }
    //获取收藏夹列表
    private void getFolderList()
    {
        CustomProgressDialog progressDialog = CustomProgressDialog.createLoadingDialog(this);
        ExternalFactory.getInstance().createFolderReq().getFolderWithType(UserUtils
                .getAccessTokenHeader(),"folder","",progressDialog,
                new AbsStudyFolderReqData()
        {

            @Override
            public void getFolderContentData(final StudyFolderContentBean bean)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (null != folderList && folderList.size()>0)
                        {
                            folderList.clear();
                        }
                        // The popup is normally created in initData; this check rebuilds it if it
                        // is missing when the reply arrives.
                        if (null == moveResourcePopW)
                        {
                            moveResourcePopW = new MoveResourcePopW(SearchKnowledgeListActivity.this,ivLeft);

                        }
                        folderList.addAll(bean.getFolderBeenList());
                        // This resets currentLevel to 0, so a new run of the popup always starts
                        // at the root.
                        updateListWithFolderList();
                        moveResourcePopW.setData(moveArticleList);
                        moveResourcePopW.show();
                    }
                });
            }
        });
    }
    /**
     * Builds the root list from folderList. A folder with a count above zero can be opened
     * further. Both fixed items are put at index 0, so the last one added ends up first. For
     * example, folders X and Y give the order: item of type 1, item of type 2 with id "0", X, Y.
     */
    private void updateListWithFolderList()
    {
        // moveArticleList is reused and also cached under level 0, so clearing it changes the
        // cached root list too.
        moveArticleList.clear();
        for (int i = 0;i < folderList.size();i++)
        {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            if (bean.getCount() > 0)
            {
                articleBean.setNext(true);
            }
            else
            {
                articleBean.setNext(false);
            }
            String floader = String.valueOf(bean.getId());
            articleBean.setFolderId(floader);
            articleBean.setName(bean.getName());
            moveArticleList.add(articleBean);
        }
        //加移动到这
        MoveArticleBean backBean = new MoveArticleBean();
        backBean.setItemType(2);
        backBean.setFolderId("0");
        moveArticleList.add(0,backBean);
        //加创建新收藏夹
        MoveArticleBean newFolderBean = new MoveArticleBean();
        newFolderBean.setItemType(1);
        moveArticleList.add(0,newFolderBean);
        currentLevel = 0;
        moveArticleMap.put(currentLevel,moveArticleList);
    }
    /**
     * Unlike the root list, this builds a new list each time, so the lists cached for deeper
     * levels stay as they were. Its only extra item is one of type 4 at the front.
     */
    private List<MoveArticleBean> updateListWithNextFolderList()
    {
        List<MoveArticleBean> beanList = new ArrayList<>();
        for (int i = 0;i < folderList.size();i++)
        {
            StudyFolderBean bean = folderList.get(i);
            MoveArticleBean articleBean = new MoveArticleBean();
            articleBean.setItemType(0);
            if (bean.getCount() > 0)
            {
                articleBean.setNext(true);
            }
            else
            {
                articleBean.setNext(false);
            }
            String floader = String.valueOf(bean.getId());
            articleBean.setFolderId(floader);
            articleBean.setName(bean.getName());
            beanList.add(articleBean);
        }
        MoveArticleBean backBean = new MoveArticleBean();
        backBean.setItemType(4);
        beanList.add(0,backBean);
        currentLevel ++;
        moveArticleMap.put(currentLevel,beanList);
        return beanList;
    }

    private void showInputDialog()
    {
        InputDialog inputDialog = new InputDialog(this, R.style.DefaultDialog, new InputDialog.InputDialogCallback()
        {
            @Override
            public void onComplete(String s)
            {
                // The typed name goes straight to createNewFolder, which checks it for empty text.
                createNewFolder(s);
            }

            @Override
            public void onCancel()
            {
            }
        });
        inputDialog.setTitle(getString(R.string.text_new_file));
        inputDialog.show();
    }
    public void createNewFolder(String inputString)
    {
        // An empty name only shows a tip, and no request is sent.
        if (TextUtils.isEmpty(inputString))
        {
            DefaultToast.makeText(this, getResources().getString(R.string
                    .tip_folder_name_not_null), Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a network the method returns with no request and no message.
        if (SystemUtils.checkAllNet(this))
        {
            ExternalFactory.getInstance().createFolderReq().createNewFolder(UserUtils
                    .getAccessTokenHeader(),inputString,"",null,new AbsStudyFolderReqData()
            {
                @Override
                public void createFolderSucc(final NewFolderBean bean)
                {
                    // A null reply shows no message. The bean is read later on the UI thread, so
                    // this check runs before that.
                    if (null == bean)
                    {
                        return;
                    }
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (bean.isSuccess())
                            {
                                // On success the server message is joined to the new folder name;
                                // on failure only the message is shown.
                                DefaultToast.makeText(SearchKnowledgeListActivity.this,
                                        bean.getMsg()+bean.getName(),Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                DefaultToast.makeText(SearchKnowledgeListActivity.this,
                                        bean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
    }
    //移动到某个收藏夹
    private void moveToFolder(final String destinationFolderId)
    {
        // Sends postStudyBean as it is now with the chosen folder id. No loading dialog is shown.
        ExternalFactory.getInstance().createFolderReq().removeResourceFolder(UserUtils
                        .getAccessTokenHeader(),destinationFolderId,postStudyBean,null,
                new AbsStudyFolderReqData()
        {
            @Override
            public void getExceptionData(int errCode, String msg, String detail)
            {
                // All three failure callbacks show the same network-error toast and leave the
                // popup open.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        DefaultToast.makeText(SearchKnowledgeListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getErrData(int errCode, String msg, String detail)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        DefaultToast.makeText(SearchKnowledgeListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void getParserErrData(int errCode, String msg, String detail)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        DefaultToast.makeText(SearchKnowledgeListActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void updateFolderSucc(final boolean isNeedFresh, final String msg)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        DefaultToast.makeText(SearchKnowledgeListActivity.this,msg,Toast.LENGTH_SHORT).show();
                        if (isNeedFresh)
                        {
                            // The popup is closed and the row marked enrolled only when the server
                            // asks for a refresh.
                            moveResourcePopW.Dismiss();
                        }
                        if (!isNeedFresh)
                        {
                            return;
                        }
                        // knowledgeBean and position come from the last onRightClick. Passing the
                        // bean as payload redraws only that row.
                        knowledgeBean.setEnrolled(true);
                        knowledgeListAdapter.notifyItemChanged(position,knowledgeBean);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // With the popup open, Back goes up one folder level, or closes the popup at the root. The
        // activity closes only when the popup is not showing.
        if (null != moveResourcePopW && moveResourcePopW.isShowing())
        {
            if (currentLevel > 0)
            {
                currentLevel--;
                List<MoveArticleBean> beanList = moveArticleMap.get(currentLevel);
                moveResourcePopW.setData(beanList);
                moveResourcePopW.show();
            }
            else
            {
                moveResourcePopW.Dismiss();
            }
        }
        else
        {
            super.onBackPressed();
        }

    }
}
