package com.solmevik.commonbusiness.model.search

/**
 * A special (a collection of resources) as a shared item shows it: its title, its about text and
 * the name of who put it together (shown as "合集" when empty).
 */
class SpecialDetailBean {
    var title: String? = null
    var about: String? = null
    var identity_name: String? = null
}
