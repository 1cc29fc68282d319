/*
 * Works with the device's shared external storage: it checks whether storage is mounted, returns
 * its root path, and saves a Bitmap as a PNG file in a fixed image folder under that root.
 */
package com.example.administrator.loancalculate.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

	/**
	 * Computed once when the class loads, so later changes to the storage root are not reflected.
	 */
	public static final String SDCARD_DATA_PATH = Environment
			.getExternalStorageDirectory() + "/evnorex/";
	public static final String IMG_UPLOAD_SAVE_PATH = SDCARD_DATA_PATH
			+ "/Image/";

	/**
	 * 判断SDCard是否存在[当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
	 * 
	 * @return
	 */
	public static boolean exitSDcard() {
		// Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取SD卡的路径
	 */
	public static String getSDcard() {
		// 取得sdcard文件路径
		File pathFile = Environment.getExternalStorageDirectory();
		String path = pathFile.getAbsolutePath();
		return path;
	}

	/**
	 * 将Bitmap对象转换成File对象，保存到本地并返回File对象路径
	 */
	public static File bitmapSave(Bitmap bm) {
		String dir = IMG_UPLOAD_SAVE_PATH;
		File folder = new File(dir);
		if (!folder.exists()) { // 如果文件夹不存在
			// The mkdirs result is ignored. If the folder cannot be created, the FileOutputStream
			// constructor throws and the catch below handles it.
			folder.mkdirs(); // 创建文件夹
		}
		File myCaptureFile = new File(folder, StringUtils.getFileNameByTimestamp() + ".png");

		FileOutputStream fos = null;
		try {
			// On an exception the returned File may not exist or may be partial.
			fos = new FileOutputStream(myCaptureFile);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bm.compress(Bitmap.CompressFormat.PNG, 100, fos);// 将图片压缩到流中
			fos.flush();// 刷新输出流
			fos.close();// 关闭此输出流并释放与此流有关的所有系统资源
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs even after the close inside try, and closing a FileOutputStream a second time
			// does nothing.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return myCaptureFile;
	}
}
