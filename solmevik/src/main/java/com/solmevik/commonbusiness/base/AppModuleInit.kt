/*
 * Module lifecycle hooks; attachContext and initSdk default to no-ops, so implementers must
 * override only onCreate.
 */
package com.solmevik.commonbusiness.base

import android.app.Application
import android.content.Context

interface AppModuleInit {
    //context初始化attach
    fun attachContext(application: Application, context: Context) {}

    //sdk初始化
    fun initSdk(application: Application) {}

    //应用初始化
    fun onCreate()
}
