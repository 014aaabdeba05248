/*
 * A floating reader control that switches between a 42 dp circular button and a 122 dp wide pill
 * showing three icons. Tapping the container calls toggle, which runs expand or collapse. Each of
 * those flips isExpanded first, notifies its listener, then animates the view's own layout width
 * and height over 300 ms while fading ivText and llIcons in opposite directions. While collapsed,
 * the outline is an oval centred in the view; while expanded, it follows the background drawable.
 * The click setters route taps differently depending on isExpanded, and loadImage fills the left
 * icon from a URL, falling back to a default image.
 */
package com.taldeno.jz_reader_sdk.ui.float_

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.network.InsecureImageLoader

import kotlin.math.min

class ReaderToggleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Sizes are computed once, in pixels, at construction. expandedWidth is 72 + 42 + 8 = 122 dp,
     * so at density 2.0 it is 244 px against a collapsedSize of 84 px. The expanded height equals
     * the collapsed size, so only the width actually changes.
     */
    private val collapsedSize = dpToPx(42); private val expandedWidth = dpToPx(72 + 42 + 8); private val expandedHeight = dpToPx(42); private val cornerRadius = dpToPx(36).toFloat()
    /**
     * isExpanded is the state read by every click handler. currentAnimator holds only the width
     * animator of the latest transition, so the next transition can cancel it.
     */
    private var isExpanded = false; private var currentAnimator: ValueAnimator? = null
    private lateinit var containerView: View; private lateinit var ivText: ImageView; private lateinit var llIcons: ConstraintLayout; private lateinit var ivLeft: ImageView; private lateinit var ivCenter: ImageView; private lateinit var ivRight: ImageView
    private var expandListener: (() -> Unit)? = null; private var collapseListener: (() -> Unit)? = null; private var textClickListener: (() -> Unit)? = null; private var playPauseClickListener: (() -> Unit)? = null; private var detailClickListener: (() -> Unit)? = null; private var closeClickListener: (() -> Unit)? = null

    init { initView() }

    /**
     * Truncates toward zero, so at density 1.5 the 42 dp size becomes 63 px and 122 dp becomes 183
     * px.
     */
    private fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_reader_toggle, this, true)
        containerView = findViewById(R.id.id_view_toggle_view_container)
        ivText = findViewById(R.id.id_view_toggle_image_text)
        llIcons = findViewById(R.id.id_view_toggle_layout_icons)
        ivLeft = findViewById(R.id.id_view_toggle_image_left)
        ivCenter = findViewById(R.id.id_view_toggle_image_center)
        ivRight = findViewById(R.id.id_view_toggle_image_right)
        ivLeft.setImageResource(R.mipmap.ic_reader_play_default)
        // Starts the view collapsed. When no params exist yet, a FrameLayout params object is
        // created; params that a parent assigns later replace these.
        val lp = layoutParams ?: LayoutParams(collapsedSize, collapsedSize); lp.height = collapsedSize; lp.width = collapsedSize; layoutParams = lp
        containerView.clipToOutline = true
        containerView.outlineProvider = object : ViewOutlineProvider() {
            // Draws the largest circle that fits, centred. For a 244 x 84 view, s is 84, x is 80
            // and y is 0, so the circle spans 80 to 164 horizontally and clipping hides the rest.
            override fun getOutline(view: View, outline: Outline) { val s = min(view.width, view.height); val x = (view.width-s)/2; val y=(view.height-s)/2; outline.setOval(x,y,x+s,y+s) }
        }
        containerView.setOnClickListener { toggle() }
    }

    fun toggle() { if (isExpanded) collapse() else expand() }

    fun collapse() {
        // Flips the flag before any animation, so repeated calls return early and delayed actions
        // see the new state.
        if (!isExpanded) return; isExpanded = false
        collapseListener?.invoke()
        currentAnimator?.cancel()
        llIcons.animate().cancel()
        // The icons are hidden at once rather than faded. Cancelling their animation also stops a
        // fade-in already started by expand from making them visible again.
        llIcons.alpha = 0f
        llIcons.visibility = View.GONE
        containerView.setBackgroundResource(R.drawable.bg_reader_toggle_collapsed)
        containerView.clipToOutline = true
        // Restores the circular clip, because expand switched to the background outline and turned
        // clipping off.
        containerView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) { val s = min(view.width, view.height); val x = (view.width-s)/2; val y=(view.height-s)/2; outline.setOval(x,y,x+s,y+s) }
        }
        // Each frame writes the animated width back to layoutParams to trigger a relayout, and
        // invalidates the outline so the circle is recomputed for the new size.
        val downWidthAnim = ValueAnimator.ofInt(expandedWidth, collapsedSize).apply { addUpdateListener { val w=it.animatedValue as Int; val lp=layoutParams?:return@addUpdateListener; lp.width=w; layoutParams=lp; containerView.invalidateOutline() } }
        val downHeightAnim = ValueAnimator.ofInt(expandedHeight, collapsedSize).apply { addUpdateListener { val h=it.animatedValue as Int; val lp=layoutParams?:return@addUpdateListener; lp.height=h; layoutParams=lp; containerView.invalidateOutline() } }
        // Both end listeners force the exact collapsed square, so the final size does not depend
        // on the last interpolated frame.
        downWidthAnim.addListener(object : Animator.AnimatorListener { override fun onAnimationEnd(a: Animator) {val lp=layoutParams?:return; lp.width=collapsedSize; lp.height=collapsedSize; layoutParams=lp; containerView.invalidateOutline()}; override fun onAnimationStart(a: Animator){}; override fun onAnimationCancel(a: Animator){}; override fun onAnimationRepeat(a: Animator){} })
        downHeightAnim.addListener(object : Animator.AnimatorListener { override fun onAnimationEnd(a: Animator) {val lp=layoutParams?:return; lp.width=collapsedSize; lp.height=collapsedSize; layoutParams=lp; containerView.invalidateOutline()}; override fun onAnimationStart(a: Animator){}; override fun onAnimationCancel(a: Animator){}; override fun onAnimationRepeat(a: Animator){} })
        downWidthAnim.duration = 300; downHeightAnim.duration = 300
        downWidthAnim.interpolator = AccelerateDecelerateInterpolator(); downHeightAnim.interpolator = AccelerateDecelerateInterpolator()
        downWidthAnim.start(); downHeightAnim.start()
        currentAnimator = downWidthAnim
        ivText.visibility = View.VISIBLE
        ivText.alpha = 0f
        // The text fade-in waits 100 ms and is skipped if the view was expanded again within that
        // window.
        postDelayed({ if (!isExpanded) ivText.animate().alpha(1f).setDuration(200).start() }, 100)
    }

    fun expand() {
        if (isExpanded) return; isExpanded = true
        expandListener?.invoke()
        currentAnimator?.cancel()
        containerView.setBackgroundResource(R.drawable.bg_reader_toggle_expanded)
        // The expanded shape comes from the background drawable's outline with clipping off, so
        // the pill is not cut down to the centred circle.
        containerView.clipToOutline = false
        containerView.outlineProvider = ViewOutlineProvider.BACKGROUND
        // No outline invalidation is needed here, since the outline follows the background rather
        // than being computed from the size.
        val rightWidthAnim = ValueAnimator.ofInt(collapsedSize, expandedWidth).apply { addUpdateListener { val w=it.animatedValue as Int; val lp=layoutParams?:return@addUpdateListener; lp.width=w; layoutParams=lp } }
        val rightHeightAnim = ValueAnimator.ofInt(collapsedSize, expandedHeight).apply { addUpdateListener { val h=it.animatedValue as Int; val lp=layoutParams?:return@addUpdateListener; lp.height=h; layoutParams=lp } }
        rightWidthAnim.addListener(object : Animator.AnimatorListener { override fun onAnimationEnd(a: Animator) {val lp=layoutParams?:return; lp.width=expandedWidth; layoutParams=lp}; override fun onAnimationStart(a: Animator){}; override fun onAnimationCancel(a: Animator){}; override fun onAnimationRepeat(a: Animator){} })
        rightHeightAnim.addListener(object : Animator.AnimatorListener { override fun onAnimationEnd(a: Animator) {val lp=layoutParams?:return; lp.height=expandedHeight; layoutParams=lp}; override fun onAnimationStart(a: Animator){}; override fun onAnimationCancel(a: Animator){}; override fun onAnimationRepeat(a: Animator){} })
        rightWidthAnim.duration = 300; rightHeightAnim.duration = 300
        rightWidthAnim.interpolator = AccelerateDecelerateInterpolator(); rightHeightAnim.interpolator = AccelerateDecelerateInterpolator()
        rightWidthAnim.start(); rightHeightAnim.start()
        currentAnimator = rightWidthAnim
        // The text fades out and is then removed from layout. The icons become visible at alpha 0
        // and fade in after 100 ms, overlapping the end of the text fade.
        ivText.animate().alpha(0f).setDuration(200).withEndAction{ ivText.visibility = View.GONE }.start()
        llIcons.visibility = View.VISIBLE
        llIcons.alpha = 0f
        postDelayed({ llIcons.animate().alpha(1f).setDuration(200).start() }, 100)
    }

    fun loadImage(url: String?) {
        // A null or blank URL cancels any pending load on the left icon and shows the default
        // image.
        if (url.isNullOrBlank()) { InsecureImageLoader.cancel(ivLeft); ivLeft.setImageResource(R.mipmap.ic_reader_play_default) }
        else {
            // Clears any earlier Glide request on ivLeft, then shows the default image while the
            // bytes are fetched.
            Glide.with(context.applicationContext).clear(ivLeft)
            ivLeft.setImageResource(R.mipmap.ic_reader_play_default)
            // On success, Glide decodes the downloaded bytes with a centre crop. The second
            // callback restores the default image on failure.
            InsecureImageLoader.load(url, ivLeft, { bytes->
                Glide.with(context.applicationContext).load(bytes).centerCrop().placeholder(R.mipmap.ic_reader_play_default).error(R.mipmap.ic_reader_play_default).into(ivLeft)
            }, { ivLeft.setImageResource(R.mipmap.ic_reader_play_default) })
        }
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise.
     */
    fun setPlayingState(isPlaying: Boolean) { ivCenter.setImageResource(if (isPlaying) R.drawable.ic_audio_floating_pause else R.drawable.ic_audio_floating_play) }
    fun setOnExpandListener(listener: () -> Unit) { expandListener = listener }
    fun setOnCollapseListener(listener: () -> Unit) { collapseListener = listener }
    /**
     * When collapsed, a tap expands first and calls the listener 350 ms later, just after the 300
     * ms size animation; when expanded, it calls the listener at once.
     */
    fun setOnTextClickListener(listener: () -> Unit) { textClickListener = listener; ivText.setOnClickListener { v -> v?.isClickable = true; if (!isExpanded) { expand(); postDelayed({ listener.invoke() }, 350) } else { listener.invoke() } } }
    fun setOnPlayPauseClickListener(listener: () -> Unit) { playPauseClickListener = listener; ivCenter.setOnClickListener { v -> v?.isClickable = true; listener.invoke() } }
    /**
     * Taps on the left image are ignored while collapsed.
     */
    fun setOnDetailClickListener(listener: () -> Unit) { detailClickListener = listener; ivLeft.setOnClickListener { if (isExpanded) listener.invoke() } }
    /**
     * While collapsed, the first tap only expands; the close listener runs only on a tap made
     * while expanded.
     */
    fun setOnCloseClickListener(listener: () -> Unit) { closeClickListener = listener; ivRight.setOnClickListener { v -> v?.isClickable = true; if (!isExpanded) { expand() } else { listener.invoke() } } }
    fun isExpanded(): Boolean = isExpanded
}
