/*
 * Binds a list of JZMediaData entries into item_catalog_video rows, showing each title and its
 * progress as a percentage, and highlights the row at selectedIndex. The selected row gets white
 * text, a play or pause icon chosen by asking isPlayingProvider at bind time, and a white download
 * icon. Other rows get gray text and the plain download icon, and the arrow is hidden on every
 * row. Callers move the highlight with setSelected, replace the list with updateData, and call
 * updatePlayingState after playback toggles so the selected row rebinds with the current icon.
 */
package com.taldeno.jz_reader_sdk.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.model.JZMediaData


/**
 * 视频目录适配器
 */
internal class VideoCatalogAdapter(
    private var data: List<JZMediaData>,
    private var selectedIndex: Int,
    private val onItemClick: ((JZMediaData, Int) -> Unit),
    private val isPlayingProvider: (() -> Boolean)? = null
) : RecyclerView.Adapter<VideoCatalogViewHolder>() {

    private fun applySelectionUi(holder: VideoCatalogViewHolder, position: Int, selected: Boolean) {
        if (selected) {
            // 选中项：白色文字，按播放状态切换播放/暂停图标，显示下载图标
            holder.tvTitle.setTextColor(Color.WHITE)
            holder.tvPercent.setTextColor(Color.WHITE)
            holder.ivIcon.visibility = View.VISIBLE
            // Read fresh at each bind; with no provider, the play icon is shown.
            val isPlaying = isPlayingProvider?.invoke() ?: false
            holder.ivIcon.setImageResource(
                if (isPlaying) R.drawable.ic_audio_list_pause else R.drawable.ic_audio_list_play
            )

            // 显示下载图标（选中项显示白色下载图标）
            holder.ivDownload.visibility = View.VISIBLE
            holder.ivDownload.setImageResource(R.drawable.ic_audio_download_w)
            
            // 箭头图标隐藏
            holder.ivArrow.visibility = View.GONE
        } else {
            // 非选中项：默认样式
            holder.tvTitle.setTextColor(0xFF101828.toInt())
            holder.tvPercent.setTextColor(0xFF6A7282.toInt())
            holder.ivIcon.visibility = View.GONE
            
            // 显示下载图标
            holder.ivDownload.visibility = View.VISIBLE
            holder.ivDownload.setImageResource(R.drawable.ic_audio_download)
            
            // 箭头图标隐藏
            holder.ivArrow.visibility = View.GONE
        }
    }

    /**
     * Turns a time text into hour, minute and second text, e.g. "1:02:05" gives 1时2分05秒 and "75"
     * gives 1分15秒. Blank input or "--:--" gives an empty string, and unparsable text that is not
     * one of the zero forms is returned unchanged.
     */
    private fun formatCatalogTimeText(raw: String): String {
        val input = raw.trim()
        if (input.isEmpty() || input == "--:--") return ""

        val totalMs = parseTimeTextToMs(input)
        // A zero result means either a real zero or unparsable text, so only the listed zero forms
        // are formatted, each as 00秒.
        val shouldFormat = totalMs > 0 || input == "0" || input == "00:00" || input == "00:00:00" || input == "00秒" || input == "0秒"
        if (!shouldFormat) return input

        val totalSeconds = (totalMs.coerceAtLeast(0L) / 1000L)
        val hours = totalSeconds / 3600L
        val minutes = (totalSeconds % 3600L) / 60L
        val seconds = totalSeconds % 60L
        val ss = seconds.toString().padStart(2, '0')

        return when {
            hours > 0 -> "${hours}时${minutes}分${ss}秒"
            minutes > 0 -> "${minutes}分${ss}秒"
            else -> "${ss}秒"
        }
    }

    /**
     * 将进度乘以 100 后拼接「%」符号
     */
    private fun formatPercentHundredths(progress: Double): String {
        // A progress of 0.25 gives raw 25, cut to two decimals, gives the text before "%".
        val raw = java.math.BigDecimal.valueOf(progress).movePointRight(2)
        // RoundingMode.DOWN truncates instead of rounding: 0.12345 becomes 12.345 and is shown as
        // 12.34%.
        val scaled = raw.setScale(2, java.math.RoundingMode.DOWN).toPlainString()
        return "$scaled%"
    }


    /**
     * Accepts m:s, h:m:s or plain seconds and returns milliseconds, e.g. "2:30" gives 150000. Any
     * other shape, a non-numeric part or a negative total yields 0.
     */
    private fun parseTimeTextToMs(raw: String): Long {
        val text = raw.trim()
        if (text.isEmpty() || text == "--:--") return 0L

        if (text.contains(":")) {
            val parts = text.split(":")
            if (parts.size != 2 && parts.size != 3) return 0L
            val nums = parts.mapNotNull { it.trim().toLongOrNull() }
            // mapNotNull drops parts that are not numbers, so a size mismatch means at least one
            // part failed to parse.
            if (nums.size != parts.size) return 0L

            val totalSeconds = when (nums.size) {
                2 -> nums[0] * 60 + nums[1]
                3 -> nums[0] * 3600 + nums[1] * 60 + nums[2]
                else -> 0L
            }
            return totalSeconds.coerceAtLeast(0L) * 1000L
        }

        val sec = text.toLongOrNull() ?: 0L
        return sec.coerceAtLeast(0L) * 1000L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCatalogViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_video, parent, false)
        return VideoCatalogViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoCatalogViewHolder, position: Int) {
        val item = data[position]
        holder.tvTitle.text = item.title
        holder.tvPercent.text = formatPercentHundredths(item.progress)

        val isSelected = position == selectedIndex
        // 同时用 isSelected 标记选中状态
        holder.itemView.isSelected = isSelected
        applySelectionUi(holder, position, isSelected)

        holder.itemView.setOnClickListener {
            // The position captured here is the one at bind time and is passed to onItemClick
            // together with the item.
            onItemClick.invoke(item, position)
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * 切换选中项（只刷新必要 item）
     */
    fun setSelected(index: Int) {
        val old = selectedIndex
        // The index is clamped into the list range, e.g. 9 on a five-item list becomes 4, and any
        // index on an empty list becomes 0.
        selectedIndex = index.coerceIn(0, (itemCount - 1).coerceAtLeast(0))
        if (old == selectedIndex) return
        // Only the old and new rows are rebound. The old index is range-checked because the
        // constructor and updateData store the index without clamping.
        if (old in 0 until itemCount) notifyItemChanged(old)
        if (selectedIndex in 0 until itemCount) notifyItemChanged(selectedIndex)
    }

    /**
     * 更新数据
     */
    fun updateData(newData: List<JZMediaData>, selectedIndex: Int) {
        val oldSize = data.size
        data = newData
        // Stored as given; an out-of-range value matches no position, so no row is highlighted.
        this.selectedIndex = selectedIndex
        if (oldSize != newData.size) {
            notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * 更新播放状态（刷新选中项的图标）
     */
    fun updatePlayingState() {
        // Only the selected row shows the play or pause icon, so rebinding it alone refreshes that
        // icon from isPlayingProvider.
        if (selectedIndex in 0 until itemCount) {
            notifyItemChanged(selectedIndex)
        }
    }
}
