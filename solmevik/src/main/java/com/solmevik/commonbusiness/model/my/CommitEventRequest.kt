/*
 * Holds one behavior event for a user; userId defaults to 0 and every other field to null.
 */
package com.solmevik.commonbusiness.model.my

data class CommitEventRequest(var userId:Long=0,
                               var behaviorCode : String?=null,
                               var targetType: String?=null,
                               var targetId: String?=null,
                              var otherInfo:String?=null)
