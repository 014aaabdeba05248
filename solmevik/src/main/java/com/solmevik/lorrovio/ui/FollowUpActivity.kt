/*
 * Loads a repeat book's passages, then steps through them with one index. Each tap toggles a
 * PcmRecorderUtils recording, and stopping both feeds the chunks to OralEvalClient and uploads the
 * same audio as WAV. The address the upload returns is then handed in with the passage's ids. Only
 * a successful hand-in advances the index, while a failed upload or hand-in shows the same passage
 * again for another try. inPlan, taken from the parent type, chooses between two sets of service
 * calls and decides whether resource_type is sent. writeWav, which the voice tab uses too, also
 * lives here.
 */
package com.solmevik.lorrovio.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import api.StudyPlanApi
import app.oral.eval.ApiResult
import app.oral.eval.AppSession
import app.oral.eval.AudioChunk
import app.oral.eval.EvalCallback
import app.oral.eval.EvalSettings
import app.oral.eval.OralEvalClient
import app.oral.eval.OralEvaluationResult
import app.oral.eval.RecorderConfig
import app.schedulers.RxSchedulers
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.model.FollowUrlBean
import com.solmevik.lorrovio.model.FollowupResourse
import com.solmevik.lorrovio.utils.PcmRecorderUtils
import com.solmevik.resource.widget.CommonTitleLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import util.CommonUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reading a repeat book aloud after its text (a type 28 resource), under its parent where it has one
 * (a study plan, type 20, uses the studyplan routes; any other parent the resource routes). Each
 * passage is recorded, scored by the oral-evaluation client against its text (the page shows the
 * score, or what the scoring answers), uploaded as a WAV file and handed in; then the next one shows,
 * and after the last the screen says it is done.
 */
@Route(path = "/studdyProject/FollowUpNewActivity")
open class FollowUpActivity : BaseActivity() {
    /**
     * Each missing extra gives an empty string.
     */
    val resourceId: String by extraOf("params_resource_id", "")
    val parentId: String by extraOf("params_parent_id", "")
    val parentType: String by extraOf("params_parent_type", "")

    private val service by lazy { StudyPlanApi.getStudyPlanService() }
    private val recorder = PcmRecorderUtils()
    private val evalClient = OralEvalClient()
    /**
     * The list stays empty until the load answers, and index points at the passage being read.
     */
    private var passages: List<FollowupResourse.Context> = emptyList()
    private var index = 0
    /**
     * This is true while a recording runs, and showPassage picks the button label from it.
     */
    private var recording = false
    private lateinit var titleLayout: CommonTitleLayout
    private lateinit var content: TextView
    private lateinit var place: TextView
    private lateinit var button: Button
    private lateinit var score: TextView

