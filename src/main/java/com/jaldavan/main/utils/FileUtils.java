package com.jaldavan.main.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Deletes what the folder holds except the entry named keepName; with deleteThisPath the folder
     * itself goes too once it is empty.
     */
    public static void deleteFolderFile(String filePath, String keepName, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.getName().equals(keepName)) {
                    continue;
                }
                if (child.isDirectory()) {
                    deleteFolderFile(child.getAbsolutePath(), null, true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
