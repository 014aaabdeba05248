/*
 * Generic wrapper around a single nullable items list.
 */
package com.solmevik.studyroom.model

import java.util.ArrayList

class ItemsBean<T> {
    var items: ArrayList<T>? = null
}
