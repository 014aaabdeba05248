package com.solmevik.search.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of the search overview: the section of one resource type (its type code), or -111 for the list's end. */
class SearchItemBean(override val itemType: Int) : MultiItemEntity
