package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.solmevik.commonbusiness.model.db.EbookDB

/**
 * The cached e-books (table ebook_table): a book opened again replaces its stored row.
 */
@Dao
interface EbookDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ebook: EbookDB)
}
