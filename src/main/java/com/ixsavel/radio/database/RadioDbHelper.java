/*
 * Creates and upgrades the single table that RadioDatabase reads and writes, and names its
 * columns. The autoincrement _id keeps insertion order, which queryRadios uses for newest-first
 * paging.
 */
package com.ixsavel.radio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class RadioDbHelper extends SQLiteOpenHelper {
	public final static String TABLE_TINGTING_RADIO = "tingtingRadio";

	public final static String COLUMN_RADIO_ID = "radioId";
	public final static String COLUMN_RADIO_NAME = "radioName";
	public final static String COLUMN_FREQUENCY = "frequency";

	public final static String COLUMN_COVER_URL = "coverurl";
	public final static String COLUMN_RADIO_TYPE = "radioType";

	public final static String COLUMN_STRING_DATA_1 = "stringData01";

	/**
	 * Written from RadioItem.getProgramType() and read back as the program type.
	 */
	public final static String COLUMN_SET_SHOW = "setShow";

	/**
	 * The program-list flag lives in a generic integer column.
	 */
	public final static String COLUMN_HAS_PROGRAM_LIST = "intData01";

	public final static String COLUMN_IS_FAVORITE = "radioIsFavorite";
	
	public RadioDbHelper(Context context) {
		super(context, "tingting_database", null, 9);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Switches on the target version: moving to version 9 from any older one deletes every row
		// but keeps the table, so saved stations are cleared; other targets change nothing.
		switch (newVersion) {
		case 9:
			db.execSQL("delete from "+RadioDbHelper.TABLE_TINGTING_RADIO);
			break;
		default:
			break;
		}
	}

	public void createTable(SQLiteDatabase db) {
	
		// IF NOT EXISTS lets createTable run on a database that already has the table without an
		// error.
		String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_TINGTING_RADIO
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ COLUMN_RADIO_ID + " INTEGER , "
				+ COLUMN_RADIO_NAME + " TEXT , "
				+ COLUMN_FREQUENCY + " TEXT , "
				+ COLUMN_COVER_URL + " TEXT , "
				+ COLUMN_RADIO_TYPE + " TEXT , "
				+ COLUMN_STRING_DATA_1 + " TEXT , "
				+ COLUMN_SET_SHOW + " INTEGER , "
				+ COLUMN_HAS_PROGRAM_LIST + " INTEGER , "
				+ COLUMN_IS_FAVORITE + " INTEGER" + ");";
		
		 db.execSQL(sql);
	}
}
