package com.solmevik.commonbusiness.constants

/** The extra keys that screens hand each other in intents and route postcards. */
object IntentParamsConstants {
    const val STUDY_ROOM_CHILD_FOLDER_ID = "study_room_child_folder_id"
    const val WEB_PARAMS_IS_TASK = "web_params_is_task"
    const val WEB_PARAMS_TASK_FINISH = "web_params_task_finish"
    const val WEB_PARAMS_TASK_COUNT_DOWN = "web_params_task_count_down"
}
