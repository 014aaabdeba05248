/*
 * Fills the encyclopedia collect row, view type 10, with a BaiKeBean's title and content text.
 * Items of any other type are ignored.
 */
package studyroom.collect

import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.BaiKeBean

class BaikeCollectProvider(
    override val itemViewType: Int = 10,
    override val layoutId: Int = LayoutIds.home_item_studyroom_collect_baike
) : BaseItemProvider<Any>() {

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is BaiKeBean) {
            helper.setText(ViewIds.tvBaikeTitle, item.title)
            helper.setText(ViewIds.tvBaikeContent, item.content)
        }
    }
}
