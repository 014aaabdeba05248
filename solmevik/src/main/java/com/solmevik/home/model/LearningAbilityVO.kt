package com.solmevik.home.model

/** The user's learning ability score on the EQ platform ("--" is shown while it is null). */
class LearningAbilityVO {
    var learningAbilitySore: Double? = null
}
