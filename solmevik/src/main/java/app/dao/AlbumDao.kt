/*
 * Room data-access interface for the albums table. It looks up one album by album_id and returns
 * null when none matches, inserts while keeping any existing row on conflict, reads all albums,
 * and deletes by primary key.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solmevik.commonbusiness.model.db.AlbumDB

@Dao
interface AlbumDao {

  @Query("SELECT * FROM albums WHERE album_id = :id")
  fun findAlbum(id: String): AlbumDB?

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertAlbum(album: AlbumDB)

  @Query("select * from albums")
  fun getAlbums(): List<AlbumDB>

  @Delete
  fun deleteAlbum(album: AlbumDB)
}
