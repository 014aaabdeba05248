package com.solmevik.commonbusiness.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import gray.GrayModeUtil

/**
 * The base of the app's screens: each is drawn in the platform's gray mode while that is on.
 */
open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GrayModeUtil.applyGrayMode(window.decorView)
    }
}
