/*
 * Writes EbookDB objects to ebook_table. The constructor builds one insertion adapter around an
 * INSERT OR REPLACE statement, and insert runs that adapter inside a transaction.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solmevik.commonbusiness.model.db.EbookDB;

/** Room's implementation of EbookDao: rows of ebook_table keyed by the book's id. */
public final class EbookDao_Impl implements EbookDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EbookDB> __insertionAdapterOfEbookDB;

    public EbookDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEbookDB = new EntityInsertionAdapter<EbookDB>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: when a row with the same key already exists, it is replaced instead
                // of the insert failing.
                return "INSERT OR REPLACE INTO `ebook_table` (`id`,`data`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EbookDB value) {
                // Placeholders count from 1: 1 takes the id and 2 the data, in the order of the
                // column list.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getData());
            }
        };
    }

    @Override
    public void insert(final EbookDB ebook) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEbookDB.insert(ebook);
            __db.setTransactionSuccessful();
        } finally {
            // In finally, so a throwing insert skips setTransactionSuccessful and the transaction
            // is rolled back.
            __db.endTransaction();
        }
    }
}
