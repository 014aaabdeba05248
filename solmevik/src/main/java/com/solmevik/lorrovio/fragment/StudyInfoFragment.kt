/*
 * Shows a description string as HTML in a WebView. newInstance stores the text under the
 * "info_desc" argument key, and onCreate reads it back. onViewCreated then finds the WebView,
 * applies the HtmlUtils settings and only afterwards loads the wrapped text.
 */
package com.solmevik.lorrovio.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.solmevik.lorrovio.R

class StudyInfoFragment : Fragment() {

    private var infoDesc: String? = null
    private var webView: WebView? = null

    companion object {

        /**
         * 获取StudyInfoFragment的实例
         *
         * @param infoDesc 描述内容
         */
        fun newInstance(infoDesc: String?): StudyInfoFragment {
            val fragment = StudyInfoFragment()
            val bundle = Bundle().apply {
                // Must match the key read in onCreate. A null description is stored as is, and
                // loading is then skipped.
                putString("info_desc", infoDesc)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            infoDesc = it.getString("info_desc")

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.lorrovio_fragment_da_shi_intro, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the layout has no wvInfo view.
        webView = view.findViewById(R.id.wvInfo) as WebView
        // Settings are applied before loading so the content is rendered with them.
        initWebView()
        loadInfoDesc()
    }

    /**
     * 填充描述内容
     */
    private fun loadInfoDesc() {
        // Null or empty text loads nothing, so HtmlUtils.wrap only ever gets non-empty text.
        if (!TextUtils.isEmpty(infoDesc)) {
            infoDesc?.let {
                webView?.loadDataWithBaseURL("", HtmlUtils.wrap(it), "text/html", "utf-8", null)
            }
        }
    }

    /**
     * 配置WebView
     */
    private fun initWebView() {
        webView?.let {
            HtmlUtils.initSettings(it, requireContext())
        }
    }

}
