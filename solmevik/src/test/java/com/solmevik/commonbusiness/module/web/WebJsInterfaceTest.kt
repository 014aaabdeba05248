/*
 * Checks that WebJsInterface.openImage makes every picture url whole against the page's base and
 * stores the list and the tapped index in ImagePreviewBuilder.
 */
package com.solmevik.commonbusiness.module.web

import com.solmevik.commonbusiness.manager.ImagePreviewBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebJsInterfaceTest {
    @Test
    fun tappedPictureOpensThePreviewWithEveryPictureMadeWhole() {
        WebJsInterface(null).openImage(
            1,
            arrayOf("/img/a.png", "b.png", "//cdn.test/c.png", "https://x.test/d.png"),
            "https://site.test/"
        )

        // A leading slash and a bare name are joined to the base, //cdn.test gains https, and a
        // full url is kept as it is.
        assertEquals(
            listOf("https://site.test/img/a.png", "https://site.test/b.png", "https://cdn.test/c.png", "https://x.test/d.png"),
            ImagePreviewBuilder.imageList
        )
        assertEquals(1, ImagePreviewBuilder.position)
    }
}
