package com.solmevik.lorrovio.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding4.PublishDynamicsBinding
import com.solmevik.common.ktextends.showToast
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.model.StudyPlanSource
import com.solmevik.lorrovio.ui.PublishingDynamicsCommentActivity

/**
 * The publish page's text and image tab, written from PublishingDynamicsCommentActivity's calls:
 * an only-text tab hides the pictures, an only-image tab the text, and a word limit above 0 caps
 * the text. Submit hands the text to the page's publish; blank text is refused with a toast
 * unless the tab is only-image.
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
        binding.submitBtn.setOnClickListener {
            val text = binding.edtContent.text.toString().trim()
            if (text.isEmpty() && !onlyImage) {
                showToast(getString(R.string.text_str_content_null))
            } else {
                (requireActivity() as PublishingDynamicsCommentActivity).publish(text, 0)
            }
        }
        return binding.root
    }
}
