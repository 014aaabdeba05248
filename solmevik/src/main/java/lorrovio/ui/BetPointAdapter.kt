/*
 * Binds each bet point to a row, showing a selection state and either the key and value or a
 * placeholder view.
 */
package lorrovio.ui

import app.res2.DrawableIds
import app.res2.LayoutResources
import app.res2.ViewIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.lorrovio.model.BetPoint
import com.chad.library.adapter.base.BaseQuickAdapter

class BetPointAdapter(list: ArrayList<BetPoint>) : BaseQuickAdapter<BetPoint, BaseViewHolder>(LayoutResources.lorrovio_item_bet_point, list) {

    override fun convert(holder: BaseViewHolder, item: BetPoint) {
        // The selected flag picks both the check image's visibility and which of two outlined
        // backgrounds the row uses.
        if (item.selected) {
            holder.setGone(ViewIds.selectedImg, false)
            holder.setBackgroundResource(ViewIds.bgRl, DrawableIds.lorrovio_colorprimary_width2_radius7)
        } else {
            holder.setGone(ViewIds.selectedImg, true)
            holder.setBackgroundResource(ViewIds.bgRl, DrawableIds.lorrovio_color79_width2_radius7)
        }
        // A key starting with "0" hides the key/value row and shows the noJonTv view instead. A
        // null key fails the `== true` test and falls through to the else branch.
        if (item.key?.startsWith("0") == true) {
            holder.setGone(ViewIds.betRl, true)
            holder.setGone(ViewIds.noJonTv, false)
        } else {
            holder.setGone(ViewIds.betRl, false)
            holder.setGone(ViewIds.noJonTv, true)
            holder.setText(ViewIds.betKey, item.key)
            holder.setText(ViewIds.betValue, item.value)
        }
    }
}
