/*
 * Shows a book's episode list in a bottom sheet and keeps it in step with the page that is playing
 * it. Each constructor argument that is null falls back, on first use, to the AudioActivity that
 * hosts the sheet. A one-second ticker on the RecyclerView asks the playback providers for the
 * live episode and play state and pushes them into CatalogAdapter. Taps go back through callbacks
 * to switch episodes or toggle play/pause, and a short hold window stops the ticker from undoing a
 * tap. A batch mode swaps every row to a checkbox layout and keeps a set of chosen indices for
 * AudioDownloadManager; the formatting helpers at the end build each row's percent and duration
 * text.
 */
package com.taldeno.jz_reader_sdk.ui.bottomSheet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmevik.commonbusiness.pop.OnlyWifiDownloadTipPop
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.download.AudioDownloadManager
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.ui.AudioActivity
import com.taldeno.jz_reader_sdk.ui.CatalogItemClickCallback
import com.taldeno.jz_reader_sdk.ui.IsPlayingCallback
import com.taldeno.jz_reader_sdk.ui.PlayPauseCallback
import com.taldeno.jz_reader_sdk.ui.PlaybackStateCallback
import com.taldeno.jz_reader_sdk.ui.RefreshPlaylistCallback
import kotlin.math.roundToInt
import java.util.Locale
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow
/** Re-created by the fragment manager without arguments, it takes its list, state and callbacks from its listening page. */
class CatalogBottomSheet(
    items: List<JZMediaData>? = null,
    selectedIndex: Int? = null,
    rootExternalId: String? = null,
    // 用户选中某集的回调：把当前 data 与下标抛给宿主，由其执行“切集/播放”
    onSelected: ((data: JZMediaData, index: Int) -> Unit)? = null,
    // 当前集点击播放/暂停切换
    onTogglePlayPause: (() -> Unit)? = null,
    onRefresh: (() -> Unit)? = null,
    isPlayingProvider: (() -> Boolean)? = null,

    // 可选回调：返回当前播放到了第几个等信息。用来定时纠正 selected 与播放图标
    currentProgressProvider: (() -> Triple<Int, Long, Long>?)? = null,
    bookTitle: String? = null,
    private val bookCoverUrl: String? = null,
    showDownloadActions: Boolean? = null,
    offlineCatalogMode: Boolean? = null,
    private val progressPercentDecimals: Int = 2
) : BottomSheetDialogFragment() {

    /**
     * Evaluated on every access and throws unless the sheet is attached to an AudioActivity, so
     * the lazy fallbacks below can only be read after attach, from onViewCreated onward.
     */
    private val host get() = requireActivity() as AudioActivity
    /**
     * Inside these lazy initializers the bare name is the constructor argument, which shadows the
     * property, so a non-null argument wins and only a null one falls back to the host. Each value
     * is fixed on first read and is not re-read from the host afterwards.
     */
    private val items by lazy { items ?: host.playlist }
    private val selectedIndex by lazy { selectedIndex ?: host.currentIndex }
    private val rootExternalId by lazy { rootExternalId ?: host.externalId }
    /**
     * The fallback objects are passed straight to the adapter as function types, so each one has
     * to be invocable with the same signature as the argument it replaces.
     */
    private val onSelected by lazy { onSelected ?: CatalogItemClickCallback(host) }
    private val onTogglePlayPause by lazy { onTogglePlayPause ?: PlayPauseCallback(host) }
    private val onRefresh by lazy { onRefresh ?: RefreshPlaylistCallback(host) }
    private val isPlayingProvider by lazy { isPlayingProvider ?: IsPlayingCallback(host) }
    private val currentProgressProvider by lazy { currentProgressProvider ?: PlaybackStateCallback(host) }
    private val bookTitle by lazy { bookTitle ?: host.bookTitle }
    /**
     * Both flags default from the same host value, so without arguments offline mode hides the
     * download actions and switches rows to offline icon rules together.
     */
    private val showDownloadActions by lazy { showDownloadActions ?: !host.isOfflineMode }
    private val offlineCatalogMode by lazy { offlineCatalogMode ?: host.isOfflineMode }

    /**
     * Set in onViewCreated and cleared in onDestroyView; the ticker and the posted callbacks use
     * safe calls so that they stop quietly once the view is gone.
     */
    private var rv: RecyclerView? = null
    private var adapter: CatalogAdapter? = null

    // 1秒定时器相关的 Runnable：用于周期性同步播放状态和纠正选中项
    private var progressRunnable: Runnable? = null

    // 用户选择状态管理
    private var isUserSelecting = false  // 用户是否正在手动选择
    /**
     * Wall-clock time of the last row tap, compared against both delay constants by the ticker.
     */
    private var userSelectionTime = 0L   // 用户选择的时间戳
    private var userSelectionDelayRunnable: Runnable? = null
    /**
     * Both handlers post to the main looper; handler carries the two tap-delay runnables and
     * mainHandler carries the batch download callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val mainHandler = Handler(Looper.getMainLooper())
    private var iconUpdateDelayRunnable: Runnable? = null  // 延迟更新图标的Runnable

    // 上次实时索引：避免每秒都刷新整页
    private var lastLiveIndex = -1
    /**
     * Null means no tick has recorded a state yet, which makes the next tick apply its state even
     * if the index has not changed.
     */
    private var lastLiveIsPlaying: Boolean? = null  // 上次播放状态

    // 常量：用户选择后的延迟时间（毫秒）
    private val USER_SELECTION_DELAY_MS = 2000L
    /**
     * Shorter than USER_SELECTION_DELAY_MS, so after a tap the tapped row's icon is reconciled
     * first (1.5 s) and the ticker may move the highlight again only later (2 s).
     */
    private val ICON_UPDATE_DELAY_MS = 1500L  // 图标更新延迟

    // 上一次用户选择的索引：用于检测是否应该暂停自动更新
    private var recentUserSelectedIndex = -1

    // 批量下载相关
    private var isUpdatingSelectAllCheckbox = false  // 防止 checkbox 递归调用
    /**
     * Mirrored into adapter.isBatchDownloadMode by toggleBatchDownloadMode; the adapter's copy
     * decides the row layout.
     */
    private var isBatchDownloadMode = false  // 批量下载模式
    /**
     * Holds adapter positions, not episode ids, so it is only meaningful for the current items
     * list; it is cleared on entering or leaving batch mode, after a finished batch and in
     * onDestroyView.
     */
    private val selectedItemsForDownload = mutableSetOf<Int>()  // 已选中要下载的 item 索引集合

    /**
     * Inflated without attaching to the container; the dialog fragment adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, s: Bundle?) =
        inflater.inflate(R.layout.bottom_sheet_catalog, c, false)

    /**
     * Runs the teardown before super so the ticker and delayed runnables are removed while rv and
     * the view still exist.
     */
    override fun onDestroyView() {
        // 释放定时器
        progressRunnable?.let { run ->
            view?.findViewById<RecyclerView>(R.id.rv_catalog)?.removeCallbacks(run)
        }
        // The ticker was posted on rv, so it is removed through the RecyclerView found in the
        // view; the two tap runnables live on handler and are removed there.
        progressRunnable = null
        // 清理用户选择延迟Runnable
        userSelectionDelayRunnable?.let { handler.removeCallbacks(it) }
        userSelectionDelayRunnable = null
        // 清理图标更新延迟Runnable
        iconUpdateDelayRunnable?.let { handler.removeCallbacks(it) }
        iconUpdateDelayRunnable = null
        // 重置播放状态
        lastLiveIndex = -1
        lastLiveIsPlaying = null
        // 重置用户选择状态
        isUserSelecting = false
        // 重置批量下载模式
        isBatchDownloadMode = false
        selectedItemsForDownload.clear()
        rv = null
        adapter = null
        // The download set and the flags are reset here as well, since the fragment instance and
        // its fields can outlive this view.
        super.onDestroyView()
    }

    /**
     * Rebinds every row so play icons and download marks catch up with changes made while the
     * sheet was not in the foreground.
     */
    override fun onResume() {
        super.onResume()
        // 确保播放状态正确显示
        adapter?.notifyDataSetChanged()
    }

    /**
     * Runs after the dialog window exists, which is when the bottom sheet container can be found
     * and resized.
     */
    override fun onStart() {
        super.onStart()
        // Returns without resizing if the dialog is not a BottomSheetDialog or the container id is
        // not found.
        val d = dialog as? BottomSheetDialog ?: return

        // 1) 取出 BottomSheet 内容容器
        val sheet =
            d.findViewById<View>(com.taldeno.jz_reader_sdk.R.id.design_bottom_sheet) ?: return

        // 2) 把 sheet 自带的白底/圆角都去掉，避免被内容项压住圆角
        sheet.setBackgroundResource(0)

        // 3) 设真正的 target 高度（60% 屏高），分别设 peekHeight 和 layoutParams.height
        val displayMetrics = resources.displayMetrics
        // The sheet takes 60 percent of the screen height, rounded; for a 2400 px tall display
        // that is 1440 px, used both as layout height and as peek height.
        val targetHeight = (displayMetrics.heightPixels * 0.6f).roundToInt()

        // 设置实际高度
        sheet.layoutParams = sheet.layoutParams.apply { height = targetHeight }
        sheet.requestLayout()

        // 4) 给 Behavior 设 peekHeight（滑动收起时吸附的高度）
        BottomSheetBehavior.from(sheet).apply {
            // With peek height equal to the full height and the state forced to expanded, the
            // sheet opens at full size instead of half-collapsed.
            peekHeight = targetHeight
            isFitToContents = true  // 让 BottomSheet 自适应内容高度
            state = BottomSheetBehavior.STATE_EXPANDED
        }


    }

    /**
     * Builds the list and the header and footer controls, then starts the scroll to the current
     * episode and the one-second sync ticker; all listeners here read the fragment's shared
     * selection and batch state.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, saved: Bundle?) {
        super.onViewCreated(view, saved)

        // RecyclerView
        rv = view.findViewById(R.id.rv_catalog)
        rv?.layoutManager = LinearLayoutManager(requireContext())
        // The adapter's onSelected is wrapped: before calling the host, it marks the tap, shows a
        // pause icon at once and schedules two runnables that later hand control back to the
        // ticker.
        adapter = CatalogAdapter(
            data = items,
            selected = selectedIndex,
            rootExternalId = rootExternalId,
            context = requireContext(),
            showDownloadActions = showDownloadActions,
            offlineCatalogMode = offlineCatalogMode,
            onSelected = { data, index ->
            // 标记用户正在手动选择
            isUserSelecting = true
            userSelectionTime = System.currentTimeMillis()
            recentUserSelectedIndex = index
            // 取消之前的延迟Runnable
            userSelectionDelayRunnable?.let { handler.removeCallbacks(it) }
            // 取消之前的图标更新延迟
            iconUpdateDelayRunnable?.let { handler.removeCallbacks(it) }
            // 立即更新目标item为暂停图标（用户立即看到反馈）
            val targetVH = rv?.findViewHolderForAdapterPosition(index) as? CatalogVH
            targetVH?.icon?.setImageResource(R.drawable.ic_audio_list_pause)
            // 调用回调
            onSelected(data, index)
            // 设置新的延迟Runnable
            val delayRunnable = Runnable {
                // After USER_SELECTION_DELAY_MS the ticker may again overwrite adapter.selected
                // with the live index; an earlier tap cancels and replaces this runnable.
                isUserSelecting = false
                userSelectionDelayRunnable = null
            }
            userSelectionDelayRunnable = delayRunnable
            val iconUpdateRunnable = Runnable {
                // 延迟结束后，再次更新图标以反映真实播放状态
                // 清除"最近用户选择"标记
                recentUserSelectedIndex = -1
                // Clearing recentUserSelectedIndex lets the ticker's icon updates reach this row
                // again.
                iconUpdateDelayRunnable = null
                val vh = rv?.findViewHolderForAdapterPosition(index) as? CatalogVH
                // Only touches the row if it is still on screen and still the adapter's selection;
                // otherwise the normal bind or the ticker sets the icon.
                if (vh != null && index == adapter?.selected) {
                    // 根据当前播放状态更新图标
                    val isPlaying = isPlayingProvider?.invoke() ?: true
                    vh.icon.setImageResource(
                        if (isPlaying) R.drawable.ic_audio_list_pause 
                        else R.drawable.ic_audio_list_play
                    )
                }
            }
            iconUpdateDelayRunnable = iconUpdateRunnable
            handler.postDelayed(iconUpdateRunnable, ICON_UPDATE_DELAY_MS)
            handler.postDelayed(delayRunnable, USER_SELECTION_DELAY_MS)
            },
            onTogglePlayPause = onTogglePlayPause,
            isPlayingProvider = isPlayingProvider,
            catalogBottomSheet = this,
            progressPercentDecimals = progressPercentDecimals
        )
        // The list is attached before any of the header listeners below are set, so they can rely
        // on adapter being non-null.
        rv?.adapter = adapter

        // 获取顶部和底部视图引用
        val topRefresh = view.findViewById<TextView>(R.id.id_catalog_textview_refresh)
        val topDownloadMode = view.findViewById<TextView>(R.id.id_catalog_textview_download_mode)
        val bottomActionBar = view.findViewById<ViewGroup>(R.id.id_catalog_linearlayout_bottom_action)
        val topSelectAllCheckbox = view.findViewById<CheckBox>(R.id.id_catalog_checkbox_top_select_all)
        val topSelectAllText = view.findViewById<TextView>(R.id.id_catalog_textview_select_all_label)
        val bottomSelectAllCheckbox = view.findViewById<CheckBox>(R.id.id_catalog_checkbox_bottom_select_all)
        val selectedCountText = view.findViewById<TextView>(R.id.id_catalog_textview_selected_count)
        val downloadButton = view.findViewById<TextView>(R.id.id_catalog_textview_download)

        // With download actions off, both the batch-mode button and the bottom bar stay hidden, so
        // batch mode cannot be entered.
        if (!showDownloadActions) {
            topDownloadMode.visibility = View.GONE
            bottomActionBar.visibility = View.GONE
        }

        // 设置checkbox样式
        topSelectAllCheckbox.buttonDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.selector_checkbox_catalog
        )
        bottomSelectAllCheckbox.buttonDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.selector_checkbox_catalog
        )

        // 检测刷新按钮高度并设置批量下载按钮匹配
        topDownloadMode.post {
            // Read in a posted block because heights are zero until the first layout pass; a zero
            // height leaves minHeight unchanged.
            val refreshHeight = topRefresh.height
            if (refreshHeight > 0) {
                topDownloadMode.minHeight = refreshHeight
            }
        }

        // 刷新按钮：回调给宿主处理实际刷新逻辑
        topRefresh.setOnClickListener { onRefresh?.invoke() }

        view.findViewById<ImageView>(R.id.btn_close).setOnClickListener { dismiss() }

        // 第1次点击：进入批量下载模式；第2次点击：退出（不下载）
        topDownloadMode.setOnClickListener {
            // The adapter is force-unwrapped here, which holds because it was assigned earlier in
            // this method and is only cleared in onDestroyView.
            toggleBatchDownloadMode(
                this,
                topDownloadMode,
                topSelectAllCheckbox,
                topSelectAllText,
                bottomActionBar,
                bottomSelectAllCheckbox,
                selectedCountText,
                downloadButton,
                adapter!!,
                topRefresh
            )
        }

        // 设置顶部全选checkbox的状态变化监听
        topSelectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isUpdatingSelectAllCheckbox) return@setOnCheckedChangeListener

            // Select-all picks only indices that getDownloadableIndices reports, so already
            // downloaded rows are never added; unchecking empties the whole set.
            if (isChecked) {
                selectedItemsForDownload.clear()
                selectedItemsForDownload.addAll(getDownloadableIndices())
            } else {
                selectedItemsForDownload.clear()
            }
            // 同步到底部全选checkbox
            isUpdatingSelectAllCheckbox = true
            // The guard flag is raised while the mirrored box is set, so its own listener returns
            // at once instead of rebuilding the set a second time.
            bottomSelectAllCheckbox.isChecked = isChecked
            isUpdatingSelectAllCheckbox = false
            updateSelectedCount(selectedCountText)
            // 刷新列表以更新所有item的checkbox状态
            rv?.post {
                // The refresh is posted to run after this checkbox callback returns, so every
                // visible row rebinds and reads its checked state from the set.
                adapter?.notifyDataSetChanged()
            }
        }

        // 点击顶部"全选"文本也能触发checkbox
        topSelectAllText.setOnClickListener {
            // Flipping the box here goes through the top checkbox listener, so the text label and
            // the box behave the same.
            topSelectAllCheckbox.isChecked = !topSelectAllCheckbox.isChecked
        }

        // 设置底部全选checkbox的状态变化监听
        bottomSelectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isUpdatingSelectAllCheckbox) return@setOnCheckedChangeListener

            if (isChecked) {
                selectedItemsForDownload.clear()
                selectedItemsForDownload.addAll(getDownloadableIndices())
            } else {
                selectedItemsForDownload.clear()
            }
            // 同步到顶部全选checkbox
            isUpdatingSelectAllCheckbox = true
            topSelectAllCheckbox.isChecked = isChecked
            isUpdatingSelectAllCheckbox = false
            updateSelectedCount(selectedCountText)
            // 刷新列表以更新所有item的checkbox状态
            rv?.post {
                adapter?.notifyDataSetChanged()
            }
        }

        // 点击下载按钮
        downloadButton.setOnClickListener {
            // Order of checks: empty selection, blank root id, nothing left to download, then the
            // Wi-Fi gate; each stops with a toast except the gate.
            if (selectedItemsForDownload.isEmpty()) {
                Toast.makeText(requireContext(), "请选择要下载的内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The root id is trimmed and blank counts as missing, the same rule the adapter and
            // isItemDownloaded use.
            val extId = rootExternalId?.trim()?.takeIf { it.isNotBlank() }
            if (extId == null) {
                Toast.makeText(requireContext(), "externalId 不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 获取所有选中的 items
            val selectedItems = selectedItemsForDownload.mapNotNull { position ->
                items.getOrNull(position)
            }

            // 过滤掉已下载的内容
            val itemsToDownload = selectedItems.filter { item ->
                item.objectId.isNotBlank() && item.playUrl.isNotBlank() && 
                !AudioDownloadManager.isAudioDownloaded(requireContext(), extId, item)
            }

            // Rows without objectId or playUrl are dropped silently, so a selection made only of
            // such rows also ends here.
            if (itemsToDownload.isEmpty()) {
                Toast.makeText(requireContext(), "所选内容已全部下载", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // OnlyWifiDownloadTipPop.allowDownload decides whether the batch may start; when it
            // returns false nothing is downloaded and the selection is kept.
            if (!OnlyWifiDownloadTipPop.allowDownload(requireContext())) return@setOnClickListener

            // 显示开始下载提示
            Toast.makeText(requireContext(), "开始批量下载 ${itemsToDownload.size} 个文件...", Toast.LENGTH_SHORT).show()

            // 批量下载
            var downloadCount = 0
            // Success and error callbacks both increase downloadCount, so the batch counts as
            // finished once every item has reported either way.
            val totalCount = itemsToDownload.size
            // Captured at click time; the callbacks compare it against null and use it for the
            // final toast.
            val fakeActivityContext: Context? = context
            
            // After the last download reports, success or failure, the selection, both select-all
            // boxes and the count are reset together.
            fun resetSelectionAfterLastDownload() {
                // For a batch of three, the first two reports return here and only the third
                // clears the selection, both boxes and the count text.
                if (downloadCount < totalCount) return
                // 全部下载完成
                Toast.makeText(fakeActivityContext, "批量下载完成", Toast.LENGTH_SHORT).show()

                // 复用清空选择逻辑：清空所有已选和数量显示
                val topSelectAllCheckbox = view.findViewById<CheckBox>(R.id.id_catalog_checkbox_top_select_all)
                val bottomSelectAllCheckbox = view.findViewById<CheckBox>(R.id.id_catalog_checkbox_bottom_select_all)
                val selectedCountText = view.findViewById<TextView>(R.id.id_catalog_textview_selected_count)

                // Uses the same guard flag as the select-all listeners so that unchecking both
                // boxes does not fire their handlers.
                selectedItemsForDownload.clear()
                isUpdatingSelectAllCheckbox = true
                topSelectAllCheckbox.isChecked = false
                bottomSelectAllCheckbox.isChecked = false
                isUpdatingSelectAllCheckbox = false
                updateSelectedCount(selectedCountText)

                // 刷新列表以清除所有选中状态
                adapter?.notifyDataSetChanged()
            }

            // Every item starts its own downloadAudio call; each one receives the full item list
            // copy as contextPlaylist, along with the book title and cover url.
            itemsToDownload.forEach { item ->
                AudioDownloadManager.downloadAudio(
                    context = requireContext(),
                    externalId = extId,
                    item = item,
                    onProgress = { _, _ -> },
                    onSuccess = { _ ->
                        downloadCount++
                        mainHandler.post {
                            // Results are applied only while the fragment is still added; after
                            // the sheet is closed the counter still rises, but no UI update or
                            // reset happens.
                            if (isAdded && fakeActivityContext != null) {
                                // 刷新列表以更新下载图标
                                adapter?.notifyDataSetChanged()
                                
                                resetSelectionAfterLastDownload()
                            }
                        }
                    },
                    onError = { error ->
                        downloadCount++
                        mainHandler.post {
                            // Failures refresh the row and log the error but never show a toast,
                            // and they count toward finishing the batch exactly like successes.
                            if (isAdded && fakeActivityContext != null) {
                                // 刷新列表以更新下载图标状态
                                adapter?.notifyDataSetChanged()
                                Log.e("CatalogBottomSheet", "批量下载失败: ${error.message}", error)
                                resetSelectionAfterLastDownload()
                            }
                        }
                    },
                    bookTitle = bookTitle,
                    bookCoverUrl = bookCoverUrl,
                    contextPlaylist = items.toList()  // 传入完整目录用于索引映射
                )
            }
        }

        // 首次滚动到选中位置
        rv?.post {
            // Posted so the list has an adapter and a size when it scrolls.
            val a = adapter ?: return@post
            if (a.itemCount > 0) {
                // The start index is clamped into the list; with 25 rows a stored index of 40
                // scrolls to 24, and an empty list skips the scroll.
                val pos = selectedIndex.coerceIn(0, a.itemCount - 1)
                (rv?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos, 0)
            }
        }

        // 每秒拉一次实时信息，用于保持选中项高亮和播放图标同步的轻量刷新
        currentProgressProvider?.let { provider ->
            progressRunnable = object : Runnable {
                // Each tick reads the provider's first Triple value as the live index; the two
                // Long values are not used here.
                override fun run() {
                    val res = provider.invoke()
                    if (res != null) {
                        val idx = res.first
                        // Returning here also skips the repost at the end, so the ticker stops for
                        // good once the adapter is null.
                        val ad = adapter ?: return  // adapter 为空则直接返回
                        val isCurrentlyPlaying = isPlayingProvider?.invoke() ?: run { true }  // 若 provider 未提供，默认为播放中
                        
                        // 只在索引变化或播放状态变化时更新
                        if (idx != lastLiveIndex || lastLiveIsPlaying == null || isCurrentlyPlaying != lastLiveIsPlaying) {
                            // Reached only when the index or play state changed since the last
                            // applied tick, or no state was applied yet; repeated identical ticks
                            // do nothing.
                            ad.updateLive(idx, isCurrentlyPlaying)
                            
                            // 纠正 selected：如果当前时间在用户选择后的延迟期内，不更新 selected
                            // 这样可以避免用户手动选择后被定时器中的播放位置刷回去
                            val nowMs = System.currentTimeMillis()
                            // For example, a tap at time 0 and a tick at 1200 ms leave the
                            // selection as tapped; a tick at 2100 ms may move it to the live
                            // index.
                            val shouldUpdateSelected = !isUserSelecting || 
                                                      (nowMs - userSelectionTime) >= USER_SELECTION_DELAY_MS
                            
                            // The selected setter itself refreshes the old and new rows, so only
                            // the highlight rows rebind.
                            if (shouldUpdateSelected && ad.selected != idx) {
                                ad.selected = idx
                            }
                            
                            // 根据设计原则更新播放图标和列表项位置
                            // 1. 播放状态改变：立即变成播放/暂停图标
                            // 2. 非最近用户选择的位置：同步播放位置到列表
                            val vh = rv?.findViewHolderForAdapterPosition(idx) as? CatalogVH
                            
                            // 判断是否应该更新该位置的图标
                            // 如果这个位置是"最近用户选择"的位置，且距离用户选择时间小于ICON_UPDATE_DELAY_MS，就跳过图标更新
                            val shouldUpdateIcon = (idx != recentUserSelectedIndex) || 
                                                  (nowMs - userSelectionTime >= ICON_UPDATE_DELAY_MS)
                            
                            // The icon is set only on a row that is currently visible; off-screen
                            // rows get their icon when they are next bound.
                            if (vh != null && shouldUpdateIcon) {
                                vh.icon.setImageResource(
                                    if (isCurrentlyPlaying) {
                                        R.drawable.ic_audio_list_pause
                                    } else {
                                        R.drawable.ic_audio_list_play
                                    }
                                )
                            }
                            
                            // Recorded only after an applied update, so a skipped tick is compared
                            // again on the next one.
                            lastLiveIndex = idx
                            lastLiveIsPlaying = isCurrentlyPlaying
                        }
                    }
                    // 1 秒后再次执行
                    rv?.postDelayed(this, 1000)
                }
            }
            // The first tick is posted without delay; after that each run posts itself again 1000
            // ms later on rv.
            rv?.post(progressRunnable!!)
        }

    }

    /**
     * ===== RecyclerView 适配器：
     * - 负责把 data 渲染成一行行标题
     * - 维护一个 selected（选中高亮）
     * - 点击当前选中项只切换播放/暂停，不会重复触发选中回调
     */
    class CatalogAdapter(
        private val data: List<JZMediaData>,
        selected: Int,
        private val rootExternalId: String?,
        private val context: Context,
        private val showDownloadActions: Boolean,
        private val offlineCatalogMode: Boolean,
        /** 选中回调：告诉宿主用户点了哪个 data/下标 */
        private val onSelected: (data: JZMediaData, index: Int) -> Unit,
        private val onTogglePlayPause: (() -> Unit)?,
        private val isPlayingProvider: (() -> Boolean)?,
        private var catalogBottomSheet: CatalogBottomSheet? = null,
        private val progressPercentDecimals: Int = 2,
    ) : RecyclerView.Adapter<CatalogVH>() {

        /** 当前选中的下标：设置后会局部刷新上下两项（旧的取消高亮，新的高亮） */
        var selected: Int = selected
            set(value) {
                // Clamped into the list: with 10 rows, setting 15 gives 9 and setting -3 gives 0;
                // with no rows the range collapses to 0 and no row is refreshed.
                val newValue = value.coerceIn(0, (itemCount - 1).coerceAtLeast(0))
                // Setting the current value is a no-op, so the ticker can assign the same index
                // without causing rebinds.
                if (newValue == field) return
                val oldSelected = field
                field = newValue
                // Only the rows that lost and gained the highlight are rebound, not the whole
                // list.
                if (oldSelected in 0 until itemCount) notifyItemChanged(oldSelected)
                if (field in 0 until itemCount) notifyItemChanged(field)
            }

        // 是否处于批量下载模式（由 BottomSheet 外部控制）
        var isBatchDownloadMode: Boolean = false

        // 记录最近一次由进度 provider 回传的“正在播放的下标”
        private var liveIndex: Int = -1

        // 记录最近一次由进度 provider 回传的“播放/暂停状态”
        private var liveIsPlaying: Boolean? = null

        /** 外部进度轮询：同步「正在播放的是第几集」+「播放状态」，用于保持正在播放项始终显示暂停图标 */
        fun updateLive(index: Int, isPlaying: Boolean) {
            // Stores the values without refreshing any row; callers refresh rows themselves.
            liveIndex = index
            liveIsPlaying = isPlaying
        }

        /**
         * 选中/未选中两种样式的统一处理
         * - 选中：背景=主色；标题/副标题=白色；右侧播放/暂停图标
         * - 未选中：背景=白；标题=深灰；副标题=浅灰
         */
        private fun applySelectionUi(vh: CatalogVH, index: Int) {
            // Handles normal mode only; batch rows are styled in onBindViewHolder and never reach
            // this method.
            val isSel = index == selected

            // 取出当前位置的媒体信息，用于判断下载状态
            val data = data[index]
            val extId = rootExternalId?.trim()?.takeIf { it.isNotBlank() }
            // With a missing or blank root id no row counts as downloaded, so every row gets the
            // not-downloaded icon.
            val isDownloaded = extId?.let { AudioDownloadManager.isAudioDownloaded(context, it, data) } ?: false

            // 选中态：使用选择器自动处理
            vh.itemView.isSelected = isSel

            if (isSel) {
                vh.title.setTextColor(Color.WHITE)
                vh.sub.setTextColor(Color.WHITE)
                vh.percent.setTextColor(Color.WHITE)

                // 右侧：
                vh.icon.visibility = View.VISIBLE

                // The live state is trusted only for the row the ticker last pointed at; any other
                // selected row asks isPlayingProvider and, without one, shows the pause icon.
                val playing = if (index == liveIndex && liveIsPlaying != null) {
                    // 如果当前正在被进度回调指向，并且我们已经知道播放状态，就用它
                    liveIsPlaying!!
                } else {
                    // 否则退化到之前的全局 isPlayingProvider
                    isPlayingProvider?.invoke() ?: true
                }

                vh.icon.setImageResource(
                    if (playing) R.drawable.ic_audio_list_pause else R.drawable.ic_audio_list_play
                )

                // 选中状态下：根据下载状态显示白色图标（单选模式）
                val iconResWhite = if (isDownloaded) {
                    R.drawable.ic_audio_download_done_w
                } else {
                    R.drawable.ic_audio_download_w
                }
                vh.download.setImageResource(iconResWhite)
                // The icon picture is chosen here by selection and download state, but whether it
                // shows is decided by downloadIconVisibility alone.
                vh.download.visibility = downloadIconVisibility(isDownloaded)
            } else {
                vh.title.setTextColor(0xFF101828.toInt())
                vh.sub.setTextColor(0xFF6A7282.toInt())
                vh.percent.setTextColor(0xFF6A7282.toInt())
                vh.icon.visibility = View.GONE

                // 未选中状态：根据下载状态动态设置普通图标（单选模式）
                val iconResDefault = if (isDownloaded) {
                    R.drawable.ic_audio_download_done
                } else {
                    R.drawable.ic_audio_download
                }
                vh.download.setImageResource(iconResDefault)
                vh.download.visibility = downloadIconVisibility(isDownloaded)
            }
        }

        /**
         * Offline mode marks only downloaded episodes, and keeps the space of the others as
         * INVISIBLE; online it shows the icon unless download actions are off.
         */
        private fun downloadIconVisibility(isDownloaded: Boolean): Int {
            return when {
                // Offline mode is checked first, so a row in offline mode is never GONE even when
                // download actions are disabled.
                offlineCatalogMode && isDownloaded -> View.VISIBLE
                offlineCatalogMode -> View.INVISIBLE
                !showDownloadActions -> View.GONE
                else -> View.VISIBLE
            }
        }

        /**
         * Every row gets the same type, so switching modes with notifyDataSetChanged keeps holders
         * of the old type from being reused for the other layout.
         */
        override fun getItemViewType(position: Int): Int {
            // 批量下载模式使用 checkbox，普通模式使用图标
            return if (isBatchDownloadMode) 1 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogVH {
            // Type 1 uses the layout with an editable checkbox; both layouts feed the same
            // CatalogVH.
            val layoutRes = if (viewType == 1) {
                R.layout.item_catalog_episode_edit 
            } else {
                R.layout.item_catalog_episode
            }
            val v = LayoutInflater.from(parent.context)
                .inflate(layoutRes, parent, false)
            return CatalogVH(v)
        }

        override fun onBindViewHolder(holder: CatalogVH, position: Int) {
            // The item is captured for the click listeners below, together with the bind-time
            // position.
            val item = data[position]

            // 获取当前集的下载状态和进度
            val rootIdForBind = rootExternalId?.trim()?.takeIf { it.isNotBlank() }
            // Same trimmed, non-blank root id rule as in applySelectionUi; without one every row
            // binds as not downloaded.
            val isDownloadedForBind = rootIdForBind?.let { AudioDownloadManager.isAudioDownloaded(context, it, item) } ?: false

            // 基础文案（标题 / 时间 / 右侧进度）
            holder.title.text = item.title
            holder.sub.text = formatCatalogTimeText(item.totalTime)
            // The percent text is always shown, using the decimals passed into the sheet.
            holder.percent.text = formatPercentHundredths(item.progress, progressPercentDecimals)
            holder.percent.visibility = View.VISIBLE

            // Batch rows never show the highlight or the play icon, even for the current episode.
            if (isBatchDownloadMode) {
                // 批量下载模式：显示 checkbox，不显示播放图标
                holder.itemView.isSelected = false
                holder.title.setTextColor(0xFF101828.toInt())
                holder.sub.setTextColor(0xFF6A7282.toInt())
                holder.percent.setTextColor(0xFF6A7282.toInt())
                holder.checkbox.visibility = View.VISIBLE
                holder.icon.visibility = View.GONE

                // 设置下载状态图标（批量下载模式，加入禁用样式）
                holder.download.visibility = downloadIconVisibility(isDownloadedForBind)
                val iconRes = if (isDownloadedForBind) {
                    R.drawable.ic_audio_download_done
                } else {
                    R.drawable.ic_audio_download
                }
                holder.download.setImageResource(iconRes)
                
                // A downloaded row gets a disabled checkbox with no listener and is also dropped
                // from the fragment's set through removeFromSelection, so a stale selection is
                // cleaned up the moment the row binds.
                if (isDownloadedForBind) {
                    // 已下载项：添加禁用样式
                    // 1. 弱化文字颜色
                    val disabledTextColor = 0xFF9CA3AF.toInt()  // 浅灰色
                    holder.title.setTextColor(disabledTextColor)
                    holder.sub.setTextColor(disabledTextColor)
                    holder.percent.setTextColor(disabledTextColor)
                    
                    // 2. checkbox 设置为禁用状态
                    holder.checkbox.isChecked = false
                    holder.checkbox.isEnabled = false
                    holder.checkbox.isClickable = false
                    holder.checkbox.isFocusable = false
                    
                    // 3. 应用禁用样式的 checkbox
                    holder.checkbox.buttonDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.selector_checkbox_catalog_disabled
                    )
                    holder.checkbox.buttonDrawable?.alpha = 255
                    
                    // 4. 移除监听器
                    holder.checkbox.setOnCheckedChangeListener(null)
                    
                    // 5. 调用 CatalogBottomSheet 的方法，确保下载项不在选中列表中
                    catalogBottomSheet?.removeFromSelection(position)
                } else {
                    // 未下载项：正常样式和功能
                    holder.title.setTextColor(0xFF101828.toInt())
                    holder.sub.setTextColor(0xFF6A7282.toInt())
                    holder.percent.setTextColor(0xFF6A7282.toInt())
                    
                    // 根据 CatalogBottomSheet 的状态设置 checkbox
                    val isChecked = catalogBottomSheet?.isItemSelected(position) ?: false
                    holder.checkbox.isEnabled = true
                    holder.checkbox.isClickable = true
                    holder.checkbox.isFocusable = true
                    
                    // 应用正常样式的 checkbox
                    holder.checkbox.buttonDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.selector_checkbox_catalog
                    )
                    
                    // 使用监听器方式：绑定前先移除旧监听器，避免复用导致的监听器累积
                    holder.checkbox.setOnCheckedChangeListener(null)
                    // The old listener is removed before isChecked is set, otherwise restoring the
                    // state during bind would toggle the selection.
                    holder.checkbox.isChecked = isChecked
                    holder.checkbox.setOnCheckedChangeListener { _, _ ->
                        // 通过延迟获取最新位置，避免闭包中 position 不准确的问题
                        holder.itemView.post {
                            // Read inside the posted block so the toggle uses the holder's current
                            // position, and NO_POSITION (row removed) is ignored.
                            val currentPosition = holder.bindingAdapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                catalogBottomSheet?.toggleItemSelection(currentPosition)
                            }
                        }
                    }
                }
            } else {
                // 普通模式：隐藏 checkbox，显示播放图标
                holder.checkbox.visibility = View.GONE
                holder.checkbox.setOnCheckedChangeListener(null)

                // 下载图标可见性：普通模式下，已下载显示 done；未下载显示 download
                // 注意：具体的选中态/未选中态图标在 applySelectionUi 中统一根据下载状态设置
                holder.download.visibility = downloadIconVisibility(isDownloadedForBind)

                applySelectionUi(holder, position)
            }

            // 直接绑定点击
            holder.icon.setOnClickListener {
                // Compares the position captured at bind with selected; a tap on a row that is not
                // selected does nothing here.
                if (!isBatchDownloadMode && position == selected) {
                    // 只有普通模式下才处理播放/暂停按钮
                    onTogglePlayPause?.invoke()
                    notifyItemChanged(position)
                }
            }

            // 单集下载
            if (!isBatchDownloadMode) {
                // The per-row download listener exists only in normal mode; in batch mode it is
                // cleared.
                holder.download.setOnClickListener {
                    val extId = rootExternalId?.trim()?.takeIf { it.isNotBlank() }
                    if (extId == null) {
                        Toast.makeText(context, "externalId 不能为空", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    val extra = item.objectId.trim()
                    if (extra.isBlank()) {
                        Toast.makeText(context, "objectId 不能为空", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    val playUrl = item.playUrl.trim()
                    if (playUrl.isBlank()) {
                        Toast.makeText(context, "playUrl 不能为空", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    // An episode already downloaded returns silently, without a toast.
                    if (AudioDownloadManager.isAudioDownloaded(context, extId, item)) return@setOnClickListener

                    // OnlyWifiDownloadTipPop.allowDownload decides whether this download may
                    // start; when it returns false nothing starts.
                    if (!OnlyWifiDownloadTipPop.allowDownload(context)) return@setOnClickListener

                    // 开始下载
                    Toast.makeText(context, "开始下载...", Toast.LENGTH_SHORT).show()
                    
                    AudioDownloadManager.downloadAudio(
                        context = context,
                        externalId = extId,
                        item = item,
                        onProgress = { _, _ ->
                            // 进度更新（暂不显示）
                        },
                        onSuccess = { _ ->
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show()
                                // Callbacks are posted to the main looper before touching views;
                                // they refresh the position captured at bind time.
                                notifyItemChanged(position)
                            }
                        },
                        onError = { error ->
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(context, "下载失败: ${error.message}", Toast.LENGTH_SHORT).show()
                                notifyItemChanged(position)
                            }
                        },
                        // 传递书籍信息和完整目录，用于索引映射
                        bookTitle = catalogBottomSheet?.bookTitle,
                        bookCoverUrl = catalogBottomSheet?.bookCoverUrl,
                        contextPlaylist = data.toList()  // 传入完整目录用于索引映射
                    )

                    // Refreshes the row right after the download is started, before any callback
                    // arrives.
                    notifyItemChanged(position)  // 刷新当前 item
                }
            } else {
                // 批量下载模式：移除下载按钮的点击监听器
                holder.download.setOnClickListener(null)
            }

            // 整项点击：分发到宿主
            holder.itemView.setOnClickListener {
                // Batch mode routes the row tap through the checkbox, which then follows the same
                // listener path as a direct checkbox tap.
                if (isBatchDownloadMode) {
                    // 批量下载模式：点击整项切换 checkbox（跳过已下载项）
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        val isItemDownloaded = catalogBottomSheet?.isItemDownloaded(currentPosition) ?: false
                        // 已下载项不响应点击
                        if (!isItemDownloaded) {
                            // performClick flips the checkbox, and its listener posts
                            // toggleItemSelection, so the set changes one main-thread message
                            // later.
                            holder.checkbox.performClick()
                        }
                    }
                } else {
                    // 普通模式：当前项切换播放/暂停，其他项切换选中
                    if (position == selected) {
                        // Tapping the row that is already selected only toggles play and pause and
                        // does not report a new selection.
                        onTogglePlayPause?.invoke()
                        notifyItemChanged(position)
                    } else {
                        // The highlight moves first, then the wrapped callback from onViewCreated
                        // runs and informs the host.
                        selected = position
                        onSelected(item, position)
                    }
                }
            }
        }

        /**
         * The row count is the size of the list given at construction.
         */
        override fun getItemCount(): Int = data.size
    }

    /** 列表项 ViewHolder：把 item 里的几个控件缓存起来，避免每次 findViewById */
    class CatalogVH(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Both item layouts go through this one holder, so each of them has to provide all six of
         * these ids.
         */
        val checkbox: CheckBox = v.findViewById(R.id.id_item_catalog_checkbox_select)
        val title: TextView = v.findViewById(R.id.id_item_catalog_textview_title)
        val sub: TextView = v.findViewById(R.id.id_item_catalog_textview_sub)
        val percent: TextView = v.findViewById(R.id.id_item_catalog_textview_percent)
        val icon: ImageView = v.findViewById(R.id.id_item_catalog_imageview_icon)
        val download: ImageView = v.findViewById(R.id.id_item_catalog_imageview_download)
    }

    /**
     * 从已选中列表中移除指定索引的项
     * 供 CatalogAdapter 在绑定时调用，确保已下载项不被选中
     */
    fun removeFromSelection(position: Int) {
        // Only a real removal updates the boxes and count, so binding a downloaded row that was
        // never selected costs nothing extra.
        if (selectedItemsForDownload.remove(position)) {
            // 如果确实从列表中移除了，需要更新 checkbox 状态和计数
            val rootView = this.view ?: return
            val topSelectAllCheckbox = rootView.findViewById<CheckBox>(R.id.id_catalog_checkbox_top_select_all)
            val bottomSelectAllCheckbox = rootView.findViewById<CheckBox>(R.id.id_catalog_checkbox_bottom_select_all)
            val selectedCountText = rootView.findViewById<TextView>(R.id.id_catalog_textview_selected_count)

            // Select-all stays checked only when there is at least one downloadable row and all of
            // them are in the set; an empty downloadable list leaves it unchecked.
            val allDownloadableSelected = getDownloadableIndices().let { downloadable ->
                downloadable.isNotEmpty() && downloadable.all { it in selectedItemsForDownload }
            }

            // The flag keeps the checkbox listeners from reacting to these programmatic changes.
            isUpdatingSelectAllCheckbox = true
            topSelectAllCheckbox.isChecked = allDownloadableSelected
            bottomSelectAllCheckbox.isChecked = allDownloadableSelected
            isUpdatingSelectAllCheckbox = false

            updateSelectedCount(selectedCountText)
        }
    }

    /** 恢复选中索引 */
    @SuppressLint("NotifyDataSetChanged")
    fun restoreSelectedIndex(index: Int) {
        // Goes through the clamping selected setter, and drops the tap hold so the ticker may
        // correct the selection again on its next run.
        adapter?.selected = index
        isUserSelecting = false
        recentUserSelectedIndex = -1
    }

    /**
     * ===== 批量下载选择相关方法 =====
     */

    /**
     * 切换 item 的选中状态
     */
    fun toggleItemSelection(position: Int) {
        // 首先检查这一项是否已下载，已下载的不能被选中
        val isDownloaded = isItemDownloaded(position)
        // Downloaded positions, and positions counted as downloaded because data is missing,
        // cannot be toggled.
        if (isDownloaded) {
            // 已下载的项不响应点击（既不选中也不取消选中）
            return
        }
        
        // 只有未下载的项才需要处理选中状态
        // 记录切换前是否所有可下载项都已选中
        val allDownloadableSelectedBefore = getDownloadableIndices().let { downloadable ->
            downloadable.isNotEmpty() && downloadable.all { it in selectedItemsForDownload }
        }
        
        // Flips membership of one position; the select-all state is worked out from the set before
        // and after the flip.
        val wasSelected = position in selectedItemsForDownload
        
        if (wasSelected) {
            selectedItemsForDownload.remove(position)
        } else {
            selectedItemsForDownload.add(position)
        }

        // 刷新对应 item（只刷新当前项，避免 selection 丢失）
        rv?.post {
            // Posted so that this toggle, which itself arrives from a posted checkbox callback,
            // does not rebind the row while its listener is running.
            adapter?.notifyItemChanged(position)
        }

        // 更新全选 checkbox 状态和计数
        val rootView = this.view ?: return
        val topSelectAllCheckbox = rootView.findViewById<CheckBox>(R.id.id_catalog_checkbox_top_select_all)
        val bottomSelectAllCheckbox = rootView.findViewById<CheckBox>(R.id.id_catalog_checkbox_bottom_select_all)
        val selectedCountText = rootView.findViewById<TextView>(R.id.id_catalog_textview_selected_count)

        // 计算当前是否所有未下载项都被选中
        val allDownloadableSelected = getDownloadableIndices().let { downloadable ->
            downloadable.isNotEmpty() && downloadable.all { it in selectedItemsForDownload }
        }

        // For example, with three downloadable rows all selected, unticking one sets both boxes to
        // false; ticking the last missing one sets both to true.
        isUpdatingSelectAllCheckbox = true

        // 逻辑说明：
        // 1. 切换前所有可下载项都已选中（allDownloadableSelectedBefore=true）
        // 2. 用户取消选中某项（wasSelected=true）
        // 3. 那么取消全选，checkbox显示 false
        if (allDownloadableSelectedBefore && wasSelected) {
            // 有任何一个已选项被取消，就取消全选
            topSelectAllCheckbox.isChecked = false
            bottomSelectAllCheckbox.isChecked = false
        } else {
            // 否则，根据实际的 allDownloadableSelected 状态来更新
            topSelectAllCheckbox.isChecked = allDownloadableSelected
            bottomSelectAllCheckbox.isChecked = allDownloadableSelected
        }

        isUpdatingSelectAllCheckbox = false

        updateSelectedCount(selectedCountText)
    }

    /**
     * 更新已选数量显示
     */
    private fun updateSelectedCount(selectedCountText: TextView) {
        // Also toggles the download button's background between the two states, so this runs after
        // every change to the set.
        val count = selectedItemsForDownload.size
        val text = "已选 $count 个内容"
        val spannableString = SpannableString(text)
        val countStr = count.toString()
        // The text starts with non-digit characters, so the first match of the digits is the count
        // itself; for 12 the span covers just those two characters.
        val startIndex = text.indexOf(countStr)
        val endIndex = startIndex + countStr.length

        // The span is only applied when the digits were found inside the text.
        if (startIndex >= 0 && endIndex <= text.length) {
            spannableString.setSpan(
                ForegroundColorSpan(0xFF0F8064.toInt()), // 品牌色
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        selectedCountText.text = spannableString

        // 根据选中数量更新下载按钮的启用/禁用状态
        val downloadButton = this.view?.findViewById<TextView>(R.id.id_catalog_textview_download)
        // The button background only signals the state; the click handler itself checks for an
        // empty set.
        if (downloadButton != null) {
            if (count == 0) {
                // 禁用状态：禁用背景，白色文字
                downloadButton.setBackgroundResource(R.drawable.bg_catalog_download_button_disabled)
                downloadButton.setTextColor(0xFFFFFFFF.toInt())  // 白色文字
            } else {
                // 启用状态：正常背景，白色文字
                downloadButton.setBackgroundResource(R.drawable.bg_catalog_download_button)
                downloadButton.setTextColor(0xFFFFFFFF.toInt())  // 白色文字
            }
        }
    }

    /**
     * 获取所有「仍可被批量下载」的 item 索引（跳过已下载的集）；用于全选 checkbox 状态判定
     */
    fun getDownloadableIndices(): List<Int> {
        // Queries the download state of every item on each call, and is called from select-all,
        // toggles and removeFromSelection.
        return items.indices.filter { position ->
            !isItemDownloaded(position)
        }
    }

    /**
     * 检查指定位置的 item 是否已下载
     */
    fun isItemDownloaded(position: Int): Boolean {
        // 若缺少必要信息，保守地认为它“已下载”，以避免被加入可下载列表/被选中
        val item = items.getOrNull(position) ?: return true
        // A missing item or a blank root id counts as downloaded, so such rows are never offered
        // for batch download.
        val externalId = rootExternalId?.trim()?.takeIf { it.isNotBlank() } ?: return true
        return AudioDownloadManager.isAudioDownloaded(requireContext(), externalId, item)
    }

    /**
     * 检查指定位置的 item 是否被选中
     */
    fun isItemSelected(position: Int): Boolean {
        return position in selectedItemsForDownload
    }

    /**
     * 当进度数据更新时，刷新列表中每项的标题和进度显示
     */
    fun notifyDataChanged() {
        // Intended to be called from outside when progress data changes; without a view it returns
        // at once.
        val adapter = this.adapter ?: return

        adapter.notifyDataSetChanged()

        // 一般情况下进度更新会让当前项变化，我们需要刷新当前项以更新播放状态
        val pos = currentProgressProvider?.invoke()?.first ?: return
        // The selection moves to the provider's live index, with no tap hold applied; if there is
        // no provider or it returns null, the selection stays.
        adapter.selected = pos
    }

    /**
     * The companion function is private but belongs to the class, so it can read and write the
     * sheet's private batch fields.
     */
    companion object {
        /**
         * 切换批量下载模式
         */
        private fun toggleBatchDownloadMode(
            dialog: CatalogBottomSheet,
            topDownloadModeButton: TextView,
            topSelectAllCheckbox: CheckBox,
            topSelectAllText: TextView,
            bottomActionBar: ViewGroup,
            bottomSelectAllCheckbox: CheckBox,
            selectedCountText: TextView,
            downloadButton: TextView,
            adapter: CatalogAdapter,
            topRefresh: TextView
        ) {
            // 切换模式
            dialog.isBatchDownloadMode = !dialog.isBatchDownloadMode

            // Entering batch mode starts with an empty set and both boxes unticked; leaving it
            // clears the set and hides the footer.
            if (dialog.isBatchDownloadMode) {
                // 进入批量下载模式
                topDownloadModeButton.text = "退出"
                // 设置退出按钮样式
                topDownloadModeButton.setBackgroundResource(R.drawable.bg_catalog_exit_button)
                topDownloadModeButton.setTextColor(0xFF0F8064.toInt())
                topSelectAllCheckbox.visibility = View.VISIBLE
                // 顶部"全选"标签区随 checkbox 显隐
                topSelectAllText.visibility = View.VISIBLE
                bottomActionBar.visibility = View.VISIBLE

                // 清空上次的选择
                dialog.selectedItemsForDownload.clear()
                // 更新全选checkbox状态（防止递归）+ 已选计数
                dialog.isUpdatingSelectAllCheckbox = true
                topSelectAllCheckbox.isChecked = false
                bottomSelectAllCheckbox.isChecked = false
                dialog.isUpdatingSelectAllCheckbox = false
                // The count text is reset on entry; on exit it is not updated because the footer
                // is hidden.
                dialog.updateSelectedCount(selectedCountText)
                
                // 设置下载按钮为禁用状态
                downloadButton.setBackgroundResource(R.drawable.bg_catalog_download_button_disabled)
                downloadButton.setTextColor(0xFFFFFFFF.toInt())  // 白色文字
            } else {
                // 退出批量下载模式
                topDownloadModeButton.text = "批量下载"
                // 恢复刷新按钮的原始背景
                topDownloadModeButton.setBackgroundResource(R.drawable.bg_catalog_refresh)
                topDownloadModeButton.setTextColor(0xFF6A7282.toInt())
                // The select-all box, its label and the bottom bar are hidden together.
                topSelectAllCheckbox.visibility = View.GONE
                topSelectAllText.visibility = View.GONE
                bottomActionBar.visibility = View.GONE

                // 清空选择
                dialog.selectedItemsForDownload.clear()
            }

            // 让批量下载按钮的高度与刷新按钮保持一致
            topDownloadModeButton.post {
                // Posted so the refresh button has been measured; a zero height leaves minHeight
                // unchanged.
                val refreshHeight = topRefresh.height
                if (refreshHeight > 0) {
                    topDownloadModeButton.minHeight = refreshHeight
                }
            }
            topDownloadModeButton.requestLayout()

            // 通知 adapter 更新
            adapter.isBatchDownloadMode = dialog.isBatchDownloadMode
            // The new mode changes every row's view type, so all rows are rebound into the other
            // layout.
            adapter.notifyDataSetChanged()
        }
    }
}

/**
 * 百分比显示：[percent] 为 0~1 的比例，输出带 `%` 的文本。
 * 第二参 [decimals] 为小数位，钳制到 `[0,2]`（默认两位），多余位数**向下截断**。
 * `1.0` 固定输出 `100%`，`0.0` 按位数输出 `0%` / `0.0%` / `0.00%`。
 */
fun formatPercentHundredths(percent: Double, decimals: Int = 2): String {
    // Decimals outside 0 to 2 are clamped, so 5 acts as 2 and -1 as 0.
    val n = decimals.coerceIn(0, 2)
    // Exactly 1.0 prints 100% with no decimals whatever n is; values above 1 go through the normal
    // path.
    if (percent == 1.0) return "100%"
    // Zero is handled separately so it keeps the requested number of decimals.
    if (percent == 0.0) {
        return when (n) {
            0 -> "0%"
            1 -> "0.0%"
            else -> "0.00%"
        }
    }
    // p is the scale needed to move the floored integer back to n decimals.
    val p = 10.0.pow(n)
    // BigDecimal.valueOf uses the double's shortest decimal form, so the floor does not pick up
    // binary error; 0.123456 with n = 2 becomes 1234.56, floored to 1234, divided by 100 to 12.34.
    val hundredths = BigDecimal.valueOf(percent).movePointRight(2 + n)
        .setScale(0, RoundingMode.FLOOR).toDouble() / p
    // Locale.US keeps a dot as the decimal sign; the example above prints 12.34%, and with n = 0
    // the same input prints 12%.
    return String.format(Locale.US, "%.${n}f%%", hundredths)
}

/**
 * Normalises a duration to hours, minutes and two-digit seconds text; anything it cannot read as a
 * duration is returned trimmed but otherwise unchanged.
 */
internal fun formatCatalogTimeText(timeText: String): String {
    val trimmed = timeText.trim()
    // Empty text and the --:-- placeholder are passed through as they are.
    if (trimmed.isEmpty() || trimmed == "--:--") return trimmed

    val durationMs = parseTimeTextToMs(trimmed)
    // Zero-length durations parse to 0, which also means a parse failure, so the listed zero
    // spellings are accepted here by text.
    val isDurationText = durationMs > 0L ||
        trimmed == "0" ||
        trimmed == "00:00" ||
        trimmed == "00:00:00" ||
        trimmed == "00秒" ||
        trimmed == "0秒"
    // Text that neither parses to a positive duration nor matches a listed zero spelling is shown
    // as given.
    if (!isDurationText) return trimmed

    // Whole seconds only; 01:05:09 becomes 3909 s, which is 1 hour, 5 minutes and 9 seconds.
    val totalSeconds = (durationMs.coerceAtLeast(0) / 1000L)
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    val mmss = String.format(Locale.US, "%02d", seconds)
    // Leading units that are zero are dropped: 3909 s prints 1时5分09秒, 187 s prints 3分07秒, and a
    // zero duration prints 00秒.
    return when {
        hours > 0 -> "${hours}时${minutes}分${mmss}秒"
        minutes > 0 -> "${minutes}分${mmss}秒"
        else -> "${mmss}秒"
    }
}

/**
 * Returns milliseconds, with 0 standing both for a zero duration and for text it cannot read.
 */
private fun parseTimeTextToMs(timeText: String): Long {
    val trimmed = timeText.trim()
    // Matches the early exits of formatCatalogTimeText, so both treat these inputs the same way.
    if (trimmed.isEmpty() || trimmed == "--:--") return 0L

    // Text without a colon is read only in the two Chinese unit forms below; any other such text
    // gives 0.
    if (!trimmed.contains(":")) {
        // Anchored at both ends with digits only, so 1时5分9秒 gives 3909000 ms while extra text or
        // signs make the match fail.
        val cnHms = Regex("""^(\d+)\s*时(\d+)\s*分(\d+)\s*秒$""").find(trimmed)
        if (cnHms != null) {
            val h = cnHms.groupValues[1].toLongOrNull() ?: return 0L
            val m = cnHms.groupValues[2].toLongOrNull() ?: return 0L
            val s = cnHms.groupValues[3].toLongOrNull() ?: return 0L
            // Digit-only groups cannot be negative, but a group too long for a Long makes the
            // result 0.
            return ((h * 3600L) + (m * 60L) + s).coerceAtLeast(0L) * 1000L
        }
        val cnMs = Regex("""^(\d+)\s*分(\d+)\s*秒$""").find(trimmed)
        if (cnMs != null) {
            val m = cnMs.groupValues[1].toLongOrNull() ?: return 0L
            val s = cnMs.groupValues[2].toLongOrNull() ?: return 0L
            return ((m * 60L) + s).coerceAtLeast(0L) * 1000L
        }
        // Text without a colon that matches neither pattern, including a plain seconds count,
        // falls through to 0.
        return 0L
    }

    // Colon forms are read as minutes:seconds or hours:minutes:seconds; each part may have
    // surrounding spaces.
    val parts = trimmed.split(":")
    // One colon-free part or four and more parts are rejected.
    if (parts.size != 2 && parts.size != 3) return 0L
    val numbers = parts.mapNotNull { it.trim().toLongOrNull() }
    // Any part that is not a whole number drops out in mapNotNull, and the size check then rejects
    // the whole text.
    if (numbers.size != parts.size) return 0L
    // Parts are not range-checked, so 1:75 is read as 60 + 75 = 135 seconds.
    val totalSeconds = if (numbers.size == 2) {
        numbers[0] * 60L + numbers[1]
    } else {
        numbers[0] * 3600L + numbers[1] * 60L + numbers[2]
    }
    // Negative parts are allowed by toLongOrNull, and a negative total is clamped; -1:30 gives -30
    // seconds and so returns 0.
    return totalSeconds.coerceAtLeast(0L) * 1000L
}
