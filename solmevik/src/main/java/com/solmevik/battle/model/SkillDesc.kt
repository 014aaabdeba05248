/*
 * Groups a title with three description strings, all read-only properties.
 */
package com.solmevik.battle.model

class SkillDesc {
    val title: String = ""
    val create_desc: String = ""

    val join_desc_1: String = ""

    val join_desc_2: String = ""
}
