/*
 * Binds a mixed list in which each String becomes a section title row and any other entry is
 * treated as a group of SubscribeBean shown as tags in an AutoFlowLayout. SubscribeItemProvider
 * picks the view type from each element's class, and convert casts the element to match that type.
 * Each group builds a fresh SubscribeTagAdapter, and tag taps are passed out through
 * itemClickListener.
 */
package com.solmevik.discover.allColumnSubscribe

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.logError
import com.solmevik.discover.R
import com.solmevik.discover.model.SubscribeBean
import com.solmevik.resource.widget.flowLayout.AutoFlowLayout
import com.solmevik.resource.widget.flowLayout.TagAdapter

class SubscribeColumnAdapter(list: ArrayList<Any>) : com.chad.library.adapter.base.BaseDelegateMultiAdapter<Any, BaseViewHolder>(list) {
    init {
        // The delegate must be set before the item types are registered, because
        // getMultiTypeDelegate() would otherwise return null and the safe calls would silently
        // skip registration.
        setMultiTypeDelegate(SubscribeItemProvider())
        // Type 0 is a section title, type 1 a list of subscribe items
        getMultiTypeDelegate()?.addItemType(0, R.layout.column_item_subscribe_title)?.addItemType(
            1,
            R.layout.column_item_subscribe_list
        )
    }

    /**
     * Receives the tapped tag's position within its own group together with that group's bean;
     * while null, taps do nothing.
     */
    var itemClickListener: ((index: Int, item: SubscribeBean) -> Unit)? = null

    public override fun convert(helper: BaseViewHolder, item: Any) {
        when (helper.itemViewType) {
            0 -> {
                val title = item as String
                helper.setText(R.id.tvTitle, title)
                // The edit view is hidden for every title except the one exactly equal to this
                // literal.
                helper.setGone(R.id.tvEdit, title != "我订阅的栏目")
            }
            1 -> {
                // A type 1 element that is not a list binds nothing; the cast below is unchecked,
                // so a wrong element type only fails when an element is read.
                if (item is ArrayList<*>) {
                    logError(this, item.toString())
                    item as ArrayList<SubscribeBean>
                    // Views are recycled, so both views are explicitly shown again for a non-empty
                    // group after an empty group hid them.
                    helper.setGone(R.id.tvName, item.isEmpty())
                    helper.setGone(R.id.alfName, item.isEmpty())
                    if (item.isNotEmpty()) {
                        // The label comes from the first element only, so a group is expected to
                        // share one mAdapterType: 0 gives the first label, and any other value
                        // gives the second.
                        val title = if (item[0].mAdapterType == 0) "专栏" else "专题"
                        helper.setText(R.id.tvName, title)

                        helper.getView<AutoFlowLayout>(R.id.alfName).apply {
                            // Removes tags left over from the group previously bound to this
                            // recycled holder before the new adapter fills it.
                            clearViews()
                            val adapter = SubscribeTagAdapter(item)
                            setAdapter(adapter)
                            setOnItemClickListener { index, i ->
                                itemClickListener?.invoke(index, item[index])
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each tag is inflated anew; the delete icon shows only in editMode, and the add icon shows
     * only when the bean is not subscribed.
     */
    inner class SubscribeTagAdapter(var datas: ArrayList<SubscribeBean>) : TagAdapter<SubscribeBean>(datas) {

        override fun getView(position: Int): View {
            val tagView = LayoutInflater.from(context)
                .inflate(R.layout.column_item_subscribe_name, null)
            val tvName = tagView.findViewById<TextView>(R.id.tvName)
            val ivDeleteNews = tagView.findViewById<ImageView>(R.id.ivDelete)
            val ivAddNews = tagView.findViewById<ImageView>(R.id.ivAdd)
            val item = datas[position]
            tvName.text = item.title
            ivDeleteNews.visibility = if (item.editMode) View.VISIBLE else View.GONE
            ivAddNews.visibility = if (!item.subscribe) View.VISIBLE else View.GONE
            return tagView
        }
    }

    /**
     * Any String is type 0 and every other element is type 1.
     */
    class SubscribeItemProvider : com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate<Any>() {
        override fun getItemType(data: List<Any>, position: Int) =
            when (data[position]) {
                is String -> 0
                else -> 1
            }

    }

    companion object {
        const val SPAN_COUNT = 8
    }
}
