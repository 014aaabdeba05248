/*
 * Runs a runtime permission request in its own activity and reports the outcome through a static
 * PlayerControl set by start, which must be called first. onCreate finishes at once when extras or
 * the callback are missing or the code is -1. If every permission is already held, it calls pause
 * and finishes; otherwise it shows an explanation built from the requested permissions and asks
 * the system. The result maps to pause when AudioUtils.allZero accepts the grant results, play
 * when AudioUtils reports a permanent denial, and stop otherwise.
 */
package com.solmevik.commonbusiness.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.Arrays;

import app.binding.misc.PermissionApplyBinding;
import app.audio.player.AudioUtils;
import app.audio.player.PlayerControl;

public class PermissionApplyActivity extends AppCompatActivity {

    /**
     * Static so the callback passed to start is still reachable from the new activity instance;
     * finishing does not clear it.
     */
    public static PlayerControl callback;
    public PermissionApplyBinding binding;

    public static void start(Context context, String[] requestPermissions, int requestCode, PlayerControl cb) {
        callback = cb;
        Bundle bundle = new Bundle();
        bundle.putStringArray("request_permissions", requestPermissions);
        bundle.putInt("request_code", requestCode);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a Context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, PermissionApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String[] requestPermissions = intent.getStringArrayExtra("request_permissions");
            // A missing code defaults to 0, not -1, so only an explicit -1 takes the early-finish
            // branch.
            int requestCode = intent.getIntExtra("request_code", 0);

            if (requestPermissions==null || requestCode==-1 || callback==null){
                finish();
            }else{
                if (AudioUtils.hasPermissions(this, requestPermissions)){
                    callback.pause();
                    finish();
                }else{
                    binding = PermissionApplyBinding.inflate(getLayoutInflater());
                    binding.title.setText("权限使用说明");

                    // If none of the three permissions below is requested, the explanation text
                    // stays empty.
                    String content = "";
                    if (Arrays.asList(requestPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        content += "为了存储信息、下载文件、分享内容等, 我们需要申请您设备的存储权限\n";
                    }
                    if (Arrays.asList(requestPermissions).contains(Manifest.permission.CAMERA)){
                        content += "为了使用修改头像、上传图片等功能, 我们需要申请您设备的相机图库\n";
                    }
                    if (Arrays.asList(requestPermissions).contains(Manifest.permission.RECORD_AUDIO)){
                        content += "为了使用提交录音等功能, 我们需要申请您设备的麦克风\n";
                    }
                    binding.content.setText(content);
                    setContentView(binding.getRoot());

                    // The answer arrives in onRequestPermissionsResult, which does not compare the
                    // request code.
                    ActivityCompat.requestPermissions(this, requestPermissions, requestCode);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AudioUtils.allZero(grantResults)){
            callback.pause();
            finish();
        }else{
            if (AudioUtils.isPermissionPermanentlyDenied(this, permissions)){
                callback.play();
                finish();
            }else{
                callback.stop();
                finish();
            }
        }
    }
}
