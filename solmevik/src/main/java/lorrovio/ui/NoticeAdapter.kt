/*
 * Shows a notice list in three row types: a header that opens the full notice list, and two notice
 * row types that each open one notice's detail page. Each item's type picks its layout in `init`
 * and its branch in `convert`. Navigation goes through ARouter route paths. `moreId` must be set
 * through `setMoreId` before the header click does anything.
 */
package lorrovio.ui

import android.text.TextUtils
import android.view.View
import app.res2.LayoutResources
import app.res2.ViewIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.lorrovio.model.Notice
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter

class NoticeAdapter(list: ArrayList<Notice>) : BaseMultiItemQuickAdapter<Notice, BaseViewHolder>(list) {

    private var moreId: String? = null

    /**
     * Does nothing while `moreId` is null or empty; otherwise it opens the list page with that id.
     */
    private fun openNoticeList(adapter: NoticeAdapter, view: View) {
        if (TextUtils.isEmpty(adapter.moreId))
            return
        ARouter.getInstance().build("/studdyProject/NoticeListMoreActivity").withString("id", adapter.moreId).navigation()
    }

    private fun openNoticeInfo(item: Notice, view: View) {
        if (TextUtils.isEmpty("${item.id}"))
            return
        ARouter.getInstance().build("/web/NoticeInfoActivity").withString("id", item.id).navigation()
    }

    private fun openNoticeInfoItem(item: Notice, view: View) {
        if (TextUtils.isEmpty("${item.id}"))
            return
        ARouter.getInstance().build("/web/NoticeInfoActivity").withString("id", item.id).navigation()
    }

    /**
     * Type 1 only attaches a click handler; types 2 and 3 fill in title and time and open the same
     * detail route.
     */
    override fun convert(helper: BaseViewHolder, item: Notice) {
        when (helper.itemViewType) {
            1 -> {
                helper.itemView.setOnClickListener { openNoticeList(this, it) }
            }
            2 -> {
                helper.setText(ViewIds.title, item.title)
                helper.setText(ViewIds.time, item.created_time)
                helper.itemView.setOnClickListener { openNoticeInfo(item, it) }
            }
            3 -> {
                helper.setText(ViewIds.title, item.title)
                helper.setText(ViewIds.time, item.created_time)
                helper.itemView.setOnClickListener { openNoticeInfoItem(item, it) }
            }
        }
    }

    /**
     * Registers one layout per view type; the numbers must match the branches in `convert`.
     */
    init {
        addItemType(1, LayoutResources.lorrovio_item_notice_header)
        addItemType(2, LayoutResources.lorrovio_item_notice)
        addItemType(3, LayoutResources.lorrovio_item_notice_more)

    }

    /**
     * Only stores the id; no rows are rebound, and the header reads it when clicked.
     */
    fun setMoreId(id: String?) {
        this.moreId = id

    }
}
