/*
 * Renders the type filter's entries as rows, and each row's look follows its entry's isChecked
 * flag.
 */
package com.solmevik.search.adapter

import app.resources2.LayoutIds
import app.resources2.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.search.model.SearchPopData

/** The type filter's rows: name and count; a checked row is selected. */
class SearchPopAdapter(data: MutableList<SearchPopData>) :
    BaseQuickAdapter<SearchPopData, BaseViewHolder>(LayoutIds.search_item_pop_recycleview, data) {

    /**
     * Swaps in a whole new list through the base adapter's setList.
     */
    fun setData(list: MutableList<SearchPopData>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: SearchPopData) {
        // The -55 entry shows its bare name, and any other type appends the count, so name "Book"
        // with number 7 reads "Book(7)".
        holder.setText(ResourceIds.tv_title, if (item.type == -55) item.name else "${item.name}(${item.number})")
        holder.itemView.isSelected = item.isChecked
        holder.getView<android.widget.TextView>(ResourceIds.tv_title).isSelected = item.isChecked
    }
}
