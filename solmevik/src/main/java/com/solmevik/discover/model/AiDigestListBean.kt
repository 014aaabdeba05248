/*
 * Wraps a nullable list of digest entries with a total kept as text.
 */
package com.solmevik.discover.model

import java.util.ArrayList

class AiDigestListBean {
    var total  =""
    var list: ArrayList<AiDigestBean>? = null
}
