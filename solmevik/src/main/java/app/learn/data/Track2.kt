/*
 * Mutable track record that LibraryDao matches by name, index, album and checksum; every field
 * defaults to zero or an empty string.
 */
package app.learn.data

class Track2 {
    var order: Int = 0
    var index: Int = 0
    var name: String = ""
    var artist: String = ""
    var startOffset: Int = 0
    var endOffset: Int = 0
    var title: String = ""
    var album: String = ""
    var genre: String = ""
    var path: String = ""
    var source: String = ""
    var checksum: String = ""
    var note: String = ""
}
