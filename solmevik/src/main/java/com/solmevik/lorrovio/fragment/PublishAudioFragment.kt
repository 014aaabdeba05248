package com.solmevik.lorrovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding4.PublishVoiceBinding
import com.solmevik.lorrovio.model.StudyPlanSource

/** The publish page's voice tab, written from PublishingDynamicsCommentActivity's calls. */
class PublishAudioFragment : Fragment() {

    private var studyPlanId: String? = null
    private var studyPlanSource: StudyPlanSource? = null

    fun setStudyPlanId(id: String?) {
        studyPlanId = id
    }

    fun setStudyPlanSource(source: StudyPlanSource) {
        studyPlanSource = source
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PublishVoiceBinding.inflate(inflater, container, false).root
}
