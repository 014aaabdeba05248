/*
 * Holds the recording parameters used to probe the microphone, a map from name keys to player
 * classes, and permission helpers. hasPermissions checks each permission with the system. For
 * RECORD_AUDIO it first calls canRecordAudio, which opens a real AudioRecord with the static
 * parameters to confirm that recording can start.
 */
package app.audio.player;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;

import androidx.core.content.ContextCompat;

public class AudioUtils {
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    public static int sampleRate = 44100;
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Overwritten by each canRecordAudio call with the minimum buffer size for the parameters
     * above.
     */
    public static int bufferSize = 0;

    /**
     * Filled once in the static block with three keys; lookups are case sensitive, so "oppo" and
     * "Oppo" are different keys.
     */
    public static HashMap<String, Class<?>> playerTypes = new HashMap<>();

    static {
        playerTypes.put("Default", DefaultPlayer.class);
        playerTypes.put("oppo", OppoPlayer.class);
        playerTypes.put("vivo", VivoPlayer.class);
    }

    /**
     * 判断指定权限是否已授权。
     *
     * @param context     上下文实例
     * @param permissions 权限列表
     * @return 标记是否已授权
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty list returns true because no check runs, and the first failing permission ends
        // the loop with false.
        for (String permission : permissions) {
            if (Manifest.permission.RECORD_AUDIO.equals(permission)) {//带录音权限的特殊检测。
                if (!canRecordAudio(context)) {
                    return false;
                }
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 尝试启动录音；若无权限，无法启动录音。
     */
    public static boolean canRecordAudio(Context context) {
        bufferSize = 0;
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        AudioRecord record = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        try {
            // A failed start either throws IllegalStateException, which is caught here, or leaves
            // the recorder not recording. The state check below handles both, releasing the
            // recorder before it returns false.
            record.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.release();
            return false;
        }
        record.stop();
        record.release();
        return true;
    }

    public static boolean allZero(int... results) {
        // Null or empty input counts as false rather than vacuously true; for example {0, 0} gives
        // true and {0, 3} gives false.
        if (results == null || results.length <= 0) {
            return false;
        }
        for (int result : results) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断权限是否被永久拒绝。
     *
     * @param activity    所处 UI
     * @param permissions 权限列表
     * @return 只要有任意权限无需展示申请理由，就返回 true。
     */

    public static boolean isPermissionPermanentlyDenied(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
