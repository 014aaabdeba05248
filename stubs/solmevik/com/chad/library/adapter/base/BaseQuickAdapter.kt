// Stand-in for BRVAH 3.x (BaseRecyclerViewAdapterHelper) com.chad.library.adapter.base.BaseQuickAdapter:
// a RecyclerView adapter over a list of items, one layout per row, with header/footer rows, an empty
// view, click listeners and the load-more and drag modules.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * Rows run in this order: one header row (a LinearLayout holding every header view), the items,
 * one footer row, then the load-more row, and each item position is offset by headerLayoutCount.
 * When an empty layout is set, isUseEmpty holds and data is empty, a single empty row replaces all
 * of them. Fixed rows use the four reserved type constants, and item rows get their holder from
 * the subclass's type argument. Methods that change the data notify RecyclerView at header-shifted
 * positions.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
        const val FOOTER_VIEW = 0x10000333
        const val EMPTY_VIEW = 0x10000555
    }

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    var headerLayout: LinearLayout? = null
        private set
    private var footerLayout: LinearLayout? = null
    private var emptyLayout: FrameLayout? = null
    var isUseEmpty = true

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()

    private var recyclerViewOrNull: RecyclerView? = null
    val recyclerView: RecyclerView
        get() = recyclerViewOrNull ?: throw IllegalStateException("The adapter is not attached to a RecyclerView")
    val context: Context
        get() = recyclerView.context

    private var loadMoreModuleOrNull: BaseLoadMoreModule? = null
    private var draggableModuleOrNull: BaseDraggableModule? = null

    /** Present when the adapter implements [LoadMoreModule]. */
    val loadMoreModule: BaseLoadMoreModule
        get() = loadMoreModuleOrNull ?: throw IllegalStateException("Implement LoadMoreModule to use loadMoreModule")

    /** Present when the adapter implements [DraggableModule]. */
    val draggableModule: BaseDraggableModule
        get() = draggableModuleOrNull ?: throw IllegalStateException("Implement DraggableModule to use draggableModule")

    /**
     * BRVAH builds these modules through the addLoadMoreModule and addDraggableModule methods of
     * the LoadMoreModule and DraggableModule interfaces, so a subclass can supply its own. This
     * stub always constructs BaseLoadMoreModule and BaseDraggableModule directly.
     */
    init {
        if (this is LoadMoreModule) loadMoreModuleOrNull = BaseLoadMoreModule(this)
        if (this is DraggableModule) draggableModuleOrNull = BaseDraggableModule(this)
    }

    protected abstract fun convert(holder: VH, item: T)

    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    // ---- counts and positions ----

    val headerLayoutCount: Int get() = if (hasHeaderLayout()) 1 else 0
    val footerLayoutCount: Int get() = if (hasFooterLayout()) 1 else 0

    fun hasHeaderLayout(): Boolean = (headerLayout?.childCount ?: 0) > 0
    fun hasFooterLayout(): Boolean = (footerLayout?.childCount ?: 0) > 0

    fun hasEmptyView(): Boolean = emptyLayout != null && isUseEmpty && data.isEmpty()

    protected open fun getDefItemCount(): Int = data.size

    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    override fun getItemCount(): Int {
        // While the empty view shows, this stub always hides the header and footer rows. BRVAH can
        // keep them through headerWithEmptyEnable and footerWithEmptyEnable.
        if (hasEmptyView()) return 1
        val loadMore = if (loadMoreModuleOrNull?.hasLoadMoreView() == true) 1 else 0
        return headerLayoutCount + getDefItemCount() + footerLayoutCount + loadMore
    }

    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) return EMPTY_VIEW
        if (hasHeaderLayout() && position == 0) return HEADER_VIEW
        val adjusted = position - headerLayoutCount
        val count = data.size
        return when {
            adjusted < count -> getDefItemViewType(adjusted)
            adjusted - count < footerLayoutCount -> FOOTER_VIEW
            else -> LOAD_MORE_VIEW
        }
    }

    protected fun isFixedViewType(type: Int): Boolean =
        type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW

    // ---- holders ----

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            LOAD_MORE_VIEW -> {
                val view = loadMoreModule.loadMoreView.getRootView(parent)
                createBaseViewHolder(view).also { loadMoreModule.setupViewHolder(it) }
            }
            HEADER_VIEW -> createBaseViewHolder(detach(headerLayout!!))
            FOOTER_VIEW -> createBaseViewHolder(detach(footerLayout!!))
            EMPTY_VIEW -> createBaseViewHolder(detach(emptyLayout!!))
            else -> {
                // BRVAH also hands each new item holder to the draggable module's initView here;
                // this stub does not.
                val holder = onCreateDefViewHolder(parent, viewType)
                bindViewClickListener(holder, viewType)
                onItemViewHolderCreated(holder, viewType)
                holder
            }
        }
    }

    private fun detach(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    protected open fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** Builds the holder type named by the subclass's type argument, BaseViewHolder if it names none. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        var type: Class<*>? = javaClass
        while (type != null && type != Any::class.java) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (arg in generic.actualTypeArguments) {
                    val cls = arg as? Class<*> ?: (arg as? ParameterizedType)?.rawType as? Class<*> ?: continue
                    if (BaseViewHolder::class.java.isAssignableFrom(cls) && cls != BaseViewHolder::class.java) {
                        // A holder declared as a Kotlin inner or Java non-static member class has
                        // no constructor taking only a View, so this stub skips it and falls back
                        // to BaseViewHolder. BRVAH instead builds such a holder with the adapter
                        // as its enclosing instance.
                        try {
                            val ctor = cls.getDeclaredConstructor(View::class.java)
                            ctor.isAccessible = true
                            return ctor.newInstance(view) as VH
                        } catch (ignored: NoSuchMethodException) {
                        }
                    }
                }
            }
            type = type.superclass
        }
        return BaseViewHolder(view) as VH
    }

    protected open fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        onItemClickListener?.let { listener ->
            viewHolder.itemView.setOnClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onItemClick(this, v, position - headerLayoutCount)
            }
        }
        onItemLongClickListener?.let { listener ->
            viewHolder.itemView.setOnLongClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                position != RecyclerView.NO_POSITION && listener.onItemLongClick(this, v, position - headerLayoutCount)
            }
        }
        onItemChildClickListener?.let { listener ->
            for (id in childClickViewIds) {
                val child = viewHolder.itemView.findViewById<View>(id) ?: continue
                if (!child.isClickable) child.isClickable = true
                child.setOnClickListener { v ->
                    val position = viewHolder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) listener.onItemChildClick(this, v, position - headerLayoutCount)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        loadMoreModuleOrNull?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> loadMoreModule.loadMoreView.convert(holder, position, loadMoreModule.loadMoreStatus)
            HEADER_VIEW, FOOTER_VIEW, EMPTY_VIEW -> Unit
            else -> convert(holder, getItem(position - headerLayoutCount))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        loadMoreModuleOrNull?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> loadMoreModule.loadMoreView.convert(holder, position, loadMoreModule.loadMoreStatus)
            HEADER_VIEW, FOOTER_VIEW, EMPTY_VIEW -> Unit
            else -> convert(holder, getItem(position - headerLayoutCount), payloads)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
        draggableModuleOrNull?.attachToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        // Only a GridLayoutManager gets full-width fixed rows in this stub. BRVAH also sets
        // header, footer, empty and load-more rows to full span in a StaggeredGridLayoutManager
        // when their views are attached.
        if (manager is GridLayoutManager) {
            val defLookup = manager.spanSizeLookup
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (isFixedViewType(getItemViewType(position))) manager.spanCount else defLookup.getSpanSize(position)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    // ---- items ----

    open fun getItem(position: Int): T = data[position]

    open fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    open fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    /** Replaces the items with [list] itself (null: none). */
    open fun setNewInstance(list: MutableList<T>?) {
        if (list === data) return
        data = list ?: arrayListOf()
        loadMoreModuleOrNull?.reset()
        notifyDataSetChanged()
        loadMoreModuleOrNull?.checkDisableLoadMoreIfNotFullPage()
    }

    /** Replaces the items with a copy of [list]. */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) data.addAll(list)
        } else if (!list.isNullOrEmpty()) {
            val copy = ArrayList(list)
            data.clear()
            data.addAll(copy)
        } else {
            data.clear()
        }
        loadMoreModuleOrNull?.reset()
        notifyDataSetChanged()
        loadMoreModuleOrNull?.checkDisableLoadMoreIfNotFullPage()
    }

    open fun setNewData(list: MutableList<T>?) = setNewInstance(list)

    open fun replaceData(list: Collection<T>) = setList(list)

    open fun setData(index: Int, item: T) {
        if (index >= data.size) return
        data[index] = item
        notifyItemChanged(index + headerLayoutCount)
    }

    open fun addData(item: T) {
        data.add(item)
        notifyItemInserted(data.size + headerLayoutCount)
        compatibilityDataSizeChanged(1)
    }

    open fun addData(position: Int, item: T) {
        data.add(position, item)
        notifyItemInserted(position + headerLayoutCount)
        compatibilityDataSizeChanged(1)
    }

    open fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyItemRangeInserted(data.size - newData.size + headerLayoutCount, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun addData(position: Int, newData: Collection<T>) {
        data.addAll(position, newData)
        notifyItemRangeInserted(position + headerLayoutCount, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        val internalPosition = position + headerLayoutCount
        notifyItemRemoved(internalPosition)
        compatibilityDataSizeChanged(0)
        notifyItemRangeChanged(internalPosition, data.size - internalPosition)
    }

    open fun remove(item: T) {
        val index = data.indexOf(item)
        if (index == -1) return
        removeAt(index)
    }

    /** The list went from empty to one item (or back): the empty view row is swapped. */
    protected fun compatibilityDataSizeChanged(size: Int) {
        if (data.size == size) notifyDataSetChanged()
    }

    // ---- header, footer, empty view ----

    @JvmOverloads
    fun addHeaderView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = headerLayout ?: LinearLayout(view.context).also {
            it.orientation = orientation
            it.layoutParams = RecyclerView.LayoutParams(
                if (orientation == LinearLayout.VERTICAL) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (orientation == LinearLayout.VERTICAL) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT)
            headerLayout = it
        }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) notifyItemInserted(0)
        return at
    }

    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = footerLayout ?: LinearLayout(view.context).also {
            it.orientation = orientation
            it.layoutParams = RecyclerView.LayoutParams(
                if (orientation == LinearLayout.VERTICAL) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (orientation == LinearLayout.VERTICAL) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT)
            footerLayout = it
        }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) notifyItemInserted(headerLayoutCount + data.size)
        return at
    }

    fun removeHeaderView(header: View) {
        if (!hasHeaderLayout()) return
        headerLayout!!.removeView(header)
        if (headerLayout!!.childCount == 0) notifyItemRemoved(0)
    }

    fun removeAllHeaderView() {
        if (!hasHeaderLayout()) return
        headerLayout!!.removeAllViews()
        notifyItemRemoved(0)
    }

    fun removeAllFooterView() {
        if (!hasFooterLayout()) return
        footerLayout!!.removeAllViews()
        notifyItemRemoved(headerLayoutCount + data.size)
    }

    fun setEmptyView(emptyView: View) {
        val hadEmpty = hasEmptyView()
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also {
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyLayout = it
        }
        emptyView.layoutParams?.let { lp ->
            // The row's own params are kept (once shown they hold its view holder); they take the view's size.
            layout.layoutParams = layout.layoutParams.apply { width = lp.width; height = lp.height }
        }
        layout.removeAllViews()
        layout.addView(emptyView)
        isUseEmpty = true
        if (!hadEmpty && hasEmptyView()) notifyDataSetChanged()
    }

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        recyclerViewOrNull?.let {
            setEmptyView(LayoutInflater.from(it.context).inflate(layoutResId, it, false))
        }
    }

    fun removeEmptyView() {
        val layout = emptyLayout ?: return
        val hadEmpty = hasEmptyView()
        layout.removeAllViews()
        emptyLayout = null
        if (hadEmpty) notifyDataSetChanged()
    }

    // ---- listeners ----

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun getOnItemClickListener(): OnItemClickListener? = onItemClickListener

    fun getOnItemChildClickListener(): OnItemChildClickListener? = onItemChildClickListener

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        for (id in viewIds) childClickViewIds.add(id)
    }
}
