/*
 * Feeds single RxJava events into a recording subclass of BaseObserver and checks which callback
 * each event reaches. A successful envelope goes to onResult. An envelope carrying an error code
 * goes to onError with that code and message. A stream error goes to onError with -1 and also
 * stops an attached refresh spinner.
 */
package com.solmevik.commonbusiness.manager

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solmevik.commonbusiness.model.HttpResponse
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseObserverTest {

    /**
     * The refresh layout is optional, and only the error test passes one, to see it switched off.
     */
    private class Recorder(refresh: SwipeRefreshLayout? = null) :
        BaseObserver<HttpResponse<String>>(RuntimeEnvironment.getApplication(), refresh) {
        val events = mutableListOf<String>()
        override fun onResult(response: HttpResponse<String>?) { events += "ok:${response?.data}" }
        override fun onError(errorCode: Int, msg: String?) { events += "fail:$errorCode:$msg" }
    }

    @Test
    fun envelopeDecidesBetweenSuccessAndFailure() {
        val ok = Recorder()
        // Observable.just emits synchronously on subscribe, so the event is recorded before the
        // assert runs.
        Observable.just(HttpResponse(code = 200, success = true, data = "plan")).subscribe(ok)
        assertEquals(listOf("ok:plan"), ok.events)

        val refused = Recorder()
        Observable.just(HttpResponse<String>(code = 401, message = "expired")).subscribe(refused)
        assertEquals(listOf("fail:401:expired"), refused.events)
    }

    @Test
    fun errorReportsMinusOneAndStopsTheRefresh() {
        val refresh = SwipeRefreshLayout(RuntimeEnvironment.getApplication()).apply { isRefreshing = true }
        val recorder = Recorder(refresh)
        Observable.error<HttpResponse<String>>(IllegalStateException("offline")).subscribe(recorder)
        assertEquals(listOf("fail:-1:offline"), recorder.events)
        assertFalse(refresh.isRefreshing)
    }
}
