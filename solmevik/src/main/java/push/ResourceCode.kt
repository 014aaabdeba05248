package push

/** What a push message asks the home screen to do: show one of its tabs, or open a link. */
object ResourceCode {
    const val TAB_HOME = 1
    const val TAB_RESOURCES = 2
    const val TAB_STUDY = 3
    const val TAB_AI = 4
    const val TAB_MY = 5
    const val OPEN_LINK = 6
}
