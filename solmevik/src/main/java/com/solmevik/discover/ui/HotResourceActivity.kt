package com.solmevik.discover.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding2.HotResourceBinding
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The hot resources screen that the route table names, on its binding. No file says what fills its container or opens it.
 */
@Route(path = "/discover/HotResourceActivity")
class HotResourceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(HotResourceBinding.inflate(layoutInflater).root)
    }
}
