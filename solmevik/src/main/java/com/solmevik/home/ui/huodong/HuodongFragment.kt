/*
 * Builds a Compose screen inside a fragment that shows a user-center child fragment, a banner, a
 * card of eight shortcut icons and a tabbed activity list with pull-to-refresh. Data moves from
 * two view models into LiveData observed in onCreateView, and from there into Compose state
 * (bannerState and activityList), so RootView recomposes when new data arrives. The companion
 * selectedTab is shared state. The tab click handlers write it, HuoDongViewModel.getData reads it
 * to pick the request, and Lists seeds its remembered tab from it. Clicks are handled by small
 * function objects that log an event through CommonViewModel and route with ARouter, and
 * ActivityResource adapts a list item for ResourceNavigator.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import coil.compose.AsyncImage
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.commonbusiness.base.EmptyStateFragment
import com.solmevik.commonbusiness.model.search.AppActivityDetailRespVO
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.model.BannerBean
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.home.ui.discover.MyCenterFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.resource2.DrawableIds2
import app.resources.FontIds
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import app.service.ServiceFactory
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fragment whose entire view is a ComposeView. Each new view registers fresh observers in
 * onCreateView and refetches the banner and the list in onViewCreated.
 */
class HuodongFragment : BaseFragment() {
    /**
     * Built in onCreateView because it needs a Context. The banner AndroidView factory returns
     * this same instance, so the LiveData observer and the composition both update one view.
     */
    lateinit var bannerview: HomeDiscoverBannerView
    /**
     * List view model whose getData chooses its request from the companion selectedTab. Its items
     * LiveData is copied into activityList.
     */
    private val viewModel = HuoDongViewModel()

    /**
     * Snapshot list read by Lists. Replacing its contents recomposes the activity rows and the
     * empty-state check.
     */
    val activityList: SnapshotStateList<AppActivityDetailRespVO> = mutableStateListOf()
    /**
     * Supplies the banner through bannerLiveData once loadData calls its loadData(101).
     */
    private val recommendViewModel = RecommendViewModel2()
    /**
     * Compose copy of the latest banner. Its count decides whether the banner AndroidView is
     * composed at all.
     */
    val bannerState: MutableState<BannerBean> = mutableStateOf(BannerBean())
    companion object {

        var currentIndex = 0

        // Tab index from 0 to 3 that lives outside any fragment instance, so it survives view and
        // fragment recreation. The SelectTab handlers write it before they reload, and getData
        // reads it when its flow runs.
        var selectedTab = 0
    }

    /**
     * Both observers use viewLifecycleOwner. They stop when this view is destroyed, and a
     * recreated view registers its own pair without keeping the old ones.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Logs the start event each time a view is created, which includes returning to this
        // fragment from the back stack.
        CommonViewModel().addEQLogEvent("click", "hd_hdmh_start_1")

        this.bannerview = HomeDiscoverBannerView(requireContext())

        // The banner bean goes both to the classic view directly and to bannerState. The state
        // write triggers the AndroidView update block, which calls setBannerBean again with the
        // same bean.
        recommendViewModel.bannerLiveData.observe(this.viewLifecycleOwner) {
            this.bannerview.setBannerBean(it)

            bannerState.value = it
        }

        viewModel.items.observe(this.viewLifecycleOwner) {
            // Clearing and then re-adding replaces the whole list on each emission, so results
            // from a new tab never mix with the previous ones. An empty emission leaves the list
            // empty, which makes Lists show the empty-state fragment.
            activityList.clear()

            for (item in it){
                activityList.add(item)
            }

        }

        // RootView and the composables it calls read this fragment's fields and
        // childFragmentManager directly, so they only work while this fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                RootView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts once the view exists, so the results reach the observers attached in
        // onCreateView.
        loadData()
    }

    override fun onDestroyView() {
        // The child fragments sit in containers made by the composition, so they go with the
        // view and the next view creates its own.
        val tx = childFragmentManager.beginTransaction()
        // Only these two child types are removed. They are the ones added by the AndroidView
        // factories in RootView and Lists.
        childFragmentManager.fragments
            .filter { it is MyCenterFragment || it is EmptyStateFragment }
            .forEach { tx.remove(it) }
        // The commit is synchronous and tolerates state that has already been saved, so the
        // removal is complete before super.onDestroyView runs, even when the view is destroyed
        // after onSaveInstanceState.
        tx.commitNowAllowingStateLoss()
        super.onDestroyView()
    }

    /**
     * Created on first access through ErrorLiveDataProvider. The handler on the next line takes it
     * at construction, and that is what triggers the first access.
     */
    private val errorLiveData: MutableLiveData<Exception> by lazy(ErrorLiveDataProvider)
    /**
     * Wraps errorLiveData so that coroutine failures handled by this handler can be posted there.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(errorLiveData)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Fed to both rememberPullRefreshState and PullRefreshIndicator in RootView, so the indicator
     * shows whatever this value holds.
     */
    private val refreshing: MutableState<Boolean> = mutableStateOf(false)

