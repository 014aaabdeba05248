/*
 * Lets the user reorder folders by dragging and then save the new order. The view model's
 * folderList LiveData drives the list: each emission is filtered and pushed into the adapter. When
 * a drag ends, the adapter's order is posted back into folderList. The OK button asks the view
 * model to persist the order. After a successful save, the screen broadcasts a
 * StudyRoomResourceChange over EventBus and closes.
 */
package com.solmevik.studyroom.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.studyroom.binding.StudylistSortBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.eventbus.StudyRoomResourceChange
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.ui.adapter.FolderSortAdapter
import com.solmevik.studyroom.viewmodel.StudyListSortViewModel
import org.greenrobot.eventbus.EventBus

@Route(path = "/studyroom/studyListSortActivity")
class StudyListSortActivity : BaseActivity() {

    private val viewModel by viewModels<StudyListSortViewModel>()
    lateinit var inflater: StudylistSortBinding
    /**
     * Created with no data; the folderList observer fills it.
     */
    private val adapter by lazy { FolderSortAdapter(null) }
    /**
     * Lazy, so the system service is looked up on the first drag start.
     */
    private val vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = StudylistSortBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        initView()
        initObserver()
    }


    private fun initView() {
        //初始化view
        inflater.commonTitle.setOnLeftClickListener { finish() }
        // saveSort returns LiveData observed with this activity as owner. A false result leaves
        // the screen open.
        inflater.tvOk.setOnClickListener { viewModel.saveSort().observe(this) {
            if (it) {
                //保存成功
                EventBus.getDefault().post(StudyRoomResourceChange(0))
                finish()
            }
        } }
        inflater.recyclerView.layoutManager = LinearLayoutManager(this)
        //开启拖拽
        adapter.draggableModule.isDragEnabled = true
        //所有拖拽监听
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Clears the highlight set in onItemDragStart.
                viewHolder?.itemView?.setBackgroundColor(Color.TRANSPARENT)
                //拖拽结束刷新
                viewModel.folderList.postValue(adapter.data as ArrayList<FolderItem>)
            }

            override fun onItemDragMoving(viewHolder: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {

            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                viewHolder?.itemView?.setBackgroundColor(ContextCompat.getColor(this@StudyListSortActivity, ColorResources.color_B2F))
                // Vibrates for 70 milliseconds as drag feedback.
                vibrator.vibrate(70)
            }

        })

        inflater.recyclerView.adapter = adapter
    }

    fun initObserver() {
        // Each emission builds a fresh list. For example, ids [0, a, b] are shown as [a, b].
        viewModel.folderList.observe(this) {
            val data = arrayListOf<FolderItem>()
            it.forEach { item ->
                // 过滤掉 id 为 "0" 的条目
                if (item.id != "0") data.add(item)
            }
            this@StudyListSortActivity.adapter.setList(data)
        }
        // The load is started after the observer is attached, and its result reaches the adapter
        // through that observer.
        viewModel.loadFolderList()
    }
}
