/*
 * Debug helper that opens CarList.sqlite in /assets/databases/ through xUtils' DbUtils and prints
 * its rows to standard output, via a lazily created shared instance.
 */
package com.it.car.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.DbUtils;

public class DBUtils {

	public static DBUtils instance;

	public static DBUtils getInstance() {
		if (null == instance) {
			synchronized (DBUtils.class) {
				if (null == instance) {
					instance = new DBUtils();
				}
			}
		}
		return instance;
	}

	public void printCarList(Context mContext) {
		DbUtils db = DbUtils.create(mContext, "/assets/databases/", "CarList.sqlite");
		db.configAllowTransaction(true);
		db.configDebug(true);

		SQLiteDatabase php = db.getDatabase();

		Cursor mCursor = php.rawQuery("select * from CarList", null);

		// Prints columns 1 to 3 of each row, separated by spaces, and skips column 0. A table with
		// fewer than four columns makes getString throw.
		while (mCursor.moveToNext()) {
			System.out.print(mCursor.getString(1) + " ");
			System.out.print(mCursor.getString(2) + " ");
			System.out.print(mCursor.getString(3));
			System.out.println();
		}

		mCursor.close();
	}

}
