package com.evnorex.seehouse.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>功能：磁盘缓存（DiskLruCache），按 DiskLruCacheTags 的键存取接口返回的 JSON</p>
 * All helpers of the app share one folder in the app's cache dir, so a value put through one
 * instance is read by any later one, also after a restart. The cache starts empty again when the
 * app's version code changes. Keys are stored as their MD5, so any string may be a key.
 */
public class DiskLruCacheHelper {

    private static final String DIR_NAME = "disk_lru_cache";
    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final DiskLruCache mDiskLruCache;

    public DiskLruCacheHelper(Context context) throws IOException {
        File directory = new File(context.getCacheDir(), DIR_NAME);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        mDiskLruCache = DiskLruCache.open(directory, getAppVersion(context), 1, MAX_SIZE);
    }

    public void put(String key, String value) {
        put(key, value.getBytes(UTF_8));
    }

    /**
     * Replaces the value of key. A write that fails is logged and leaves the old value.
     */
    public void put(String key, byte[] value) {
        DiskLruCache.Editor editor = null;
        try {
            editor = mDiskLruCache.edit(hashKey(key));
            if (editor == null) {
                // another write of the same key is running
                return;
            }
            OutputStream out = editor.newOutputStream(0);
            out.write(value);
            out.close();
            editor.commit();
            mDiskLruCache.flush();
        } catch (IOException e) {
            LogUtil.printLog("DiskLruCacheHelper", e);
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The stored text, or null when key has no value.
     */
    public String getAsString(String key) {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, UTF_8);
    }

    /**
     * The stored bytes, or an empty array when key has no value.
     */
    public byte[] getAsBytes(String key) {
        byte[] bytes = read(key);
        return bytes == null ? new byte[0] : bytes;
    }

    public void remove(String key) {
        try {
            mDiskLruCache.remove(hashKey(key));
        } catch (IOException e) {
            LogUtil.printLog("DiskLruCacheHelper", e);
        }
    }

    /**
     * Closes the cache and deletes every stored value; this instance can't be used afterwards.
     */
    public void delete() throws IOException {
        mDiskLruCache.delete();
    }

    public void close() throws IOException {
        mDiskLruCache.close();
    }

    private byte[] read(String key) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = mDiskLruCache.get(hashKey(key));
            if (snapshot == null) {
                return null;
            }
            InputStream in = snapshot.getInputStream(0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            LogUtil.printLog("DiskLruCacheHelper", e);
            return null;
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
    }

    private static String hashKey(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(key.getBytes(UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode()).replace('-', '_');
        }
    }

    private static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
