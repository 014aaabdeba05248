/*
 * Opens an SQLite database through Android's SQLiteOpenHelper, by default a file named default.db
 * at VERSION. When the database is first created it makes one table, DEFAULT, which holds only an
 * integer _id primary key.
 */
package com.valderia.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseSQLiteHelper extends SQLiteOpenHelper {
	 protected static final int VERSION = 4;

	 public BaseSQLiteHelper(Context context) {

	  super(context, "default.db", null, VERSION);

	 }

	

	 public BaseSQLiteHelper(Context context, String name,

	         SQLiteDatabase.CursorFactory factory, int version) {

	  super(context, name, factory, version);

	 }



	 @Override

	 public void onCreate(SQLiteDatabase db) {
		 // The table name is quoted because DEFAULT is an SQL keyword.
		 String default_table = "CREATE TABLE IF NOT EXISTS \"DEFAULT\" (_id INTEGER PRIMARY KEY)";
		 db.execSQL(default_table);
	 }
	 
	 @Override

	 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	 }

}
