/*
 * Declares one mutable top-level counter, starting at 1, exposed to Java as ActivityCounter.
 */
@file:JvmName("ActivityCounter")

package com.solmevik.studyroom.ui.activity

var count = 1
