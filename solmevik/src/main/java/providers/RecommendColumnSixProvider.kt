package providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendColumn

/**
 * The row of RecommendColumnSixAdapter (style six): its one view type and layout. The adapter binds the row
 * itself (it overrides convert), so the provider binds nothing.
 */
class RecommendColumnSixProvider : BaseItemProvider<RecommendColumn>() {
    override val itemViewType: Int = TYPE
    override val layoutId: Int = R.layout.item_recommend_style_six

    override fun convert(helper: BaseViewHolder, item: RecommendColumn) {}

    companion object {
        const val TYPE = 6
    }
}
