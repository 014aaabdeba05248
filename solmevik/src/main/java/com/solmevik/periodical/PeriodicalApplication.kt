/*
 * Periodical module application whose module setup does nothing.
 */
package com.solmevik.periodical

import com.solmevik.commonbusiness.base.BaseApplication

class PeriodicalApplication : BaseApplication(){
    override fun initModule() {
    }
}
