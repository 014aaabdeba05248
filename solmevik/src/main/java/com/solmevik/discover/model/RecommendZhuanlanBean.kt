package com.solmevik.discover.model

/** What the server answers for RecommendZhuanlanBean; no caller reads its fields yet. */
class RecommendZhuanlanBean
