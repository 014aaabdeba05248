/*
 * Builds a Compose activity page inside a fragment, with a header image, a top menu row, an
 * optional carousel, three shortcut icons and a list of activity cards, all under pull-to-refresh.
 * onCreateView creates the carousel view and subscribes to the banner, activity list and error
 * LiveData for the view's lifecycle. It then returns a ComposeView that renders RootContent, and
 * onViewCreated starts the first loadData. The observers copy results into Compose state
 * (bannerState, activities, refreshing), which recomposes the page. Click handlers are small
 * function objects that route through ARouter or ResourceNavigator, and ActivityResourceInfo
 * adapts an activity record to the ResourceInfo2 shape that the navigator accepts.
 */
package com.solmevik.home.ui.huodong

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import coil.compose.AsyncImage
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.search.AppActivityDetailRespVO
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.discover.model.BannerBean
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.home.R
import com.solmevik.statistics.StatisticsTracker
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import kotlin.jvm.internal.FunctionAdapter

/**
 * 活动
 */
class HuodongFragment2 : BaseFragment(), LifecycleOwner {
    /**
     * Assigned in onCreateView before the ComposeView is built, so the AndroidView factory in
     * RootContent can return it; reading it earlier throws because it is lateinit. Every
     * composition of the carousel reuses this one instance.
     */
    lateinit var bannerview: HomeDiscoverBannerView//轮播图
    /**
     * Source of the activity list and its error LiveData; loadData sets its page size to 20 before
     * each list request.
     */
    private var viewModel = HuoDongViewModel1()
    private var studyProjects = mutableStateListOf<LorroVio>()
    /**
     * Snapshot-state list read by ActivityLists, so each clear and add made by the list observer
     * recomposes the cards; every emission replaces the whole contents rather than appending.
     */
    var activities = mutableStateListOf<AppActivityDetailRespVO>()
    /**
     * Supplies bannerLiveData; loadData asks it for carousel data with the fixed argument 101.
     */
    private var recommendViewModel = RecommendViewModel2()
    /**
     * Compose-state mirror of the latest banner data; RootContent leaves the carousel out while
     * its count is not above zero.
     */
    var bannerState = mutableStateOf(BannerBean())//轮播数据
    /**
     * Created through ErrorLiveDataFactory on first access; the exceptionHandler initializer reads
     * it, so in practice it is created while the fragment itself is constructed.
     */
    private val exceptionLiveData by lazy(ErrorLiveDataFactory)//请求异常

    //协程异常回调器
    private val exceptionHandler: CoroutineExceptionHandler =
        CustomNetCoroutineExceptionHandler(exceptionLiveData)
    private var dateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * One flag shared by rememberPullRefreshState and PullRefreshIndicator. A pull sets it true,
     * and both the activity list observer and the error observer set it false, so the spinner
     * stops whether the list request succeeds or fails; the banner result never touches it.
     */
    private var refreshing = mutableStateOf(false)//刷新状态

    companion object {
        // Lives in the companion, so one value is shared by every instance of this fragment;
        // ResetCurrentItemAction sets it back to 0.
        var currentIndex = 0
    }

