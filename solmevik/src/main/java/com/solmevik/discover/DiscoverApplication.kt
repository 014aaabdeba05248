/*
 * Application subclass for the discover module; its module initialization does nothing.
 */
package com.solmevik.discover

import com.solmevik.commonbusiness.base.BaseApplication

class DiscoverApplication : BaseApplication() {
	override fun initModule() {

	}
}
