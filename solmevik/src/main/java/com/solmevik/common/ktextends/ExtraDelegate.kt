/*
 * Property delegate that reads a named extra from an Activity's intent or a Fragment's arguments,
 * falling back to defaultValue when the extra is missing. Values are cast without checking. An
 * Activity is re-read on every access, so a changed intent is picked up. A Fragment is read only
 * until a non-null value is cached.
 */
package com.solmevik.common.ktextends

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class ExtraDelegate<T>(private val extraName: String, private val defaultValue: T) {
    private var cachedValue: T? = null

    operator fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        cachedValue = getExtraFromActivity(cachedValue, extraName, thisRef)
        return cachedValue ?: defaultValue
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        cachedValue = getExtraFromFragment(cachedValue, extraName, thisRef)
        return cachedValue ?: defaultValue
    }

    fun <T : Any> getExtraFromActivity(extra: T?, extraName: String, activity: AppCompatActivity): T? {
        // Compares the cache with the current extra and replaces it when they differ.
        if (extra != activity.intent?.extras?.get((extraName))) {
            return activity.intent?.extras?.get((extraName)) as T?
        }
        return extra
    }

    fun <T : Any> getExtraFromFragment(extra: T?, extraName: String, activity: Fragment): T? {
        // Once a value is cached, later changes to the arguments are never seen.
        if (extra == null) {
            return if (activity.arguments?.get((extraName)) != null) {
                activity.arguments?.get((extraName)) as T
            } else {
                null
            }
        }
        return extra
    }
}
