// Stand-in for lib_zxing (com.uuzuche.lib_zxing), not served by Maven Central: the QR scanner
// screen. It needs the camera, a device that this build does not drive, so it answers at once
// with the library's failed result (result_type 2, empty result_string).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", RESULT_FAILED);
        bundle.putString("result_string", "");
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
