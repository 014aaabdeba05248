/*
 * Subclasses BaseApplication; its initModule override is empty and never calls the superclass
 * version.
 */
package com.solmevik.course

import com.solmevik.commonbusiness.base.BaseApplication

class CourseApplication:BaseApplication() {
    override fun initModule() {
    }
}
