package com.solmevik.commonbusiness.base

import android.app.Application
import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The application base of the app and of each module. The running application sets up the router
 * and then runs every module's own init (the module Applications are created here only to run
 * their hooks; Android starts none of them), and last its own.
 */
abstract class BaseApplication : Application() {

    companion object {
        private const val TAG = "BaseApplication"

        /** The running application; null until it is attached. */
        @JvmField
        var application: Application? = null

        @JvmStatic
        fun get(): Application? = application

        @JvmStatic
        fun getContext(): Context = application!!

        /** The modules' Applications, in the order their inits run. A module not built in is skipped. */
        private val MODULE_APPS = arrayOf(
            "com.solmevik.splash.SplashApplication",
            "com.solmevik.login.LoginApplication",
            "com.solmevik.home.HomeApplication",
            "com.solmevik.discover.DiscoverApplication",
            "com.solmevik.course.CourseApplication",
            "com.solmevik.audio.AudioApplication",
            "com.solmevik.music.MusicApplication",
            "com.solmevik.periodical.PeriodicalApplication",
            "com.solmevik.lorrovio.LorroVioApplication",
            "com.solmevik.my.MyApplication",
            "com.solmevik.webview.WebviewApplication",
            "com.solmevik.youxihua.YouXiHuaApplication"
        )

        private const val ROUTES = "com.alibaba.android.arouter.routes.ARouter$$"

        /** The route tables: ARouter's own, then the modules' groups, providers and interceptors. */
        private val ROUTE_TABLES = arrayOf(
            "Root\$\$arouterapi", "Providers\$\$arouterapi",
            "Group\$\$audio", "Group\$\$battle", "Group\$\$column", "Group\$\$commonBusiness",
            "Group\$\$course", "Group\$\$discover", "Group\$\$ebook", "Group\$\$home", "Group\$\$hornor",
            "Group\$\$knowledge", "Group\$\$login", "Group\$\$my", "Group\$\$periodical",
            "Group\$\$search", "Group\$\$set", "Group\$\$splash", "Group\$\$statistics",
            "Group\$\$studdyProject", "Group\$\$studyroom", "Group\$\$web", "Group\$\$youxihua",
            "Group\$\$zhuxiao", "Interceptors\$\$c_module_commonbusiness",
            "Providers\$\$b_module_audio", "Providers\$\$b_module_course",
            "Providers\$\$b_module_ebook", "Providers\$\$b_module_login",
            "Providers\$\$b_module_setting", "Providers\$\$b_module_statistics",
            "Providers\$\$b_module_studyroom", "Providers\$\$b_module_webview"
        )
    }

    private val modules: List<BaseApplication> by lazy {
        MODULE_APPS.mapNotNull { name ->
            try {
                Class.forName(name).getDeclaredConstructor().newInstance() as BaseApplication
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        application = this
        modules.forEach { it.attachContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        // The running app is the one AppUtils hands out (it would keep the first one it looked up).
        app.context.AppUtils.application = this
        initRouter()
        modules.forEach {
            it.initSdk(this)
            it.initModule()
        }
        initModule()
    }

    /**
     * Registers the route tables the way ARouter's register plugin does at build time (the
     * tables are not found by scanning an apk), then starts the router.
     */
    private fun initRouter() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        val groups = ArrayList<Pair<String, IRouteGroup>>()
        for (table in ROUTE_TABLES) {
            val cls = try {
                Class.forName(ROUTES + table)
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "route table not built: $table")
                continue
            }
            if (IRouteGroup::class.java.isAssignableFrom(cls)) {
                groups.add(table.substringAfter("Group\$\$") to (cls.getDeclaredConstructor().newInstance() as IRouteGroup))
            } else {
                register.invoke(null, cls.name)
            }
        }
        ARouter.init(this)
        // Each group's routes under its name, as the root tables would index them. ARouter's
        // addRouteGroup refuses a table whose entries carry the lower-cased group name
        // ("/commonBusiness/..." in group "commonbusiness", as ARouter's compiler writes them).
        groups.forEach { (name, group) -> LogisticsCenter.addRouteGroupDynamic(name, group) }
    }

    /** A module's hook, run when the application is attached to its context. */
    open fun attachContext(app: Application, context: Context) {}

    /** A module's hook for the SDKs it starts. */
    open fun initSdk(app: Application?) {}

    /** The module's own startup init. */
    abstract fun initModule()
}
