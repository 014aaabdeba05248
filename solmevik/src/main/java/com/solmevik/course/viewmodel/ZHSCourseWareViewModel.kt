/*
 * Turns one course's chapter data from the repository into a flat, leveled lessonList, saves that
 * chapter tree as JSON in the local course record, and drives playback through LiveData. getData
 * fills the list, picks currentIndex from the stored last-played id or else the first entry with a
 * video URL, and may start playback once. playLesson, playLessonAt and playNextLesson then record
 * history, post a (url, position) pair and store the last-played id. Play positions exist only
 * inside the stored chapters JSON, so each read or write parses that string again. courseId must
 * be set before getData, because every database lookup uses it.
 */
package com.solmevik.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseListViewModel
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.manager.CoursePlayManager
import com.solmevik.course.manager.db.CourseDbManager
import com.solmevik.course.model.LessonInfo
import com.solmevik.course.model.ZHSChapter
import com.solmevik.course.repository.CourseRepository
import app.version.GsonHelper
import app.crypto.CryptoUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ZHSCourseWareViewModel : BaseListViewModel<LessonInfo>() {

    var courseBean: CourseBean? = null
    var courseId = ""
    val repository = CourseRepository
    /**
     * Index into lessonList, not into the chapter tree; saveCurrentLessonPlayPosition uses it to
     * decide which lesson a progress update belongs to.
     */
    var currentIndex = 0 // current lesson index
    var messageData = MutableLiveData<String>()
    var playRequestData = MutableLiveData<Pair<String, Int>>() // play request (url, playPosition)
    var lessonList = ArrayList<LessonInfo>()
    var currentIndexData = MutableLiveData<Int>()
    /**
     * Lets getData start playback only once; it is cleared after the first auto-play attempt.
     */
    var autoPlayPending = true

    /**
     * save course and chapter to local database
     */
    private fun saveCourseToDb(zhsChapterList: List<ZHSChapter>) {
        // Nothing is saved while courseBean is null.
        val course = courseBean
        course?.let { course ->
            val courseDb = CourseDB().apply {
                courseId = course.course_id
                classRoomID = course.classroom_id
                platform = course.platform.toString()
                cover = course.picture
                name = course.title
                val gson = GsonHelper.getInstance()
                // The whole chapter tree is kept as one JSON string; the play-position methods
                // later parse this same string and write it back.
                chapters = gson.toJson(zhsChapterList)
            }
            val courseDbManager = CourseDbManager
            courseDbManager.insertCourse(courseDb)
        }
    }

    /**
     * record the lesson play history
     */
    fun recordLessonPlay(lessonInfo: LessonInfo) {
        CoursePlayManager.recordLessonPlay(lessonInfo)
    }

    /**
     * get the saved play position of the lesson
     * @param lessonId String
     * @return Int
     */
    fun getCurrentLessonPlayPosition(lessonId: String): Int {
        val courseDbManager = CourseDbManager
        // Returns 0 when there is no record or no id matches. A lesson without lessonVideoInfo is
        // matched by its own id, while a lesson with videos is matched only through its video
        // entries. If several entries share the id, the last one visited wins.
        val courseDb = courseDbManager.queryCourse(courseId, "")
        var playPosition = 0
        courseDb?.apply {
            val gson = GsonHelper.getInstance()
            val convert = gson.fromJson<ArrayList<ZHSChapter>>(
                chapters, object : TypeToken<ArrayList<ZHSChapter>>() {}.type
            )
            convert.forEach { chapter ->
                chapter.lessonInfo.forEach { lesson ->
                    if (lesson.lessonVideoInfo == null) {
                        if (lessonId == lesson.id) {
                            playPosition = lesson.lastPlayPosition
                        }
                    } else {
                        lesson.lessonVideoInfo?.forEach { video ->
                            if (lessonId == video.id) {
                                playPosition = video.lastPlayPosition
                            }
                        }
                    }
                }
            }
        }
        return playPosition
    }

    /**
     * send play request to main thread.
     * @param info LessonInfo
     */
    fun emitPlayRequest(info: LessonInfo) {
        // Only a non-null empty URL returns early here; playLesson already skips lessons whose URL
        // is null.
        if (info.videoUrl?.isEmpty() == true) {
            return
        }
        val baseUrl = info.videoUrl
        // The stored URL is decoded with CryptoUtils.xorHexDecode before it is posted.
        val url = CryptoUtils.xorHexDecode(baseUrl)
        val playPosition = getCurrentLessonPlayPosition(info.id)
        logError("get lessonId: ${info.id} playPosition: $playPosition")
        // postValue allows a call from the coroutine in getData. If two posts land before the main
        // thread reads, only the later value is delivered.
        playRequestData.postValue(
            Pair(url, playPosition)
        )

    }

    /**
     * play single lesson.
     */
    fun playLesson(info: LessonInfo) {
        // Steps run in this order: record history, post the play request, then store the lesson id
        // as last played.
        if (info.videoUrl != null) {
            recordLessonPlay(info)
            emitPlayRequest(info)
            saveLastPlayChapter(info)
        }
    }

    /**
     * when video playback, save play position
     * @param currentPlayPosition current play progress
     */
    fun saveCurrentLessonPlayPosition(currentPlayPosition: Int) {
        val listSize = lessonList.size
        // An index outside the list or a progress of 0 or less is ignored, which keeps a stored
        // position from being reset to 0.
        if (currentIndex in 0 until listSize && currentPlayPosition > 0) {
            val lesson = lessonList[currentIndex]
            logError("save LessonId: ${lesson.id} " +
                    " currentPlayPosition: $currentPlayPosition")
            val courseDbManager = CourseDbManager
            val courseDb = courseDbManager.queryCourse(courseId, "")
            courseDb?.apply {
                val gson = GsonHelper.getInstance()
                val convert = gson.fromJson<ArrayList<ZHSChapter>>(
                    chapters, object : TypeToken<ArrayList<ZHSChapter>>() {}.type
                )
                // Uses the same matching as getCurrentLessonPlayPosition, but updates every
                // matching entry instead of the last one.
                convert.forEach { chapter ->
                    chapter.lessonInfo.forEach { chapterLesson ->
                        if (chapterLesson.lessonVideoInfo == null) {
                            if (lesson.id == chapterLesson.id) {
                                chapterLesson.lastPlayPosition = currentPlayPosition
                            }
                        } else {
                            chapterLesson.lessonVideoInfo?.forEach { video ->
                                if (lesson.id == video.id) {
                                    video.lastPlayPosition = currentPlayPosition
                                }
                            }
                        }
                    }
                }
                // write the updated chapters back
                chapters = GsonHelper.getInstance().toJson(convert)
                // notify database to update course info
                courseDbManager.updateCourse(this)
            }
        }
    }

    /**
     * set last play chapterId
     * @param lessonInfo lastPlayChapterId
     */
    fun saveLastPlayChapter(lessonInfo: LessonInfo) {
        val courseDbManager = CourseDbManager
        val courseDb = courseDbManager.queryCourse(courseId, "")
        courseDb?.apply {
            // Stores the entry's own id; getData compares it with lessonList ids to restore
            // currentIndex.
            lastPlayChapterId = lessonInfo.id
            courseDbManager.updateCourse(this)
        }
    }

    override suspend fun getData(): Deferred<List<LessonInfo>>? {
        // The list is cleared before the request starts, so it stays empty until the coroutine
        // refills it.
        lessonList.clear()
        return viewModelScope.async {
            val result = repository.getZHSCourseChapter(courseId)
            // A null result throws here.
            val data = result.data!!
            // The raw chapter list is saved before flattening, so the levels and chapterIds set
            // below are applied only in memory.
            saveCourseToDb(data.chapterList)
            // For example, a chapter holding plain lesson A and lesson B with videos v1 and v2
            // becomes: chapter header (level 0), A (level 2), B (level 1), v1 (level 2), v2 (level
            // 2).
            data.chapterList.forEach { chapter ->
                val lessonInfo = LessonInfo().apply {
                    name = chapter.name
                    level = 0
                }
                lessonList.add(lessonInfo)
                chapter.lessonInfo?.let { lessons ->
                    for (lesson in lessons) {
                        if (lesson.lessonVideoInfo == null) {
                            lesson.apply {
                                level = 2
                                chapterId = chapter.chapterId
                            }
                            lessonList.add(lesson)
                        } else {
                            lesson.apply {
                                level = 1
                            }
                            lessonList.add(lesson)
                            lesson.lessonVideoInfo?.forEach { video ->
                                video.apply {
                                    level = 2
                                    chapterId = chapter.chapterId
                                    // Each video also carries its parent lesson's lessonId.
                                    lessonId = lesson.lessonId
                                }
                                lessonList.add(video)
                            }
                        }
                    }
                }
            }
            val courseDbManager = CourseDbManager
            val courseDb = courseDbManager.queryCourse(courseId, "")
            val lastPlayChapterId = courseDb?.lastPlayChapterId ?: ""
            // With the example list and a saved id equal to v1's id, currentIndex becomes 3. With
            // no saved id it becomes the first entry with a non-empty videoUrl. If nothing
            // matches, currentIndex keeps its previous value.
            for (i in 0 until lessonList.size) {
                val lesson = lessonList[i]
                if (lastPlayChapterId.isNotEmpty()) {
                    if (lesson.id == lastPlayChapterId) {
                        currentIndex = i
                        break
                    }
                } else {
                    if (!lesson.videoUrl.isNullOrEmpty()) {
                        currentIndex = i
                        break
                    }
                }
            }
            currentIndexData.postValue(currentIndex)
            // Saves the course's videoNum, ts and token, with missing values passed as empty
            // strings.
            CoursePlayManager.saveVideoInfo(
                courseId,
                data.videoNum ?: "",
                data.ts ?: "",
                data.token ?: ""
            )
            // Auto-play the last played course (or the first course if none)
            if (autoPlayPending && currentIndex < lessonList.size) {
                // The size check guards an empty list. playLesson still does nothing when the
                // chosen entry has a null URL, yet autoPlayPending is cleared anyway.
                val lessonInfo = lessonList[currentIndex]
                playLesson(lessonInfo)
                autoPlayPending = false
            }
            lessonList
        }
    }

    /**
     * play lesson at index
     */
    fun playLessonAt(index: Int) {
        // Out-of-range indexes and entries without a URL, such as chapter headers and parent
        // lessons, are ignored, and currentIndex stays unchanged.
        if (index in 0 until lessonList.size) {
            val lesson = lessonList[index]
            if (!lesson.videoUrl.isNullOrEmpty()) {
                currentIndex = index
                playLesson(lesson)
            }
        }
    }

    /**
     * play next lesson
     */
    fun playNextLesson() {
        // Moves forward from currentIndex to the next entry with a URL. At the end of the list
        // nothing happens. The return exits playNextLesson because forEachIndexed is inline.
        lessonList.forEachIndexed { index, lessonInfo ->
            if (index > currentIndex) {
                if (!lessonInfo.videoUrl.isNullOrEmpty()) {
                    currentIndex = index
                    playLesson(lessonInfo)
                    return
                }
            }
        }
    }
}
