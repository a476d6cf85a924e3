/*
 * Measures and empties the app's internal and external cache directories. Both public methods
 * visit the internal cache dir and, only while external storage is mounted, the external one.
 * getTotalCacheSize sums file lengths recursively and formats the total; clearAllCache deletes
 * everything below each dir recursively.
 */
package com.lc.huozhishop.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and external cache dirs, which also
 * hold Glide's disk cache).
 */
public class CacheManager {

    /**
     * Total size as text, e.g. "0.0KB", "12.3MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external dir is skipped unless storage is mounted, the same test clearAllCache uses,
        // so the reported size covers what clearing would delete.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir can return null; a missing dir counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a directory can't be read, and that subtree then counts as
        // 0.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes the contents of dir; the cache dir itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subdirectories are emptied first because File.delete removes a directory
                    // only when it is empty. Delete results are not checked, so files that fail
                    // stay and the call still returns normally.
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        // Divides by 1024 per unit. 1536 bytes gives 1.5 KB, shown as "1.5KB". 5242880 bytes gives
        // 5120 KB, which is not below 1024, so it becomes 5.0 MB, shown as "5.0MB".
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format("%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format("%.1fMB", mb);
        }
        return String.format("%.1fGB", mb / 1024);
    }
}
