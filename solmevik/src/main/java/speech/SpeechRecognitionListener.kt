/*
 * Listens to Android SpeechRecognizer callbacks, keeping the final recognized text in lastResult
 * and showing a toast message when recognition fails. onReadyForSpeech clears lastResult at the
 * start of each session, and onResults fills it, so callers should read it after results arrive.
 * The other callbacks do nothing.
 */
package speech

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

import com.solmevik.common.ktextends.showToast

/**
 * 语音识别监听器
 */
class SpeechRecognitionListener : RecognitionListener {

    // TAG
    val TAG = "SpeechRecognitionListener"

    /**
     * 最后一次识别的结果
     */
    var lastResult = ""

    // 当语音输入识别服务就绪的时候，回调到此方法
    override fun onReadyForSpeech(params: Bundle?) {
        // 清空上次结果
        lastResult = ""
    }

    // 说话时，回调到此方法
    override fun onBeginningOfSpeech() {

    }

    // 说话音量发生变化时，回调到此方法
    override fun onRmsChanged(rmsdB: Float) {
    }

    // 收到语音数据时，回调到此方法
    override fun onBufferReceived(buffer: ByteArray?) {
    }

    // 当用户停止说话后，回调到此方法
    override fun onEndOfSpeech() {
    }

    // 出现错误，回调到此方法，回到错误响应
    override fun onError(error: Int) {
        val errorMessage = errorMessage(error)
        //输出错误信息
        // An error leaves lastResult untouched. It stays empty from onReadyForSpeech unless
        // onResults already filled it.
        showToast(errorMessage)
    }

    // 语音事件返回时，回调到此方法
    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    // 部分识别结果返回时，回调到此方法
    override fun onPartialResults(partialResults: Bundle?) {
        //定义一个变量，里面存储最新识别结果
        val partial = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (!partial.isNullOrEmpty()) {
            val result = "实时识别：${partial[0]}"
        }
    }

    // 返回识别结果的回调
    override fun onResults(results: Bundle?) {
        //定义一个变量，里面存储最新识别结果
        val partial = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        // A null bundle or an empty candidate list leaves lastResult unchanged, which is empty
        // right after onReadyForSpeech.
        if (!partial.isNullOrEmpty()) {
            // Only the first entry of the candidate list is kept. Any other alternatives the
            // recognizer returned are dropped.
            lastResult = partial[0]
        }
    }

    /**
     * 将错误码转换为文本形式
     */
    fun errorMessage(error: Int): String {

        // Each listed SpeechRecognizer constant gets its own message. Any other code, including
        // ones added in newer platform levels, falls through to the unknown-error text.
        return when (error) {
            SpeechRecognizer.ERROR_AUDIO -> "音频录制错误"
            SpeechRecognizer.ERROR_SERVER -> "服务器错误"
            SpeechRecognizer.ERROR_CLIENT -> "客户端错误"
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "未听到语音输入"
            SpeechRecognizer.ERROR_NO_MATCH -> "未识别到语音"
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "识别器正忙"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "权限不足"
            SpeechRecognizer.ERROR_NETWORK -> "网络错误"
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "网络超时"
            else -> "未知错误"
        }
    }
}
