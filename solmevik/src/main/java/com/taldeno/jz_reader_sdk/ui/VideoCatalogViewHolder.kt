/*
 * Holds the five views of one catalog row, looked up once by ID when the holder is created so
 * every later bind reuses them.
 */
package com.taldeno.jz_reader_sdk.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldeno.jz_reader_sdk.R

/**
 * 视频目录ViewHolder
 */
internal class VideoCatalogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Play or pause indicator, which VideoCatalogAdapter shows only on the selected row.
     */
    val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    val tvPercent: TextView = itemView.findViewById(R.id.tv_percent)
    val ivDownload: ImageView = itemView.findViewById(R.id.iv_download)
    val ivArrow: ImageView = itemView.findViewById(R.id.iv_arrow)
}
