package com.solmevik.discover.model

/** What the server answers for RecommendResTypeBean; no caller reads its fields yet. */
class RecommendResTypeBean
