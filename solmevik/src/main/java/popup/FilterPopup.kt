package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.resource.ViewIds
import com.solmevik.R

/**
 * The feedback list's filter: all feedback (type 1, no search filter) or past feedback (type 2),
 * dropped down under the anchor. A pick is handed to the listener and closes the popup.
 */
class FilterPopup(context: Context, private val anchor: View) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.my_pop_feed_filter, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    private var listener: ((Int) -> Unit)? = null

    init {
        contentView.findViewById<View>(ViewIds.tv_feed_all).setOnClickListener { select(1) }
        contentView.findViewById<View>(ViewIds.tv_feed_past).setOnClickListener { select(2) }
    }

    fun setOnTypeSelectListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun show() {
        showAsDropDown(anchor)
    }

    private fun select(type: Int) {
        listener?.invoke(type)
        dismiss()
    }
}
