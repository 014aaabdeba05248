package com.solmevik.my.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding3.DailyReadBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.repository.MyModelRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每日一读: the everyday reading of a date (MyModelRepository.getSingleRead) as its picture, under the
 * calendar and the date's month and day. Route "/my/EverydayReadActivity" (the study room's entry).
 */
@Route(path = "/my/EverydayReadActivity")
class DailyReadingNewActivity : BaseActivity() {
    lateinit var binding: DailyReadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DailyReadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ibBack.setOnClickListener { finish() }
        showRead(Date())
    }

    private fun showRead(date: Date) {
        binding.tvMonthDay.text = SimpleDateFormat("M月d日", Locale.CHINA).format(date)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        lifecycleScope.launch {
            // A failed request leaves the picture empty.
            MyModelRepository().getSingleRead(day).catch { }.collect {
                Glide.with(this@DailyReadingNewActivity).load(it.image).into(binding.imageView)
            }
        }
    }
}
