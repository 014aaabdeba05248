/*
 * Stores and reads course records in the SQLite table course_table through Room. The constructor
 * builds one insert adapter and two delete-or-update adapters, each pairing SQL text with a bind
 * method that copies CourseDB fields into numbered placeholders. insert, delete and update pass a
 * course to one of these adapters inside a transaction. The three finders acquire a
 * RoomSQLiteQuery, bind their arguments, open a cursor and copy each column into a new CourseDB;
 * they close the cursor and release the query afterwards. The row-to-entity mapping is repeated in
 * all three finders and the field binding in both bind methods, so a column change has to be made
 * in every copy.
 */
package courses.db;

import android.database.Cursor;

import com.solmevik.commonbusiness.model.db.CourseDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for course_table. Every method checks it is not on the main thread, and each write runs in
 * its own transaction.
 */
public final class CourseDaoImpl implements CourseDao {
  /**
   * Database handle passed to all three adapters in the constructor and used directly by every
   * query and transaction below, so all work goes through this one instance.
   */
  public final RoomDatabase db;

  /**
   * Holds the INSERT text and its binding. Each insert call reuses it rather than building new
   * SQL.
   */
  public final EntityInsertionAdapter<CourseDB> __insertionAdapterOfCourseDB;

  /**
   * Used only by delete; it binds nothing but the id.
   */
  public final EntityDeletionOrUpdateAdapter<CourseDB> __deletionAdapterOfCourseDB;

