package com.solmevik.home.model.todaystudy

/**
 * A task in today's study: days to its deadline, done of all, done today; calculate_type says how
 * it counts (1, 4 and 5 with task type 501: in all and today; 2, 3: today only).
 */
class TaskStatus(
    var id: String = "",
    var type: Int = 0,
    var url: String = "",
    var title: String = "",
    var remain_days: Int = 0,
    var completed_count: Int = 0,
    var total_count: Int = 0,
    var today_finish: Int = 0,
    var calculate_type: Int = 0,
    var task_data: TaskData? = null,
)

/** A task's kind (type) and time mode (1: no deadline shown). */
class TaskData(
    var type: Int = 0,
    var time_mode: Int = 0,
)
