/*
 * Shows six fixed play speeds in a bottom popup, one row each. The caller sets the speed in use
 * and a listener before showing it. A tap hands that row's speed to the listener and closes the
 * popup.
 */
package com.solmevik.audio.ui.pop

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.solmevik.audio.R

/** The play speeds to choose from; the one in use is marked, a chosen one goes to the listener. */
class AudioSpeedPop(context: Context) : BottomPopupView(context) {
    private val speeds = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    /**
     * Compared exactly with each listed value, so only a speed set as one of them, such as 1.5f,
     * gets the mark.
     */
    private var currentSpeed = 1.0f
    private var onItemSelect: ((Float) -> Unit)? = null

    fun setCurrentSelectSpeed(speed: Float) {
        currentSpeed = speed
    }

    fun setOnItemtSelect(listener: (Float) -> Unit) {
        onItemSelect = listener
    }

    override fun getImplLayoutId(): Int = R.layout.audio_pop_speed

    override fun onCreate() {
        super.onCreate()
        val list = popupImplView.findViewById<RecyclerView>(R.id.rvSpeed)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    setPadding(0, 32, 0, 32)
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }) {}

            // Reads currentSpeed when a row binds, and nothing rebinds the rows later, so a speed
            // set after they are shown does not move the mark.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val speed = speeds[position]
                (holder.itemView as TextView).apply {
                    // This is float text, so the rows read 0.5x, 1.0x and 2.0x.
                    text = "${speed}x"
                    setTextColor(if (speed == currentSpeed) Color.parseColor("#1E6FD9") else Color.parseColor("#333333"))
                    setOnClickListener {
                        // Without a listener the tap only closes the popup.
                        onItemSelect?.invoke(speed)
                        dismiss()
                    }
                }
            }

            override fun getItemCount() = speeds.size
        }
    }
}
