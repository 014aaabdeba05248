package providers

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendColumn

/**
 * The row of RecommendColumnTwoAdapter (style two): its one view type and layout. The adapter binds the row
 * itself (it overrides convert), so the provider binds nothing.
 */
class RecommendColumnTwoProvider : BaseItemProvider<RecommendColumn>() {
    override val itemViewType: Int = TYPE
    override val layoutId: Int = R.layout.item_recommend_style_two

    override fun convert(helper: BaseViewHolder, item: RecommendColumn) {}

    companion object {
        const val TYPE = 2
    }
}