  /**
   * Used only by update; it binds all twelve columns plus the id again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<CourseDB> __updateAdapterOfCourseDB;

  /**
   * Only creates the adapter objects; no SQL is executed here, so constructing the DAO does not
   * touch the database file.
   */
  public CourseDaoImpl(RoomDatabase __db) {
    this.db = __db;
    // Insertion adapter whose createQuery and bind must agree on twelve placeholders in the same
    // column order.
    this.__insertionAdapterOfCourseDB = new EntityInsertionAdapter<CourseDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id; an entity with
        // id 0 gets a fresh key, while id 42 is stored as 42. OR IGNORE silently skips a row that
        // breaks a constraint instead of throwing, so inserting an existing id leaves the stored
        // row unchanged.
        return "INSERT OR IGNORE INTO `course_table` (`id`,`courseId`,`classRoomID`,`platform`,`name`,`cover`,`chapters`,`lastPlayChapterId`,`haveDownload`,`totalNum`,`totalSize`,`oldDownloadChapter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each entity being inserted; it fills every placeholder, so no value is
      // left over from a previous entity.
      @Override
      public void bind(SupportSQLiteStatement statement, CourseDB value) {
        // Bind positions 1 to 12 must follow the column order in the INSERT text; reordering one
        // without the other writes values into the wrong columns.
        statement.bindLong(1, value.getId());
        // Each nullable string field follows this pattern: null becomes SQL NULL, and the finders
        // turn NULL back into null through isNull, so a null field reads back as null rather than
        // an empty string.
        if (value.getCourseId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCourseId());
        }
        if (value.getClassRoomID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getClassRoomID());
        }
        if (value.getPlatform() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPlatform());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getCover() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCover());
        }
        if (value.getChapters() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getChapters());
        }
        if (value.getLastPlayChapterId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLastPlayChapterId());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. findDownloaded matches haveDownload = 1, so this encoding
        // must stay in step with that query.
        _tmp = value.getHaveDownload() ? 1 : 0;
        // Position 9 is haveDownload, the ninth column in the INSERT list.
        statement.bindLong(9, _tmp);
        // totalNum is bound with bindLong, and the finders read it back with getInt into an int
        // field.
        statement.bindLong(10, value.getTotalNum());
        // totalSize is bound as a long and read back with getLong, so it keeps its full 64-bit
        // range.
        statement.bindLong(11, value.getTotalSize());
        // oldDownloadChapter is the last column and fills placeholder 12, the final one in the
        // VALUES list.
        if (value.getOldDownloadChapter() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOldDownloadChapter());
        }
      }
    };
    // Deletion adapter: its query has a single placeholder, and bind fills only that one.
    this.__deletionAdapterOfCourseDB = new EntityDeletionOrUpdateAdapter<CourseDB>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete; the other fields of the entity are ignored,
        // and an id with no row deletes nothing.
        return "DELETE FROM `course_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CourseDB value) {
        // Only the primary key is bound. A course whose id is 0, such as one that was never
        // inserted, matches no row unless a row actually has id 0.
        statement.bindLong(1, value.getId());
      }
    };
    // Update adapter: thirteen placeholders in all, twelve in SET and one in WHERE.
    this.__updateAdapterOfCourseDB = new EntityDeletionOrUpdateAdapter<CourseDB>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with a uniqueness constraint, the
        // conflicting row is removed instead of the update failing. An id with no matching row
        // changes nothing.
        return "UPDATE OR REPLACE `course_table` SET `id` = ?,`courseId` = ?,`classRoomID` = ?,`platform` = ?,`name` = ?,`cover` = ?,`chapters` = ?,`lastPlayChapterId` = ?,`haveDownload` = ?,`totalNum` = ?,`totalSize` = ?,`oldDownloadChapter` = ? WHERE `id` = ?";
      }

      // Positions 1 to 12 bind the same fields in the same order as the insert bind, so a field
      // added to one of them must be added to the other at the same position.
      @Override
      public void bind(SupportSQLiteStatement statement, CourseDB value) {
        statement.bindLong(1, value.getId());
        if (value.getCourseId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCourseId());
        }
        if (value.getClassRoomID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getClassRoomID());
        }
        if (value.getPlatform() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPlatform());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getCover() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCover());
        }
        if (value.getChapters() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getChapters());
        }
        if (value.getLastPlayChapterId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLastPlayChapterId());
        }
        // Same 1-or-0 encoding as the insert bind, so an updated flag still matches the
        // haveDownload = 1 filter in findDownloaded.
        final int _tmp;
        _tmp = value.getHaveDownload() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // As in insert, totalNum is widened to long when bound and totalSize is bound as a long.
        statement.bindLong(10, value.getTotalNum());
        statement.bindLong(11, value.getTotalSize());
        if (value.getOldDownloadChapter() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOldDownloadChapter());
        }
        // Position 13 feeds the WHERE clause and position 1 the SET id. Both use the same value,
        // so an update never moves a row to another id.
        statement.bindLong(13, value.getId());
      }
    };
  }

  /**
   * No type converters are needed because every field maps directly to an SQLite integer or text
   * value.
   */
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty and can't be changed, so callers can't add converters to it.
    return Collections.emptyList();
  }

  /**
   * Adds one course. Because the SQL uses OR IGNORE, a course whose id is already stored is
   * skipped without an error and the stored row keeps its old values, so changing an existing
   * course needs update instead.
   */
  @Override
  public void insert(final CourseDB course) {
    // Database work is refused on the main thread, before any transaction is opened.
    db.assertNotMainThread();
    // endTransaction in finally commits only when setTransactionSuccessful was reached. If the
    // adapter throws, the write is rolled back and the exception propagates.
    db.beginTransaction();
    try {
      // The adapter binds the course's fields and runs the INSERT inside the open transaction;
      // nothing is committed until setTransactionSuccessful has been called.
      __insertionAdapterOfCourseDB.insert(course);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the course's id, inside its own transaction. Matching is by
   * primary key alone.
   */
  @Override
  public void delete(final CourseDB course) {
    db.assertNotMainThread();
    db.beginTransaction();
    try {
      // Binds the id and executes the DELETE. A course whose id is not stored leaves the table
      // unchanged and does not throw.
      __deletionAdapterOfCourseDB.handle(course);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns the first course whose courseId and classRoomID both equal the arguments exactly;
   * SQLite's = compares strings case-sensitively by default.
   */
  @Override
  public CourseDB findByCourseAndClassRoom(String mCourseId, String mClassId) {
    // Placeholder 1 is courseId and placeholder 2 is classRoomID; the bind steps below fill them
    // in that order.
    final String _sql = "SELECT * FROM course_table where courseId =? and classRoomID = ?";
    // The query takes two arguments. The statement is released in the finally block below whatever
    // happens.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are numbered from 1, matching the first ? in the SQL.
    int _argIndex = 1;
    // A null argument binds SQL NULL, and `courseId = NULL` never matches in SQL, so a null id
    // always yields a null result rather than rows whose column is NULL.
    if (mCourseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mCourseId);
    }
    // The second ? in the SQL takes the class room id.
    _argIndex = 2;
    if (mClassId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mClassId);
    }
    // The check comes after binding, which only records values in memory; the query itself runs
    // only if this passes.
    db.assertNotMainThread();
    CourseDB _result = null;
    // The cursor is opened outside the try block, so the finally that closes it runs only once the
    // query has returned a cursor.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Looking up every column throws if the table schema lacks one, so a renamed column fails
      // here instead of silently reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfClassRoomID = CursorUtil.getColumnIndexOrThrow(_cursor, "classRoomID");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "chapters");
      final int _cursorIndexOfLastPlayChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayChapterId");
      final int _cursorIndexOfHaveDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "haveDownload");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOldDownloadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDownloadChapter");
      // Only the first matching row is mapped. With no ORDER BY, which row comes first among
      // several matches is unspecified; no match returns null.
      if(_cursor.moveToFirst()) {
        // A new entity is created only when a row exists; its fields are then set one column at a
        // time.
        _result = new CourseDB();
        final long _tmpId;
        // The id is read as a long with no null check. The INSERT's nullif makes SQLite assign a
        // row id in place of 0, so the column is expected to hold a number.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCourseId;
        // Testing isNull before getString keeps a stored NULL as null instead of depending on what
        // the cursor returns for a NULL column.
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _result.setCourseId(_tmpCourseId);
        final String _tmpClassRoomID;
        if (_cursor.isNull(_cursorIndexOfClassRoomID)) {
          _tmpClassRoomID = null;
        } else {
          _tmpClassRoomID = _cursor.getString(_cursorIndexOfClassRoomID);
        }
        _result.setClassRoomID(_tmpClassRoomID);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmpCover);
        final String _tmpChapters;
        if (_cursor.isNull(_cursorIndexOfChapters)) {
          _tmpChapters = null;
        } else {
          _tmpChapters = _cursor.getString(_cursorIndexOfChapters);
        }
        _result.setChapters(_tmpChapters);
        final String _tmpLastPlayChapterId;
        if (_cursor.isNull(_cursorIndexOfLastPlayChapterId)) {
          _tmpLastPlayChapterId = null;
        } else {
          _tmpLastPlayChapterId = _cursor.getString(_cursorIndexOfLastPlayChapterId);
        }
        _result.setLastPlayChapterId(_tmpLastPlayChapterId);
        final boolean _tmpHaveDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveDownload);
        // Any nonzero stored value reads back as true, not only the 1 that bind writes.
        _tmpHaveDownload = _tmp != 0;
        _result.setHaveDownload(_tmpHaveDownload);
        final int _tmpTotalNum;
        // totalNum is read with getInt, matching the int it was bound from.
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        _result.setTotalNum(_tmpTotalNum);
        final long _tmpTotalSize;
        // totalSize is read with getLong, matching its 64-bit binding.
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final String _tmpOldDownloadChapter;
        if (_cursor.isNull(_cursorIndexOfOldDownloadChapter)) {
          _tmpOldDownloadChapter = null;
        } else {
          _tmpOldDownloadChapter = _cursor.getString(_cursorIndexOfOldDownloadChapter);
        }
        // After this setter every one of the twelve columns has been copied, in the same order as
        // the column lookups above.
        _result.setOldDownloadChapter(_tmpOldDownloadChapter);
      } else {
        _result = null;
      }
      // Returns from inside try; the finally still runs, so the cursor is closed and the query
      // released before the caller gets the entity.
      return _result;
    } finally {
      // The cursor is closed first because it was produced from the query released on the next
      // line.
      _cursor.close();
      // Hands the query object back to Room, so the _statement variable must not be used after
      // this line.
      _statement.release();
    }
  }

  /**
   * Overwrites all twelve columns of the row matching the course's id with the entity's current
   * values. A field left null on the entity sets its column to NULL, so an entity should be fully
   * loaded, for example through findByCourseId, before it is changed and passed here.
   */
  @Override
  public void update(final CourseDB course) {
    db.assertNotMainThread();
    db.beginTransaction();
    try {
      // Binds all thirteen placeholders and runs the UPDATE in the open transaction; if no row has
      // this id, nothing changes and no error is raised.
      __updateAdapterOfCourseDB.handle(course);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns every course with the downloaded flag set. Its result is never null, unlike the
   * single-row finders.
   */
  @Override
  public List<CourseDB> findDownloaded() {
    // Matches only rows storing exactly 1, which is the value bind writes for true.
    final String _sql = "SELECT * FROM course_table where haveDownload = 1";
    // The argument count is 0 because the SQL has no placeholders, so nothing is bound before the
    // query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotMainThread();
    // The main-thread check has already run just before, so this query runs off the main thread.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfClassRoomID = CursorUtil.getColumnIndexOrThrow(_cursor, "classRoomID");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "chapters");
      final int _cursorIndexOfLastPlayChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayChapterId");
      final int _cursorIndexOfHaveDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "haveDownload");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOldDownloadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDownloadChapter");
      // The list is sized to the row count. An empty result gives an empty list, never null.
      final List<CourseDB> _result = new ArrayList<CourseDB>(_cursor.getCount());
      // A new cursor starts before its first row, so the first moveToNext moves to row 0 and the
      // loop ends when no rows are left; a query with no rows never enters the loop.
      while(_cursor.moveToNext()) {
        final CourseDB _item;
        // A fresh entity for each row, so list items never share state.
        _item = new CourseDB();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final String _tmpClassRoomID;
        if (_cursor.isNull(_cursorIndexOfClassRoomID)) {
          _tmpClassRoomID = null;
        } else {
          _tmpClassRoomID = _cursor.getString(_cursorIndexOfClassRoomID);
        }
        _item.setClassRoomID(_tmpClassRoomID);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item.setPlatform(_tmpPlatform);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpChapters;
        if (_cursor.isNull(_cursorIndexOfChapters)) {
          _tmpChapters = null;
        } else {
          _tmpChapters = _cursor.getString(_cursorIndexOfChapters);
        }
        _item.setChapters(_tmpChapters);
        final String _tmpLastPlayChapterId;
        if (_cursor.isNull(_cursorIndexOfLastPlayChapterId)) {
          _tmpLastPlayChapterId = null;
        } else {
          _tmpLastPlayChapterId = _cursor.getString(_cursorIndexOfLastPlayChapterId);
        }
        _item.setLastPlayChapterId(_tmpLastPlayChapterId);
        final boolean _tmpHaveDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveDownload);
        _tmpHaveDownload = _tmp != 0;
        _item.setHaveDownload(_tmpHaveDownload);
        final int _tmpTotalNum;
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        _item.setTotalNum(_tmpTotalNum);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpOldDownloadChapter;
        if (_cursor.isNull(_cursorIndexOfOldDownloadChapter)) {
          _tmpOldDownloadChapter = null;
        } else {
          _tmpOldDownloadChapter = _cursor.getString(_cursorIndexOfOldDownloadChapter);
        }
        _item.setOldDownloadChapter(_tmpOldDownloadChapter);
        // Items are appended in cursor order. There is no ORDER BY, so callers should not rely on
        // any particular order.
        _result.add(_item);
      }
      // As in the single-row finders, the cursor and query are released in finally after this
      // return value has been computed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by courseId alone, whatever the class room. If the same courseId is stored for
   * several class rooms, it returns one of those rows, and which one is not defined.
   */
  @Override
  public CourseDB findByCourseId(String mCourseId) {
    final String _sql = "SELECT * FROM course_table where courseId =?";
    // One argument, for the single placeholder on courseId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findByCourseAndClassRoom, a null id binds NULL and can never match, so the method
    // returns null.
    if (mCourseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mCourseId);
    }
    db.assertNotMainThread();
    CourseDB _result = null;
    // Same cursor handling as the other finders: it is opened before the try, and the finally
    // closes it and releases the query.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfClassRoomID = CursorUtil.getColumnIndexOrThrow(_cursor, "classRoomID");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "chapters");
      final int _cursorIndexOfLastPlayChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayChapterId");
      final int _cursorIndexOfHaveDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "haveDownload");
      final int _cursorIndexOfTotalNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNum");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfOldDownloadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "oldDownloadChapter");
      // Only the first row is mapped; no row means null.
      if(_cursor.moveToFirst()) {
        // The mapping below is a copy of the one in findByCourseAndClassRoom; a schema change must
        // update both, and findDownloaded too.
        _result = new CourseDB();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _result.setCourseId(_tmpCourseId);
        final String _tmpClassRoomID;
        if (_cursor.isNull(_cursorIndexOfClassRoomID)) {
          _tmpClassRoomID = null;
        } else {
          _tmpClassRoomID = _cursor.getString(_cursorIndexOfClassRoomID);
        }
        _result.setClassRoomID(_tmpClassRoomID);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmpCover);
        final String _tmpChapters;
        if (_cursor.isNull(_cursorIndexOfChapters)) {
          _tmpChapters = null;
        } else {
          _tmpChapters = _cursor.getString(_cursorIndexOfChapters);
        }
        _result.setChapters(_tmpChapters);
        final String _tmpLastPlayChapterId;
        if (_cursor.isNull(_cursorIndexOfLastPlayChapterId)) {
          _tmpLastPlayChapterId = null;
        } else {
          _tmpLastPlayChapterId = _cursor.getString(_cursorIndexOfLastPlayChapterId);
        }
        _result.setLastPlayChapterId(_tmpLastPlayChapterId);
        final boolean _tmpHaveDownload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHaveDownload);
        // Any nonzero value reads as true, the same as in the other finders.
        _tmpHaveDownload = _tmp != 0;
        _result.setHaveDownload(_tmpHaveDownload);
        final int _tmpTotalNum;
        _tmpTotalNum = _cursor.getInt(_cursorIndexOfTotalNum);
        _result.setTotalNum(_tmpTotalNum);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final String _tmpOldDownloadChapter;
        if (_cursor.isNull(_cursorIndexOfOldDownloadChapter)) {
          _tmpOldDownloadChapter = null;
        } else {
          _tmpOldDownloadChapter = _cursor.getString(_cursorIndexOfOldDownloadChapter);
        }
        _result.setOldDownloadChapter(_tmpOldDownloadChapter);
      } else {
        _result = null;
      }
      // null when no row matched, otherwise the entity built from the first row.
      return _result;
    } finally {
      // Closing before release follows the same order as the other finders.
      _cursor.close();
      _statement.release();
    }
  }
}
