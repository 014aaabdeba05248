/*
 * Mutable record that LibraryDao looks up by startTime and track id; every field starts at zero or
 * an empty string until assigned.
 */
package app.learn.data

class Session {
    var trackId: Int = 0
    var index: Int = 0
    var count: Int = 0
    var duration: Int = 0
    var title: String = ""
    var note: String = ""
    var startTime: Long = 0
    var endTime: Long = 0
    var artist: String = ""
    var album: String = ""
    var genre: String = ""
    var year: String = ""
    var path: String = ""
    var source: String = ""
    var checksum: String = ""
}
