/*
 * Sets a user token on create. Two seconds after each resume, it routes through ARouter to the
 * course play screen with a fixed course id.
 */
package debug

import android.os.Bundle
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.common.ktextends.runOnMainThreadDelayed
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserManager

class CourseLauncherActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserManager.token = "YOUR_TOKEN"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen opens the target again.
        runOnMainThreadDelayed(2000L) {
            // 查看视频课程
            ARouter.getInstance()
                .build("/course/ZHSCoursePlayActivity")
                .withString("params_course_id", "2039014")
                .navigation()
        }
    }
}
