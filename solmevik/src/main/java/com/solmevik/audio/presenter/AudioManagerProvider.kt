/*
 * Supplies the PlayerManagerHolder from getInstance() as a function, so it can serve as a lazy
 * initializer.
 */
package com.solmevik.audio.presenter

import com.solmevik.audio.manager.PlayerManagerHolder

internal object AudioManagerProvider: () -> PlayerManagerHolder {
    override fun invoke(): PlayerManagerHolder {
        return PlayerManagerHolder.getInstance()
    }
}
