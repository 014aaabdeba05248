/*
 * Shows a small focusable drop-down with two text options and reports the choice to a callback as
 * an integer code. Tapping the search option reports 1 and the fuzzy option reports 0. Each tap
 * first highlights the chosen text in the primary color and greys the other, then closes the
 * window. Every dismissal, whether from a choice, a tap on the background or an outside touch,
 * then reports 2 through the dismiss listener.
 */
package search.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.resources2.ColorRes
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.solmevik.common.ktextends.dpToPx

class SearchFilterPopup(private val context: Context) : PopupWindow.OnDismissListener {
    /**
     * Receives 1 for search, 0 for fuzzy and 2 on every dismissal; while it is null nothing is
     * reported.
     */
    private var callback: ((Int) -> Unit)? = null

    private lateinit var contentView: View

    private var searchTextView: TextView? = null
    private var fuzzyTextView: TextView? = null
    private var popupWindow: PopupWindow? = null

    init {
        setupPopup()
    }

    private fun setupPopup() {
        inflateViews()
        bindClickListeners()
        // Fixed at 80 by 85 dp and focusable; a transparent background drawable is set along with
        // isOutsideTouchable so touches outside close it.
        popupWindow = PopupWindow(contentView, dpToPx(80), dpToPx(85), true).apply {
            setContentView(contentView)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            isOutsideTouchable = true
            setOnDismissListener(this@SearchFilterPopup)
        }
    }

    @SuppressLint("InflateParams")
    private fun inflateViews() {
        contentView = LayoutInflater.from(context).inflate(LayoutIds.search_pop_pricision, null)
        searchTextView = contentView.findViewById<View>(ResourceIds.tv_screen_search) as TextView
        fuzzyTextView = contentView.findViewById<View>(ResourceIds.tv_screen_fuzzy) as TextView
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }

    private fun bindClickListeners() {
        // A tap on the content outside the two options only closes the popup, which still reports
        // 2.
        contentView.setOnClickListener(View.OnClickListener(::onDismissClick))
        searchTextView?.setOnClickListener(::onSearchClick)
        fuzzyTextView?.setOnClickListener(::onFuzzyClick)
    }

    private fun onSearchClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        fuzzyTextView?.setTextColor(context.resources.getColor(ColorRes.color_2))
        searchTextView?.setTextColor(context.resources.getColor(ColorRes.colorPrimary))
        callback?.invoke(1)
        popupWindow?.dismiss()
    }

    private fun onFuzzyClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        fuzzyTextView?.setTextColor(context.resources.getColor(ColorRes.colorPrimary))
        searchTextView?.setTextColor(context.resources.getColor(ColorRes.color_2))
        callback?.invoke(0)
        popupWindow?.dismiss()
    }

    private fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        popupWindow?.dismiss()
    }

    fun showAsDropDown(parent: View) {
        if (popupWindow == null) {
            setupPopup()
        }
        // Shown directly under the parent with zero offsets and no gravity flags.
        popupWindow?.showAsDropDown(parent, 0, 0, 0)
    }

    /**
     * Also fires after onSearchClick or onFuzzyClick, since both call dismiss, so a choice of 1 or
     * 0 is always followed by 2.
     */
    override fun onDismiss() {
        callback?.invoke(2)
    }
}
