package com.solmevik.home.model

/** One stage of the user's learning capacity (StudyRoomFragment2's stage list). */
class LearningCapacityStageRespListAppVO
