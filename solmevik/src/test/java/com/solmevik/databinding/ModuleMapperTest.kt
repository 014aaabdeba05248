package com.solmevik.databinding

import android.app.Activity
import android.view.LayoutInflater
import binding.ActivityIntegralExchangeBinding
import com.solmevik.studyroom.LayoutIds
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A layout in the build, inflated and bound through its module's mapper, asked as the merged
 * mapper would ask it.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleMapperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aTaggedLayoutComesBackAsItsBindingAndOthersAreLeftToTheNextMapper() {
        val mapper = com.solmevik.studyroom.DataBinderMapperImpl()
        val root = LayoutInflater.from(activity).inflate(LayoutIds.activity_integral_exchange, null)
        val binding = mapper.getDataBinder(null, root, LayoutIds.activity_integral_exchange)
        assertTrue(binding is ActivityIntegralExchangeBinding)
        assertSame(root, binding!!.root)
        assertTrue(mapper.getLayoutId("layout/activity_integral_exchange_0") == LayoutIds.activity_integral_exchange)
        // a layout the module does not list gives no binding
        assertNull(mapper.getDataBinder(null, root, com.solmevik.setting.LayoutIds.set_activity_about))
    }
}
