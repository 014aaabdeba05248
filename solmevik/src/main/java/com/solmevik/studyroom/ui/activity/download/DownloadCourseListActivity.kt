/*
 * Lists a course's downloaded chapters and lets the user either play one or delete several.
 * Chapters flow from the view model's LiveData into the shared adapter, which then feeds clicks
 * back to this screen. The adapter's edit flag and selection list are shared state: the title bar
 * toggles the flag, the rows and the select-all box change the selection, and the delete button
 * reads it. Deletion removes each chapter's file and its database record, then reloads the list.
 */
package com.solmevik.studyroom.ui.activity.download

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.adapter.ChapterSelectAdapter
import app.studyroom.binding.DownloadCourseListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.course.BaseChapter
import com.solmevik.commonbusiness.model.studyroom.OldChapterBean
import com.solmevik.download.db.DownloadDatabase
import com.solmevik.studyroom.viewmodel.DownloadCourseListViewModel
import app.version.AppConfig
import java.io.File

/**
 * 课堂下载列表
 */
@Route(path = "/studyroom/downloadCourseChaterActivity")
class DownloadCourseListActivity : BaseActivity() {

  private lateinit var inflater: DownloadCourseListBinding
  private val viewModel: DownloadCourseListViewModel by viewModels()
  /**
   * Each intent extra falls back to an empty string, so a missing class room id just leaves that
   * folder level out of paths.
   */
  private val courseId: String by extraOf<String>("params_course_id", "")
  private val classRoomId: String by extraOf("params_course_classroom_id", "")
  private val coursePlatForm: String by extraOf("course_params_platform", "")
  private val courseTitle: String by extraOf("params_course_title", "")

  private var adapter: ChapterSelectAdapter = ChapterSelectAdapter(arrayListOf())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must exist before the setup calls, because both of them read its views.
    inflater = DownloadCourseListBinding.inflate(layoutInflater)
    setContentView(inflater.root)
    setupTitleBar()
    setupList()
    fetchChapters()
  }

  private fun setupList() {
    // Every result from the load replaces the adapter's whole list, including the reload that
    // follows a delete.
    viewModel.chapters.observe(this) { chapters ->
      adapter.setList(chapters)
    }
    inflater.rvCourseChapter.layoutManager = LinearLayoutManager(this)
    // 设置适配器及点击事件
    adapter.setOnItemClickListener { adapter, view, position ->
      val data = adapter.data[position] as BaseChapter
      onChapterClick(data, position)
    }
    inflater.rvCourseChapter.adapter = adapter
  }

  private fun setupTitleBar() {
    inflater.tvAddMore.visibility = View.GONE
    inflater.viewLine.visibility = View.GONE
    inflater.commonTitle.setMiddle_text(courseTitle)
    inflater.commonTitle.setOnLeftClickListener { finish() }
    // Both the label and the bottom bar read the mode after the flip, so they always match the new
    // state.
    inflater.commonTitle.setOnRightTextClickListener { view ->
      // toggle edit mode
      adapter.setEditMode(!adapter.isEditMode())
      val rightText = if (adapter.isEditMode()) "完成" else "编辑"
      inflater.commonTitle.setRight_text(rightText)
      inflater.rlBottom.visibility = if (adapter.isEditMode()) View.VISIBLE else View.GONE
    }
    inflater.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        // 全选
        adapter.getSelectedChapters().clear()
        // Select-all copies every loaded row into the selection, and the full redraw updates all
        // the check marks.
        adapter.getSelectedChapters().addAll(adapter.data)
        adapter.notifyDataSetChanged()
      } else {
        adapter.getSelectedChapters().clear()
        adapter.notifyDataSetChanged()
      }
    }
    inflater.btDelete.setOnClickListener {
      // The selection is not cleared here. The reload that follows only replaces the rows with
      // whatever the view model loads next.
      deleteChapters(adapter.getSelectedChapters())
      fetchChapters()
    }

  }

  /**
   * 删除章节数据
   */
  fun deleteChapters(chapters: List<BaseChapter>) {
    for (chapter in chapters) {
      // For example, a class room id of "7" gives downloadPath/platform/courseId/7, while an empty
      // one stops at courseId.
      var file =
        "${AppConfig.config.downloadPath()}/${coursePlatForm}/${courseId}"
      if (classRoomId.isNotEmpty()) {
        file += "/${classRoomId}"
      }
      try {
        // Old chapters keep their own full file path. Other chapters are found by name inside the
        // course folder.
        if (chapter is OldChapterBean) {
          // 直接删除
          File(chapter.path).delete()
        } else {
          File(file, chapter.getName()).delete()
        }
      } catch (e: Exception) {
        // A failed delete is only logged, so the loop still removes the database record and moves
        // on.
        logError(e.toString())
      }
      val instance = DownloadDatabase.getInstance()
      // This is the same download id the play path looks up, so the deleted chapter can no longer
      // be opened.
      val fileEntity = instance?.getDownloadDao()?.findRecord(chapter.generateDownloadId(courseId, classRoomId))
      if (fileEntity != null) {
        DownloadDatabase.getInstance()?.getDownloadDao()?.deleteRecord(fileEntity)
      }
    }
  }

  private fun fetchChapters() {
    viewModel.loadChapters(courseId, classRoomId)
  }

  private fun onChapterClick(chapter: BaseChapter, position: Int) {
    // 处理编辑模式
    if (adapter.isEditMode()) {
      val selected = adapter.getSelectedChapters()
      if (selected.contains(chapter)) {
        selected.remove(chapter)
      } else {
        selected.add(chapter)
      }
      adapter.notifyItemChanged(position)
    } else {
      // 启动播放页
      val downloadId = chapter.generateDownloadId(courseId, classRoomId)
      val entity = DownloadDatabase.getInstance()?.getDownloadDao()?.findRecord(downloadId)
      // With no matching record the tap does nothing.
      if (entity != null) {
        var savePath = entity.downloadPath + "/" + entity.fileName
        // An old chapter's record path is used as it is, without the file name added.
        if (chapter is OldChapterBean) {
          savePath = entity.downloadPath
        }
        ARouter.getInstance()
          .build("/studyroom/downloadCoursePlayActivity")
          .withString("params_course_title", chapter.getName())
          .withString("params_course_play_path", savePath)
          .navigation()
      }


    }
  }
}
