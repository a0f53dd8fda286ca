/*
 * Opens the app's SQLite database, creating all tables on first open and dropping and recreating
 * them whenever DB_VERSION rises.
 */
package com.privania.xiaodongandroid.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类，表由TableFactory创建
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "xiaodong.db";
	/**
	 * Raising this number runs onUpgrade on the next open, which discards every stored row.
	 */
	private static final int DB_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		TableFactory.createTables(db);
	}

	/**
	 * 升级时删掉旧表和本地文件，再重建
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping comes before creating, so the recreated tables start empty.
		TableFactory.dropTables(db);
		TableFactory.createTables(db);
	}
}
