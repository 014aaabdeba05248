package com.solmevik.home.model

/** One study plan's honour roll (StudyApi.getHonorRolls / getHonorRollList). */
class HonorRollResponse
