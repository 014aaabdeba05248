/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a thread-safe list of byte chunks.
 * startRecording creates an AudioRecord, sets the volatile flag and starts a background IO
 * coroutine that keeps appending chunks until the flag clears or the recorder is replaced.
 * stopRecording and releaseRecorder both clear the flag and release the recorder, and
 * releaseRecorder also discards the collected chunks. getBuffers returns the list itself, so
 * callers see chunks that arrive later.
 */
package com.solmevik.lorrovio.utils

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("MissingPermission")
class PcmRecorderUtils {

    @Volatile
    private var recording = false
    @Volatile
    private var recorder: AudioRecord? = null

    private val sampleRate = 16000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT

    private var bufferSize =
        AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)

    private val buffers = CopyOnWriteArrayList<ByteArray>()

    fun getBuffers(): List<ByteArray?> {
        return buffers
    }

    fun releaseRecorder() {
        recording = false
        buffers.clear()
        recorder?.release()
        recorder = null
    }

    fun startRecording() {
        if (recording) return
        // Each new recording starts from an empty list, so earlier chunks are lost unless read
        // first.
        buffers.clear()

        recorder = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRate,
            channelConfig,
            audioFormat,
            bufferSize
        )

        recording = true
        recorder?.startRecording()
        // The loop compares against this captured instance, so it exits once a stop or a later
        // start replaces the recorder.
        val rec = recorder

        // Read PCM chunks in the background until recording is stopped
        GlobalScope.launch(Dispatchers.IO) {
            val buffer = ByteArray(bufferSize)
            while (recording && recorder === rec) {
                val read = rec?.read(buffer, 0, buffer.size) ?: 0
                if (read > 0) {
                    // The read buffer is reused on every pass, so each chunk stores a copy trimmed
                    // to the bytes actually read.
                    buffers.add(buffer.copyOf(read))
                }
            }
        }
    }

    fun stopRecording() {
        if (!recording) return

        recording = false
        recorder?.stop()
        recorder?.release()
        recorder = null
    }
}
