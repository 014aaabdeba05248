/*
 * A dialog that shows a layout inflated at construction and guards show and dismiss so that
 * repeated calls do nothing and exceptions are printed. The create factory inflates the standard
 * progress layout, sets its text to the loading string, loads an animated drawable into its image
 * with Glide and applies one cancelable flag. Because the view is inflated before onCreate
 * attaches it, the factory can reach its child views before the dialog is shown.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringRes
import app.resources.StyleRes
import com.bumptech.glide.Glide

class LoadingDialog(
    private val context: Context,
    layoutId: Int
) : Dialog(context, StyleRes.DefaultDialogStyle) {
    private val resources: Resources = context.resources
    /**
     * Inflated with no parent, so the view exists before onCreate and can be filled in by create.
     */
    private val contentView: View? = LayoutInflater.from(context).inflate(layoutId, null)
    private var loadingView: ImageView? = null

    fun getContentView(): View? {
        return contentView
    }

    override fun dismiss() {
        // The isShowing check makes dismissing a hidden dialog do nothing, and any exception from
        // super.dismiss is printed and swallowed.
        if (isShowing) {
            try {
                super.dismiss()
                loadingView = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (contentView != null) {
            setContentView(contentView)
        }
    }

    override fun show() {
        // The isShowing check makes showing an already visible dialog do nothing, and failures in
        // super.show are printed instead of propagated.
        if (!isShowing) {
            try {
                super.show()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        fun create(context: Context, cancelable: Boolean = true): LoadingDialog {
            return LoadingDialog(context, LayoutIds.common_dialog_progress).apply {
                val contentView = getContentView()
                // The cast to a non-null TextView throws if the content view is null or the layout
                // lacks this id, and the same holds for the ImageView below.
                val mMessageTv = contentView?.findViewById<View>(ResourceIds.layout_dialog_progress_tv) as TextView
                val mLoadingIV = contentView?.findViewById<View>(ResourceIds.iv_progress_loading) as ImageView
                mMessageTv.text = context.getString(StringRes.loading)
                Glide.with(context)
                    .load(DrawableIds.common_gif_loading)
                    .into(mLoadingIV)
                // Both touch-outside and back-press cancelling follow the same flag, which
                // defaults to true.
                setCanceledOnTouchOutside(cancelable)
                setCancelable(cancelable)
            }
        }
    }
}
