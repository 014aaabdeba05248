package com.solmevik.commonbusiness.model.search

/** One type's block of a search answer: how many there are in all, and the page of items. */
class DataBean<T> {
    var count: Int = 0
    var items: ArrayList<T>? = null
}
