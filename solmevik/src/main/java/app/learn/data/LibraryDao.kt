/*
 * Declares storage operations for Session and Track2 records: lookups by start time and track id,
 * or by name, index, album and checksum, plus bulk and single writes.
 */
package app.learn.data

interface LibraryDao {

    fun findSession(startTime: Long, tid: Int): Session?

    fun getSessions(tid: Int): List<Session>

    fun updateSession(session: Session)

    fun deleteSession(session: Session): Int

    fun getAllTracks(): List<Track2>

    fun insertTracks(tracks: List<Track2>)

    fun updateTrack(track: Track2)

    fun insertTrack(track: Track2)

    fun findTrack(name: String, index: Int, album: String, checksum: String): Track2?

}
