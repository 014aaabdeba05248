/*
 * Lists repeat records as numbered rows, each with a voice player controller given the record's
 * audio length and URL.
 */
package com.solmevik.my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.widget.VoicePlayerController
import com.solmevik.my.R

class RepeatRecordAdapter(mockData: ArrayList<StudyDynamic.RepeatRecordBean>?) :
    BaseQuickAdapter<StudyDynamic.RepeatRecordBean, BaseViewHolder>(
        R.layout.my_item_followup_voice_dynamic,
        mockData
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: StudyDynamic.RepeatRecordBean
    ) {
        // Row numbers start at 1, so layout position 0 shows "1".
        holder.setText(R.id.tvNum,(holder.getLayoutPosition() + 1).toString())
        val rcView = holder.getView<VoicePlayerController>(R.id.voicePlayerController)
        // Both values are set on every bind, so a recycled controller takes the current record's
        // audio.
        rcView.setTotleTimeLength(item.audio_time)
        rcView.setPlayPath(item.audio_url)
    }

}
