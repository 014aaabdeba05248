/*
 * Binds three course adapters into a RecyclerView built in code and checks the text and look of
 * their rows. show gives the list a LinearLayoutManager and exact 1080 by 4000 specs, then lays it
 * out so every row is bound at once; the tests then read row views by position. The exam rows
 * cover isSub "0", "1" and null, the chapter tree covers levels 0 to 2, and the question adapter
 * gets one row.
 */
package com.solmevik.course.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.resources3.ResourceId
import com.solmevik.course.R
import com.solmevik.course.model.ChaptersBean
import com.solmevik.course.model.Question
import com.solmevik.course.model.ZHSExamData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseAdaptersTest {
    /**
     * A RecyclerView outside any window makes no child views until it has a layout manager and an
     * explicit measure and layout; 4000 pixels of height leaves room for every row.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
    }

    /**
     * Every exam scores 80 out of 100, so only isSub decides which form a row takes.
     */
    private fun exam(isSub: String?) = ZHSExamData().apply {
        examName = "期末考试"; this.isSub = isSub; score = "80"; totalScore = "100"
    }

    @Test
    fun examRowsOfferEnterUntilSubmittedThenShowTheScore() {
        // Row 0 (isSub "0") shows 总分 and 进入, while rows 1 ("1") and 2 (null) both show 最终得分80
        // （总分100） and 查看.
        val list = show(ExamAdapter(arrayListOf(exam("0"), exam("1"), exam(null))))
        val open = list.getChildAt(0)
        assertEquals("期末考试", open.findViewById<TextView>(ResourceId.chapter_title).text)
        assertEquals("总分: 100", open.findViewById<TextView>(ResourceId.tvScore).text)
        assertEquals("进入", open.findViewById<Button>(ResourceId.btEnter).text)
        for (i in 1..2) {
            val done = list.getChildAt(i)
            assertEquals("最终得分80 （总分100）", done.findViewById<TextView>(ResourceId.tvScore).text)
            assertEquals("查看", done.findViewById<Button>(ResourceId.btEnter).text)
        }
    }

    @Test
    fun chapterTreeStylesEachLevelAndHidesTheOuterLines() {
        // The first item has a title and a name and shows its title; the second has only a name;
        // the third has an empty title and shows its name.
        val items = arrayListOf(
            ChaptersBean().apply { level = 0; title = "第一章"; name = "n" },
            ChaptersBean().apply { level = 1; name = "第一节" },
            ChaptersBean().apply { level = 2; title = ""; name = "视频" })
        val list = show(ChapterTreeAdapter(items))
        val names = (0..2).map { list.getChildAt(it).findViewById<TextView>(R.id.tvChapterName) }
        assertEquals(listOf("第一章", "第一节", "视频"), names.map { it.text.toString() })
        // textSize is in pixels, and these values match the sp sizes 16, 13 and 12 because the
        // default test screen scales 1 to 1.
        assertEquals(listOf(16f, 13f, 12f), names.map { it.textSize })
        assertEquals(Typeface.DEFAULT_BOLD, names[0].typeface)
        // The first row hides its top line and the last row hides its bottom line, so the tree's
        // connecting line stops at both ends.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.line_top).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.line_bottom).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById<View>(R.id.line_top).visibility)
        assertEquals(View.GONE, list.getChildAt(2).findViewById<View>(R.id.line_bottom).visibility)
    }

    @Test
    fun questionRowsShowQuestionAndAnswer() {
        val row = show(QuestionAdapter(arrayListOf(Question().apply { question = "Q?"; answer = "A." }))).getChildAt(0)
        assertEquals("Q?", row.findViewById<TextView>(R.id.tvQuestion).text)
        assertEquals("A.", row.findViewById<TextView>(R.id.tvAnswer).text)
    }
}
