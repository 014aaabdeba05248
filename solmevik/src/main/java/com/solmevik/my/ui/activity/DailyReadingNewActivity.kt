/*
 * Shows the reading picture for one date at a time, starting with today, and requests it again
 * whenever a calendar day is selected. showRead sets the shown date, clears image and collects
 * from MyModelRepository. image and day are the state that the share and download buttons read, so
 * both do nothing until a picture has arrived for the current date. The download runs on the IO
 * dispatcher into a file named by the day, and the toast is shown back in the lifecycle scope.
 */
package com.solmevik.my.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding3.DailyReadBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.version.AppConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.DownloadUtils
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.repository.MyModelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每日一读: the everyday reading of a date (MyModelRepository.getSingleRead) as its picture, under the
 * calendar and the date's month and day; a tapped calendar day shows that day's reading, share hands
 * the picture to the share service and download saves it in the app's storage folder. Route
 * "/my/EverydayReadActivity" (the study room's entry).
 */
@Route(path = "/my/EverydayReadActivity")
class DailyReadingNewActivity : BaseActivity() {
    lateinit var binding: DailyReadBinding
    /**
     * Url of the picture for day. It is null while loading or after a failed request, which makes
     * share and download return early.
     */
    private var image: String? = null
    /**
     * The shown date as yyyy-MM-dd. It names the downloaded file and marks which request is the
     * current one.
     */
    private var day = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DailyReadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ibBack.setOnClickListener { finish() }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) = showRead(Date(calendar.timeInMillis))
        })
        binding.ibShare.setOnClickListener {
            val picture = image ?: return@setOnClickListener
            (ARouter.getInstance().build("/login/shareService").navigation() as ShareSrevice)
                .share(this, ShareParams().apply { title = binding.tvMonthDay.text.toString(); imageUrl = picture })
        }
        binding.ibDownload.setOnClickListener {
            val picture = image ?: return@setOnClickListener
            // One file per day, so downloading the same day twice writes to the same name.
            val file = File(AppConfig.storageDir(), "daily_read_$day.png")
            lifecycleScope.launch {
                // mkdirs creates a missing storage folder first. The boolean from
                // DownloadUtils.download picks the success or failure toast.
                val saved = withContext(Dispatchers.IO) { file.parentFile?.mkdirs(); DownloadUtils.download(picture, file.absolutePath) }
                showToast(if (saved) "已保存到${AppConfig.storageDir()}" else "保存失败")
            }
        }
        showRead(Date())
    }

    private fun showRead(date: Date) {
        binding.tvMonthDay.text = SimpleDateFormat("M月d日", Locale.CHINA).format(date)
        // day is set before the request starts, so answers to earlier requests can be told apart
        // from the current one.
        day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        // Cleared at once so that share and download cannot act on the previous day's picture
        // while the new one loads.
        image = null
        val requested = day
        lifecycleScope.launch {
            // A failed request leaves the picture empty.
            MyModelRepository().getSingleRead(requested).catch { }.collect {
                // Quick taps can leave several requests running. An answer whose date is no longer
                // day is dropped, so a late answer cannot replace a newer day's picture.
                if (requested != day) return@collect
                image = it.image
                Glide.with(this@DailyReadingNewActivity).load(it.image).into(binding.imageView)
            }
        }
    }
}
