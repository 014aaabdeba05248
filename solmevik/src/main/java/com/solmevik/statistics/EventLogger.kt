package com.solmevik.statistics

/** The statistics tracker under the name some screens call it by. */
typealias EventLogger = StatisticsTracker
