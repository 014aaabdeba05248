package com.taldeno.jz_reader_sdk.ui.bottomSheet

import java.util.Locale

import kotlin.math.floor
import kotlin.math.pow

/**
 * 百分比显示：[percent] 为 0~1 的比例，输出带 `%` 的文本。
 * 第二参 [decimals] 为小数位，钳制到 `[0,2]`（默认两位），多余位数**向下截断**。
 * `1.0` 固定输出 `100%`，`0.0` 按位数输出 `0%` / `0.0%` / `0.00%`。
 */
fun formatPercentHundredths(percent: Double, decimals: Int = 2): String {
    val n = decimals.coerceIn(0, 2)
    // Only exact 1.0 and 0.0 take these branches. Other values are floored, so 0.99999 shows
    // 99.99%, never 100.00%.
    if (percent == 1.0) return "100%"
    if (percent == 0.0) {
        return when (n) {
            0 -> "0%"
            1 -> "0.0%"
            else -> "0.00%"
        }
    }
    val p = 10.0.pow(n)
    // With n=2, 0.123456 gives floor(1234.56)/100 = 12.34, printed as "12.34%".
    val hundredths = floor(percent * 100.0 * p) / p
    return String.format(Locale.US, "%.${n}f%%", hundredths)
}

internal fun formatCatalogTimeText(timeText: String): String {
    val trimmed = timeText.trim()
    if (trimmed.isEmpty() || trimmed == "--:--") return trimmed

    val durationMs = parseTimeTextToMs(trimmed)
    // The parser returns 0 for both zero and unparseable text. Literal zero forms are listed here
    // so they still count as durations. "00秒" matches neither Chinese pattern.
    val isDurationText = durationMs > 0L ||
        trimmed == "0" ||
        trimmed == "00:00" ||
        trimmed == "00:00:00" ||
        trimmed == "00秒" ||
        trimmed == "0秒"
    if (!isDurationText) return trimmed

    // For example, "1:02:03" is 3723000 ms and prints as "1时2分03秒". Only seconds are zero-padded.
    val totalSeconds = (durationMs.coerceAtLeast(0) / 1000L)
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    val mmss = String.format(Locale.US, "%02d", seconds)
    return when {
        hours > 0 -> "${hours}时${minutes}分${mmss}秒"
        minutes > 0 -> "${minutes}分${mmss}秒"
        else -> "${mmss}秒"
    }
}

private fun parseTimeTextToMs(timeText: String): Long {
    val trimmed = timeText.trim()
    if (trimmed.isEmpty() || trimmed == "--:--") return 0L

    // Text without a colon is accepted only as "H时M分S秒" or "M分S秒". Anything else yields 0.
    if (!trimmed.contains(":")) {
        val cnHms = Regex("""^(\d+)\s*时(\d+)\s*分(\d+)\s*秒$""").find(trimmed)
        if (cnHms != null) {
            val h = cnHms.groupValues[1].toLongOrNull() ?: return 0L
            val m = cnHms.groupValues[2].toLongOrNull() ?: return 0L
            val s = cnHms.groupValues[3].toLongOrNull() ?: return 0L
            return ((h * 3600L) + (m * 60L) + s).coerceAtLeast(0L) * 1000L
        }
        val cnMs = Regex("""^(\d+)\s*分(\d+)\s*秒$""").find(trimmed)
        if (cnMs != null) {
            val m = cnMs.groupValues[1].toLongOrNull() ?: return 0L
            val s = cnMs.groupValues[2].toLongOrNull() ?: return 0L
            return ((m * 60L) + s).coerceAtLeast(0L) * 1000L
        }
        return 0L
    }

    val parts = trimmed.split(":")
    // Only mm:ss or hh:mm:ss is accepted. Any non-numeric part makes the whole text 0.
    if (parts.size != 2 && parts.size != 3) return 0L
    val numbers = parts.mapNotNull { it.trim().toLongOrNull() }
    if (numbers.size != parts.size) return 0L
    val totalSeconds = if (numbers.size == 2) {
        numbers[0] * 60L + numbers[1]
    } else {
        numbers[0] * 3600L + numbers[1] * 60L + numbers[2]
    }
    return totalSeconds.coerceAtLeast(0L) * 1000L
}
