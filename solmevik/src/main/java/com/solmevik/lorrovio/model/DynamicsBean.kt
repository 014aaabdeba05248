package com.solmevik.lorrovio.model

/** The answer to publishing a dynamic in a study plan. No caller reads its members yet. */
class DynamicsBean
