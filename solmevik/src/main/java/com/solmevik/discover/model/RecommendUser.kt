package com.solmevik.discover.model

/** What the server answers for RecommendUser; no caller reads its fields yet. */
class RecommendUser
