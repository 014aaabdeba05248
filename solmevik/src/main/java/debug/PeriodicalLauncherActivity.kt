/*
 * Sets an access token on create. Two seconds after each resume, it opens the publication detail
 * screen through ARouter with a fixed resource id.
 */
package debug

import android.os.Bundle
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.common.ktextends.runOnMainThreadDelayed
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserManager

class PeriodicalLauncherActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserManager.token = "YOUR_ACCESS_TOKEN"
    }

    override fun onResume() {
        super.onResume()
        runOnMainThreadDelayed(2000L) {
            // 跳转期刊详情
            ARouter.getInstance()
                .build("/periodical/publicationDetailActivity")
                .withString("params_resource_id", "6")
                .greenChannel()
                .navigation()
        }
    }
}