    /**
     * 获取状态栏高度
     * 1.获取系统dimens.xml下的status_bar_height值
     * 2.高度 dp=高度 px/系统 density
     */
    fun getStatusBarHeight(): Int {
        val resources: Resources = resources
        // getIdentifier returns 0 when the platform has no dimen of that name, and the method then
        // returns 0, which gives no top padding.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            // Pixels are divided by the system density and truncated, e.g. 73 px at density 3.0
            // gives 24.33, returned as 24, which RootContent applies as 24.dp of top padding.
            val height = resources.getDimensionPixelSize(resourceId)
            (height / Resources.getSystem().displayMetrics.density).toInt()
        } else 0
    }


    /**
     * RootContent stacks the header image, the scrolling content and the refresh indicator, and
     * ties the pull gesture to loadData.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RootContent() {
        // The state is rebuilt from refreshing.value on each recomposition. A pull calls
        // onRefresh, which raises the flag first so the indicator shows at once and then starts
        // loadData; the LiveData observers lower it again.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshing.value,//刷新状态
            //下拉刷新触发回调
            onRefresh = {
                refreshing.value = true
                loadData()
            }
        )
        // Children draw in order: the header image at the bottom, the scrolling column over it,
        // and the indicator last so it sits on top at TopCenter. pullRefresh on this Box receives
        // the pull from the nested scrolling column.
        Box(
            Modifier
                .background(Color(0xFFF7F8FA))
                .fillMaxSize()
                .pullRefresh(pullRefreshState, enabled = true)
        ) {
            //顶部背景图
            Image(
                painter = painterResource(R.mipmap.studyroom_baitian_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            //滚动状态
            val scrollState = rememberScrollState()
            // The top padding keeps content below the status bar while the header image still
            // draws behind it. verticalScroll makes the whole page one scroll, which is why the
            // activity list is a plain loop and not a lazy list.
            Column(
                modifier = Modifier
                    .padding(start = 0.dp, top = getStatusBarHeight().dp, end = 0.dp, bottom = 0.dp)
                    .verticalScroll(scrollState)
            ) {
                // The menu row sits inside the scroll, so it scrolls away with the rest of the
                // page.
                MenuSection()
                Column(
                    modifier = Modifier
                        .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                ) {
                    // With no banner items the carousel is left out entirely. When present,
                    // AndroidView's factory hands back the existing bannerview, and update
                    // re-applies bannerState.value whenever that state changes.
                    if (bannerState.value.count > 0) {
                        //轮播
                        AndroidView(
                            factory = { bannerview },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(15.dp),
                            update = { view ->
                                view.setBannerBean(bannerState.value)
                            }
                        )
                    }
                    // This column adds 15.dp side padding for the shortcuts and the list; the
                    // carousel above gets its own 15.dp padding on every side.
                    Column(
                        modifier = Modifier
                            .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 0.dp)
                    ) {
                        //快捷入口
                        ShortcutsSection()
                        Spacer(modifier = Modifier.size(20.dp))
                        //活动列表
                        ActivityLists()
                        Spacer(modifier = Modifier.size(100.dp))
                    }
                }
            }
            //刷新组件
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter),
                contentColor = Color(0xFF0DAC82)
            )
        }
    }

    /**
     * 初始化
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Must exist before setContent runs RootContent, or the lateinit read in the AndroidView
        // factory would throw.
        bannerview = HomeDiscoverBannerView(requireContext())
        // Observers bound to viewLifecycleOwner stop when the view is destroyed and are registered
        // again on each new view. Banner values go both straight into the view and into
        // bannerState, and the !! throws if a null banner is posted.
        recommendViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            bannerview.setBannerBean(it!!)
            bannerState.value = it
        }
        // Each emission ends the refresh and replaces the list, so an empty list clears all cards;
        // the !! on each element throws on a null entry.
        viewModel.activityListLiveData.observe(viewLifecycleOwner) {
            refreshing.value = false
            activities.clear()
            for (appActivityDetailRespVO in it) {
                activities.add(appActivityDetailRespVO!!)
            }
        }
        // A failed list request ends the refresh as well.
        viewModel.getExceptionData().observe(viewLifecycleOwner) {
            refreshing.value = false
        }
        //布局
        return ComposeView(requireContext()).apply {
            // RootContent becomes the only content of the returned ComposeView.
            setContent {
                RootContent()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so all three observers are already registered when the first
        // results arrive.
        loadData()
    }

    /**
     * 获取数据
     */
    fun loadData() {
        // Both requests start without waiting for each other. Their results arrive separately
        // through LiveData, and only the list result or its error clears refreshing.
        recommendViewModel.loadData(101);//轮播图
        // Set before loadActivityList so the request is made with a page size of 20.
        viewModel.setPageSize(20)
        viewModel.loadActivityList()//活动列表数据
        //开启协程
        GlobalScope.launch(exceptionHandler) {
        }
    }

    /**
     * 菜单栏
     */
    @Composable
    fun MenuSection() {
        // Holds the logo, a flexible search field, the check-in icon, a 15.dp gap and the message
        // icon; the search field's weight(1f) takes whatever width the fixed-size items leave.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 15.dp,
                    top = 0.dp,
                    end = 15.dp,
                    bottom = 0.dp
                )
                .height(50.dp),
        ) {
            Image(
                painter = painterResource(R.mipmap.home_ic_discover_logo2),
                contentDescription = null,
                modifier = Modifier
                    .size(35.dp, 35.dp)
            )
            // clip comes before background so the white fill gets the 15.dp rounded corners. The
            // row has no children and only works as a tap target that opens search.
            Row(
                modifier = Modifier
                    .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 0.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .height(30.dp)
                    .weight(1f)
                    .background(color = Color.White)
                    .clickable(onClick = OpenSearchAction),
                verticalAlignment = Alignment.CenterVertically
            ) {
            }
            //签到
            Image(
                painter = painterResource(R.mipmap.home_ic_discover_daka),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp, 17.dp)
                    .clickable {
                        // The label is read from resources at click time and logged with the
                        // event, and only then is the check-in screen opened.
                        val string = resources.getString(R.string.my_str_checkin)
                        StatisticsTracker.logEvent("MY", "1", "icon", string)
                        ARouter.getInstance().build("/my/CheckInActivity").navigation()
                    }
            )
            Spacer(modifier = Modifier.size(15.dp))
            Image(
                painter = painterResource(R.mipmap.home_ic_discover_xiaoxi),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp, 17.dp)
                    .clickable(onClick = OpenMyMessagesAction)
            )
        }
    }


    /**
     * 活动状态标签
     */
    @Composable
    fun StatusChip(name: String) {
        // The gradient runs left to right from 0 to 200 px, and TileMode.Clamp holds the end
        // colour beyond that, so a wide chip stays the darker green on its right side.
        Column(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(12.dp))
                .background(
                    brush = Brush.linearGradient(
                        listOf(Color(0xFF0BDCA1), Color(0xFF0F8066)),
                        Offset(0f, 0f), Offset(200f, 0f),
                        TileMode.Clamp
                    )
                )
                .border(
                    width = 1.dp,
                    color = Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(10.dp, 5.dp, 10.dp, 5.dp)
        ) {
            // White 12.sp label drawn inside the 10/5 dp padding, so the chip's size follows the
            // text length.
            Text(
                text = name,
                color = Color(0xFFFFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * 快捷入口
     */
    @Composable
    fun ShortcutsSection() {
        //容器
        Column(
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(20.dp)
        ) {
            // Three columns of weight 1f each, so each shortcut gets a third of the row width;
            // only the icon is clickable, not its label.
            Row {
                Column(
                    Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Opens the project list route through OpenLorroVioListAction.
                    Image(
                        painter = painterResource(R.mipmap.huodong_xuexixiangmu),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .clickable(onClick = OpenLorroVioListAction),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = "学习项目",
                        style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp)
                    )
                }
                Column(
                    Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Opens the task route through OpenDiscoverTestAction.
                    Image(
                        painter = painterResource(R.mipmap.huodong_renwuzhongxin),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .clickable(onClick = OpenDiscoverTestAction),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = "任务中心",
                        style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp)
                    )
                }
                Column(
                    Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Opens the special-list route through OpenRecommendSpecialListAction, which
                    // passes a fixed resource id.
                    Image(
                        painter = painterResource(R.mipmap.huodong_mingyan),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .clickable(onClick = OpenRecommendSpecialListAction),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = "名言金句",
                        style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp)
                    )
                }
            }
        }
    }

    /**
     * 活动列表
     */
    @Composable
    fun ActivityLists() {
        val context = LocalContext.current
        /**
         * 记录标题栏选中状态
         * 初始化为0，下标为0
         */
        val selectedTab = remember { mutableStateOf(0) }//默认显示推荐活动
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(color = Color.White)
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(15.dp)
                    .fillMaxWidth()
            ) {
                Row {
                    // The whole tab column is the tap target, built as a new
                    // ResetCurrentItemAction on each recomposition around the same remembered
                    // state.
                    Column(
                        modifier = Modifier
                            .clickable(onClick = ResetCurrentItemAction(selectedTab)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {//切换选项
                        // The selected tab is drawn bold and dark with a 24x4 dp underline below
                        // it; otherwise it is medium grey with no underline.
                        if (selectedTab.value == 0) {
                            Text(
                                text = "推荐活动",
                                color = Color(0xFF1D2129),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        } else {
                            Text(
                                text = "推荐活动",
                                color = Color(0xFF4E5969),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                        if (selectedTab.value == 0) {
                            Spacer(modifier = Modifier.size(5.dp))
                            Row(
                                modifier = Modifier
                                    .clip(shape = RoundedCornerShape(2.dp))
                                    .size(24.dp, 4.dp)
                                    .background(color = Color(0xFF0F8066)),
                            ) {}
                        }
                    }
                    Spacer(modifier = Modifier.size(15.dp))
                }
            }
            Column(
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(5.dp)
                    .fillMaxWidth()
            ) {
                // Reading the snapshot list here subscribes this composable to its changes. Each
                // card is a fixed 100.dp tall with 15.dp padding, and a 10.dp spacer follows every
                // card.
                for (item in activities) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .padding(15.dp)
                            .clickable(onClick = ActivityClickAction(item)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The thumbnail box clips the image to 13.dp corners and lays the type
                        // badge over its top-left corner.
                        Box(
                            modifier = Modifier
                                .width(60.dp)
                                .height(100.dp)
                                .clip(RoundedCornerShape(13.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // The image loads from item.imgUrl and is cropped to fill 60x100 dp.
                            AsyncImage(
                                model = item.imgUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(13.dp))
                                    .size(60.dp, 100.dp),
                                contentScale = ContentScale.Crop,
                            )
                            //活动类型标签
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopStart)
                                    .width(42.dp)
                                    .height(20.dp)
                                    .background(
                                        brush = Brush.linearGradient(
                                            if (item.activityType == 1) listOf(
                                                Color(0xFF0BDCA1), Color(0xFF0F8066)
                                            ) else listOf(
                                                Color(0xFF007DD9), Color(0xFF007DD9)
                                            ),
                                            Offset(0F, 0F),
                                            Offset(200F, 0F),
                                            TileMode.Clamp
                                        ),
                                        shape = RoundedCornerShape(13.dp, 2.dp, 13.dp, 2.dp)
                                    )
                                    .padding(horizontal = 4.dp, vertical = 4.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The badge background is drawn even when activityType is null;
                                // only the text is skipped. Type 1 gets the green gradient and
                                // every other type gets solid blue. Types 1 to 4 have fixed names,
                                // and any other value, including 5, shows H5.
                                item.activityType?.let {
                                    Text(
                                        text = when (it) {
                                            1 -> "众创活动"
                                            2 -> "学习项目"
                                            3 -> "任务"
                                            4 -> "微专业"
                                            else -> "H5"
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        color = Color.White,
                                        fontSize = 8.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.size(10.dp))
                        Column {
                            //活动状态
                            if (item.activityStatusDetails == 1 || item.activityStatusDetails == 2 || item.activityStatusDetails == 3) {
                                // Status values 1, 2 and 3 get a chip beside a one-line title that
                                // takes the remaining width and ends with an ellipsis. Any other
                                // status shows only the title, with no line limit.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                ) {
                                    item.activityName?.let {
                                        Text(
                                            text = it,
                                            modifier = Modifier
                                                .weight(1f),
                                            color = Color(0xFF1D2129),
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.Bold,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                    Spacer(modifier = Modifier.size(10.dp))
                                    // 1 shows 进行中 and 2 shows 未开始; 3 reaches the final branch and
                                    // shows 已完成.
                                    if (item.activityStatusDetails == 1) {
                                        StatusChip(name = "进行中")
                                    } else if (item.activityStatusDetails == 2) {
                                        StatusChip(name = "未开始")
                                    } else {
                                        StatusChip(name = "已完成")
                                    }
                                }
                            } else {
                                item.activityName?.let {
                                    Text(
                                        text = it,
                                        color = Color(0xFF1D2129),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.size(10.dp))
                            // permanent equal to 1 shows 长期有效. Otherwise endTime is shown as
                            // given, and nothing is shown when it is null.
                            if (item.permanent == 1) {
                                Text(
                                    text = "长期有效",
                                    color = Color(0xFF4E5969),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center
                                )
                            } else {
                                item.endTime?.let {
                                    Text(
                                        text = it,
                                        color = Color(0xFF4E5969),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.size(10.dp))
                }
            }
        }
    }


    // Resets the selected item to the first one and reloads the data
    inner class ResetCurrentItemAction(private val currentItem: MutableState<Int>) : () -> Unit {
        /**
         * Declared inner so it can call the fragment's loadData. It resets both the remembered tab
         * and the shared companion index before reloading; refreshing is not raised, so no
         * indicator appears for this reload.
         */
        override fun invoke() {
            currentItem.value = 0
            currentIndex = 0
            loadData()
        }
    }

    // Opens an activity according to its type
    class ActivityClickAction(
        private val activity: AppActivityDetailRespVO
    ) : () -> Unit {
        /**
         * A null activityType does nothing. Type 1 opens a route whose path holds the id, type 5
         * opens a web view with the name and h5Url, and any other type goes to ResourceNavigator.
         */
        override fun invoke() {
            activity.activityType?.let { type ->
                when (type) {
                    // For id 7 this passes path /huodong/detail?id=7 to the route.
                    1 -> ARouter.getInstance().build("/youxihua/YouXiHua").withString(
                        "path", "/huodong/detail?id=${activity.id}"
                    ).navigation()
                    5 -> ARouter.getInstance().build("/web/webviewActivity")
                        .withString("params_title", activity.activityName)
                        .withString("params_url", activity.h5Url)
                        .navigation()
                    else -> {
                        // Types 2, 3, 4 and any other unmatched value reach here, and
                        // ActivityResourceInfo translates the type code.
                        val resourceInfo = ActivityResourceInfo(activity, type)
                        ResourceNavigator.navigateTo(resourceInfo)
                    }
                }
            }
        }

        /**
         * Adapts one activity record to ResourceInfo2. The getters recompute on each read from the
         * wrapped record and the stored type.
         */
        private class ActivityResourceInfo(
            private val vo: AppActivityDetailRespVO,
            private val resourceType: Int
        ) : ResourceInfo2 {
            /**
             * Activity type 2 becomes 20, 3 becomes 124, 4 becomes 901, and any other value, e.g.
             * 6, becomes 0.
             */
            override val _resourceType: Int
                get() = when (resourceType) {
                    2 -> 20
                    3 -> 124
                    4 -> 901
                    else -> 0
                }
            override val _resourceId: String
                get() = vo.id.toString()
            /**
             * Always reports status 0, whatever the activity's own status is.
             */
            override val _resourceStatus: Int
                get() = 0
            /**
             * The map always contains params_url, with an empty string when h5Url is null.
             */
            override val _other: Map<String, String>?
                get() = mapOf("params_url" to (vo.h5Url ?: ""))
        }
    }

    /**
     * Stateless singleton, so the same instance is passed as onClick on every recomposition.
     */
    object OpenLorroVioListAction : () -> Unit {
        override fun invoke() {
            ARouter.getInstance().build("/discover/lorroVioListActivity").navigation()
        }
    }

    object OpenDiscoverTestAction : () -> Unit {
        override fun invoke() {
            ARouter.getInstance().build("/discover/DiscoverTestActivity").navigation()
        }
    }

    object OpenRecommendSpecialListAction : () -> Unit {
        override fun invoke() {
            // Always sends the same fixed resource id with the route.
            ARouter.getInstance().build("/discover/RecommendSpecialListActivity").withString("params_resource_id", "39443").navigation()
        }
    }

    object OpenSearchAction : () -> Unit {
        override fun invoke() {
            ARouter.getInstance().build("/search/searchActivity").navigation()
        }
    }

    object OpenMyMessagesAction : () -> Unit {
        override fun invoke() {
            ARouter.getInstance().build("/studyroom/MyMsgActivity").navigation()
        }
    }

    /**
     * Passed to lazy as the initializer; each invoke makes a new empty LiveData, but lazy calls it
     * at most once per fragment.
     */
    object ErrorLiveDataFactory : () -> MutableLiveData<Exception> {
        override fun invoke() = MutableLiveData<Exception>().apply { }
    }

    /**
     * Wraps a plain function as a LiveData Observer, and FunctionAdapter exposes the wrapped
     * function for identity checks.
     */
    class FunctionObserver(
        private val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function
        /**
         * Forwards each value, null included, unchanged to the wrapped function.
         */
        override fun onChanged(value: Any?) {
            function(value)
        }
        override fun equals(other: Any?): Boolean {
            // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal,
            // so two wrappers around the same function compare equal.
            return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }
        override fun hashCode(): Int {
            // Hashes the delegate, matching equals so equal wrappers land in the same hash bucket.
            return getFunctionDelegate().hashCode()
        }
    }
}
