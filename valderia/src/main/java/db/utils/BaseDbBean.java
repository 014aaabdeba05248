/*
 * Maps each subclass to a table of one shared SQLite database by reflection. The database opens on
 * the first init(Context, ...) and stays in a static field, so init must run before any other
 * call, which otherwise throws IllegalStateException. Columns are the public non-static annotated
 * fields, sorted by column name. values() turns them into ContentValues for writes, and fill()
 * copies cursor columns back for reads. Each successful insert, update or delete calls
 * notifyChange, which finds listeners by table name. inTransaction wraps DBUtils' batch work in
 * one transaction.
 */
package db.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A row of a SQLite table: the subclass names its table in a static TABLE_NAME and its columns
 * with @ColumnAnnotation on public fields. init creates each table; the instance methods read
 * and write rows of their class's table and tell the table's registered listeners.
 */
public abstract class BaseDbBean {
    /**
     * setDBConfig changes dbName and dbVersion only if it is called before the first db(Context)
     * opens the database, because the open handle is kept for the process.
     */
    private static String dbName = "app.db";
    private static int dbVersion = 1;
    private static SQLiteDatabase db;
    /**
     * True when the file had version 0 at open, meaning it was just made; setDBUpgrade then skips
     * all its statements.
     */
    private static boolean created;
    /**
     * Keyed by table name. The lists are CopyOnWriteArrayList, so a listener may unregister while
     * notifyChange is iterating.
     */
    private static final Map<String, List<TableDataListener>> observers = new ConcurrentHashMap<>();

    interface Work {
        long run();
    }

    public static void setDBConfig(String name, int version) {
        dbName = name;
        dbVersion = version;
    }

    /**
     * Synchronized so that two first calls open the file only once. A new file has SQLite version
     * 0; with dbVersion 3 it is set to 3 and created becomes true.
     */
    private static synchronized SQLiteDatabase db(Context context) {
        if (db == null) {
            db = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            created = db.getVersion() == 0;
            if (created) {
                db.setVersion(dbVersion);
            }
        }
        return db;
    }

    /**
     * Used by instance methods, which have no Context; it only reads the field.
     */
    private static SQLiteDatabase db() {
        if (db == null) {
            throw new IllegalStateException("BaseDbBean.init was not called");
        }
        return db;
    }

