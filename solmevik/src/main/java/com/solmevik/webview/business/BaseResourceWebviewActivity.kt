package com.solmevik.webview.business

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.webview.WebviewActivity
import com.solmevik.webview.viewmodel.ArticleViewModel
import com.solmevik.webview.viewmodel.ShareDetailViewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The web page of a study resource, as ResourceNavigator opens it: the resource's id, address and
 * type come as extras. Pages of particular types (knowledge, micro course, ...) extend it and load
 * their own address; those that can be shared ask for the resource's share detail.
 */
@Route(path = "/web/baseResourceWebviewActivity")
open class BaseResourceWebviewActivity : WebviewActivity() {
    val resourceID2 by extraOf("params_resource_id", "")
    val loadUrl2 by extraOf("params_resource_url", "")
    val resourceType4 by extraOf("params_resource_type", -1)
    val shareViewModel: ShareDetailViewModel by viewModels()
    /** The articles like this resource, which the article page lists under it. */
    val viewModel: ArticleViewModel by viewModels()
    val binding get() = inflater
    /** The resource's id on the platform it comes from (a periodical's other_resource_id). */
    var otherResourceId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestShareDetail(resourceID2)
    }

    /**
     * The page's address (params_url), else the resource's address; the article page also keeps
     * its scroll position under it.
     */
    val key get() = loadUrl.ifEmpty { loadUrl2 }

    /** A page that loads its address itself returns true. */
    open fun isAutoLoadDisabled() = false

    override fun loadInitialUrl() {
        if (!isAutoLoadDisabled() && key.isNotEmpty()) wrapper.loadUrl(key)
    }

    /** Asks for the resource's share detail; a page that shares its resource overrides it. */
    open fun requestShareDetail(resourceId: String) {}

    /** Shares the page's link on the platform the share pop gives, through the share service. */
    fun share(title: String?, desc: String?, url: String?, picture: String) {
        XPopup.Builder(this).asCustom(CommonBottomSharePop(this, { type ->
            val params = ShareParams().apply {
                this.type = type
                this.title = title ?: ""
                message = desc ?: ""
                webUrl = url ?: ""
                imageUrl = picture
            }
            ARouter.getInstance().navigation(ShareSrevice::class.java)?.share(this, params)
        })).show()
    }
}
