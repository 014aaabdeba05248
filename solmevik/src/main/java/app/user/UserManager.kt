package app.user

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solmevik.commonbusiness.base.BaseApplication
import com.solmevik.commonbusiness.model.UserInfo
import kotlinx.coroutines.launch

/**
 * The signed-in user: the user info and the token the API answered at login, kept across starts.
 * A user is logged in while a token is kept.
 */
object UserManager {
    private const val PREFS = "user_account"
    private const val KEY_USER_INFO = "user_info"
    private const val KEY_TOKEN = "token"

    private val gson = Gson()
    private var cachedInfo: UserInfo? = null

    /** The unread message count (CommonViewModel.getXiaoxi sets it), the badge on the home titles. */
    private val messageCountLiveData = MutableLiveData<Int>()

    fun getMessageCountLiveData(): MutableLiveData<Int> = messageCountLiveData

    private val prefs: SharedPreferences
        get() = BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getUserInfo(): UserInfo? {
        if (cachedInfo == null) {
            cachedInfo = prefs.getString(KEY_USER_INFO, null)?.let { gson.fromJson(it, UserInfo::class.java) }
        }
        return cachedInfo
    }

    /** Keeps the user info; a token in it becomes the kept token. */
    @JvmStatic
    fun saveUserInfo(info: UserInfo?) {
        cachedInfo = info
        prefs.edit().putString(KEY_USER_INFO, info?.let { gson.toJson(it) }).apply()
        info?.token?.takeIf { it.isNotEmpty() }?.let { setToken(it) }
    }

    @get:JvmName("userIdValue")
    val userId: String
        get() = getUserId()

    @JvmStatic
    fun getUserId(): String = getUserInfo()?.let { it.user_id ?: it.id } ?: ""

    @JvmStatic
    fun userId(): String = getUserId()

    @JvmStatic
    fun getUserName(): String = getUserInfo()?.name ?: ""

    @get:JvmName("tokenValue")
    @set:JvmName("tokenValue")
    var token: String
        get() = getToken()
        set(value) = setToken(value)

    @JvmStatic
    fun getToken(): String = prefs.getString(KEY_TOKEN, "") ?: ""

    /** The login token, as the e-book reader's request headers take it. */
    fun getAuthorization(): String = getToken()

    fun getAuthorization2(): String = getToken()

    @JvmStatic
    fun setToken(token: String?) {
        prefs.edit().putString(KEY_TOKEN, token ?: "").apply()
    }

    /** The web pages' session id; a page's relogin clears it. */
    @JvmStatic
    fun setSessionId(id: String?) {
        prefs.edit().putString("session_id", id ?: "").apply()
    }

    /** The assistant's status (xiaomeng) as a web page sets it. */
    @JvmStatic
    fun setXiaomengStatus(status: String?) {
        prefs.edit().putString("xiaomeng_status", status ?: "").apply()
    }

    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = isLogin()

    @JvmStatic
    fun isLogin(): Boolean = getToken().isNotEmpty()

    @JvmStatic
    fun isLoggedIn(): Boolean = isLogin()

    /** Signs the user out on this device: the user info and the token are dropped. */
    @JvmStatic
    fun clearUserInfo() {
        cachedInfo = null
        prefs.edit().remove(KEY_USER_INFO).remove(KEY_TOKEN).apply()
    }

    /** Whether a login is still to be shown (true); the "guess you like" page resets it on resume. */
    private val loginStatus = MutableLiveData<Boolean>()

    @JvmStatic
    fun getLoginStatusLiveData(): MutableLiveData<Boolean> = loginStatus

    /** Whether a sign-in is under way; the login screen starts none while it is, and clears it when it closes. */
    private var loginFlag = false

    @JvmStatic
    fun setLoginFlag(flag: Boolean) {
        loginFlag = flag
    }

    @JvmStatic
    fun isLoginBlocked(): Boolean = loginFlag

    /** Each sign-in's result (true: signed in), for the login screen that waits on it. */
    private val loginResult = MutableLiveData<Boolean>()

    @JvmStatic
    fun loginResultLiveData(): MutableLiveData<Boolean> = loginResult

    /**
     * The value hook the discover and AI pages register (their study plan card shows the value)
     * and the current value they hand it on creation; this build sets no value.
     */
    private var pageCallback: ((String) -> Unit)? = null
    private var currentPageName = ""

    @JvmStatic
    fun setPageCallback(callback: ((String) -> Unit)?) {
        pageCallback = callback
    }

    @JvmStatic
    fun getPageCallback(): ((String) -> Unit)? = pageCallback

    @JvmStatic
    fun getCurrentPageName(): String = currentPageName

    /** The signed-in user's unique id (the reader's uniquke): the user id, empty when signed out. */
    @JvmStatic
    fun getUniqueId(): String = getUserId()

    /** The day's album (audio course) study target, as the study room last read it. */
    private var albumCount = 0

    @JvmStatic
    fun setAlbumCount(count: Int) {
        albumCount = count
    }

    /** The id the certificate pages take as xxzzh: the study room's status check sends the token under that name. */
    @JvmStatic
    fun getCertificateId(): String = getToken()

    /** Asks the API for the user info again and keeps it (after points changed); a failed request keeps the old one. */
    @JvmStatic
    fun refreshUserInfo() {
        kotlinx.coroutines.GlobalScope.launch {
            runCatching { app.resource2.ApiHolder.studyApi().getUserInfo() }.onSuccess { saveUserInfo(it) }
        }
    }

    /** The kept token; _afresh marks it to be signed in again (UserInfoServiceImpl.postLogin does it). */
    class AccessToken(val token: String) {
        var _afresh = false
    }

    private var accessToken: AccessToken? = null

    /** The kept token as one object while it stays the same (null when signed out). */
    @JvmStatic
    fun getAccessToken(): AccessToken? {
        val token = getToken().takeIf { it.isNotEmpty() } ?: return null
        return accessToken?.takeIf { it.token == token } ?: AccessToken(token).also { accessToken = it }
    }
}
