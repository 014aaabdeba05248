/*
 * Shows a full-width drop-down below an anchor view, listing MenuBean entries vertically. Callers
 * fill it with setMenuData, set a click listener and an optional flag, and then call show. Each
 * item tap reports the tapped bean together with the current flag, and any dismissal invokes
 * dismissCallback. A tap does not close the popup, so the listener or the caller decides when to
 * dismiss it.
 */
package popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.discover.R
import app.resources4.ViewIds
import com.solmevik.discover.adapter.ColumnMenuAdapter
import com.solmevik.discover.model.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * context must be non-null at construction, because inflation and the layout manager both use it.
 */
class MoveMenuPopup(
    private var context: Context?,
    private val parent: View,
    private var dismissCallback: (() -> Unit)?
) : PopupWindow.OnDismissListener {

    private var contentLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null

    private var popupWindow: PopupWindow? = null
    private var adapter: ColumnMenuAdapter? = null
    private var menuClickListener: ((MenuBean?, Boolean) -> Unit)? = null

    /**
     * 随菜单点击回调一起传出的标志
     */
    private var flag = false

    /**
     * Order matters: the adapter attaches to the RecyclerView found in initView, and the
     * PopupWindow wraps the layout that initView inflates.
     */
    init {
        initView()
        initAdapter()
        initPopupWindow()
    }


    @SuppressLint("InflateParams")
    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        // The layout must contain a RecyclerView with id ViewIds.rcy_move, or the non-null cast
        // below throws during construction.
        contentLayout = layoutInflater.inflate(R.layout.pop_move_resource, null) as LinearLayout?
        recyclerView = contentLayout?.findViewById<View>(ViewIds.rcy_move) as RecyclerView
    }

    private fun initAdapter() {
        adapter = ColumnMenuAdapter(ArrayList())
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * Reads the item by position from this popup's own adapter and ignores the adapter and view
     * passed in. The flag sent is its value at tap time, not its value when show was called.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val menuBean = this.adapter?.data?.get(position) as MenuBean?
        menuClickListener?.invoke(menuBean, flag)
    }

    private fun initPopupWindow() {
        popupWindow = PopupWindow(
            contentLayout,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, true
        ).apply {
            isOutsideTouchable = true
        }
        // Every dismissal, whether through dismiss, an outside touch or the back key, reaches
        // onDismiss through this listener.
        popupWindow?.setOnDismissListener(this)
    }

    override fun onDismiss() {
        dismissCallback?.invoke()
    }

    fun setMenuData(menuBeans: ArrayList<MenuBean>) {
        // Replaces the whole list with the given one, and show still refreshes it each time.
        adapter?.setNewInstance(menuBeans)
    }

    fun show() {
        if (popupWindow == null) initPopupWindow()
        // Redraws every row on each show, so entries changed in place since setMenuData appear
        // updated.
        adapter?.notifyDataSetChanged()
        popupWindow?.showAsDropDown(parent, 0, 0)
    }

    fun dismiss() {
        if (popupWindow != null) {
            popupWindow?.dismiss()
        }
    }

    /**
     * 是否显示Menu
     */
    fun isMenuShowing(): Boolean {
        // Returns false both while the popup is hidden and when no PopupWindow exists.
        return popupWindow?.isShowing == true
    }

    fun setMenuClickListener(menuClickListener: ((MenuBean?, Boolean) -> Unit)?) {
        this.menuClickListener = menuClickListener
    }

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }
}
