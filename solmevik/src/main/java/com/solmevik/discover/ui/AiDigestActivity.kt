/*
 * Shows one AI digest and plays its audio. It reads a digest id and an auto-play flag from the
 * Intent, asks AiDigestViewModel to load the digest, and when the LiveData emits it fills in the
 * title, publisher and HTML abstract, then prepares a MediaPlayer for the mp3 URL. The player, a
 * pulsing alpha animator on the play button and a partial wake lock change state together. Each
 * start path runs the animator and acquires the lock; each pause, completion or error path cancels
 * the animator and releases the lock. The play button stays disabled until the player reports that
 * it is prepared.
 */
package com.solmevik.discover.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebSettings
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.solmevik.discover.model.AiDigestBean
import com.solmevik.discover.viewmodel.AiDigestViewModel
import com.solmevik.resource.widget.CommonTitleLayout
import app.binding2.AiDigestActivityBinding
import app.resources4.DrawableIds2
import app.resources4.ViewIds
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/discover/AiDigestActivity")
class AiDigestActivity : BaseActivity() {


    private lateinit var binding: AiDigestActivityBinding
    private var mediaPlayer: MediaPlayer? = null
    private var fadeAnimator: ObjectAnimator? = null
    private var wakeLock: PowerManager.WakeLock? = null

    // 缓存书籍信息
    private var digest: AiDigestBean? = null
    private val viewModel by viewModels<AiDigestViewModel>()

    // 音频地址；资源ID与是否自动播放通过Intent传参获取
    private var audioUrl: String = ""
    private var digestId: String = ""
    /**
     * Defaults to true when the Intent has no shouldAutoPlay extra; it is read in the player's
     * prepared callback.
     */
    private var shouldAutoPlay: Boolean = true

    companion object {
        private const val MAX_DISPLAY_LINES = 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiDigestActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initWakeLock()

        digestId = intent?.getStringExtra("ai_digest_id") ?: ""
        // Without an id nothing can be loaded, so the activity finishes and returns before any
        // views, observers or loading are set up.
        if (digestId.isEmpty()) {
            Toast.makeText(this, "无效的音频ID", Toast.LENGTH_SHORT).show()
            finish(); return
        }

        // 获取是否自动播放参数
        val autoPlay = intent?.getBooleanExtra("shouldAutoPlay", true) ?: true
        shouldAutoPlay = autoPlay

        setupViews()
        observeDigest()
        viewModel.loadDigest(digestId)
    }

