package com.kq.app.common.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache: its size for display, and clearing it (the internal and the external cache
 * folder).
 */
public final class DataCleanManagerUtils {

    private DataCleanManagerUtils() {
    }

    /** @return the size of both cache folders, e.g. "1.2 MB" */
    public static String getTotalCacheSize(Context context) {
        // The external cache folder is null when storage is unavailable, and it then counts as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    private static void clearDir(File dir) {
        // Only the contents are deleted, and both cache folders remain.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteDir(child);
            }
        }
    }

    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // A plain file has no listing and counts its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
