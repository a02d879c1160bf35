package com.kq.app.common.util;

import java.io.File;

/**
 * Files and folders.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the folder with everything in it (a plain file is deleted too).
     *
     * @return true when nothing is left at the path
     */
    public static boolean deleteDir(String path) {
        return deleteDir(new File(path));
    }

    static boolean deleteDir(File file) {
        // listFiles() returns null for a plain file or an unreadable folder, so those skip
        // straight to delete().
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // delete() fails on a non-empty folder, which is why the children go first. A path that is
        // already gone also counts as success.
        return file.delete() || !file.exists();
    }
}
