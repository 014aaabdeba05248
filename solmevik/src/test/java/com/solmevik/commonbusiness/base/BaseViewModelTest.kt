/*
 * Checks where BaseViewModel's launch helpers send their blocks and their failures, under
 * Robolectric. Each test queues work on a fresh view model, then idles the main looper so every
 * queued block has run before the recorded order or the shared error LiveData is read.
 */
package com.solmevik.commonbusiness.base

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Test
    fun everyLaunchFormRunsItsBlockAndRoutesItsFailure() {
        val vm = BaseViewModel()
        val seen = mutableListOf<String>()

        vm.launch({ seen += "launch" })
        vm.launchRequest { seen += "request" }
        // the form with tryBlock/catchBlock and the one with block/onRequestError are one call
        vm.launchWithError(tryBlock = { error("a") }, catchBlock = { seen += "catch:${it.message}" })
        vm.launchWithError(block = { error("b") }, onRequestError = { seen += "onRequestError:${it.message}" })
        vm.launchRequestWithError({ error("c") }) { seen += "onError:${it.message}" }
        // Nothing is recorded until the looper is idled here, and the expected list shows the
        // blocks then run in the order they were launched.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("launch", "request", "catch:a", "onRequestError:b", "onError:c"), seen)
        // failures with a handler of their own don't reach the shared error LiveData
        assertNull(vm.getExceptionData().value)
    }

    @Test
    fun aFailureWithoutHandlerGoesToTheSharedErrorLiveData() {
        val vm = BaseViewModel()
        vm.launch({ throw IllegalStateException("offline") })
        vm.launchRequest { throw IllegalStateException("refused") }
        shadowOf(Looper.getMainLooper()).idle()
        // Both blocks fail with no handler of their own, and the value read is the later failure,
        // the one from launchRequest.
        assertEquals("refused", vm.getExceptionData().value?.message)
    }
}
