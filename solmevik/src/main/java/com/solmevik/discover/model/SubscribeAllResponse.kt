/*
 * Groups cat_title with two mutable lists of SubscribeBean, one in subscribe and one in
 * not_subscribe.
 */
package com.solmevik.discover.model

import java.util.ArrayList

data class SubscribeAllResponse(
    var cat_title: String,
    var subscribe: ArrayList<SubscribeBean>,
    var not_subscribe: ArrayList<SubscribeBean>
)