    /**
     * Only "20" selects the study plan routes, and any other value, including an empty one,
     * selects the resource routes.
     */
    private val inPlan get() = parentType == "20"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lorrovio_activity_followup)
        titleLayout = findViewById(R.id.commonTitle)
        content = findViewById(R.id.tvContent)
        place = findViewById(R.id.tvTitleFollowUp)
        button = findViewById(R.id.btStartFollowup)
        score = findViewById(R.id.tvScore)
        evalClient.setConfig(RecorderConfig())
        evalClient.setListener(ScoreCallback())
        titleLayout.setOnLeftClickListener { finish() }
        button.setOnClickListener { onRecordClick() }
        // The button stays disabled until passages arrive, because evaluate and upload read
        // passages[index].
        button.isEnabled = false
        // The plan route takes the resource and plan ids, while the other route also takes the
        // parent type.
        val load = if (inPlan) service.getRepeatBookContext(resourceId, parentId)
        else service.getRepeatBookContextByType(resourceId, parentId, parentType)
        load.compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<FollowupResourse>>(this, true) {
                override fun onSuccess(t: HttpResponse<FollowupResourse>) {
                    titleLayout.setMiddle_text(t.data?.title.orEmpty())
                    // A missing list leaves passages empty, so showPassage goes straight to the
                    // done text with the button disabled.
                    passages = t.data?.context_list.orEmpty()
                    showPassage()
                }
            })
    }

    private fun showPassage() {
        // With 3 passages, the hand-in of the third sets index to 3: the done text shows, the
        // counter clears and the button is disabled.
        val done = index >= passages.size
        content.text = if (done) getString(R.string.followup_done) else passages[index].content
        // The counter is 1-based, so index 0 of 3 reads "1/3".
        place.text = if (done) "" else "${index + 1}/${passages.size}"
        button.isEnabled = !done
        button.setText(if (recording) R.string.followup_stop else R.string.followup_start)
    }

    private fun onRecordClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without permission the tap only asks for it and recording is not flipped, so the
            // next tap after the grant starts a recording.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1)
            return
        }
        // The flag is flipped first, so true here means this tap starts a recording.
        recording = !recording
        if (recording) {
            // The previous passage's score is cleared.
            score.text = ""
            recorder.startRecording()
            showPassage()
            return
        }
        recorder.stopRecording()
        // The button stays disabled until the upload or hand-in ends, since each of their outcomes
        // calls showPassage, which enables it again unless all passages are done.
        button.isEnabled = false
        button.setText(R.string.followup_start)
        // The chunks are copied for scoring before writeWav runs, because writeWav lets the
        // recorder's chunks go. Null chunks are dropped.
        evaluate(recorder.getBuffers().toList().filterNotNull())
        upload(recorder.writeWav(File(cacheDir, "followup.wav")))
    }

    /** The recorded chunks, in order, scored against the passage's text; the last one asks for the result. */
    private fun evaluate(chunks: List<ByteArray>) {
        // The user token is put on the shared session, and the settings read it back as the
        // session key.
        AppSession.getInstance().token = UserManager.getToken()
        val settings = EvalSettings().apply {
            context = this@FollowUpActivity
            sessionKey = AppSession.getInstance().token
            userId = UserManager.userId()
            // Scoring uses the current passage, because index moves only after the hand-in.
            referenceText = passages[index].content
            isScored = true
        }
        // With no chunks, one empty chunk is sent so the client still receives a last chunk. For
        // example, 3 chunks go out as sequences 1, 2 and 3, with isLast set only on 3.
        val data = chunks.ifEmpty { listOf(ByteArray(0)) }
        data.forEachIndexed { i, bytes ->
            evalClient.evaluate(settings, AudioChunk().apply { this.data = bytes; sequence = i + 1; isLast = i == data.lastIndex })
        }
    }

    private inner class ScoreCallback : EvalCallback {
        /**
         * Status updates are ignored.
         */
        override fun onStatus(chunk: AudioChunk, statusResult: ApiResult) {}

        /**
         * Results move to the UI thread before they touch the view, and the score is shown as a
         * whole number through toInt.
         */
        override fun onSuccess(chunk: AudioChunk, result: OralEvaluationResult) = runOnUiThread {
            score.text = getString(R.string.followup_score, result.suggestedScore.toInt())
        }

        override fun onFailure(chunk: AudioChunk, result: OralEvaluationResult) = runOnUiThread {
            // A null status shows as empty text.
            score.text = getString(R.string.followup_score_failed, result.status.orEmpty())
        }
    }

    private fun upload(file: File) {
        // The passage id is read once and passed on, so the hand-in names the same passage as the
        // upload.
        val passageId = passages[index].id.orEmpty()
        val parts = mutableListOf(
            MultipartBody.Part.createFormData("repeat_books_id", resourceId),
            MultipartBody.Part.createFormData("repeat_books_context_id", passageId),
            MultipartBody.Part.createFormData("resource_id", parentId)
        )
        // resource_type is sent only outside a study plan.
        if (!inPlan) parts.add(MultipartBody.Part.createFormData("resource_type", parentType))
        val audio = file.asRequestBody("audio/wav".toMediaType())
        (if (inPlan) service.uploadStudyPlanRepeatAudio(parts, audio) else service.uploadResourceRepeatAudio(parts, audio))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<FollowUrlBean>>(this, true) {
                // A missing address is still handed in, as an empty string.
                override fun onSuccess(t: HttpResponse<FollowUrlBean>) = handIn(passageId, t.data?.url.orEmpty())
                override fun onFailure(code: Int, message: String?) {
                    // After the base failure handling, the same passage is redrawn, which enables
                    // the button again for a retry.
                    super.onFailure(code, message)
                    showPassage()
                }
            })
    }

    private fun handIn(passageId: String, url: String) {
        val params = JSONObject().put("repeat_books_id", resourceId).put("repeat_books_context_id", passageId)
            .put("resource_id", parentId).put("audio_url", url)
        // resource_type is added only outside a plan, matching the upload.
        if (!inPlan) params.put("resource_type", parentType)
        val body = CommonUtils.toRequestBody(params)
        (if (inPlan) service.postRepeatBookContext(body) else service.postResourceRepeatBookContext(body))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<Any>>(this, true) {
                override fun onSuccess(t: HttpResponse<Any>) {
                    // This is the only place the index advances.
                    index++
                    showPassage()
                }

                override fun onFailure(code: Int, message: String?) {
                    super.onFailure(code, message)
                    // The index is unchanged, so the same passage can be recorded again.
                    showPassage()
                }
            })
    }

    override fun onDestroy() {
        // A recording still running is ended when the screen goes.
        recorder.stopRecording()
        super.onDestroy()
    }
}

/** The recording (16 kHz mono 16-bit PCM) written to file with its WAV header; the recorder's chunks are let go. */
fun PcmRecorderUtils.writeWav(file: File): File {
    // Non-null chunks are joined in recording order.
    val pcm = ByteArrayOutputStream()
    getBuffers().toList().forEach { if (it != null) pcm.write(it) }
    releaseRecorder()
    // size is the PCM byte count, which both size fields of the header use.
    val size = pcm.size()
    // This is the standard 44-byte little-endian RIFF header: RIFF size 36 + size, a 16-byte fmt
    // chunk, format 1 (PCM), 1 channel, 16000 Hz, 32000 bytes per second (16000 × 2), block align
    // 2 and 16 bits. For example, 32000 PCM bytes make one second with a RIFF size of 32036.
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(size)
    // The header and samples replace whatever the file held before.
    return file.apply { writeBytes(header.array() + pcm.toByteArray()) }
}
