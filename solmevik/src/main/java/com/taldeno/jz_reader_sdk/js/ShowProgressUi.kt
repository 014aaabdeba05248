/*
 * Starts download progress feedback, choosing its form from the host Context. A non-Activity host
 * gets a Toast kept alive by a self-reposting ProgressToastRunnable. A live Activity gets a
 * non-cancelable, top-anchored Dialog whose TextView is kept for later text changes. Both paths
 * publish their objects through single-slot array holders that are also handed to updateProgressUi
 * and the dismiss helper, so this should run before those.
 */
package com.taldeno.jz_reader_sdk.js

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.taldeno.jz_reader_sdk.R

/**
 * 下载进度展示策略：
 * - Activity 宿主：显示悬浮窗 Dialog；Activity 已不可用时不显示
 * - 其它 Context：退化为定时 Toast
 *
 * @param ctx 宿主 Context（优先 Activity）
 * @param appContext Application Context（用于 Toast 退化）
 * @param progressDialogHolder 保存进度对话框
 * @param progressTextViewHolder 保存进度文本视图，供 [updateProgressUi] 更新
 * @param progressToastHolder 保存 Toast，供 [updateProgressUi] 使用（用于定时刷新）
 * @param keepToastRunnableHolder 保存定时刷新 Toast 的 Runnable
 * @param mainHandler 主线程 Handler（用于 postDelayed）
 * @param progressTextHolder 当前进度文案，供 Dialog 与 Toast 展示
 */
internal fun showProgressUi(
    ctx: Context,
    listener: ReaderBridgeDefaultListener,
    appContext: Context,
    progressTextHolder: Array<String>,
    progressToastHolder: Array<Toast?>,
    keepToastRunnableHolder: Array<Runnable?>,
    mainHandler: Handler,
    progressTextViewHolder: Array<TextView?>,
    progressDialogHolder: Array<Dialog?>
) {
    if (ctx !is Activity) {
        val toast = Toast.makeText(appContext, progressTextHolder[0], Toast.LENGTH_SHORT)
        toast.show()
        // Stored so the runnable and updateProgressUi refresh this same Toast instance.
        progressToastHolder[0] = toast

        val r = ProgressToastRunnable(
            progressToastHolder = progressToastHolder,
            progressTextHolder = progressTextHolder,
            mainHandler = mainHandler
        )
        keepToastRunnableHolder[0] = r
        // 每 2 秒重新显示 Toast，保持进度提示可见
        mainHandler.postDelayed(r, 2000L)
        // The Toast path creates no Dialog, so the dialog and TextView holders stay untouched.
        return
    }

    // Activity 已不可用时不显示任何进度 UI
    if (!listener.isActivityAlive(ctx)) return

    val progressDialog = Dialog(ctx, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar).apply {
        // Not cancelable, so the back key cannot dismiss the dialog while the download runs.
        setCancelable(false)
    }

    val view = LayoutInflater.from(ctx).inflate(R.layout.view_download_progress, null)

    progressTextViewHolder[0] = view.findViewById(R.id.download_progress_text)
    // Seeds the view with the current text; later changes arrive through updateProgressUi.
    progressTextViewHolder[0]?.text = progressTextHolder[0]

    progressDialog.setContentView(view)

    val window = progressDialog.window
    if (window != null) {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)

        // 80 dp converted to pixels, e.g. 240 px at density 3.0, pushes the dialog down from the
        // top edge.
        val offsetY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            80f,
            ctx.resources.displayMetrics
        ).toInt()

        val params = window.attributes
        params.y = offsetY
        window.attributes = params

        // Lets touches outside the dialog reach the Activity underneath, so the page stays usable
        // during the download.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
    }

    // show() can throw if the Activity's window is gone. The holders are filled only on success
    // and cleared on failure, so later updates find null and do nothing.
    runCatching {
        progressDialog.show()
        progressDialogHolder[0] = progressDialog
    }.onFailure {
        progressDialogHolder[0] = null
        progressTextViewHolder[0] = null
        "downloadResourceFile: skip progress dialog, ${it.message}"
    }
}
