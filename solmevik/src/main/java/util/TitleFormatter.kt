package util

/** A share's title as it is sent: without the blanks around it. */
object TitleFormatter {

    @JvmStatic
    fun format(title: String?): String? = title?.trim()
}
