/*
 * Records a voice reply through PcmRecorderUtils with one button, whose state lives in startedAt.
 * Stopping writes the recording to a WAV file in the cache and keeps its length in whole seconds.
 * Send uploads that file in the fragment's lifecycle scope and passes the returned address, type 1
 * and the seconds to the host activity. The host must be PublishingDynamicsCommentActivity,
 * because send casts to it.
 */
package com.solmevik.lorrovio.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.StudyPlanApi
import app.binding4.PublishVoiceBinding
import com.solmevik.common.ktextends.showToast
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.model.StudyPlanSource
import com.solmevik.lorrovio.ui.PublishingDynamicsCommentActivity
import com.solmevik.lorrovio.ui.writeWav
import com.solmevik.lorrovio.utils.PcmRecorderUtils
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The publish page's voice tab, written from PublishingDynamicsCommentActivity's calls: the record
 * button starts and stops a recording (asking for the microphone first) and shows its length; send
 * uploads it and hands its address to the page's publish; reset drops it.
 */
class PublishAudioFragment : Fragment() {

    private var studyPlanId: String? = null
    private var studyPlanSource: StudyPlanSource? = null
    private val recorder = PcmRecorderUtils()
    /**
     * This holds the elapsed realtime at which recording started, and 0 means no recording is
     * running.
     */
    private var startedAt = 0L
    /**
     * This holds the whole seconds of the last recording, which are sent with its upload.
     */
    private var seconds = 0
    /**
     * This is the last written WAV file; it is null before any recording or after a reset, and
     * then send does nothing.
     */
    private var voice: File? = null

    fun setStudyPlanId(id: String?) {
        studyPlanId = id
    }

    fun setStudyPlanSource(source: StudyPlanSource) {
        studyPlanSource = source
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PublishVoiceBinding.inflate(inflater, container, false)
        binding.recordImg.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Without the microphone permission, a tap only asks for it with request code 1.
                // The user taps again once it is granted.
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
            } else if (startedAt == 0L) {
                recorder.startRecording()
                // elapsedRealtime does not move when the wall clock is changed, so the measured
                // length stays true.
                startedAt = SystemClock.elapsedRealtime()
            } else {
                recorder.stopRecording()
                // Integer division truncates, so 2900 ms gives 2 seconds.
                seconds = ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt()
                startedAt = 0L
                // writeWav reads and releases the recorder's chunks, and each recording overwrites
                // the same cache file.
                voice = recorder.writeWav(File(requireContext().cacheDir, "publish_voice.wav"))
                binding.timeTv.text = "${seconds}s"
            }
        }
        binding.resetVoiceBtn.setOnClickListener {
            // Reset only drops the reference and clears the label; the file itself stays in the
            // cache.
            voice = null
            binding.timeTv.text = ""
        }
        binding.btnVoiceSubmit.setOnClickListener { voice?.let { send(it) } }
        return binding.root
    }

    /**
     * The coroutine belongs to the fragment's lifecycle, so leaving the fragment cancels an upload
     * in progress.
     */
    private fun send(file: File) = lifecycleScope.launch {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("audio/wav".toMediaType())).build()
        // Any exception from the upload becomes null and shows the same failure toast as an empty
        // address.
        val url = runCatching { StudyPlanApi.getStudyPlanService().uploadAudio(body).await().url }.getOrNull()
        if (url.isNullOrEmpty()) {
            showToast(getString(R.string.toast_get_upvoice_faile))
        } else {
            (requireActivity() as PublishingDynamicsCommentActivity).publish(url, 1, seconds)
        }
    }

    override fun onDestroy() {
        // A recording still running is ended when the fragment is destroyed.
        recorder.stopRecording()
        super.onDestroy()
    }
}