    /** Creates the table of cls when it does not exist. */
    public static void init(Context context, Class<? extends BaseDbBean> cls) {
        // Every table gets an _id autoincrement key, which is not one of the annotated columns.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableOf(cls))
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(cls)) {
            ColumnAnnotation c = f.getAnnotation(ColumnAnnotation.class);
            // Only String maps to TEXT; every other field type, boolean and long included, is
            // declared INTEGER.
            sql.append(", ").append(c.column()).append(' ').append(f.getType() == String.class ? "TEXT" : "INTEGER");
            if ("unique".equalsIgnoreCase(c.info())) {
                sql.append(" UNIQUE");
            }
            // The default is escaped as a SQL string literal, so "0" gives DEFAULT '0'.
            if (!c.defaultValue().isEmpty()) {
                sql.append(" DEFAULT ").append(android.database.DatabaseUtils.sqlEscapeString(c.defaultValue()));
            }
        }
        // IF NOT EXISTS makes a repeated init harmless, but it also leaves an existing table's
        // columns unchanged; new columns need setDBUpgrade statements.
        db(context).execSQL(sql.append(')').toString());
    }

    /**
     * Runs the statements of an upgrade to version on a database made before it; a new database
     * already has the tables in their latest form.
     */
    public static void setDBUpgrade(int version, List<Object> statements) {
        SQLiteDatabase d = db();
        // Stored version 1 with version 2 runs the statements; on the next launch the stored 2
        // returns early here.
        if (created || d.getVersion() >= version) {
            return;
        }
        // Each statement runs on its own, so a failing one, such as adding a column that exists,
        // is logged and the rest still run.
        for (Object sql : statements) {
            try {
                d.execSQL(String.valueOf(sql));
            } catch (android.database.SQLException e) {
                log.loghandler.Log.e("BaseDbBean", e.getMessage());
            }
        }
        // With stored 1, version 2 and dbVersion 3: max(2, min(3, 2)) = 2.
        d.setVersion(Math.max(version, Math.min(dbVersion, d.getVersion() + 1)));
    }

    /**
     * Adding the same listener twice makes it hear each change twice.
     */
    public static void registerContentObserver(String table, TableDataListener listener) {
        List<TableDataListener> list = observers.get(table);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            observers.put(table, list);
        }
        list.add(listener);
    }

    /**
     * List.remove takes out one occurrence of the listener.
     */
    public static void unregisterContentObserver(String table, TableDataListener listener) {
        List<TableDataListener> list = observers.get(table);
        if (list != null) {
            list.remove(listener);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyChange(int type, Object value) {
        // Looks up listeners by this object's own table, so they must be registered under that
        // TABLE_NAME, or under the simple class name when the class has none.
        List<TableDataListener> list = observers.get(table());
        if (list != null) {
            for (TableDataListener l : list) {
                l.post(type, value);
            }
        }
    }

    /**
     * If run throws, setTransactionSuccessful is skipped, endTransaction rolls everything back,
     * and the exception propagates.
     */
    static long inTransaction(Work work) {
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            long n = work.run();
            d.setTransactionSuccessful();
            return n;
        } finally {
            d.endTransaction();
        }
    }

    /**
     * getField finds only a public field, and that field must be static for get(null); when there
     * is none, the simple class name is used.
     */
    private static String tableOf(Class<?> cls) {
        try {
            Field f = cls.getField("TABLE_NAME");
            return String.valueOf(f.get(null));
        } catch (ReflectiveOperationException e) {
            return cls.getSimpleName();
        }
    }

    /**
     * The TreeMap gives the same column order for CREATE and for every read or write; if two
     * fields name the same column, only one is kept.
     */
    private static List<Field> columns(Class<?> cls) {
        TreeMap<String, Field> byName = new TreeMap<>();
        for (Field f : cls.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && f.isAnnotationPresent(ColumnAnnotation.class)) {
                byName.put(f.getAnnotation(ColumnAnnotation.class).column(), f);
            }
        }
        return new ArrayList<>(byName.values());
    }

    protected String table() {
        return tableOf(getClass());
    }

    /**
     * Returns null when no field has that column, and DBUtils then passes a null key, so insert
     * falls back to a plain insert.
     */
    Object columnValue(String column) {
        for (Field f : columns(getClass())) {
            if (f.getAnnotation(ColumnAnnotation.class).column().equals(column)) {
                try {
                    return f.get(this);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Stores a null as NULL, a Boolean as 1 or 0, any Number as a long, and anything else by
     * toString().
     */
    private ContentValues values() {
        ContentValues v = new ContentValues();
        for (Field f : columns(getClass())) {
            String name = f.getAnnotation(ColumnAnnotation.class).column();
            try {
                Object o = f.get(this);
                if (o == null) {
                    v.putNull(name);
                } else if (o instanceof Boolean) {
                    v.put(name, (Boolean) o ? 1 : 0);
                } else if (o instanceof Number) {
                    v.put(name, ((Number) o).longValue());
                } else {
                    v.put(name, o.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return v;
    }

    /**
     * A column that is missing from the projection or is NULL leaves the field at its constructed
     * value; fields of other types are skipped.
     */
    private void fill(Cursor c) throws IllegalAccessException {
        for (Field f : columns(getClass())) {
            int i = c.getColumnIndex(f.getAnnotation(ColumnAnnotation.class).column());
            if (i < 0 || c.isNull(i)) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == String.class) {
                f.set(this, c.getString(i));
            } else if (t == int.class || t == Integer.class) {
                f.set(this, c.getInt(i));
            } else if (t == long.class || t == Long.class) {
                f.set(this, c.getLong(i));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(this, c.getInt(i) != 0);
            }
        }
    }

    /** Inserts this row; with replace, a row clashing on a unique column is replaced. */
    public boolean insert(boolean replace) {
        long id;
        try {
            // insertWithOnConflict returns -1 on failure; with CONFLICT_NONE a unique clash throws
            // instead, and the catch turns that into -1 too.
            id = db().insertWithOnConflict(table(), null, values(),
                    replace ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_NONE);
        } catch (android.database.sqlite.SQLiteConstraintException e) {
            id = -1;
        }
        if (id != -1) {
            notifyChange(1, this);
        }
        return id != -1;
    }

    /** Updates the row whose keyColumn holds keyValue when there is one (with replace), else inserts. */
    public boolean insert(boolean replace, String keyColumn, Object keyValue) {
        // keyColumn is joined into the SQL and keyValue is bound as a string: "uid", 42 gives "uid
        // = ?" with "42". When no row matches, this falls back to insert(replace).
        if (replace && keyColumn != null && keyValue != null) {
            int n = db().update(table(), values(), keyColumn + " = ?", new String[]{String.valueOf(keyValue)});
            if (n > 0) {
                notifyChange(3, this);
                return true;
            }
        }
        return insert(replace);
    }

    public Cursor queryCursor(String[] columns, String selection, String[] selectionArgs,
                              String groupBy, String having, String orderBy) {
        // Without a selection there is nothing to bind: its arguments are left out.
        return db().query(table(), columns, selection, selection == null ? null : selectionArgs, groupBy, having, orderBy);
    }

    /** The rows selected, as objects of this class. */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> query(String[] columns, String selection, String[] selectionArgs,
                             String groupBy, String having, String orderBy) {
        ArrayList<T> list = new ArrayList<>();
        Cursor c = queryCursor(columns, selection, selectionArgs, groupBy, having, orderBy);
        try {
            while (c.moveToNext()) {
                // Each row becomes a new object of the runtime class, so the class needs a
                // no-argument constructor.
                BaseDbBean bean = getClass().getDeclaredConstructor().newInstance();
                bean.fill(c);
                list.add((T) bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // The cursor is closed even when building an object fails.
            c.close();
        }
        return list;
    }

    /** The first row selected, or null. */
    public <T> T querySingle(String[] columns, String selection, String[] selectionArgs,
                             String groupBy, String having, String orderBy) {
        // Reads every selected row and keeps the first, so orderBy decides which row is returned.
        List<T> list = query(columns, selection, selectionArgs, groupBy, having, orderBy);
        return list.isEmpty() ? null : list.get(0);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return db().rawQuery(sql, args);
    }

    /** Deletes the rows that whereClause selects; returns how many. */
    public int rawDelete(String whereClause, String[] whereArgs) {
        // A null whereClause deletes all rows. Listeners get this object, not the deleted rows.
        int n = db().delete(table(), whereClause, whereArgs);
        if (n > 0) {
            notifyChange(2, this);
        }
        return n;
    }

    /** Deletes the rows equal to this one in every column. */
    int deleteSelf() {
        // Builds an AND of every column, using IS NULL for nulls: name "a" and age null gives "...
        // age IS NULL AND name = ?" with ["a"]. The args are added in the same loop, so they stay
        // in step with the placeholders.
        ContentValues v = values();
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (String key : v.keySet()) {
            if (where.length() > 0) {
                where.append(" AND ");
            }
            Object o = v.get(key);
            if (o == null) {
                where.append(key).append(" IS NULL");
            } else {
                where.append(key).append(" = ?");
                args.add(String.valueOf(o));
            }
        }
        // With no columns the clause is null, and the delete then covers the whole table.
        return rawDelete(where.length() == 0 ? null : where.toString(), args.toArray(new String[0]));
    }

    /** Deletes the rows equal to this one; true when one was. */
    public boolean delete() {
        return deleteSelf() > 0;
    }

    /**
     * Runs the statement as given, and no listener is told.
     */
    public void execSql(String sql) {
        db().execSQL(sql);
    }
}
