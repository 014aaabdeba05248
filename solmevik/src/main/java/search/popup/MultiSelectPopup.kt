/*
 * Shows a full-screen drop-down list of SearchPopData entries below an anchor view. The first
 * entry excludes all the others, and the last checked entry cannot be unchecked. The constructor
 * builds the content view, the list, the click handlers and the PopupWindow in that order.
 * setItems replaces the shared items list and shows the popup at once. Tapping the spacer or the
 * gray mask runs the dismiss callback and closes the window, and the dismiss listener then hands
 * the current items to the SelectionListener.
 */
package search.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.search.adapter.SearchPopAdapter
import com.solmevik.search.model.SearchPopData

class MultiSelectPopup(private val context: Context, private val anchorView: View) :
    PopupWindow.OnDismissListener {

    /**
     * Backing list shared with the adapter; clicks change isChecked on these same objects in
     * place, so the SelectionListener receives the edited entries.
     */
    private val items = mutableListOf<SearchPopData>()
    private lateinit var contentLayout: LinearLayout
    private var recyclerView: RecyclerView? = null
    private var adapter: SearchPopAdapter? = null
    private var popupWindow: PopupWindow? = null

    private var dismissCallback: (() -> Unit)? = null
    private var selectionListener: SelectionListener? = null

    private var spaceView: View? = null
    private var grayView: View? = null

    /**
     * Order matters: the views must be inflated before the list and listeners use them, and
     * contentLayout must exist before the window wraps it.
     */
    init {
        inflateContentView()
        setupRecyclerView()
        setupClickListeners()
        createPopupWindow()
    }

    @SuppressLint("InflateParams")
    private fun inflateContentView() {
        contentLayout =
            LayoutInflater.from(context).inflate(LayoutIds.search_item_pop, null) as LinearLayout
        recyclerView = contentLayout.findViewById(ResourceIds.recycleView)
        spaceView = contentLayout.findViewById(ResourceIds.space1)
        grayView = contentLayout.findViewById(ResourceIds.view_gray)
    }

    private fun setupRecyclerView() {
        adapter = SearchPopAdapter(items)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        adapter?.notifyDataSetChanged()
        adapter?.setOnItemClickListener { itemAdapter, _, position -> onItemClick(itemAdapter, position) }
    }

    /**
     * Example with entries All, A, B and only A checked: tapping A is ignored by the guard;
     * tapping B clears All and checks B, leaving A and B; tapping All then leaves only All
     * checked.
     */
    private fun onItemClick(adapter: RecyclerView.Adapter<*>, position: Int) {
        val selectedItem = items[position]
        // The only checked entry cannot be unchecked
        if (getSelectedCount() == 1 && items.any { it.isChecked && it.name == selectedItem.name }) {
            return
        }
        // The first entry excludes all others; any other entry toggles and clears the first
        if (position == 0) {
            items.forEachIndexed { index, item -> item.isChecked = index == 0 }
        } else {
            items[0].isChecked = false
            items[position].isChecked = !items[position].isChecked
        }
        adapter.notifyDataSetChanged()
    }

    private fun getSelectedCount(): Int = items.count { it.isChecked }

    private fun setupClickListeners() {
        // The spacer and the gray mask close the popup the same way, each running the dismiss
        // callback before the window is dismissed.
        spaceView?.setOnClickListener(::onConfirmClick)
        grayView?.setOnClickListener(::onMaskClick)
    }

    private fun onConfirmClick(view: View) {
        dismissCallback?.invoke()
        dismissPopup()
    }

    private fun onMaskClick(view: View) {
        dismissCallback?.invoke()
        dismissPopup()
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    /**
     * The window fills the screen and is not focusable; outside touches also dismiss it, which
     * reaches onDismiss as well.
     */
    private fun createPopupWindow() {
        popupWindow = PopupWindow(
            contentLayout,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            false
        ).apply {
            contentView = contentLayout
            isOutsideTouchable = true
            setOnDismissListener(this@MultiSelectPopup)
        }
    }

    /**
     * Replacing the items also shows the popup, so callers need no separate showAsDropDown call.
     */
    fun setItems(itemList: List<SearchPopData>) {
        items.clear()
        items.addAll(itemList)
        adapter?.setData(items)
        adapter?.notifyDataSetChanged()
        showAsDropDown()
    }

    fun getPopupWindow(): PopupWindow? = popupWindow

    fun setSpaceHeight(height: Int) {
        // Throws if the spacer view was not found in the inflated layout.
        val params = spaceView!!.layoutParams
        params.height = height
        spaceView?.layoutParams = params
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        this.dismissCallback = callback
    }

    /**
     * Runs on every dismissal, including outside touches, and reports the items as they stand; the
     * isShowing check avoids dismissing a window that is already closed.
     */
    override fun onDismiss() {
        selectionListener?.onSelectionChanged(items)
        popupWindow?.let { if (it.isShowing) it.dismiss() }
    }

    fun setSelectionListener(listener: SelectionListener?) {
        selectionListener = listener
    }

    fun showAsDropDown() {
        if (popupWindow == null) {
            createPopupWindow()
        }
        val location = IntArray(2)
        var anchorTop = location[1]
        anchorView.getLocationOnScreen(location)
        // Without a known offset, use the anchor's visible top plus a small margin
        if (anchorTop == 0) {
            val rect = Rect()
            anchorView.getGlobalVisibleRect(rect)
            anchorTop = rect.top + dpToPx(10)
        }
        // The spacer height becomes the computed top offset, for example a visible top of 300 px
        // plus 10 dp converted to pixels.
        setSpaceHeight(anchorTop)
        popupWindow?.showAsDropDown(anchorView, 0, 0)
    }

    interface SelectionListener {
        fun onSelectionChanged(items: List<SearchPopData>)
    }
}
