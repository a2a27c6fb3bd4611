/*
 * Stores saved radio stations in one SQLite table through a single shared instance. A reference
 * count opens the writable database on the first openDatabase call and closes it when
 * closeDatabase brings the count back to zero. Each query or update method pairs the two calls in
 * try/finally. toggleRadio adds or removes a station, mirrors the change in a caller-owned list of
 * AlbumInfo records and shows a toast; queryRadios pages newest first, queryAlbumInfos returns
 * type/id pairs, and countRadios returns the row count. Exceptions are caught, and each method
 * returns what it had when the exception occurred.
 */
package com.ixsavel.radio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixsavel.radio.R;
import com.ixsavel.radio.bean.AlbumInfo;
import com.ixsavel.radio.bean.NewModeTingTingRadioData;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.newMode.RadioItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class RadioDatabase {
	private final String databaseName = "tingting_database";
	private final int version = 9;
	private SQLiteDatabase database;
	private RadioDbHelper helper;
	private static RadioDatabase instance;
	 /**
	  * Counts open users so that nested or concurrent calls share one connection; openDatabase and
	  * closeDatabase must be called in pairs.
	  */
	 private AtomicInteger openCount = new AtomicInteger();

	private RadioDatabase(Context context) {
		helper = new RadioDbHelper(context);
	}

	/**
	 * Keeps the application context so the singleton does not hold on to an activity.
	 */
	public synchronized static RadioDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new RadioDatabase(context.getApplicationContext());
		}
		return instance;
	}

	 private synchronized SQLiteDatabase openDatabase() {
	        if(openCount.incrementAndGet() == 1) {
	            database = helper.getWritableDatabase();
	        }
	        return database;
	    }
	 
	 private synchronized void closeDatabase() {
	        if(openCount.decrementAndGet() == 0) {
	        	database.close();
	        }
	    }

	/**
	 * Toggles on radioType plus radioId: if any row exists, all such rows are deleted; otherwise
	 * one row is inserted. true means either the delete removed a row or the insert succeeded, so
	 * it does not tell which state the station is in now. playRecords is changed in place.
	 */
	public synchronized boolean toggleRadio(Context context, RadioItem item, int radioType,List<AlbumInfo> playRecords) {
		Cursor cursor = null;
		boolean isFavorateSuccess = false;
		try {
			openDatabase();
				cursor = database.rawQuery(String.format(Locale.US,"select * from %s where radioType = ? and radioId = ? ", RadioDbHelper.TABLE_TINGTING_RADIO),
						new String[] { ""+radioType, ""+item.getId() });
				if (cursor != null && cursor.getCount() > 0) {
					isFavorateSuccess =  database.delete(RadioDbHelper.TABLE_TINGTING_RADIO, "radioType = ? and radioId = ?",
							new String[] { ""+radioType, ""+item.getId() }) > 0;
					boolean isRemoved = false;
					// Removes only the first record that matches type and id; the removal toast
					// depends on this search, not on the delete count.
					for(int i=0;i<playRecords.size();i++){
						AlbumInfo albumInfo = playRecords.get(i);
						if(albumInfo.mPlayType==radioType && albumInfo.mPlayId==item.getId()){
							playRecords.remove(i);
							isRemoved = true;
							break;
						}
					}
					
					if(isRemoved)
					ToastUtil.showToast(context, R.string.remove_favorite_radio_success);
					else
					ToastUtil.showToast(context, R.string.remove_favorite_radio_fail);
				}else{
					isFavorateSuccess = insertRadio(item,radioType);
					if(isFavorateSuccess)
					{
						// The new record carries only type and id, the same shape queryAlbumInfos
						// builds from rows.
						playRecords.add(new AlbumInfo(radioType,item.getId()));
						ToastUtil.showToast(context, R.string.favorite_radio_success);
					}else
						ToastUtil.showToast(context, R.string.favorite_radio_failed);
				}

			} catch (Exception e) {
				Log.e("radio", e.getMessage());
			} finally {
				closeCursor(cursor);
				closeDatabase();
			}
		return isFavorateSuccess;
	}
	
	/**
	 * Uses the connection that toggleRadio already opened, so it must run between openDatabase and
	 * closeDatabase; the favorite column is not written.
	 */
	private boolean insertRadio(RadioItem item,int radioType){
		ContentValues values = new ContentValues();
		values.put(RadioDbHelper.COLUMN_RADIO_ID,item.getId());
		values.put(RadioDbHelper.COLUMN_RADIO_NAME,item.getName());
		values.put(RadioDbHelper.COLUMN_FREQUENCY,item.getFrequency());
		values.put(RadioDbHelper.COLUMN_COVER_URL,item.getCoverUrl());
		values.put(RadioDbHelper.COLUMN_SET_SHOW, item.getProgramType());
		values.put(RadioDbHelper.COLUMN_HAS_PROGRAM_LIST,item.getHasProgramList());
		values.put(RadioDbHelper.COLUMN_RADIO_TYPE, radioType);
		return database.insert(RadioDbHelper.TABLE_TINGTING_RADIO, null,values) != -1;
	}

	public synchronized ArrayList<NewModeTingTingRadioData> queryRadios(int index, int count) {
		Cursor cursor = null;
		ArrayList<NewModeTingTingRadioData> array = new ArrayList<NewModeTingTingRadioData>();

		try {
			openDatabase();
			// Offset, then count: index 20 and count 10 skip the 20 newest rows and return up to
			// the next 10, in descending _id order, which is reverse insertion order.
			cursor = database.rawQuery(String.format(Locale.US,"select * from %s order by _id DESC limit %d,%d",RadioDbHelper.TABLE_TINGTING_RADIO,index,count), null);
				if (cursor.moveToFirst()) {
					do {
						NewModeTingTingRadioData radio = new NewModeTingTingRadioData();
						radio.setRadioId(cursor.getInt(cursor.getColumnIndex(RadioDbHelper.COLUMN_RADIO_ID)));
						radio.setRadioName(cursor.getString(cursor.getColumnIndex(RadioDbHelper.COLUMN_RADIO_NAME)));
						radio.setFrequency(cursor.getString(cursor.getColumnIndex(RadioDbHelper.COLUMN_FREQUENCY)));
						radio.setRadioCoverUrl(cursor.getString(cursor.getColumnIndex(RadioDbHelper.COLUMN_COVER_URL)));
						radio.setRadioType(cursor.getInt(cursor.getColumnIndex(RadioDbHelper.COLUMN_RADIO_TYPE)));
						radio.setProgram_type(cursor.getInt(cursor.getColumnIndex(RadioDbHelper.COLUMN_SET_SHOW)));
						radio.setHasProgram_list(cursor.getInt(cursor.getColumnIndex(RadioDbHelper.COLUMN_HAS_PROGRAM_LIST)));
						// A stored 1 maps to true; any other value maps to false.
						radio.setFavorite(cursor.getInt(cursor.getColumnIndex(RadioDbHelper.COLUMN_IS_FAVORITE)) == 1 ? true : false);
						array.add(radio);
					} while (cursor.moveToNext());
				}
				
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return array;
	}
	
	public synchronized List<AlbumInfo> queryAlbumInfos() {
		Cursor cursor = null;
		List<AlbumInfo> array = new ArrayList<AlbumInfo>();

		try {
			openDatabase();
			// There is no ordering clause, so the list follows the database's scan order.
			cursor = database.rawQuery(String.format(Locale.US,"select * from %s",RadioDbHelper.TABLE_TINGTING_RADIO), null);
				if (cursor.moveToFirst()) {
					do {
						int type =  cursor.getInt(cursor.getColumnIndex(RadioDbHelper.COLUMN_RADIO_TYPE));
						int id = cursor.getInt(cursor.getColumnIndex(RadioDbHelper.COLUMN_RADIO_ID));
						array.add(new AlbumInfo(type,id));
					} while (cursor.moveToNext());
				}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return array;
	}

	private void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
	
	public int countRadios() {
		Cursor cursor = null;

		try {
			openDatabase();
			// Counts by loading every row into the cursor and reading its size; an empty table or
			// any exception gives 0.
			cursor = database.rawQuery(String.format(Locale.US,"select * from %s", RadioDbHelper.TABLE_TINGTING_RADIO), null);
			
			if(cursor != null && cursor.getCount() > 0) {
				return cursor.getCount();
			}
		} catch (Exception e) {
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return 0;

	}
}