    // Status bar height in dp
    fun getStatusBarHeight(): Int {
        val resources = this.resources
        // Looks up the framework's own dimen by name at run time. A result of 0 means the dimen
        // was not found.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Converts pixels to dp with the system density and truncates the result. For example, 72
        // px at density 3.0 gives 24, and 73 px at density 2.75 gives 26.5, which truncates to 26.
        // Returns 0 when the dimen is missing.
        return if (resourceId > 0) (resources.getDimensionPixelSize(resourceId) / Resources.getSystem().displayMetrics.density).toInt() else 0
    }

    /**
     * Reloads the banner and the first page of the list for the current selectedTab. It is called
     * when the view is created, on pull refresh and on every tab click.
     */
    fun loadData() {
        recommendViewModel.loadData(101)

        // Assigned before refresh is called, so the page size is already in place for the request
        // that refresh starts.
        viewModel.pageSize = 20

        // The list this produces reaches the screen through viewModel.items, which onCreateView
        // copies into activityList.
        viewModel.refresh()

    }


    /**
     * White rounded card holding two rows of four shortcut entries. SpaceBetween puts the first
     * and last entry of each row at the card's inner edges and splits the remaining width evenly
     * between them.
     */
    @Composable
    fun jingangqu() {
        Column(modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(
                start = 14.dp,
                top = 16.dp,
                end = 14.dp,
                bottom = 16.dp
            )
            .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // First row: the study-project, task-center, challenge-hall and quotes entries, from
            // left to right.
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                jingang_xuexixiangmu(Modifier)
                jingang_renwuzhongxin(Modifier)
                jingang_tiaozhandating(Modifier)
                jingang_mingyanjinju(Modifier)
            }
            // Second row: the create, square, management and honor-wall entries, from left to
            // right.
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                jingang_faqihuodong(Modifier)
                jingang_huodongguangchang(Modifier)
                jingang_huodongguanli(Modifier)
                jingang_rongyuqiang(Modifier)
            }
        }
    }

    /**
     * Shortcut entry. Only the 36 dp icon is clickable, not the label under it. The click runs
     * OpenTestActivityLambda, which logs and opens the discover test screen.
     */
    @Composable
    fun jingang_renwuzhongxin(modifier: Modifier) {

        Column(modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // 图标
            Image(
                painter = painterResource(DrawableIds2.huodong_renwuzhongxin),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
                    .clickable(onClick = OpenTestActivityLambda),
                contentScale = ContentScale.Fit
            )

            // 文字标签
            Text(
                text = "任务中心",
                style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp,
                    fontFamily = FontFamily(Font(FontIds.siyuansongti, FontWeight.Medium)))
            )
        }
    }


    /**
     * Shortcut entry whose icon click runs OpenLorroVioListLambda, which logs and opens the
     * lorroVio list screen. The label is not clickable.
     */
    @Composable
    fun jingang_xuexixiangmu(modifier: Modifier) {
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // 图标
            Image(
                painter = painterResource(DrawableIds2.huodong_xuexixiangmu),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
                    .clickable(onClick = OpenLorroVioListLambda),
                contentScale = ContentScale.Fit
            )

            // 文字标签
            Text(
                text = "学习项目",
                style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp,
                    fontFamily = FontFamily(Font(FontIds.siyuansongti, FontWeight.Medium)))
            )
        }
    }

    /**
     * Shortcut entry whose icon click runs OpenActivityListLambda, which routes into YouXiHua with
     * the list path.
     */
    @Composable
    fun jingang_huodongguanli(modifier: Modifier) {
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // 图标
            Image(
                painter = painterResource(DrawableIds2.huodong_huodongguanli),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
                    .clickable(onClick = OpenActivityListLambda),
                contentScale = ContentScale.Fit
            )

            // 文字标签
            Text(
                text = "活动管理",
                style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp,
                    fontFamily = FontFamily(Font(FontIds.siyuansongti, FontWeight.Medium)))
            )
        }
    }

    /**
     * Shortcut entry whose icon click runs OpenCreateActivityLambda. It opens the same create path
     * as the call-to-action shown under tab 2 in Lists.
     */
    @Composable
    fun jingang_faqihuodong(modifier: Modifier) {
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // 图标
            Image(
                painter = painterResource(DrawableIds2.huodong_faqihuodong),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
                    .clickable(onClick = OpenCreateActivityLambda),
                contentScale = ContentScale.Fit
            )

            // 文字标签
            Text(
                text = "发起活动",
                style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp,
                    fontFamily = FontFamily(Font(FontIds.siyuansongti, FontWeight.Medium)))
            )
        }
    }

    /**
     * Shortcut entry whose icon click runs OpenHornorHomeLambda. It is the only shortcut that
     * navigates without logging a click.
     */
    @Composable
    fun jingang_rongyuqiang(modifier: Modifier) {
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // 图标
            Image(
                painter = painterResource(DrawableIds2.huodong_rongyuqiang),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
                    .clickable(onClick = OpenHornorHomeLambda),
                contentScale = ContentScale.Fit
            )

            // 文字标签
            Text(
                text = "荣誉墙",
                style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp,
                    fontFamily = FontFamily(Font(FontIds.siyuansongti, FontWeight.Medium)))
            )
        }
    }

    /**
     * Shortcut entry whose icon click runs OpenJiliGameLambda, which routes into YouXiHua with the
     * jili main path.
     */
    @Composable
    fun jingang_tiaozhandating(modifier: Modifier) {
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // 图标
            Image(
                painter = painterResource(DrawableIds2.huodong_tiaozhandating),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
                    .clickable(onClick = OpenJiliGameLambda),
                contentScale = ContentScale.Fit
            )

            // 文字标签
            Text(
                text = "挑战大厅",
                style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp,
                    fontFamily = FontFamily(Font(FontIds.siyuansongti, FontWeight.Medium)))
            )
        }
    }
    /**
     * Shortcut entry whose icon click runs OpenRecommendSpecialLambda, which opens the special
     * list with a fixed resource id.
     */
    @Composable
    fun jingang_mingyanjinju(modifier: Modifier) {
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // 图标
            Image(
                painter = painterResource(DrawableIds2.huodong_mingyan),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
                    .clickable(onClick = OpenRecommendSpecialLambda),
                contentScale = ContentScale.Fit
            )

            // 文字标签
            Text(
                text = "名言金句",
                style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp,
                    fontFamily = FontFamily(Font(FontIds.siyuansongti, FontWeight.Medium)))
            )
        }
    }

    /**
     * Shortcut entry whose icon click runs OpenSquareLambda. It opens the same square path as the
     * call-to-action shown under tab 3 in Lists.
     */
    @Composable
    fun jingang_huodongguangchang(modifier: Modifier) {
        Column(modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // 图标
            Image(
                painter = painterResource(DrawableIds2.huodong_huodongguangchang),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
                    .clickable(onClick = OpenSquareLambda),
                contentScale = ContentScale.Fit
            )

            // 文字标签
            Text(
                text = "活动广场",
                style = TextStyle(color = Color(0xFF4E5969), fontSize = 13.sp,
                    fontFamily = FontFamily(Font(FontIds.siyuansongti, FontWeight.Medium)))
            )
        }
    }

    // 渲染状态标签
    @Composable
    fun shaixuan1(name: String) {
        // Pill whose horizontal green gradient runs from x 0 to 200 px. With TileMode.Clamp, a
        // pill wider than 200 px continues in the end color. The 1 dp border is transparent, so it
        // draws no visible line. It is used both for item status and for the call-to-action
        // buttons.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(
                    brush = Brush.linearGradient(
                        listOf(Color(0xFF0BDCA1), Color(0xFF0F8066)),
                        Offset(0f, 0f),
                        Offset(200f, 0f),
                        TileMode.Clamp
                    )
                )
                .border(
                    width = 1.dp,
                    color = Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(
                    start = 10.dp,
                    top = 5.dp,
                    end = 10.dp,
                    bottom = 5.dp
                )
        ) {
            Text(
                text = name,
                color = Color(0xFFFFFFFF),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * Renders, top to bottom: the tab header, one row per activityList item, an empty-state
     * fragment when the list is empty, and a call-to-action on tabs 2 and 3.
     */
    @Composable
    fun Lists() {
        val context = LocalContext.current
        // remember keeps the tab across recompositions and starts from the shared selectedTab
        // when Lists enters composition. Values 0 to 3 match the four tab columns below in order.
        val selectedTab = remember { mutableStateOf(HuodongFragment.selectedTab) }
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth()
        ) {


            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(15.dp)
                    .fillMaxWidth()
            ) {
                // Each tab column switches between bold dark text with a 24 by 4 dp underline when
                // selected and lighter medium-weight text otherwise. Its click handler writes both
                // the remembered state and the companion value, then reloads.
                Row {
                    // 第一列：推荐活动
                    Column(
                        modifier = Modifier
                            .clickable(onClick = SelectTabZero(selectedTab, this@HuodongFragment)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (selectedTab.value == 0) {
                            Text(text = "推荐活动",
                                color = Color(0xFF1D2129),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(FontIds.siyuansongti_bold)))
                        } else {
                            Text(text = "推荐活动",
                                color = Color(0xFF999999),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(FontIds.siyuansongti)))
                        }
                        // 下划线
                        if (selectedTab.value == 0) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(2.dp))
                                    .size(24.dp, 4.dp)
                                    .background(Color(0xFF0F8066))
                            ) {}
                        }
                    }
                    Spacer(Modifier.size(15.dp))

                    // 第二列：最新上线
                    Column(
                        modifier = Modifier
                            .clickable(onClick = SelectTabOne(selectedTab, this@HuodongFragment)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (selectedTab.value == 1) {
                            Text(text = "最新上线",
                                color = Color(0xFF1D2129),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(FontIds.siyuansongti_bold)),
                                lineHeight = 14.sp)
                        } else {
                            Text(text = "最新上线",
                                color = Color(0xFF4E5969),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(FontIds.siyuansongti)),
                                lineHeight = 14.sp)
                        }
                        // 下划线
                        if (selectedTab.value == 1) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(2.dp))
                                    .size(24.dp, 4.dp)
                                    .background(Color(0xFF0F8066))
                            ) {}
                        }
                    }
                    Spacer(Modifier.size(15.dp))

                    // 第三列：我发起的
                    Column(
                        modifier = Modifier
                            .clickable(onClick = SelectTabTwo(selectedTab, this@HuodongFragment)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (selectedTab.value == 2) {
                            Text(
                                text = "我发起的",
                                color = Color(0xFF1D2129),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(FontIds.siyuansongti_bold)))
                        } else {
                            Text(
                                text = "我发起的",
                                color = Color(0xFF4E5969),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(FontIds.siyuansongti))
                            )
                        }
                        // 下划线
                        if (selectedTab.value == 2) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(2.dp))
                                    .size(24.dp, 4.dp)
                                    .background(Color(0xFF0F8066))
                            ) {}
                        }
                    }
                    Spacer(Modifier.size(15.dp))

                    // 第四列：我加入的
                    Column(
                        modifier = Modifier
                            .clickable(onClick = SelectTabThree(selectedTab, this@HuodongFragment)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (selectedTab.value == 3) {
                            Text(
                                text = "我加入的",
                                color = Color(0xFF1D2129),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(FontIds.siyuansongti_bold)))
                        } else {
                            Text(
                                text = "我加入的",
                                color = Color(0xFF4E5969),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(FontIds.siyuansongti))
                            )
                        }
                        // 下划线
                        if (selectedTab.value == 3) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(2.dp))
                                    .size(24.dp, 4.dp)
                                    .background(Color(0xFF0F8066))
                            ) {}
                        }
                    }

                    // The weighted spacer takes up the leftover width, so the four tabs stay
                    // packed at the start of the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }

            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(5.dp)
                    .fillMaxWidth()
            ) {
                // Iterates the snapshot list directly, so the rows are rebuilt whenever the
                // observer replaces its contents.
                for (item in activityList) {
                    // The whole row is clickable. OpenActivityDetailLambda receives this item and
                    // routes by its activityType when clicked.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, end = 15.dp, bottom = 15.dp)
                        .clickable(onClick = OpenActivityDetailLambda(item)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The Box clips the cover and the type badge to one 60 by 72 dp rounded
                        // rectangle, with the badge aligned over the image's top-left corner.
                        Box(modifier = Modifier.width(60.dp).height(72.dp)
                            .clip(RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center){
                            // 封面图片
                            AsyncImage(
                                model = item.imgUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .width(60.dp)
                                    .height(72.dp),
                                contentScale = ContentScale.Crop
                            )
                            // The badge is a green gradient for type 1 and a flat blue for every
                            // other type, including null, because both of its stops are the same
                            // color. The shape rounds the top-left and bottom-right corners by 8
                            // dp and the other two by 2 dp.
                            Box(modifier = Modifier.align(Alignment.TopStart)
                                .width(42.dp)
                                .height(20.dp)
                                .background(
                                    brush = Brush.linearGradient(
                                        if (item.activityType == 1)
                                            listOf(Color(0xFF0BDCA1), Color(0xFF0F8066))
                                        else
                                            listOf(Color(0xFF007DD9), Color(0xFF007DD9)),
                                        Offset(0f, 0f),
                                        Offset(200f, 0f),
                                        TileMode.Clamp
                                    ),
                                    shape = RoundedCornerShape(8.dp, 2.dp, 8.dp, 2.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 4.dp),
                                contentAlignment = Alignment.Center
                                ) {
                                // With a null type, the badge box is still drawn but has no text.
                                // Types 1 to 4 each get their own label, and any other type shows
                                // H5.
                                item.activityType?.let { type ->
                                    Text(
                                        text = when(type){
                                            1 -> "众创活动"
                                            2 -> "学习项目"
                                            3 -> "学习任务"
                                            4 -> "微专业"
                                            else -> "H5"
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Color.White,
                                        fontSize = 8.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }

                        Spacer(Modifier.size(10.dp))
                        // The column has a fixed 60 dp height. The weighted spacer pushes the date
                        // line to the bottom, so the name sits at the top and the date at the
                        // bottom.
                        Column(modifier = Modifier.weight(1f).height(60.dp)) {
                            item.activityName?.let {
                                Text(
                                    text = it,
                                    color = Color(0xFF1D2129),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                            }
                            Spacer(Modifier.weight(1f))
                            // When permanent is 1, a fixed label replaces the end time. Otherwise
                            // endTime is shown as its raw string, and nothing is shown when it is
                            // null.
                            if(item.permanent == 1){
                                Text(
                                    text = "长期有效",
                                    color = Color(0xFF4E5969),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center
                                )
                            }else{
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
                        // Statuses 1 and 2 each have their own label. Any other value, null
                        // included, shows the third label.
                        if (item.activityStatusDetails == 1) {
                            shaixuan1(name = "进行中")
                        } else if (item.activityStatusDetails == 2) {
                            shaixuan1(name = "未开始")
                        } else {
                            shaixuan1(name = "已结束")
                        }
                    }
                }
            }
            Column {
                // Checked on every recomposition. The AndroidView leaves composition as soon as
                // items arrive, and it is created again, with a new container id, the next time
                // the list is empty.
                if(activityList.size == 0){
                    AndroidView(
                        factory = { context ->
                            FragmentContainerView(context).apply {
                                id = View.generateViewId()
                                // EmptyStateFragment children left from an earlier container are
                                // removed in the same transaction that adds the new one, so at
                                // most one is present at a time.
                                val tx = childFragmentManager.beginTransaction()
                                childFragmentManager.fragments
                                    .filterIsInstance<EmptyStateFragment>()
                                    .forEach { tx.remove(it) }
                                // replace targets the id generated just above. commit is
                                // asynchronous, so the fragment attaches after the factory has
                                // returned its container.
                                tx.replace(
                                        id,
                                        EmptyStateFragment.newInstance(80)
                                    )
                                    .commit()
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // The call-to-action is shown only on tabs 2 and 3. Its handler reads the remembered
            // tab when clicked to choose between the create and square routes.
            if (selectedTab.value == 2 || selectedTab.value == 3) {
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(10.dp)
                        .fillMaxWidth()
                        .clickable(onClick = OpenCreateOrSquareLambda(selectedTab)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    if (selectedTab.value == 2) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
                            horizontalArrangement = Arrangement.Center
                        )  { shaixuan1(name = "发起活动") }
                    } else if (selectedTab.value == 3) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
                            horizontalArrangement = Arrangement.Center
                        )  { shaixuan1(name = "去活动广场") }
                    }
                }
                Spacer(modifier = Modifier.size(15.dp))
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RootView() {
        // A pull reloads the banner and the first page of activities through loadData, and then
        // asks a new CommonViewModel for the common data (getXiaoxi).
        val refreshState = rememberPullRefreshState(
            refreshing = refreshing.value,
            onRefresh = {
                loadData()

                CommonViewModel().getXiaoxi()
            }
        )

        // Root layout: a background image, a scrolling column over it, and the pull-refresh
        // indicator drawn last so it sits on top at the center.
        Box(
            modifier = Modifier
                .background(Color(0xFFF7F8FA))
                .fillMaxSize()
                .pullRefresh(refreshState)
        ) {
            Image(
                painter = painterResource(DrawableIds2.studyroom_baitian_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // The top padding is the status bar height in dp, recomputed on each recomposition.
            // The content therefore starts below it, while the background image above starts at
            // the very top of the Box.
            Column(
                modifier = Modifier
                    .padding(start = 0.dp, top = getStatusBarHeight().dp, end = 0.dp, bottom = 0.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // The factory runs once while this AndroidView stays in composition, adding a new
                // MyCenterFragment to a container with a generated id. onDestroyView removes it,
                // so a recreated view does not keep one tied to a container that no longer exists.
                AndroidView(
                    factory = { context ->
                        FragmentContainerView(context).apply {
                            id = View.generateViewId()
                            childFragmentManager.beginTransaction()
                                .replace(
                                    id,
                                    MyCenterFragment()
                                )
                                .commit()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp)
                )
                Column(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                ) {
                    // The banner is composed only when count is above 0. Because the factory
                    // returns the shared bannerview, the same view instance is reused across hides
                    // and shows, and update pushes the latest bean whenever bannerState changes.
                    if(bannerState.value.count > 0){

                        AndroidView(
                            factory = { _ ->
                                this@HuodongFragment.bannerview
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(15.dp),
                            update = { view ->
                                // 更新操作
                                view.setBannerBean(bannerState.value)
                            }
                        )

                    }
                    Column(
                        modifier = Modifier
                            .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 0.dp)
                    ) {
                        jingangqu()
                        Spacer(Modifier.size(20.dp))
                        Lists()
                        // The 100 dp spacer leaves empty scroll space after the list.
                        Spacer(Modifier.size(100.dp))
                    }
                }

            }

            // Reads the same refreshing value as refreshState, so the spinner and the pull gesture
            // agree on whether a refresh is in progress.
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = Color(0xFF0DAC82)
            )
        }
    }



	/**
	 * List source for this fragment. getData returns a cold flow, so selectedTab is read when the
	 * flow is collected, not when the flow is created.
	 */
	internal class HuoDongViewModel : BaseListViewModel2<AppActivityDetailRespVO>()
	{
		override suspend fun getData(): Flow<List<AppActivityDetailRespVO>?> = flow {
			// Tab 0 uses the recommended endpoint and copies each entry's fields into an
			// AppActivityDetailRespVO. Tabs 1 to 3 pass the tab number itself as the type argument
			// to getActivityDetailsByType.
			if (selectedTab == 0) {
				val list = ArrayList<AppActivityDetailRespVO>()
				try {
					val response = ServiceFactory.createService().getRecommendedActivityList().await()
					// orEmpty turns a null data field into zero rows instead of an error.
					for (vo in response.data.orEmpty()) {
						list.add(
							AppActivityDetailRespVO(
								id = vo.activityId,
								activityName = vo.activityName,
								activityType = vo.activityTypeId,
								imgUrl = vo.imgUrl,
								activityStatusDetails = vo.activityStatusDetails,
								endTime = vo.activityEndTime,
								promoterName = vo.creator,
								permanent = vo.permanent,
								h5Url = vo.h5Url,
							)
						)
					}

					// Emits one list, once all entries are mapped.
					emit(list)
				} catch (e: Exception) {
					// 请求失败时仍发出已收集到的列表
					emit(list)
				}
			} else {
				try {
					val response = ServiceFactory.createService().getActivityDetailsByType(selectedTab).await()
					// Passes response.data through unchanged. It may be null, since the flow's
					// element type allows that.
					emit(response.data)
				} catch (e: Exception) {
					// A failed request emits an empty list instead of letting the exception escape
					// the flow.
					emit(ArrayList())
				}
			}
		}
	}

	/**
	 * Call-to-action click handler. It holds the remembered tab state and reads it on each click,
	 * so the route follows the current tab. Values other than 2 and 3 do nothing.
	 */
	class OpenCreateOrSquareLambda(private val currentItem: MutableState<Int>) : () -> Unit
	{
		override fun invoke()
		{
			if (currentItem.value == 2) {

				ARouter.getInstance().build("/youxihua/YouXiHua")
					.withString("path", "/huodong/create").navigation()
			} else if (currentItem.value == 3) {

				ARouter.getInstance().build("/youxihua/YouXiHua")
					.withString("path", "/huodong/guangchang").navigation()
			}
		}

	}

	/**
	 * Tab handler that sets the remembered state first so the header recomposes, then the
	 * companion value, then calls loadData. The companion write must come before loadData, because
	 * getData reads it and would otherwise request the previous tab.
	 */
	class SelectTabZero(
		private val currentItem: MutableState<Int>,
		private val fragment: HuodongFragment,
	) : () -> Unit
	{
		override fun invoke()
		{
			currentItem.value = 0
			selectedTab = 0

			fragment.loadData()
		}
	}

	/**
	 * Same sequence as SelectTabZero, for tab 1.
	 */
	class SelectTabOne(
		private val currentItem: MutableState<Int>,
		private val fragment: HuodongFragment,
	) : () -> Unit
	{
		override fun invoke()
		{
			currentItem.value = 1
			selectedTab = 1

			fragment.loadData()
		}
	}

	/**
	 * Same sequence as SelectTabZero, for tab 2, which also brings up the create call-to-action.
	 */
	class SelectTabTwo(
		private val currentItem: MutableState<Int>,
		private val fragment: HuodongFragment,
	) : () -> Unit
	{
		override fun invoke()
		{
			currentItem.value = 2
			selectedTab = 2

			fragment.loadData()
		}
	}

	/**
	 * Same sequence as SelectTabZero, for tab 3, which also brings up the square call-to-action.
	 */
	class SelectTabThree(
		private val currentItem: MutableState<Int>,
		private val fragment: HuodongFragment,
	) : () -> Unit
	{
		override fun invoke()
		{
			currentItem.value = 3
			selectedTab = 3
			// 触发数据加载
			fragment.loadData()
		}
	}

	/**
	 * Logs the click with its own screen label, unlike the handlers that pass HuodongFragment. It
	 * then routes into the YouXiHua host, passing the inner path as a string extra.
	 */
	object OpenJiliGameLambda : () -> Unit
	{
		override fun invoke()
		{
			val viewModel = CommonViewModel()

			viewModel.trackClick(
				"click",
				"hdgj_tzdt_start_1",
				"我的"
			)

			ARouter.getInstance().build("/youxihua/YouXiHua")
				.withString("path", "/jili/main")
				.navigation()
		}
	}

	/**
	 * Logs the click and opens the lorroVio list screen with no extras.
	 */
	object OpenLorroVioListLambda : () -> Unit
	{
		override fun invoke()
		{
			val commonViewModel = CommonViewModel()
			commonViewModel.trackClick("click", "hd_xxxm_start_1", "HuodongFragment")
			ARouter.getInstance().build("/discover/lorroVioListActivity").navigation()
		}

	}

	/**
	 * Routes by activityType. Null does nothing. Type 1 opens the YouXiHua detail path with the
	 * item id in its query. Type 5 opens the web view with the name and h5Url. Every other type
	 * goes through ResourceNavigator; for example, type 4 becomes an ActivityResource with
	 * resource type 901.
	 */
	internal class OpenActivityDetailLambda(private val vo: AppActivityDetailRespVO) : () -> Unit
	{
		override fun invoke()
		{
			val type = vo.activityType ?: return
			when (type) {

				1    -> ARouter.getInstance().build("/youxihua/YouXiHua")
					.withString("path", "/huodong/detail?id=${vo.id}").navigation()

				5    -> ARouter.getInstance().build("/web/webviewActivity")
					.withString("params_title", vo.activityName).withString("params_url", vo.h5Url)
					.navigation()

				else -> ResourceNavigator.openResource(
					ActivityResource(vo, type)
				)
			}
		}

	}

	/**
	 * Logs the click and opens the create path inside YouXiHua.
	 */
	object OpenCreateActivityLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hdgj_fqhd_start_1", "HuodongFragment")
			ARouter.getInstance().build("/youxihua/YouXiHua")
				.withString("path", "/huodong/create").navigation()
		}

	}

	/**
	 * Logs the click and opens the square path inside YouXiHua.
	 */
	object OpenSquareLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hdgj_hdgc_start_1", "HuodongFragment")
			ARouter.getInstance().build("/youxihua/YouXiHua")
				.withString("path", "/huodong/guangchang").navigation()
		}

	}

	/**
	 * Logs the click and opens the list path inside YouXiHua.
	 */
	object OpenActivityListLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hdgj_hddl_start_1", "HuodongFragment")
			ARouter.getInstance().build("/youxihua/YouXiHua")
				.withString("path", "/huodong/list").navigation()
		}

	}

	/**
	 * Logs the click and opens the special list, passing a fixed resource id as a string extra.
	 */
	object OpenRecommendSpecialLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hd_myjj_start_1", "HuodongFragment")
			ARouter.getInstance().build("/discover/RecommendSpecialListActivity")
				.withString("params_resource_id", "39443").navigation()
		}

	}

	/**
	 * Logs the click and opens the discover test screen with no extras.
	 */
	object OpenTestActivityLambda : () -> Unit
	{
		override fun invoke()
		{
			CommonViewModel().trackClick("click", "hd_rwzx_start_1", "HuodongFragment")
			ARouter.getInstance().build("/discover/DiscoverTestActivity").navigation()
		}

	}

	/**
	 * Navigates directly, with no click logging.
	 */
	object OpenHornorHomeLambda : () -> Unit
	{
		override fun invoke()
		{
			ARouter.getInstance().build("/hornor/home").navigation()
		}
	}

	/**
	 * Factory passed to lazy. Each invoke returns a new instance, and lazy calls it once per
	 * fragment.
	 */
	object ErrorLiveDataProvider : () -> MutableLiveData<Exception>
	{
		override fun invoke(): MutableLiveData<Exception>
		{
			return MutableLiveData<Exception>()
		}

	}
}

/**
 * Adapts an activity item to ResourceInfo2 for ResourceNavigator. Every property is computed from
 * vo and type each time it is read.
 */
class ActivityResource(
	private val vo: AppActivityDetailRespVO,
	private val type: Int,
) : ResourceInfo2
{
	override val _resourceId: String get() = vo.id.toString()

	// Maps type 2 to 20, type 3 to 124 and type 4 to 901, and every other type to 0.
	// OpenActivityDetailLambda passes every type except 1 and 5 here, so the 0 case covers the
	// remaining types.
	override val _resourceType: Int
		get() = when (type) {
			2    -> 20
			3    -> 124
			4    -> 901
			else -> 0
		}

	// Always 0, whatever the item.
	override val _resourceStatus: Int
		get() = 0

	// A null h5Url still produces the params_url key, with an empty value, so the map never holds
	// null.
	override val _other: Map<String, String>
		get() = mapOf("params_url" to (vo.h5Url ?: ""))

}
