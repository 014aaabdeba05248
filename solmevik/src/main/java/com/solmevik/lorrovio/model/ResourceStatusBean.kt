package com.solmevik.lorrovio.model

/** A resource's audio status in a study plan. No caller reads its members yet. */
class ResourceStatusBean
