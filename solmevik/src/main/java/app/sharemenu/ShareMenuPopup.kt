/*
 * Shows a full-screen popup that lists string labels in a vertical RecyclerView, each row a
 * single-line TextView with a left icon when its label is in iconMap. The init steps depend on
 * their order: initView builds the content and the recycler, setupAdapter binds setItems,
 * setupCloseButton makes a tap on the content dismiss, and createPopupWindow wraps the content.
 * Picking a row passes its label to the listener and then dismisses. The class is also the
 * window's own dismiss listener.
 */
package app.sharemenu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources5.ColorRes
import app.resources5.LayoutIds
import app.resources5.ResourceIds2
import app.resources5.ViewIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.ContextCompat
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.common.ktextends.setLeftDrawable
import com.solmevik.common.ktextends.setLeftDrawableRes

/**
 * 分享/菜单弹窗
 * @param mContext : Context
 * @param setItems : 数据源
 * @param parent : 锚点视图
 */
open class ShareMenuPopup(private val mContext: Context, private var setItems: ArrayList<String>, private var parent: View) :
    PopupWindow.OnDismissListener {
    /**
     * These are declared above init so their null initializers run first; Kotlin runs property
     * initializers and init blocks in textual order, so moving these below init would reset the
     * views built there to null.
     */
    private var popupWindow: PopupWindow? = null
    private var contentView: View? = null
    private var recyclerView: RecyclerView? = null
    private var onItemSelectedListener: ((String) -> Unit)? = null

    companion object {
        const val MAX_ITEMS = 8
    }

    init {
        initView()
        setupAdapter()
        setupCloseButton()
        createPopupWindow()
    }

    /**
     * The adapter holds the same setItems list, so position indexes the clicked label directly;
     * the listener runs before the window closes.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemSelectedListener?.invoke(setItems[position])
        onDismiss()
    }

    private fun onCancelClick(view: View) {
        onDismiss()
    }

    private fun setupAdapter() {
        val adapter = MenuItemAdapter(setItems)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter,view,position)
        }
        recyclerView?.adapter = adapter
    }

    /**
     * A tap on the content root outside any row dismisses without calling the selection listener.
     */
    private fun setupCloseButton() {
        contentView?.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun createPopupWindow() {
        // The window fills the screen in both directions and is focusable, so it receives key
        // events such as back.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow?.apply {
            popupWindow?.contentView = this@ShareMenuPopup.contentView
            isOutsideTouchable = true
            setOnDismissListener(this@ShareMenuPopup)
        }
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        contentView = LayoutInflater.from(mContext).inflate(LayoutIds.common_pop_title_menu, null)
        recyclerView = contentView?.findViewById(ViewIds.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
    }

    /**
     * This map is initialized after the init block, so it must not be read during construction;
     * rows bind later, when the list is laid out.
     */
    open val iconMap = hashMapOf(
        "分享" to ResourceIds2.common_ic_menu_share,
        "下载" to ResourceIds2.audio_ic_menu_download,
        "屏蔽" to ResourceIds2.common_ic_menu_shield,
    )

    fun setOnItemSelectedListener(onItemSelectedListener: ((String) -> Unit)?) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    fun show() {
        if (popupWindow == null) {
            createPopupWindow()
        }
        popupWindow?.showAtLocation(parent, Gravity.TOP, 0, 0)
    }

    override fun onDismiss() {
        if (popupWindow != null) popupWindow?.dismiss()
    }

    inner class MenuItemAdapter(list: ArrayList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(0, list) {

        private fun createItemView(context: Context, ): TextView {
            val textView = TextView(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(ContextCompat.getColor(context, ColorRes.color_3))
                // A width of -1 is MATCH_PARENT; each row is 40dp tall, with 15dp between the icon
                // and the text.
                layoutParams = FrameLayout.LayoutParams(
                    -1,
                    40.dpToPx
                )
                compoundDrawablePadding = 15.dpToPx
            }
            return textView
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.itemView as TextView).apply {
                // Labels without an icon clear the left drawable, so a recycled row does not keep
                // a previous label's icon.
                iconMap[item]?.also {
                    setLeftDrawableRes(it)
                } ?: setLeftDrawable(null as Drawable?)
                text = item
            }
        }


        /**
         * Rows are built in code here, so the layout id 0 given to the adapter is never inflated,
         * and convert can cast itemView to TextView.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val context = parent.context
            return createBaseViewHolder(createItemView(context))

        }

    }

}
