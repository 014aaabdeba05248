/*
 * Binds SortChild items to TextViews built in code and highlights the row whose adapter position
 * equals selectedPosition. Setting selectedPosition redraws every row. Each bind then sets the
 * row's selected state, which drives the text ColorStateList, and picks the selected or unselected
 * left drawable.
 */
package studyroom.sort

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.setLeftDrawable
import com.solmevik.commonbusiness.model.studyroom.SortChild
import androidx.core.content.ContextCompat
import app.resource2.DrawableIds
import com.solmevik.common.utils.DensityUtils

class SortChildAdapter(list: ArrayList<SortChild>)
    : BaseQuickAdapter<SortChild, BaseViewHolder>(0, list) {
    //字体选取器
    private val stateSpecs = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())

    /**
     * Paired by index with stateSpecs: selected rows take the first color. All others fall to the
     * second, because an empty state set matches any state.
     */
    private val stateColors = intArrayOf(
        Color.parseColor("#10955B"),
        Color.parseColor("#222222")
    )

    //字体颜色 选中绿色、未选中灰色
    private val textColors = ColorStateList(stateSpecs, stateColors)

    //被选中位置
    var selectedPosition = 0
        set(value) {
            field = value
            // A full refresh makes both the old and the new selected rows rebind.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: SortChild) {
        // adapterPosition is -1 while the row is not bound to a position. In that case it matches
        // only when selectedPosition is also -1.
        holder.itemView.isSelected = holder.adapterPosition == selectedPosition
        val leftDrawable: Drawable? = if (holder.adapterPosition == selectedPosition) {
            ContextCompat.getDrawable(context, DrawableIds.home_shape_chil2sort_drawableleft)
        } else {
            ContextCompat.getDrawable(context, DrawableIds.home_shape_chil2sort_drawableleft_unselect)
        }
        (holder.itemView as TextView).setLeftDrawable(leftDrawable)
        (holder.itemView as TextView).text = item.title
    }

    /**
     * The layout id 0 given to the base class is never inflated, because this method builds the
     * row itself. The row must stay a TextView, since convert casts itemView.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val textView = TextView(parent.context)
        textView.gravity = Gravity.LEFT
        textView.minHeight = DensityUtils.dp(40)
        val layoutParams = LinearLayout.LayoutParams(
            DensityUtils.dp(80),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.setPadding(0, DensityUtils.dp(20), DensityUtils.dp(10), DensityUtils.dp(20))
        textView.layoutParams = layoutParams
        textView.compoundDrawablePadding = DensityUtils.dp(10)
        textView.setTextColor(textColors)
        // TextView.textSize is read in sp, so the Int returned by DensityUtils.dp(4) is used as an
        // sp size.
        textView.textSize = DensityUtils.dp(4).toFloat()
        textView.setBackgroundResource(DrawableIds.home_selector_child2sort_innertext_bg)
        return this.createBaseViewHolder(textView)
    }
}
