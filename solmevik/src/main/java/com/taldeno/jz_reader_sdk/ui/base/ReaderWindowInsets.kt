/*
 * Sets up a reader window to draw behind transparent status and navigation bars and gives views
 * room for those bars. Both activity functions first apply the same immersive window flags.
 * enableReaderEdgeToEdge then picks the icon appearance, while setReaderSystemBarsVisible shows or
 * hides the bars with swipe-to-reveal. The padding and margin helpers install an insets listener
 * that adds system-bar insets to the values captured when the helper is called, then request a
 * dispatch so the listener runs at once. getReaderPagePaddingCssPx reads the root insets directly
 * and converts bar heights to CSS pixels.
 */
package com.taldeno.jz_reader_sdk.ui.base

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import kotlin.math.roundToInt

/**
 * 阅读/书架页面：系统栏外观与可绘制区域。
 *
 * - 通过 [ViewCompat.setOnApplyWindowInsetsListener] 并 [ViewCompat.requestApplyInsets]，可在沉浸后的 status / navigation 区域为内容区留白。
 */

/** Edge-to-edge + 透明栏 + 刘海区延伸（API 28+）+（API 29+）关闭对比度强制。 */
private fun applyReaderImmersiveWindowFlags(activity: AppCompatActivity) {
    // Without this the decor view keeps fitting content inside the bars, so the transparent
    // colours and the inset listeners below would have nothing to cover.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
    activity.window.navigationBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The attributes object is assigned back to the window, because the setter is what pushes
        // the changed cutout mode to the window.
        activity.window.attributes = activity.window.attributes.apply {
            layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Stops the system from drawing a contrast scrim over the transparent bars on API 29 and
        // above.
        activity.window.isStatusBarContrastEnforced = false
        activity.window.isNavigationBarContrastEnforced = false
    }
}

/**
 * 给 [View] 加上「系统栏安全区」的 padding，四个方向可选。
 *
 * @param applyTop 是否在顶部加系统栏的 inset
 * @param applyBottom 是否在底部加系统栏的 inset
 * @param applyStart 是否在行头加系统栏左侧的 inset
 * @param applyEnd 是否在行尾加系统栏右侧的 inset
 *
 * 每次回调都取 [WindowInsetsCompat] 的最新值，把调用时记下的原始 padding 与 systemBars 的 inset
 * 相加后再设置，因此重复回调不会累加。
 */
fun View.applySystemBarPadding(
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applyStart: Boolean = false,
    applyEnd: Boolean = false
) {
    val baseStart = paddingStart
    val baseTop = paddingTop
    val baseEnd = paddingEnd
    val baseBottom = paddingBottom
    // Setting a listener replaces any earlier one on this view, and the insets are returned
    // unconsumed so child views still receive them. Example: with a base top padding of 8 px, a 63
    // px status bar and applyTop true, the top padding becomes 71 px on every callback.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val top = if (applyTop) bars.top else 0
        val bottom = if (applyBottom) bars.bottom else 0
        val start = if (applyStart) bars.left else 0
        val end = if (applyEnd) bars.right else 0
        v.setPaddingRelative(
            baseStart + start,
            baseTop + top,
            baseEnd + end,
            baseBottom + bottom
        )
        insets
    }
    // Forces a new insets pass so the listener runs even if insets were dispatched before it was
    // set.
    ViewCompat.requestApplyInsets(this)
}

/**
 * 针对 `MarginLayoutParams` 的视图加系统栏 inset，四边可单独开启。
 * [layoutParams] 不是 `ViewGroup.MarginLayoutParams` 时不做任何处理。
 */
fun View.applySystemBarMargins(
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applyStart: Boolean = false,
    applyEnd: Boolean = false
) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val ms = lp.marginStart
    val mt = lp.topMargin
    val me = lp.marginEnd
    val mb = lp.bottomMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = ms + if (applyStart) bars.left else 0
        params.topMargin = mt + if (applyTop) bars.top else 0
        params.marginEnd = me + if (applyEnd) bars.right else 0
        params.bottomMargin = mb + if (applyBottom) bars.bottom else 0
        v.layoutParams = params
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * 全面屏沉浸：edge-to-edge，并强制状态/导航栏透明；[lightSystemBars] = `true` 时
 * 状态/导航栏图标用**深色**（适合浅色背景）。
 */
fun AppCompatActivity.enableReaderEdgeToEdge(lightSystemBars: Boolean = true) {
    applyReaderImmersiveWindowFlags(this)
    val c = WindowCompat.getInsetsController(window, window.decorView)
    c.isAppearanceLightStatusBars = lightSystemBars
    c.isAppearanceLightNavigationBars = lightSystemBars
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.navigationBarDividerColor = Color.TRANSPARENT
    }
}

/**
 * 把状态栏（顶部）与导航栏（底部）的高度（忽略可见性）换算为 CSS 像素。
 * 取不到根 insets 或屏幕密度无效时返回 `null`。
 */
internal fun View.getReaderPagePaddingCssPx(): ReaderPagePaddingCssPx? {
    val insets = ViewCompat.getRootWindowInsets(this) ?: return null
    val density = resources.displayMetrics.density
    // Written as a negated comparison so that NaN returns null, as well as zero and negative
    // values.
    if (!(density > 0f)) return null
    // Ignoring visibility keeps the values stable while the bars are hidden through
    // setReaderSystemBarsVisible. Example: a 72 px status bar at density 2.75 gives 26.18, which
    // rounds to 26.
    val status = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
    val nav = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
    return ReaderPagePaddingCssPx(
        top = (status.top / density).roundToInt(),
        bottom = (nav.bottom / density).roundToInt()
    )
}

/**
 * 显示或隐藏系统栏。
 * - 系统栏行为固定为 [WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE]：
 *   隐藏后可由滑动临时呼出。
 * - `visible=true` 时显示 systemBars，否则隐藏。
 */
fun AppCompatActivity.setReaderSystemBarsVisible(visible: Boolean) {
    // The window flags are applied again on each call, so hiding works even if
    // enableReaderEdgeToEdge was never called; the icon appearance is left unchanged.
    applyReaderImmersiveWindowFlags(this)
    val c = WindowCompat.getInsetsController(window, window.decorView)
    c.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    if (visible) c.show(WindowInsetsCompat.Type.systemBars()) else c.hide(WindowInsetsCompat.Type.systemBars())
}
