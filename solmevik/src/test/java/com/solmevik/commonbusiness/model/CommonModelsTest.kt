/*
 * Checks two common models. The first is an e-book that Gson parses from server JSON, together
 * with the cache row the book builds of itself. The second is a study plan detail written into a
 * Bundle, flattened to a Parcel and read back as the next screen would read it.
 */
package com.solmevik.commonbusiness.model

import android.os.Bundle
import android.os.Parcel
import com.google.gson.Gson
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.model.search.EBookBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The common models as the server sends them and as screens hand them on. */
@RunWith(RobolectricTestRunner::class)
class CommonModelsTest {

    @Test
    fun aBookReadsTheServerFieldsAndKeepsItselfForTheCache() {
        val json = """{"id":"301","title":"A Short Guide","writer":"E. Hart","platform_num":26,
            "word_count":120000,"read_process":"20%","is_task":true,"task_finished":false,
            "link":"http://127.0.0.1:8089/b@301","is_enroll":true}"""
        val book = Gson().fromJson(json, EBookBean::class.java)
        assertEquals("301", book._resourceId)
        // The JSON carries no type field, so the 5 comes from the bean itself.
        assertEquals(5, book._resourceType)
        assertTrue(book.is_task())
        assertEquals(120000L, book.word_count)
        // The cache row is keyed on the book id and stores the book as JSON, which parses back to
        // the same title.
        val db = book.generateEbookDB()
        assertEquals("301", db.id)
        assertEquals("A Short Guide", Gson().fromJson(db.data, EBookBean::class.java).title)
    }

    @Test
    fun aPlanDetailSurvivesBeingHandedToTheNextScreen() {
        val detail = StudyPlanDetailBean().apply {
            is_join = 1
            is_start_user = true
            study_plan = StudyPlan().apply { id = 701; plan_name = "Read Together"; is_bind_testpaper = "1" }
        }
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("param1", detail) }.writeToParcel(parcel, 0)
        // The parcel has to be rewound to 0 after writing, otherwise reading would start at the
        // end of the written data.
        parcel.setDataPosition(0)
        // The class loader is set so that getParcelable can find StudyPlanDetailBean while it
        // unparcels the bundle.
        val back = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }
            .getParcelable<StudyPlanDetailBean>("param1")!!
        parcel.recycle()
        assertEquals(1, back.is_join())
        assertTrue(back.is_start_user)
        assertEquals("Read Together", back.study_plan?.plan_name)
        assertEquals("1", back.study_plan?.is_bind_testpaper)
    }
}
