package com.solmevik.discover.model

/** What the server answers for ActivityJoinBean; no caller reads its fields yet. */
class ActivityJoinBean
