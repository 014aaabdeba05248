/*
 * Sets the title from the course-title extra and starts the player on the path extra as soon as
 * the screen is created. onPause pauses the player and onDestroy releases it, and both rely on
 * binding having been set in onCreate. Nothing in this class resumes playback after a pause.
 */
package com.solmevik.studyroom.ui.activity.download

import android.os.Bundle
import app.studyroom.binding.OfflinePlayBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity

/**
 * 离线播放: plays a downloaded chapter's file (params_course_play_path) under its name
 * (params_course_title), as the downloaded chapters' list opens it.
 */
@Route(path = "/studyroom/downloadCoursePlayActivity")
class DownloadCoursePlayActivity : BaseActivity() {

    private lateinit var binding: OfflinePlayBinding
    private val courseTitle by extraOf("params_course_title", "")
    private val playPath by extraOf("params_course_play_path", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OfflinePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setMiddle_text(courseTitle)
        binding.commonTitle.setOnLeftClickListener { finish() }
        // Playback starts from onCreate, so coming back from onPause does not start it again here.
        binding.playerWrapper.play(playPath, 0)
    }

    override fun onPause() {
        super.onPause()
        binding.playerWrapper.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; once released, the wrapper is not used again in this class.
        binding.playerWrapper.release()
    }
}
