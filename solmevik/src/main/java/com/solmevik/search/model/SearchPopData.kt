package com.solmevik.search.model

/** An entry of the search's type filter: a resource type (-55 for all), its name, its count and whether it is checked. */
class SearchPopData(var type: Int, var name: String, var number: Int, var isChecked: Boolean)
