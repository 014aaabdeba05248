// Stand-in for skeleton (com.ethanhua.skeleton.SkeletonScreen): a placeholder shown while content loads.
package com.ethanhua.skeleton

interface SkeletonScreen {
    fun show()
    fun hide()
}
