/*
 * Builds and tears down the app's SQLite schema. createTables adds the book-download,
 * section-download and statistics tables only when absent, so it can run on every open without
 * losing rows. dropTables drops every user table listed in sqlite_master inside one transaction.
 * It then deletes the AppData.path directory on a separate thread.
 */
package com.privania.xiaodongandroid.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.util.UtilFileManage;

import java.io.File;

/**
 * 表工厂
 */
public class TableFactory {
	public static final void createTables(SQLiteDatabase db) {
		
//		构建表格
		db.execSQL("create table if not exists download_info_book" + 
				"(" + 
				"_id integer PRIMARY KEY AUTOINCREMENT, " + 
				"bookName string," + "bookId Integer," + "bookImageUrl string,"
				+ "status Integer," + "r_rank integer," + "completenum integer,"
				+ "uncompletenum integer," + "performer string," + "ctime long"
				+ ")");

		db.execSQL("create table if not exists download_info_sections" + 
				"(" + 
				"_id integer PRIMARY KEY AUTOINCREMENT, "
				+ //下载文件编号
				"fileSize integer, "
				+ //文件大小
				"downloadUrl string, "
				+ //下载地址
				"completeSize integer,"
				+ //完成数量
				"bookId Integer," + "sectionId integer," + "sectionName string,"
				+ "sectionIndex string," + "status Integer,"
				+ "playLength string, " + "mp3name string,"
				+ "performer string," + "ctime string," + "image string,"
				+ "gallery Integer," + 
				"document Integer" + ")");
		
//		构建表格 统计信息
		db.execSQL("create table if not exists statistics_info"
						+ "(" + "_id integer PRIMARY KEY AUTOINCREMENT,"
						+ "url string" +
				")");
	}

	/**
	 * Reads table names from sqlite_master rather than a fixed list, so tables added later are
	 * dropped too.
	 */
	public static final void dropTables(SQLiteDatabase db) {
		Cursor c = null;
		try {
			db.beginTransaction();
			c = db
					.rawQuery(
							"select name from sqlite_master where type='table' order by name",
							null);
			for (; c.moveToNext();) {
				String name = c.getString(0);
				// Names starting with sqlite_ belong to SQLite itself and are left in place.
				if (!name.startsWith("sqlite_")) {
					db.execSQL("DROP TABLE IF EXISTS " + name);
				}
			}

			// This is reached only when every drop succeeded. An exception skips it, so
			// endTransaction rolls back all the drops together.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			db.endTransaction();
		}
		
		// The directory deletion starts whether the drops committed or were rolled back, and it
		// does not block the caller.
		new Thread(){
			public void run() {
				UtilFileManage.delete(new File(AppData.path));
				super.run();
			};
		}.start();
	}
	
}
