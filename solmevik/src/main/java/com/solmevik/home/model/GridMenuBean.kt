package com.solmevik.home.model

/** One entry of the activity page's grid menu (GridMenuView): its title and icon. */
data class GridMenuBean(val title: String, val imgUrl: Int)
