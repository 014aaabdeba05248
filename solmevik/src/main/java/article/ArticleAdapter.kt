/*
 * Binds article search results into list rows that show the title and a source line. The tip and
 * divider views appear only on the first row.
 */
package article

import com.chad.library.adapter.base.BaseQuickAdapter
import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.webview.LayoutIds
import com.solmevik.webview.ViewIds

class ArticleAdapter(list: MutableList<ArticleBean>?) :
    BaseQuickAdapter<ArticleBean, BaseViewHolder>(LayoutIds.item_article_or_recommend, list) {
    override fun convert(helper: BaseViewHolder, item: ArticleBean) {
        helper.run {
            setText(ViewIds.title, item.title)
            // Passing false to setGone shows the view, so only the row at position 0 shows the tip
            // and divider.
            if (layoutPosition == 0){
                setGone(ViewIds.tip,false)
                setGone(ViewIds.diver,false)
            }else{
                setGone(ViewIds.tip,true)
                setGone(ViewIds.diver,true)
            }

            // Joins platform and source. For example, platform_zh "A" and source "B" give "A | B".
            // A null platform with source "B" gives " | B", and an empty source adds nothing.
            var from=""

            from+=item.platform_zh?:""

            if (!TextUtils.isEmpty(item.source)){
                from+=" | "+item.source
            }

            setText(ViewIds.tv_platform,from)
        }
    }
}
