/*
 * A callable that, each time it is invoked, sets the given ImageView to the bundled default book
 * cover.
 */
package com.taldeno.jz_reader_sdk.ui.float_

import android.widget.ImageView
import com.taldeno.jz_reader_sdk.R

internal class DefaultCoverImageSetter(
    private val imageView: ImageView
) : () -> Unit {
    override fun invoke() {
        imageView.setImageResource(R.mipmap.ic_book_defualt)
    }
}
