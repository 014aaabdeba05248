/*
 * Hosts a pooled WebView that shows the square page and talks to it only through JavaScript calls
 * on window.g_JsHandle. onCreateView inflates the binding and registers for EventBus events.
 * onViewCreated wraps the WebView in a white LinearLayout, sends the safe-area insets and the
 * login values, and opens the square URL once setToken has been evaluated. Show, hide, pause and
 * resume each tell the page whether it is in the foreground or background. A login event on the
 * main thread sends the values again and reloads the page. Every callback that touches webview
 * relies on onViewCreated having assigned the lateinit field.
 */
package app.square

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.binding.HonorFragmentBinding
import app.user.UserManager
import app.version.DeviceUtils
import com.google.gson.Gson
import com.solmevik.commonbusiness.constants.ChannelConstants
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.youxihua.PageType
import com.solmevik.youxihua.UrlConfig
import com.solmevik.youxihua.WebViewPool
import com.solmevik.youxihua.getBarInsets
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SquareFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HonorFragmentBinding.inflate(layoutInflater, container, false)
        // This register is paired with the unregister in onDestroyView, so events are only
        // delivered while the view exists.
        EventBus.getDefault().register(this)
        return binding?.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Hiding or showing the fragment through a transaction does not call onPause or
            // onResume, so the page is told here as well.
            webview.evaluateJavascript("window.g_JsHandle.goforeground()",null)
        } else {
            webview.evaluateJavascript("window.g_JsHandle.gobackground()",null)
        }
    }

    override fun onPause() {
        super.onPause()
        webview.evaluateJavascript("window.g_JsHandle.gobackground()",null)
    }

    override fun onResume() {
        super.onResume()
        webview.evaluateJavascript("window.g_JsHandle.goforeground()",null)
    }

    private var container: LinearLayout? = null
    private lateinit var webview: WebView
    private var binding: HonorFragmentBinding? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        // Events with a null userInfo are ignored, and the page keeps whatever values it already
        // had.
        userInfo.userInfo?.let { info ->
            val baseUrl = ApiService.EQ_BASE_URL
            val token = UserManager.token
            val userId = UserManager.userId
            val userInfoJson = Gson().toJson(UserManager.getUserInfo())
            // Gson encodes each of the seven values into a JavaScript literal, and the literals
            // are joined as call arguments. A token abc therefore arrives as "abc". userInfoJson
            // is encoded a second time, so the page receives it as a string and not as an object.
            // The reload in the callback runs after setToken has been evaluated.
            webview.evaluateJavascript("window.g_JsHandle.setToken(${listOf(baseUrl, userId, token, userInfoJson, DeviceUtils.getAppVersionName(), ChannelConstants.channelName, ApiService.BASE_URL).joinToString(",") { Gson().toJson(it) }})"){
                reloadWebView(it)
            }
        }
    }

    /**
     * The argument is ignored, and the page is always reloaded.
     */
    private fun reloadWebView(it: String?) {
        webview.evaluateJavascript("window.location.reload()",null)
    }

    private fun redirectToSquare(it: String?) {
        // replace swaps in the square page without adding an entry to the WebView's history.
        webview.evaluateJavascript("window.location.replace('${UrlConfig.helper.buildUrl("/ziyuan/guangchang")}')",null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = LinearLayout(context).apply {
            // layout params only exist once the view has been added to the root
            binding?.root?.addView(this)
            setBackgroundColor(Color.WHITE)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The WebView comes from a shared pool rather than being constructed here.
        webview = WebViewPool.obtainWebView(requireActivity(),PageType.Normal)
        webview.tag = "广场"

        webview.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container!!.addView(webview)
        // The four inset values are passed to setsafearea in the order arr[0] to arr[3]. That call
        // is guarded by a window.g_JsHandle check, but the setToken calls are not.
        val arr = getBarInsets(webview)
        val sendCode = "if (window.g_JsHandle){ window.g_JsHandle.setsafearea(${arr[0]},${arr[1]},${arr[2]},${arr[3]}) }"
        webview.evaluateJavascript(sendCode){
            logSafeArea(it)
        }

        val baseUrl = ApiService.EQ_BASE_URL
        val token = UserManager.token
        val userId = UserManager.userId
        val userInfoJson = Gson().toJson(UserManager.getUserInfo())
        // The redirect runs in the callback, so the page has received the values before it
        // navigates to the square.
        webview.evaluateJavascript("window.g_JsHandle.setToken(${listOf(baseUrl, userId, token, userInfoJson, DeviceUtils.getAppVersionName(), ChannelConstants.channelName, ApiService.BASE_URL).joinToString(",") { Gson().toJson(it) }})"){
            redirectToSquare(it)
        }
        // When nobody is logged in, setToken is still sent with the current values before login
        // navigation starts.
        if (!UserManager.isLogin) ResourceNavigator.navigateToLogin()
    }

    companion object {
        /**
         * Receives the value that the setsafearea evaluation returned.
         */
        private fun logSafeArea(it: String?) {
            val sb = StringBuilder()
            sb.append("getSafeArea:")
            sb.append(it)
            sb.append(" ")

        }
    }
}
