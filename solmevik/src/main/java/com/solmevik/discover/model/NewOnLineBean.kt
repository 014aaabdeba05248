/*
 * Holds a total count and a nullable list of ResultBean.
 */
package com.solmevik.discover.model

import java.util.ArrayList

class NewOnLineBean {

    var total: Int = 0
    var result: ArrayList<ResultBean>? = null
}
