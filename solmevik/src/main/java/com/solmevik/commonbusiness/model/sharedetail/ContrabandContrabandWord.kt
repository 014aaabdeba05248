/*
 * Groups six category lists; each defaults to null, so any of them may be left out.
 */
package com.solmevik.commonbusiness.model.sharedetail

/**
 * Only the bomb and gun lists hold structured entries, and the rest hold strings.
 */
data class ContrabandContrabandWord(
    val contrabandBolt: List<String>? = null,
    val contrabandBomb: List<ContrabandBomb>? = null,
    val contrabandGun: List<ContrabandGun>? = null,
    val contrabandKnife: List<String>? = null,
    val contrabandOther: List<String>? = null,
    val contrabandPoison: List<String>? = null
)
