/*
 * Mutable menu entry with a name, type and check flag.
 */
package com.solmevik.discover.model

class MenuBean {

    var name: String? = null
    var type:Int = 0
    var isCheck = false

    /**
     * A null name prints as name='null'; the flag is labelled check.
     */
    override fun toString(): String {
        return "MenuBean{" +
                "name='" + name + '\''.toString() +
                ", type=" + type +
                ", check=" + isCheck +
                '}'.toString()
    }
}
