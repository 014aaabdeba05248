/*
 * Gathers shared extensions: logging gated by a build flag, toasts shown with the application
 * context, Gson JSON conversion, posting to the main thread, and a Bundle writer that picks the
 * typed put call for a value. Values with no matching put call are stored as a JSON string, so a
 * reader must parse those keys back itself. The toast helpers differ only in duration, thread and
 * throttling. showToastThrottled keeps one timestamp that every caller shares.
 */
package com.solmevik.common.ktextends

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.widget.Toast
import app.context.AppUtils
import com.solmevik.BuildConfig
import app.version.GsonHelper
import java.io.Serializable

//便捷的扩展

inline fun Any.logDebug(vararg param: Any?) {
    // Levels are 0 debug, 1 warning and 2 error, all passed on to logWithLevel.
    logWithLevel(this, 0, param.toList())
}

inline fun Any.logWarning(vararg param: Any?) {
    logWithLevel(this, 1, param.toList())
}

inline fun Any.logError(vararg param: Any?) {
    logWithLevel(this, 2, param.toList())
}


fun logWithLevel(
    obj: Any,
    level: Int,
    param: List<Any?>
) {
    // With the flag off, nothing is built or written.
    if (BuildConfig.TEST_FEATURE_ENABLE) {
        var sb = StringBuilder()
        for (item in param) {
            // Each item is followed by a separator, so ("a", 1) becomes "a | 1 | ".
            sb.append("$item | ")
        }
        // Only level 2 writes to Logcat. A String receiver is used as the tag itself; any other
        // receiver is tagged with its class name.
        if (level == 2) {
            when (obj) {
                is String -> Log.e(obj, sb.toString())
                else -> Log.e(obj::class.java.name, sb.toString())
            }
        }
    }
}

/**
 * A single Gson instance is created when the file loads and is used by toJsonString.
 */
val gson = GsonHelper.getInstance()


/**
 * The receiver is unused. The application context lets any object show a toast without holding a
 * Context.
 */
fun Any.showToast(message: String?) {
    Toast.makeText(AppUtils.findApplication(), message, Toast.LENGTH_SHORT).show()
}

/** The same, called with the screen or scope that shows it. */
@JvmName("showToastFor")
fun showToast(owner: Any?, message: String?) {
    // owner is ignored; the toast is identical to the extension version.
    Toast.makeText(AppUtils.findApplication(), message, Toast.LENGTH_SHORT).show()
}

/** showToast under the short name some callers use. */
fun Any.toast(message: String?) = showToast(message)

fun Any.showLongToast(message: String?) {
    Toast.makeText(AppUtils.findApplication(), message, Toast.LENGTH_LONG).show()
}

fun Any.toJsonString(): String = gson.toJson(this)

fun <T> extraOf(extra: String, defaultVal: T) = ExtraDelegate(extra, defaultVal)

/**
 * Bound to the main looper, so every posted block runs on the UI thread.
 */
val mainHandler = Handler(Looper.getMainLooper())

fun Any.runOnMainThread(run: () -> Unit) {
    // The block is always queued, even from the main thread, so it runs after the current message
    // finishes.
    mainHandler.post {
        run.invoke()
    }
}

fun Any.runOnMainThreadDelayed(delayMillis: Long, run: () -> Unit) {
    mainHandler.postDelayed({
        run.invoke()
    }, delayMillis)
}

/**
 * An empty key or a null value leaves the bundle unchanged. The receiver is returned so calls can
 * be chained.
 */
fun Bundle.putAnyToBundle(key: String, any: Any?): Bundle {
    if (!TextUtils.isEmpty(key) && any != null) {
        // put* calls yield Unit; only unsupported values give false
        val consumed = when (any) {
            is Int -> putInt(key, any)
            is Long -> putLong(key, any)
            is CharSequence -> putCharSequence(key, any)
            is String -> putString(key, any)
            is Float -> putFloat(key, any)
            is Double -> putDouble(key, any)
            is Char -> putChar(key, any)
            is Short -> putShort(key, any)
            is Boolean -> putBoolean(key, any)
            is Parcelable -> putParcelable(key, any as? Parcelable)
            is SparseArray<*> -> putSparseParcelableArray(
                key,
                any as? SparseArray<out Parcelable>
            )
            is Array<*> -> when {
                // Arrays with an unmatched element type give false and are stored as JSON.
                any.isArrayOf<CharSequence>() -> putCharSequenceArray(
                    key,
                    any as? Array<out CharSequence>
                )
                any.isArrayOf<String>() -> putStringArray(key, any as? Array<out String>)
                any.isArrayOf<Parcelable>() -> putParcelableArray(
                    key,
                    any as? Array<out Parcelable>
                )
                else -> false
            }
            is IntArray -> putIntArray(key, any)
            is LongArray -> putLongArray(key, any)
            is FloatArray -> putFloatArray(key, any)
            is DoubleArray -> putDoubleArray(key, any)
            is CharArray -> putCharArray(key, any)
            is ShortArray -> putShortArray(key, any)
            is BooleanArray -> putBooleanArray(key, any)
            is Serializable -> when {
                // Collections and maps skip putSerializable and are stored as JSON, so listOf(1,
                // 2) is saved under the key as "[1,2]".
                any is Collection<*> || any is Map<*, *> -> false
                else -> putSerializable(key, any)
            }
            else -> false
        }
        // consumed is Unit for a typed put and false only for unmatched values, hence the
        // comparison with false.
        if (consumed == false) {
            putString(key, any.toJsonString())
        }
    }
    return this
}

/**
 * Shared by every showToastThrottled call in the process.
 */
private var lastToastTime: Long = 0L

/** putAnyToBundle in the call form `putAnyToBundle(bundle, key, value)`, and as `put` in a chain. */
@JvmName("putAnyToBundleOf")
fun putAnyToBundle(bundle: Bundle, key: String, any: Any?): Bundle = bundle.putAnyToBundle(key, any)

/**
 * Short alias that returns the bundle so several puts can be chained.
 */
fun Bundle.put(key: String, any: Any?): Bundle = putAnyToBundle(key, any)

/**
 * Safe to call off the main thread because the toast is created inside the posted block.
 */
fun Any.showToastOnMain(str: String?) {
    runOnMainThread {
        Toast.makeText(AppUtils.findApplication(), str, Toast.LENGTH_SHORT).show()
    }
}

fun Any.showToastThrottled(str: String) {
    val currentTimeMillis = System.currentTimeMillis()
    // Calls at t, t+600 and t+1200 ms show the first and third only; a gap of exactly 1000 ms is
    // also dropped.
    if (currentTimeMillis - lastToastTime > 1000) {
        lastToastTime = currentTimeMillis
        // Runs on the caller's thread, unlike showToastOnMain.
        showToast(str)
    }
}

/** logError under a tag of the caller's choosing ("X5WebViewActivity"), not the caller's class. */
fun logErrorWithTag(owner: Any?, tag: String, vararg param: Any?) = logWithLevel(tag, 2, param.toList())
