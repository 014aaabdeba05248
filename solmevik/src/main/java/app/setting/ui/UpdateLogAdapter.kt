/*
 * Binds update-log entries: two date texts, a version line built from the version name and build,
 * and an HTML description rendered in a WebView in every row.
 */
package app.setting.ui

import android.webkit.WebView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.solmevik.setting.LayoutIds
import com.solmevik.setting.ResourceIds
import com.solmevik.setting.model.UpdateLogItem

import com.chad.library.adapter.base.BaseQuickAdapter

import com.chad.library.adapter.base.module.LoadMoreModule

class UpdateLogAdapter(arrayList: ArrayList<UpdateLogItem>)
    : BaseQuickAdapter<UpdateLogItem, BaseViewHolder>(LayoutIds.set_item_update_log, arrayList),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UpdateLogItem) {
        holder.setText(ResourceIds.tvYear, item.year_str)
        holder.setText(ResourceIds.tvDay, item.time_str)
        // Example: version_name 3.2.0 and build 45 give "版本号: 3.2.0 (build 45)"; a null field is
        // concatenated as the text "null".
        val versionString = "版本号: " + item.version_name + " (build " + item.build + ")"
        holder.setText(ResourceIds.tvVersion, versionString)

        val html = HtmlUtils.formatHtml(item.app_presentation)

        val webView = holder.getView<WebView>(ResourceIds.webView)
        // With a null base URL the page loads as about:blank, so relative links in the HTML don't
        // resolve against any site.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

}
