package com.solmevik.discover.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding2.TaskMutalChoiceBinding
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The mutual task choice screen that the route table names (under /discover/TaskMutualDetailActivity), on its binding. No file says what it is opened with or opens it.
 */
@Route(path = "/discover/TaskMutualDetailActivity")
class TaskMutualChoiceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TaskMutalChoiceBinding.inflate(layoutInflater).root)
    }
}
