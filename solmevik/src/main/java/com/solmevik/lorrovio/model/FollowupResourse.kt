package com.solmevik.lorrovio.model

/** A repeat book as the follow-up screen reads it: its title and the passages read after it. */
class FollowupResourse(
    var title: String? = null,
    var context_list: List<Context>? = null
) {
    /** One passage: its id (repeat_books_context_id) and its text. */
    class Context(var id: String? = null, var content: String? = null)
}
