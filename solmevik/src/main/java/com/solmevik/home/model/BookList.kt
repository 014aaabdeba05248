/*
 * Holds a count together with a list of EBookBean results; neither field has a default, so both
 * must be supplied.
 */
package com.solmevik.home.model

import com.solmevik.commonbusiness.model.search.EBookBean
import java.util.ArrayList

data class BookList(
    var count: Int,
    var results: ArrayList<EBookBean>
)
