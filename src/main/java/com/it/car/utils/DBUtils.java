/*
 * Prints every row of the CarList table to standard output, showing columns 1 to 3, by opening the
 * database file that CarService reports through xUtils DbUtils.
 */
package com.it.car.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.it.car.car.service.CarService;
import com.lidroid.xutils.DbUtils;

import java.io.File;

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
		// 随应用的车型库 assets/databases/car_city，由 CarService 复制到应用的数据库目录
		File carList = new File(CarService.getInstance(mContext).getReadableDatabase().getPath());
		// DbUtils.create takes the directory and the file name separately, so the path is split
		// into parent and name.
		DbUtils db = DbUtils.create(mContext, carList.getParent(), carList.getName());
		db.configAllowTransaction(true);
		db.configDebug(true);

		SQLiteDatabase php = db.getDatabase();

		Cursor mCursor = php.rawQuery("select * from CarList", null);

		while (mCursor.moveToNext()) {
			// Column 0 is skipped; the output starts at index 1.
			System.out.print(mCursor.getString(1) + " ");
			System.out.print(mCursor.getString(2) + " ");
			System.out.print(mCursor.getString(3));
			System.out.println();
		}

		mCursor.close();
	}

}
