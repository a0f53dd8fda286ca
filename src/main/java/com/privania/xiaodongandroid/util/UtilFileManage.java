/*
 * Static file helpers built on plain java.io. They read a file fully as UTF-8 text, write a string
 * as UTF-8, delete a file or directory tree, and total the bytes under a path. Read and write
 * report failure by returning null or printing the stack trace, not by throwing.
 */
package com.privania.xiaodongandroid.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 本地文件读写
 */
public class UtilFileManage {

	/**
	 * 读取folder下name文件的内容，文件不存在或读取失败返回null
	 */
	public static String readSDData(String folder, String name) {
		File file = new File(folder, name);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// Copies in 4096-byte chunks until read returns -1, then decodes the whole buffer
			// once, so multi-byte characters split across chunks stay intact.
			while ((len = in.read(buffer)) != -1) {
				data.write(buffer, 0, len);
			}
			in.close();
			return data.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 把data写入folder下name文件，目录不存在时创建
	 */
	public static void writeSDData(String folder, String name, String data) {
		FileOutputStream out = null;
		try {
			File dir = new File(folder);
			dir.mkdirs();
			out = new FileOutputStream(new File(dir, name));
			out.write(data.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	public static void clearLocalCache(String folder, String name) {
		new File(folder, name).delete();
	}

	/**
	 * 删除文件或整个目录
	 */
	public static void delete(File file) {
		// Children are deleted first because File.delete removes only empty directories; listFiles
		// returns null for a plain file or a missing path.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/**
	 * 文件或目录的总字节数，不存在为0
	 */
	public static long getFolderSize(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			// For a plain file this is its length; a missing path gives 0.
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getFolderSize(child);
		}
		return size;
	}
}