    /**
     * 初始化WakeLock，防止屏幕熄灭时播放中断
     */
    private fun initWakeLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A partial wake lock keeps the CPU running for playback while the screen is off; the tag
        // only labels the lock.
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "AiDigestActivity:WakeLock"
        )
        // 设置WakeLock为引用计数，确保每次获取和释放都正确匹配
        wakeLock?.setReferenceCounted(true)
    }

    /**
     * 获取WakeLock，仅在需要时调用
     */
    private fun acquireWakeLock() {
        try {
            // The isHeld check keeps the reference count at one at most, so a single
            // releaseWakeLock frees it; the 600000 ms timeout (10 × 60 × 1000) lets the system
            // drop the lock if no release comes.
            if (wakeLock != null && !wakeLock!!.isHeld) {
                // 使用带超时的acquire，避免异常情况下WakeLock永久持有
                wakeLock?.acquire(10 * 60 * 1000L) // 10分钟超时
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 释放WakeLock，仅在确实获取了WakeLock的情况下释放
     */
    private fun releaseWakeLock() {
        try {
            // Skips the release when the lock was never taken or its timeout has already expired,
            // because releasing an unheld reference-counted lock throws.
            if (wakeLock != null && wakeLock!!.isHeld) {
                wakeLock?.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun observeDigest() {
        viewModel.digestData.observe(this) { digest ->
            if (digest != null) {
                // The digest is cached before bindDigest because setupWebView reads the abstract
                // from this field. preparePlayer runs after bindDigest because it needs the
                // audioUrl that bindDigest sets.
                this.digest = digest
                bindDigest(digest)
                preparePlayer()
                viewModel.reportDigestDot(digest.id,this)
            } else {
                // A null emission is treated as a load failure and closes the screen.
                Toast.makeText(this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun setupViews() {
        // 设置通用标题栏左侧返回图标点击事件
        val commonTitle = findViewById<CommonTitleLayout>(ViewIds.commonTitle)
        commonTitle?.setOnLeftClickListener {
            onBackPressed()
        }

        // Disabled until the player's prepared callback enables it, so taps cannot reach an
        // unprepared player.
        binding.ivPlayAiDigest.isEnabled = false

        // 统一使用togglePlayPause处理所有播放控制
        bindToggleClick()

        // Only builds the animator; it first runs when playback starts through resumeAnimator.
        startAlphaAnimation()
    }


    override fun onDestroy() {
        super.onDestroy()
        // stop() runs only while playing, then release() runs in every case, so the native player
        // is freed even if it was paused or never prepared.
        mediaPlayer?.apply { if (isPlaying) stop(); release() }
        mediaPlayer = null

        cancelAnimator()
        fadeAnimator = null

        // 释放WakeLock，仅在确实获取了WakeLock的情况下释放
        releaseWakeLock()
        wakeLock = null

        binding.wvAiDigest.apply {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            destroy()
        }
    }

    override fun onPause() {
        super.onPause()
    }


    // 暂停播放（统一处理音频播放状态）
    private fun pausePlayback() {
        // Only acts while the player is playing, so a call while paused or unprepared does
        // nothing; the ebook link calls it before navigating away.
        mediaPlayer?.takeIf { it.isPlaying }?.let {
            it.pause()
            cancelAnimator()
            updatePlayButtonIcon()
            releaseWakeLock()
        }
    }

    private fun startPlayback() {
        mediaPlayer?.let {
            try {
                // The isPlaying check means a delayed auto-play that fires after the user has
                // already started playback changes nothing; any failure re-enables the button.
                if (!it.isPlaying) {
                    it.start()
                    resumeAnimator()
                    updatePlayButtonIcon()
                    acquireWakeLock()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 播放出错时恢复按钮状态
                binding.ivPlayAiDigest.isEnabled = true
            }
        }
    }

    private fun resumeAnimator() {
        // Starts the pulse unless the animator is already both started and running.
        fadeAnimator?.takeIf { !it.isStarted || !it.isRunning }?.start()
    }

    private fun cancelAnimator() {
        // Cancelling triggers onAnimationCancel, which resets the button's alpha to 1.
        fadeAnimator?.takeIf { it.isRunning }?.cancel()
    }

    fun togglePlayPause() {
        mediaPlayer?.let { player ->
            try {
                // Branches on the player's own isPlaying state; both branches end with
                // updatePlayButtonIcon, so the icon follows the new state.
                if (player.isPlaying) {
                    // 暂停：停止动画 → 释放WakeLock → 更新按钮
                    player.pause()
                    cancelAnimator()
                    releaseWakeLock()
                } else {
                    // 开始：启动动画 → 获取WakeLock → 更新按钮
                    player.start()
                    resumeAnimator()
                    acquireWakeLock()
                }
                updatePlayButtonIcon()
            } catch (e: Exception) {
                e.printStackTrace()
                // start() or pause() can throw when the player is in an invalid state, for example
                // after an error, so the failure is reported with a toast instead of crashing.
                showToast("操作失败")
            }
        } ?: run {
            showToast("音频播放器未初始化")
        }
    }

    private fun updatePlayButtonIcon() {
        // iv_play_ai_digest is shown while the player is playing, and iv_stop_ai_digest while it
        // is paused, completed or failed.
        if (mediaPlayer?.isPlaying == true) {
            binding.ivPlayAiDigest.setImageResource(DrawableIds2.iv_play_ai_digest)
        } else {
            binding.ivPlayAiDigest.setImageResource(DrawableIds2.iv_stop_ai_digest)

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.wvAiDigest.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(true)
            mixedContentMode = 0
        }
        // Reads the cached digest, so this must run after observeDigest has stored it; a null
        // abstract becomes an empty string before HtmlUtils formats it.
        val abstractStr = HtmlUtils.formatHtml(digest?.abstractArticle.orEmpty())
        binding.wvAiDigest.loadDataWithBaseURL(null, abstractStr, "text/html", "UTF-8", null)


    }

    // 绑定播放/暂停按钮点击
    private fun bindToggleClick() {
        binding.ivPlayAiDigest.setOnClickListener {
            togglePlayPause()
        }
    }

    private fun bindDigest(digest: AiDigestBean) {
        binding.tvResourceTitle.text = digest.ebookName ?: "未知书名"
        binding.tvResourceSource.text = digest.press ?: "未知出版社"
        // A missing mp3Url becomes an empty string, which disables the button here and makes
        // preparePlayer skip creating a player.
        audioUrl = digest.mp3Url ?: ""

        if (audioUrl.isEmpty()) {
            binding.ivPlayAiDigest.isEnabled = false
            Toast.makeText(this, "音频地址无效", Toast.LENGTH_SHORT).show()
        }

        setupWebView()

        // 绑定详情点击跳转
        bindEbookClick(digest)
    }

    private fun bindEbookClick(bean: AiDigestBean) {
        binding.tvReadMore.setOnClickListener {
            // The same oneDbEbookId is passed as both the ebook id extra and the resource URL
            // extra.
            val oneDbBookId = bean.oneDbEbookId
            // 暂停播放
            pausePlayback()
            ARouter.getInstance()
                .build("/ebook/ebookDetailActivity")
                .withString("params_ebook_id", oneDbBookId)
                .withInt("params_resource_type", 5)
                .withString("params_resource_url", oneDbBookId)
                .navigation()
        }
    }

    private fun showToast(message: String) {
        // Player callbacks can arrive after the activity has started finishing, so toasts are
        // suppressed at that point.
        if (!isFinishing && !isDestroyed) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun preparePlayer() {
        if (audioUrl.isEmpty()) return

        try {
            // Releases any earlier player, so a repeated digest emission does not leave a second
            // native player alive.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setDataSource(audioUrl)
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                prepareAsync()

                setOnPreparedListener {
                    binding.ivPlayAiDigest.isEnabled = true

                    if (shouldAutoPlay) {
                        // Waits 500 ms before auto-play; startPlayback does nothing if playback
                        // has already begun.
                        Handler(Looper.getMainLooper()).postDelayed({
                            startPlayback()
                        }, 500)
                    } else {
                        showToast("音频准备就绪，点击播放按钮开始播放")
                    }
                }

                setOnCompletionListener {
                    cancelAnimator()
                    updatePlayButtonIcon()
                    showToast("播放完成")
                    releaseWakeLock()
                }

                setOnErrorListener { _, _, _ ->
                    binding.ivPlayAiDigest.isEnabled = false
                    showToast("播放失败")
                    cancelAnimator()
                    binding.ivPlayAiDigest.setImageResource(DrawableIds2.iv_stop_ai_digest)
                    releaseWakeLock()
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The half-built player is released and set to null, so togglePlayPause later reports
            // it as uninitialized.
            mediaPlayer?.release()
            mediaPlayer = null
            showToast("初始化音频播放器失败")
        }
    }

    private fun startAlphaAnimation() {
        // Alpha runs from 0.3 to 1 over 500 ms and then reverses, repeating indefinitely, so one
        // dim-to-bright-to-dim cycle takes 1000 ms.
        fadeAnimator = ObjectAnimator.ofFloat(binding.ivPlayAiDigest, "alpha", 0.3f, 1f).apply {
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    // Restores full opacity so a cancelled pulse does not leave the button half
                    // faded.
                    binding.ivPlayAiDigest.alpha = 1f
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

}
