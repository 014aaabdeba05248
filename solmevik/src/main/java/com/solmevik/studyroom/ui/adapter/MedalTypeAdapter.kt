/*
 * Binds medal categories, and each row holds a nested three-column grid whose fresh MedalAdapter
 * shows that category's medals. Taps on a medal's layout view are passed to the listener set by
 * setOnMedalClickListener. A toggle text flips item.isAll and the nested adapter's showTitle, then
 * redraws the grid; because the flag is stored on the bean, the choice comes back when the row is
 * rebound.
 */
package com.solmevik.studyroom.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.LayoutIds
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.model.MedalDataBean
import com.solmevik.studyroom.model.MedalTypeBean

/**
 * 我的勋章
 *
 */
class MedalTypeAdapter(
    list: ArrayList<MedalTypeBean>?,
    layoutId: Int = LayoutIds.studyroom_item_public_recycler
) : BaseQuickAdapter<MedalTypeBean, BaseViewHolder>(layoutId, list) {
    /**
     * The field is read at click time, so a listener set after rows are bound still takes effect.
     */
    private var onMedalClickListener: ((MedalDataBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MedalTypeBean) {
        holder.setText(ResourceIds.tv_type_medal, item.title)
        // medal_str_count is a format string that receives item.count.
        holder.setText(
            ResourceIds.tv_count_medal, String.format(
                context.resources.getString(StringIds.medal_str_count)
                , item.count
            )
        )

        val rcvPublic: RecyclerView = holder.getView(ResourceIds.rcv_public_recycler)
        val noSpecialView: TextView = holder.getView(ResourceIds.tv_no_special)

        //无专属勋章
        if ((item.itemType == 3) && item.count != "0") {
            rcvPublic.visibility = View.GONE
            noSpecialView.visibility = View.VISIBLE
        }

        holder.setVisible(ResourceIds.rcv_public_recycler, true)
        noSpecialView.visibility = View.GONE
        rcvPublic.layoutManager =
            GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        // A new nested adapter is built on every bind from the bean's medalList.
        val medalAdapter = MedalAdapter(item.medalList)
        medalAdapter.showTitle = item.isAll
        rcvPublic.adapter = medalAdapter
        medalAdapter.addChildClickViewIds(ResourceIds.iv_medal_layout)
        medalAdapter.setOnItemChildClickListener { medalAdapter, view, position ->
            if (view.id == ResourceIds.iv_medal_layout) {
                onMedalClickListener?.let {
                    // This medalAdapter is the lambda's own parameter, which is the nested adapter
                    // that was clicked, and its item at the position is cast to MedalDataBean.
                    val medalDataBean = medalAdapter.getItem(position) as MedalDataBean
                    it(medalDataBean)
                }
            }
        }
          // setGone(true) hides the toggle, so it shows only when the category has medals.
          if (item.medalList.isNotEmpty()) {
              holder.setGone(ResourceIds.tv_type_chose, false)
          } else {
              holder.setGone(ResourceIds.tv_type_chose, true)
          }

        // Categories with itemType 3 never show the toggle, which overrides the check above.
        if (item.itemType == 3) {
            holder.setGone(ResourceIds.tv_type_chose, true)

        }
        val typeChoseView = holder.getViewOrNull<TextView>(ResourceIds.tv_type_chose)
        // When isAll is true the label is medal_obtain_share, otherwise it is medal_all_share; the
        // click handler swaps the label and the flag together.
        typeChoseView?.text = context.getText(
            if (item.isAll) StringIds.medal_obtain_share else StringIds.medal_all_share
        )
        // The listener captures this row's item and nested adapter, and each rebind of the holder
        // replaces it.
        typeChoseView?.setOnClickListener {
            if (item.isAll) {
                typeChoseView.text = context.getText(StringIds.medal_all_share)
                item.isAll = false
                medalAdapter.showTitle = false
                medalAdapter.notifyDataSetChanged()
            } else {
                typeChoseView.text = context.getText(StringIds.medal_obtain_share)
                item.isAll = true
                medalAdapter.showTitle = true
                medalAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 设置勋章点击监听
     */
    fun setOnMedalClickListener(l: ((MedalDataBean) -> Unit)?) {
        onMedalClickListener = l
    }

}
