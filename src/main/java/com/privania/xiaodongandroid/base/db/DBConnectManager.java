/*
 * Keeps one writable and one readable SQLiteDatabase for the whole process. Both are opened lazily
 * through a single DBHelper built from the context passed to initDBConnector, which must run
 * before the first getter. Each getter records the calling thread's id. closeDB drops the caller's
 * id and closes the writer, reader and helper only when no recorded thread remains.
 */
package com.privania.xiaodongandroid.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Vector;

public class DBConnectManager {
	private static  Context     mContext  = null;
	private static  DBHelper mDBHelper = null;
	private static SQLiteDatabase      mDBWriter = null;
	private static SQLiteDatabase      mDBReader = null;
	private static int writeCounter = 0;

	/**
	 * Ids of the threads using the connections. addThreadID skips ids already present, so a thread
	 * appears at most once however often it calls a getter.
	 */
	public static  List<Long> mThreadIDList = new Vector<Long>();

	public static void  initDBConnector(Context context){
		mContext = context;
	}
	public synchronized static SQLiteDatabase getDBWriter() {
		addThreadID();
		if(mDBWriter == null){
				mDBWriter = getDBHelper().getWritableDatabase();//打开可写SQLiteDatabase
				writeCounter++;
		}
		return mDBWriter;
	}
	
	public synchronized static SQLiteDatabase getDBReader() {
		addThreadID();
		if(mDBReader == null){			
				mDBReader = getDBHelper().getReadableDatabase();//打开可读SQLiteDatabase
		}
		return mDBReader;
	}

	public static DBHelper getDBHelper() {
		if(mDBHelper == null){
			mDBHelper = new DBHelper(mContext);
		}
		return mDBHelper;
	}
	
	private static void addThreadID(){
		Long threadID = Thread.currentThread().getId();
		if(!mThreadIDList.contains(threadID)){
			mThreadIDList.add(Thread.currentThread().getId());
		}
	}
	
	private static void removeThreadID(){
		Long threadID = Thread.currentThread().getId();
		if(mThreadIDList.contains(threadID)){
			mThreadIDList.remove(threadID);
		}
	}

	/**
	 * Example: threads 5 and 7 each call a getter, giving [5, 7]. Thread 5 calling closeDB leaves
	 * [7], so nothing closes until thread 7 also calls closeDB.
	 */
	public synchronized static void closeDB(){		
		removeThreadID();
		if(mThreadIDList.size() == 0){
			if(mDBWriter != null){
				mDBWriter.close();
			}
			mDBWriter =  null;
			if(mDBReader !=null){
				mDBReader.close();
			}
			mDBReader = null;
			if(mDBHelper !=null){
				mDBHelper.close();
			}
			mDBHelper = null;
		}
	}
}
