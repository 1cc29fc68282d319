/*
 * Adds up the bytes of every file under the app's internal cache folder, and also the external
 * cache folder when external storage is mounted, walking subfolders recursively. The total is then
 * formatted as whole kilobytes below 1024 KB, otherwise as megabytes or gigabytes with two
 * decimals.
 */
package com.evnorex.seehouse.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存大小：应用内部缓存目录和外部缓存目录的文件总和。
 */
public class DataCleanManager {

    /**
     * 获取缓存大小（如 "0KB"、"1.25MB"）
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // listFiles gives null for a plain file or an unreadable folder, so only that path's own
        // length is counted.
        if (fileList == null) {
            return file.length();
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        if (kiloByte < 1024) {
            // The cast truncates: 1536 bytes is 1.5 KB and shows as "1KB".
            return (long) kiloByte + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            // 1572864 bytes is 1536 KB, which is 1.5 MB and shows as "1.50MB".
            return String.format("%.2fMB", megaByte);
        }
        return String.format("%.2fGB", megaByte / 1024);
    }
}
