/*
 * Round-trips a Chinese string through encrypt and then decrypt and expects the same text back, on
 * Robolectric's Android runtime.
 */
package app.crypto

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoUtilsTest {

    @Test
    fun aValueEncryptedHereDecryptsToItself() {
        assertEquals("学习计划", CryptoUtils.decrypt(CryptoUtils.encrypt("学习计划")))
    }
}
