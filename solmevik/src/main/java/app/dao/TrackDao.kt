/*
 * Room data-access interface for the tracks table, where each track is keyed by id and grouped by
 * albums_id. It finds one track, counts or lists an album's tracks, batch-inserts and deletes. An
 * album with no tracks yields a count of 0 and an empty list.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solmevik.commonbusiness.model.db.TrackDB

@Dao
interface TrackDao {
  /**
   * find a track by its id
   *
   * @param id track id
   */
  @Query("SELECT * FROM tracks WHERE `id` = :id")
  fun findTrack(id: String): TrackDB?

  @Query("SELECT COUNT(id) FROM tracks WHERE `albums_id` = :id")
  fun countTracks(id: String): Int

  /**
   * REPLACE deletes any row whose key conflicts and then inserts, so inserting a track with an
   * existing id overwrites it, unlike the IGNORE inserts for albums and audio points.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertTracks(tracks: List<TrackDB>)

  @Query("SELECT * FROM tracks WHERE `albums_id` = :id")
  fun getTracks(id: String): List<TrackDB>

  @Delete
  fun deleteTrack(tracks: TrackDB)
}
