/*
 * Shows the timer lengths as rows in a bottom popup, with stop and close buttons from its layout.
 * Each row and the stop button report through select, which calls the listener and dismisses.
 * Close dismisses without telling the listener.
 */
package com.solmevik.audio.ui.pop

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.ui.TimeDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.solmevik.audio.LayoutResources

/**
 * The sleep timer's choices: 10, 20, 30, 60 or 90 minutes (the lengths the player's timer knows),
 * or stop, which hands 0 to the listener. The listener gets the length in seconds.
 */
class AudioTimingPop(context: Context) : BottomPopupView(context) {
    private val minutes = longArrayOf(10, 20, 30, 60, 90)
    private var onTimeSelect: ((Long) -> Unit)? = null

    fun setOnTimeSelect(listener: (Long) -> Unit) {
        onTimeSelect = listener
    }

    override fun getImplLayoutId(): Int = LayoutResources.audio_pop_play_timeing_set

    override fun onCreate() {
        super.onCreate()
        // The layout given by getImplLayoutId must hold rvTime, tvStop and tvClose for this
        // binding.
        val binding = TimeDialogBinding.bind(popupImplView)
        binding.rvTime.layoutManager = LinearLayoutManager(context)
        binding.rvTime.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    setPadding(0, 32, 0, 32)
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "${minutes[position]}分钟"
                // Minutes are turned into seconds, so the 30 row hands 1800.
                holder.itemView.setOnClickListener { select(minutes[position] * 60) }
            }

            override fun getItemCount() = minutes.size
        }
        binding.tvStop.setOnClickListener { select(0L) }
        binding.tvClose.setOnClickListener { dismiss() }
    }

    /**
     * With no listener set, a choice only closes the popup.
     */
    private fun select(seconds: Long) {
        onTimeSelect?.invoke(seconds)
        dismiss()
    }
}
