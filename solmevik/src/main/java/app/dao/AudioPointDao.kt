/*
 * Room data-access interface for the audio_points table. It reads every point, inserts while
 * leaving a conflicting existing row untouched, and deletes the row whose primary key matches the
 * given entity.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solmevik.audio.model.AudioPoint

@Dao
interface AudioPointDao {

  @Query("SELECT * FROM audio_points")
  fun getAudioPoints(): List<AudioPoint>

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertAudioPoint(audioPoint: AudioPoint)

  @Delete
  fun deleteAudioPoint(audioPoint: AudioPoint)
}
