/*
 * Groups a nullable list of HotResource entries under one resource type.
 */
package com.solmevik.home.model.todaystudy

import java.util.ArrayList

data class MostHotStatus (
	var resource_type:Int = -1,

	val resource_list:ArrayList<HotResource>? = null
)
