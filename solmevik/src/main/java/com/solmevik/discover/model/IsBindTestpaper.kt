/*
 * Immutable exam paper record whose status and submit counts default to zero.
 */
package com.solmevik.discover.model

data class IsBindTestpaper(val exam_testpaper_id:Int, val exam_testpaper_name:String, val exam_testpaper_url:String, val status:Int=0,
                                val submitCount:Int=0, val userSubmitCount:Int=0)
