/*
 * Lists follow-up voice recordings, each row showing its 1-based number and a player for the
 * record's audio URL and duration.
 */
package lorrovio.ui

import app.res2.LayoutResources
import app.res2.ViewIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.widget.VoicePlayerController
import com.chad.library.adapter.base.BaseQuickAdapter

class FollowupVoiceAdapter(list: ArrayList<StudyDynamic.RepeatRecordBean>) :
    BaseQuickAdapter<StudyDynamic.RepeatRecordBean, BaseViewHolder>(LayoutResources.lorrovio_item_followup_voice_dynamic, list) {

    override fun convert(helper: BaseViewHolder, item: StudyDynamic.RepeatRecordBean) {
        // The number comes from the holder's layout position plus one, so the first row shows "1".
        helper.setText(ViewIds.tvNum, "${helper.layoutPosition + 1}")
        val playerController = helper.getView(ViewIds.voicePlayerController) as VoicePlayerController
        playerController.setTotleTimeLength(item.audio_time)
        playerController.setPlayPath(item.audio_url)
    }
}
