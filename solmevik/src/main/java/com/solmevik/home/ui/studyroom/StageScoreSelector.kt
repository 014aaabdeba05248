package com.solmevik.home.ui.studyroom

/**
 * Non-inline callback that looks up the stage score at a given index,
 * falling back to "" when the index equals the list size or the score is missing.
 */
internal class StageScoreSelector(
    private val fragment: StudyRoomFragment2
) : (Int) -> String {
    /**
     * The index must be within 0..size; size itself or a null score gives an empty string.
     */
    override fun invoke(index: Int): String =
        if (index == fragment.learningCapacityStages.size) ""
        else fragment.learningCapacityStages[index].stageScore ?: ""
}
