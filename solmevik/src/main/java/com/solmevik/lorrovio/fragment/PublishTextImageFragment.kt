package com.solmevik.lorrovio.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding4.PublishDynamicsBinding
import com.solmevik.lorrovio.model.StudyPlanSource

/**
 * The publish page's text and image tab, written from PublishingDynamicsCommentActivity's calls:
 * an only-text tab hides the pictures, an only-image tab the text, and a word limit above 0 caps
 * the text.
 */
class PublishTextImageFragment : Fragment() {

    private var studyPlanId: String? = null
    private var studyPlanSource: StudyPlanSource? = null
    private var wordLimit: Int = 0
    private var onlyText: Boolean = false
    private var onlyImage: Boolean = false

    fun setStudyPlanId(id: String?) {
        studyPlanId = id
    }

    fun setStudyPlanSource(source: StudyPlanSource) {
        studyPlanSource = source
    }

    fun setWordLimit(limit: Int) {
        wordLimit = limit
    }

    fun setOnlyText(only: Boolean) {
        onlyText = only
    }

    fun setOnlyImage(only: Boolean) {
        onlyImage = only
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PublishDynamicsBinding.inflate(inflater, container, false)
        binding.llPic.visibility = if (onlyText) View.GONE else View.VISIBLE
        binding.llText.visibility = if (onlyImage) View.GONE else View.VISIBLE
        if (wordLimit > 0) {
            binding.edtContent.filters = arrayOf(InputFilter.LengthFilter(wordLimit))
        }
        return binding.root
    }
}
