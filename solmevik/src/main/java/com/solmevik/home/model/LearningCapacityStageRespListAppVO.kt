package com.solmevik.home.model

/** One stage of the user's learning capacity (StudyRoomFragment2's stage list): its name and its score range. */
class LearningCapacityStageRespListAppVO(
    var stageName: String? = null,
    var stageScore: String? = null,
)
