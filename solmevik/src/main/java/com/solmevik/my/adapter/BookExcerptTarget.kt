/*
 * A Glide target that writes the loaded drawable into the background of the holder's tvBookExcerpt
 * TextView instead of into an image view.
 */
package com.solmevik.my.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.resource.ViewIds
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BookExcerptTarget(private val holder: BaseViewHolder) : CustomTarget<Drawable>() {
    override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
    ) {
        holder.getView<TextView>(ViewIds.tvBookExcerpt).background = resource
    }

    /**
     * Resets the background to the placeholder when the request is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Rows are reused, so clearing the background here stops an old image from staying on a
        // row that now shows another excerpt.
        holder.getView<TextView>(ViewIds.tvBookExcerpt).background = placeholder
    }

    /**
     * On failure, only the base class behaviour runs; the background is not changed here.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
    }

}
