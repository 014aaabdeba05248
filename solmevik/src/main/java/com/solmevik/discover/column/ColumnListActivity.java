/*
 * Shows one column's header and a paged list of its items, loaded ten per request from the service
 * for the id passed in the intent. onCreate must run findViews, then setupViews, then
 * setupListeners: the views are looked up first, setupViews creates the adapter and starts the
 * first load, and the listeners attach to that adapter. Each successful load replaces the shared
 * column model and rebinds the header. Subscribing, sharing, switching the list mode and
 * collapsing the app bar all read or change that model and the fields page, viewMode and
 * collapsed.
 */
package com.solmevik.discover.column;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.solmevik.common.ktextends.AppExtKtKt;
import com.solmevik.commonbusiness.base.BaseActivity;
import com.solmevik.commonbusiness.constants.UrlConstants;
import com.solmevik.commonbusiness.interfaces.AudioLayoutHost;
import com.solmevik.commonbusiness.manager.BaseObserver;
import com.solmevik.commonbusiness.manager.ResourceNavigator;
import com.solmevik.commonbusiness.model.HttpResponse;
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel;
import com.solmevik.commonbusiness.pop.CommonBottomSharePop;
import com.solmevik.commonbusiness.route.routeservice.AudioFloatService;
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice;
import com.solmevik.commonbusiness.utils.ShareParams;
import com.solmevik.discover.adapter.RecommendContentAdapter;
import com.solmevik.discover.model.RecommendContentBean;
import com.solmevik.discover.window.ColumnSubscribePop;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.statistics.StatisticsTracker;

import dimen.AppBarOffsetListener;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.lxj.xpopup.XPopup;

import app.resources4.ColorRes;
import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import com.solmevik.discover.R;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import app.schedulers.RxSchedulers;

import app.service.ServiceFactory;

/**
 * 专栏详情列表Activity
 */
@Route(path = "/column/ColumnListActivity")
public class ColumnListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AudioLayoutHost {

    /**
     * Next page number to request. It starts at 1, onRefresh sets it back to 1, and it is raised
     * only after a non-empty page has been appended. For example, after a first load of 10 items
     * it becomes 2.
     */
    public int page = 1;
    /**
     * Toggled between 0 and 1 by modelButton. Together with collapsed it picks the icon set, and a
     * value of 1 puts the adapter in simple mode.
     */
    public int viewMode = 0;//当前列表展示状态 0:大图展示 1:小图展示
    /**
     * Set true when the app bar reports state 1 and false on state 0; other states leave it as it
     * is. modelButton reads it to choose between the gray and the white icons.
     */
    public boolean collapsed;
    /**
     * Holds the latest list response. It is null until the first successful load, which is why the
     * share and subscribe clicks check it first. The subscribe calls change its flag and count in
     * place.
     */
    public RecommendContentBean column;
    /**
     * Read from the "column_params_id" extra in setupViews and used as the key for both the list
     * request and the share request. It stays null if the extra is missing.
     */
    public String columnId;
    /**
     * The same list object is given to the adapter, so clearing or appending here and then
     * notifying the adapter is how the screen updates.
     */
    public final ArrayList<RecommendContentBean.DataBean> dataList = new ArrayList<>();
    public RecommendContentAdapter adapter;
    /**
     * Used here only to fetch share data.
     */
    public ColumnListViewModel viewModel = new ColumnListViewModel();
    //所有View
    public ImageButton shareButton, modelButton, backButton;
    public TextView columnTitle, titleView, subscribeCountView, detailView, subscribeView, updateTimeView;
    public RecyclerView recyclerView;
    public View backTopLayout;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public MoocSwipeRefreshLayout swipeRefreshLayout;
    public ImageView bigImageView, subscribeAddIcon;
    public LinearLayout subscribeLayout;

    // - LifeCycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.column_activity_list);
        // Has to come after setContentView, because findViewById needs the inflated layout.
        findViews();
        setupViews();
        setupListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // - Methods

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // requireNonNull throws if setting the toolbar produced no action bar. The flags hide the
        // default title and home views so that only the layout's own title and back button show.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    /**
     * Each time the observed share data changes, this builds a bottom share popup whose callback
     * passes the chosen type and that data to shareColumn. The observer is tied to this activity's
     * lifecycle.
     */
    private void showSharePop() {
        viewModel.getShareData(columnId).observe(this, new Observer<ShareDetailModel>() {
            @Override
            public void onChanged(ShareDetailModel shareDetailModel) {
                CommonBottomSharePop pop = new CommonBottomSharePop(ColumnListActivity.this, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer type) {
                        shareColumn(type, shareDetailModel);
                        return null;
                    }
                }, true,false);
                new XPopup.Builder(ColumnListActivity.this)
                        .asCustom(pop)
                        .show();
            }
        });
    }

    /**
     * On a success response the header is updated locally rather than reloaded: the subscribed
     * flag is set, the add icon is hidden, the background is swapped and the count is raised by
     * one. If isSuccess is false, nothing changes and no toast is shown.
     */
    public final void subscribeColumn() {
        ServiceFactory.Companion.createService().subscribeResource(String.valueOf(column.getId()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse>(this) {
                    @Override
                    public void onSuccess(HttpResponse data) {
                        if (data.isSuccess()) {                          //订阅成功
                            AppExtKtKt.showToast(ColumnListActivity.this, getString(StringIds.subscribe_str_success));
                            column.setIs_subscribe(true);  //订阅
                            subscribeView.setText(StringIds.column_str_subscribed);
                            subscribeAddIcon.setVisibility(View.GONE);
                            subscribeLayout.setBackgroundDrawable(getResources().getDrawable(DrawableIds.shape_radius20_storke1white_solid_gray));
                            // The count is derived on the client. For example, a student_num of 41
                            // becomes 42, is written back into column and is formatted through
                            // column_subscribe_count.
                            int student_count = column.getStudent_num() + 1;
                            column.setStudent_num(student_count);
                            subscribeCountView.setText(String.format(getString(StringIds.column_subscribe_count), student_count));
                        }
                    }
                });
    }

    /**
     * Mirrors subscribeColumn but shows no toast. It clears the flag, shows the add icon again and
     * lowers the local count by one, so 42 becomes 41.
     */
    public final void unsubscribeColumn() {
        ServiceFactory.Companion.createService().unsubscribeRecommendById(String.valueOf(column.getId()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse>(this, true) {
                    @Override
                    public void onSuccess(HttpResponse data) {
                        if (data.isSuccess()) {            //取消订阅成功
                            column.setIs_subscribe(false);
                            subscribeView.setText(StringIds.column_str_subscribe);
                            subscribeAddIcon.setVisibility(View.VISIBLE);
                            subscribeLayout.setBackgroundDrawable(getResources().getDrawable(DrawableIds.shape_radius20_color_primary));
                            int student_count = column.getStudent_num() - 1;
                            column.setStudent_num(student_count);
                            subscribeCountView.setText(String.format(getString(StringIds.column_subscribe_count), student_count));
                        }
                    }
                });
    }

    /**
     * Requests page `page` of size 10 for columnId. On failure it stops the refresh spinner and
     * marks load-more as failed. On success it updates the share button and the header, then
     * clears the list when the page is 1, appends the items and advances the page.
     */
    public void loadData() {
        ServiceFactory.Companion.createService().getRecommendContentCall(columnId, page, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<RecommendContentBean>(this) {

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        //刷新完成
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onSuccess(RecommendContentBean data) {
                        // The spinner is stopped first on both paths, so a pull-to-refresh never
                        // stays spinning.
                        swipeRefreshLayout.setRefreshing(false);
                        // A null body only stops the spinner; the list, the header and the
                        // load-more state are left as they were.
                        if (data != null) {
                            // The share button is shown only when the response has share data with
                            // a non-empty share_title.
                            if (data.getShare_data() != null && !TextUtils.isEmpty(data.getShare_data().getShare_title())) {
                                shareButton.setVisibility(View.VISIBLE);
                            } else {
                                shareButton.setVisibility(View.GONE);
                            }
                            // The header follows whichever page arrived last, not only the first
                            // page.
                            column = data;
                            bindHeader();
                            // Page 1 means either the first load or a refresh, so the old items
                            // are dropped before appending. Without this, a refresh would
                            // duplicate the list.
                            if (page == 1) {
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // A null or empty item list ends pagination. page is not advanced
                            // here.
                            if (data.getData() == null || data.getData().isEmpty()) { //无更多数据
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    dataList.addAll(data.getData());
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                    adapter.notifyDataSetChanged();
                                    // The page is advanced only after items have been appended, so
                                    // a failed or empty response asks for the same page again. For
                                    // example, a page 2 holding 10 items moves page to 3.
                                    page++;
                                }
                            }
                        }
                    }
                });
    }

    public void setupViews() {
        shareButton.setImageResource(DrawableIds2.common_ic_right_share_white);
        modelButton.setImageResource(DrawableIds2.column_ic_model_big);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on dataList itself rather than on a copy.
        adapter = new RecommendContentAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // The adapter's own item callback looks up the item in dataList by position and opens it
        // the same way a row click does.
        adapter.setListener((position, data) -> {
            RecommendContentBean.DataBean bean = dataList.get(position);
            openColumnItem(bean, position);
        });

        attachScrollListener(recyclerView);

        setupToolbar();

        // columnId has to be read before loadData below, because the request is keyed by it.
        Intent intent = getIntent();
        if (intent != null) {
            columnId = intent.getStringExtra("column_params_id");
        }

        loadData();
    }

    public void setupListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecommendContentBean.DataBean bean = dataList.get(position);
                openColumnItem(bean, position);
            }
        });
        // The next page comes from the current value of page, which already points past the last
        // page appended.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        backTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the list back to its first item.
                recyclerView.smoothScrollToPosition(0);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the first successful load are ignored, because shareColumn and the
                // popup read column.
                if (column != null) {
                    showSharePop();
                }
            }
        });
        subscribeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (column != null) {
                    showSubscribeDialog();
                }
            }
        });

        // The listener reports a state code: 0 is expanded and 1 is collapsed, as the case
        // comments say. Expanded shows white icons, a transparent toolbar and no title. Collapsed
        // shows dark or gray icons, a white toolbar, the column title and the back-to-top button.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout layout, int offset) {
                switch (offset) {
                    case 0://展开
                        collapsed = false;
                        columnTitle.setText("");
                        backButton.setImageResource(DrawableIds2.common_iv_back_white);
                        shareButton.setImageResource(DrawableIds2.common_ic_right_share_white);
                        if (viewMode == 0) {//大图
                            modelButton.setImageResource(DrawableIds2.column_ic_model_big);
                        } else if (viewMode == 1) {
                            modelButton.setImageResource(DrawableIds2.column_ic_model_small);
                        }
                        backTopLayout.setVisibility(View.GONE);
                        toolbar.setBackgroundColor(ContextCompat.getColor(ColumnListActivity.this, ColorRes.transparent));
                        break;
                    case 1://收起
                        collapsed = true;
                        // The title is set only once a column with a non-empty title has loaded;
                        // otherwise the previous text stays.
                        if (column != null && !TextUtils.isEmpty(column.getTitle())) {
                            columnTitle.setText(column.getTitle());
                        }
                        backButton.setImageResource(DrawableIds2.common_ic_back_black);
                        shareButton.setImageResource(DrawableIds2.common_ic_right_share_gray);
                        if (viewMode == 0) {
                            modelButton.setImageResource(DrawableIds2.column_ic_model_big_gray);
                        } else if (viewMode == 1) {
                            modelButton.setImageResource(DrawableIds2.column_ic_model_small_gray);
                        }
                        backTopLayout.setVisibility(View.VISIBLE);
                        toolbar.setBackgroundColor(ContextCompat.getColor(ColumnListActivity.this, ColorRes.white));
                        break;
                    // Any other state clears the title, hides back-to-top and makes the toolbar
                    // transparent. It does not touch collapsed or the icons.
                    default:
                        columnTitle.setText("");
                        backTopLayout.setVisibility(View.GONE);
                        toolbar.setBackgroundColor(ContextCompat.getColor(ColumnListActivity.this, ColorRes.transparent));
                        break;
                }
            }
        });
        // Flips between modes 0 and 1 and picks the icon from the new mode and collapsed. For
        // example, mode 0 while collapsed becomes mode 1 with column_ic_model_small_gray, and then
        // the adapter is switched to simple mode.
        modelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewMode == 0) {
                    viewMode = 1;
                    if (collapsed) {
                        modelButton.setImageResource(DrawableIds2.column_ic_model_small_gray);
                    } else {
                        modelButton.setImageResource(DrawableIds2.column_ic_model_small);
                    }
                } else if (viewMode == 1) {
                    viewMode = 0;
                    if (collapsed) {
                        modelButton.setImageResource(DrawableIds2.column_ic_model_big_gray);
                    } else {
                        modelButton.setImageResource(DrawableIds2.column_ic_model_big);
                    }
                }
                adapter.setSimpleMode(viewMode == 1);
            }
        });
        // The activity is its own refresh listener, so a pull calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void findViews() {
        shareButton = findViewById(ViewIds.iv_column_share);
        modelButton = findViewById(ViewIds.iv_column_model);
        columnTitle = findViewById(ViewIds.tv_title_column);
        backButton = findViewById(ViewIds.tv_left_column);
        recyclerView = findViewById(ViewIds.rcv_column_list);
        backTopLayout = findViewById(ViewIds.layout_back_top);
        toolbar = findViewById(ViewIds.tb_column);
        appBarLayout = findViewById(ViewIds.al_column);
        swipeRefreshLayout = findViewById(ViewIds.swipeRefreshLayout);
        titleView = findViewById(ViewIds.tv_title);
        subscribeCountView = findViewById(ViewIds.tv_subscribe_count);
        bigImageView = findViewById(ViewIds.imageView);
        detailView = findViewById(ViewIds.tv_detail);
        subscribeView = findViewById(ViewIds.tv_subscribe_column);
        subscribeLayout = findViewById(ViewIds.layout_subscribe);
        subscribeAddIcon = findViewById(ViewIds.iv_subscribe_add);
        updateTimeView = findViewById(ViewIds.tv_update_time);
    }

    /**
     * In detail mode the item is turned into JSON with Gson and passed as the "column_item_data"
     * string to the column detail route. Otherwise the resource is opened only when resource_id is
     * not "0" and _resourceId is non-empty. The click is logged either way, with the source
     * "ZHUANLAN#" plus columnId (id "88" gives "ZHUANLAN#88"). Both branches then mark the item as
     * read.
     */
    public void openColumnItem(RecommendContentBean.DataBean bean, int position) {
        if (adapter.isDetailMode()) {
            Gson gson = new Gson();
            ARouter.getInstance().build("/column/ColumnDetailActivity")
                    .withString("column_item_data", gson.toJson(bean))
                    .navigation();
        } else {
            if (!"0".equals(bean.getResource_id()) && !TextUtils.isEmpty(bean.get_resourceId())) {
                //打开资源
                ResourceNavigator.Companion.openResource(bean);
            }
            StatisticsTracker.EventLogger.logResourceClick(
                    "ZHUANLAN#" + columnId,
                    bean.getResource_id(),
                    String.valueOf(bean.get_resourceType()),
                    column.getTitle()
            );
        }
        markAsRead(bean, position);
    }

    /**
     * Only scroll steps larger than 50 pixels in either direction have any effect. A step of dy 60
     * calls hide with true and shows back-to-top; dy -60 calls hide with false and hides it; dy 30
     * is ignored. The app bar listener also sets back-to-top's visibility, so whichever runs last
     * decides it.
     */
    public final void attachScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Math.abs(dy) > 50) {
                    AudioFloatService service = ARouter.getInstance().navigation(AudioFloatService.class);
                    if (dy > 0) {
                        service.hide(ColumnListActivity.this, true);
                        backTopLayout.setVisibility(View.VISIBLE);
                    } else {
                        service.hide(ColumnListActivity.this, false);
                        backTopLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Every share field starts from a default and is replaced by the share model's value when that
     * value is non-empty. The URL defaults to COLUMN_SHARE_URL_HEADER plus the column id and a
     * query with a fixed resource_type and the same id, and weixin_url replaces it. about, a fixed
     * image and the column title are the defaults for the message, the image and the title.
     */
    public final void shareColumn(Integer type, ShareDetailModel model) {
        ShareSrevice shareSrevice = ARouter.getInstance().navigation(ShareSrevice.class);
        String sherUrl = UrlConstants.COLUMN_SHARE_URL_HEADER + column.getId() +
                "?is_share=1&is_master=0" + "&resource_type=17&resource_id=" + column.getId();
        if (!TextUtils.isEmpty(model.getWeixin_url()))
            sherUrl = model.getWeixin_url();
        String shareContent = column.getAbout();
        if (!TextUtils.isEmpty(model.getShare_desc())) {
            shareContent = model.getShare_desc();
        }
        // This fixed image is used only when the model has no share_picture.
        String imgUrl = "https://cdn.share.example/img/iv_share.png";
        if (!TextUtils.isEmpty(model.getShare_picture())) {
            imgUrl = model.getShare_picture();
        }
        String shareTitle = column.getTitle();//分享title有后台返回
        if (!TextUtils.isEmpty(model.getShare_title())) {
            shareTitle = model.getShare_title();
        }
        ShareParams params = new ShareParams()
                .setType(type)
                .setTitle(shareTitle)
                .setMessage(shareContent)
                .setWebUrl(sherUrl)
                .setImageUrl(imgUrl)
                .build();
        // Hands the built parameters to the share service under the key "share_column", with null
        // as the last argument.
        shareSrevice.shareAddScore("share_column", this, params, null);
    }

    /**
     * 订阅dialog提示
     */
    public final void showSubscribeDialog() {
        // The message is picked by the current subscribe state and formatted with the column
        // title.
        ColumnSubscribePop subscribePop = new ColumnSubscribePop(this);
        subscribePop.setMessage(String.format(getResources().getString(column.is_subscribe() ? StringIds.my_str_subscribe_dialog_title : StringIds.my_str_subscribe_add), column.getTitle()));
        subscribePop.setOnConfrim(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The state is checked again when the user confirms, so the call made matches
                // whatever the model holds at that moment.
                if (column.is_subscribe()) {
                    unsubscribeColumn();
                } else {
                    subscribeColumn();
                }
                return null;
            }
        });

        new XPopup.Builder(this)
                .asCustom(subscribePop)
                .show();
    }

    /**
     * 重新绑定头部
     */
    public final void bindHeader() {
        // Runs after every successful page load, so the server's subscribe flag and count
        // overwrite any local changes made by subscribeColumn or unsubscribeColumn.
        titleView.setText(column.getTitle());
        subscribeLayout.setVisibility(View.VISIBLE);
        if (column.is_subscribe()) {
            subscribeView.setText(StringIds.column_str_subscribed);
            subscribeAddIcon.setVisibility(View.GONE);
            subscribeLayout.setBackgroundDrawable(getResources().getDrawable(DrawableIds.shape_radius20_stroke1_gray9));
        } else {
            subscribeView.setText(StringIds.column_str_subscribe);
            subscribeAddIcon.setVisibility(View.VISIBLE);
            subscribeLayout.setBackgroundDrawable(getResources().getDrawable(DrawableIds.shape_radius20_color_primary));
        }
        String detailStr = column.getDetail();

        if (!TextUtils.isEmpty(detailStr)) {
            // Only literal <p> and </p> tags are removed, and other markup stays. For example,
            // "<p>Intro</p>" becomes "Intro". replaceAll treats these patterns as regexes, but
            // they contain no special characters.
            detailStr = detailStr.replaceAll("<p>", "");
            detailStr = detailStr.replaceAll("</p>", "");
        }
        // updateTimeView is given the about text, not a time.
        updateTimeView.setText(column.getAbout());
        subscribeCountView.setText(String.format(getString(StringIds.column_subscribe_count), column.getStudent_num()));
        detailView.setText(detailStr);
        //头部图片展示
        Glide.with(ColumnListActivity.this).load(column.getBig_image()).into(bigImageView);
    }

    /**
     * 标记列表item已读状态
     */
    public final void markAsRead(RecommendContentBean.DataBean bean, int position) {
        // Sends the item id to readRecommend. On a success response it sets is_read and refreshes
        // only the row at the position captured when the item was clicked.
        ServiceFactory.Companion.createService().readRecommend(String.valueOf(bean.getId()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<HttpResponse>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        // A failure gets only BaseObserver's default handling; the item stays
                        // unread on screen.
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(HttpResponse data) {
                        if (data.isSuccess()) {
                            bean.setIs_read(true);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes loadData take its page-1 branch, which clears the list before
        // the fresh items are appended.
        page = 1;
        loadData();
    }
}
