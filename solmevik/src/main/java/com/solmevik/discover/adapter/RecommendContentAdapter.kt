/*
 * Binds content items for a list with load-more support, in one of two layouts chosen by
 * simpleMode: a compact title-and-time row or a full card. The full card shows either an embedded
 * video or a cropped, rounded cover, followed by the detail HTML in a second WebView. The video
 * WebView's height is set after its page loads, from parseImageHeight. Image clicks and finger
 * lifts on the description go to the listener from setListener, together with the row's current
 * layout position.
 */
package com.solmevik.discover.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.solmevik.discover.R
import com.solmevik.discover.model.RecommendContentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class RecommendContentAdapter(list: ArrayList<RecommendContentBean.DataBean>?) :
    BaseQuickAdapter<RecommendContentBean.DataBean, BaseViewHolder>(
        R.layout.item_column_graph_new,
        list
    ), LoadMoreModule {
    // Set by no caller yet: ColumnListActivity opens the detail screen for an item in this mode
    var isDetailMode = false

    //是否是极简模式
    var simpleMode = false
        set(value) {
            field = value
            // Changing the mode rebinds every row, because convert reads simpleMode to decide
            // which layout block is visible and which texts to fill.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: RecommendContentBean.DataBean) {
        // setGone hides a view when passed true, so exactly one of llSimple and llComplete is
        // visible in either mode.
        holder.setGone(R.id.llSimple, !simpleMode)
        holder.setGone(R.id.llComplete, simpleMode)
        // Rows are recycled, so the source label is hidden first and shown again only by the video
        // branch below.
        holder.setGone(R.id.tvVideoSource, true)
        if (item.is_read) {
            holder.setTextColor(R.id.tvTitle, context.resources.getColor(R.color.color_9))
            holder.setTextColor(R.id.tvTitleSimple, context.resources.getColor(R.color.color_9))
        } else {
            holder.setTextColor(R.id.tvTitle, context.resources.getColor(R.color.color_3))
            holder.setTextColor(R.id.tvTitleSimple, context.resources.getColor(R.color.color_3))
        }
        if (simpleMode) {
            holder.setText(R.id.tvTitleSimple, item.title)
            holder.setText(R.id.tvTimeSimple, item.publish_time)
        } else {
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvTime, item.publish_time)
            //item 开始赋值
            val videoLink = item.video_data?.video_link
            // The video branch needs both video_data and a non-empty video_link; any other item
            // takes the cover-image path.
            if (item.video_data != null && !TextUtils.isEmpty(videoLink)) {
                logError("videoLink: $videoLink")
                holder.setGone(R.id.webVideo, false)
                holder.setGone(R.id.ivImg, true)
                holder.setGone(R.id.tvVideoSource, false)
                holder.setText(R.id.tvVideoSource, "平台: " + item.video_data.video_source)
                val webView = holder.getView<WebView>(R.id.webVideo)

                // The page is a title element holding the HTML-escaped item title, followed by the
                // link markup as given. parseImageHeight later reads the height attribute from
                // this same string.
                var html = " <title>+" + TextUtils.htmlEncode(item.title.toString()) + "</title>" + videoLink

                logError("loadHtml: $html")

                // Configuring first installs the WebViewClient whose onPageFinished sets the
                // height, and this happens before the load that triggers it.
                configureWebViewWithAutoHeight(webView, html)
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            } else {
                holder.setGone(R.id.webVideo, true)
                holder.setGone(R.id.tvVideoSource, true)

                val ivImg = holder.getView<ImageView>(R.id.ivImg)
                // An empty big_image hides ivImg; a non-empty one is centre-cropped and then
                // rounded by 2dp.
                if (item.big_image.isNotEmpty()) {
                    Glide.with(context).load(item.big_image)
                        .transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(2f.dp)
                            )
                        ).into(ivImg)
                    holder.setGone(R.id.ivImg, false)
                } else {
                    holder.setGone(R.id.ivImg, true)
                }
                // The position is read from the holder when the click happens, not when the row is
                // bound.
                ivImg.setOnClickListener {
                    listener?.onItemClick(holder.layoutPosition, item)
                }
            }

            val webDesc = holder.getView<WebView>(R.id.webDesc)
            configureWebView(webDesc);
            var detail = item.detail
            // Only non-empty detail passes through HtmlUtils.formatHtml; empty detail is loaded
            // unchanged.
            if (!TextUtils.isEmpty(detail)) {
                detail = HtmlUtils.formatHtml(detail)
            }
            webDesc.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null)
            // Returning false leaves the event to the WebView for scrolling. Every ACTION_UP,
            // including the one that ends a scroll, also reports an item click.
            webDesc.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    listener?.onItemClick(holder.layoutPosition, item)
                }
                false
            }
            //更多
            holder.setGone(R.id.tvLookDetail, item.link.isEmpty())
            // tvLookDetail was just hidden when the link is empty; for type 51, setVisible(true)
            // shows it anyway.
            if (item.type == 51) {
                holder.setVisible(R.id.tvLookDetail, true)
            }
        }
    }

    /**
     * Null until setListener is called; every call site uses a safe call, so clicks are dropped
     * while it is null.
     */
    private var listener: OnItemClickListener? = null


    /**
     * Slices from eight characters after "height=" up to two characters before the first "src".
     * For height="300" src=..., this skips height=" and the closing quote and space, leaving 300.
     * If there is no height=, the slice is not numeric, or an index is out of range, the exception
     * is caught and 545 is returned.
     */
    fun parseImageHeight(html: String): Int {
        var height = 545
        var heightString: String
        try {
            heightString = ""
            if (html.contains("height=")) {
                heightString =
                    html.substring(html.indexOf("height=") + 8, html.indexOf("src") - 2)
            }
            height = heightString.toInt()
        } catch (e: Exception) {
        }

        return height
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(webView: WebView) {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true // 适应手机
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true // 本地存储
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.cacheMode = WebSettings.LOAD_NORMAL// 缓存模式
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        // 设置默认编码
        webSettings.defaultTextEncodingName = "utf-8"

        webSettings.pluginState = WebSettings.PluginState.ON
        webView.webChromeClient = WebChromeClient()
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebViewWithAutoHeight(webView: WebView, html: String) {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true // 适应手机
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true // 本地存储
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.cacheMode = WebSettings.LOAD_NORMAL// 缓存模式
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        // 设置默认编码
        webSettings.defaultTextEncodingName = "utf-8"

        webSettings.pluginState = WebSettings.PluginState.ON
        webView.webChromeClient = WebChromeClient()
        //设置webview的高度
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, s: String) {
                super.onPageFinished(webView, s)
                // The parsed number is used directly as the layout height in pixels, and it is 545
                // whenever parsing fails.
                webView.layoutParams.height = parseImageHeight(html)
            }
        }
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * The bean arrives typed as Any?, though this adapter always passes the bound DataBean.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: Any?)
    }

}
