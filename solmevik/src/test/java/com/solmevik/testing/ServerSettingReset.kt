package com.solmevik.testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Run by surefire at the start of each test (solmevik/pom.xml): points the app's server settings at
 * a port where nothing listens, so that a test that starts no server stand-in of its own reaches no
 * server (not one that another program runs at the settings' default, port 8089, whose late answers
 * would reach the next test). A test that starts the stand-in sets them again after this.
 */
class ServerSettingReset : RunListener() {
    override fun testStarted(description: Description) {
        for (name in arrayOf("api.base.url", "api.eq.base.url")) System.setProperty(name, "http://127.0.0.1:1/")
    }
}
