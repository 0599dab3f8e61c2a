/*
 * Measures and clears the app's cache folders. Sizes are summed with getFolderSize over the
 * internal cache dir, plus the external one when storage is mounted, and then formatted by
 * getFormatSize. Clearing runs deleteDir on both folders.
 */
package com.jaldavan.main.utils

import android.content.Context
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import java.io.File

object CacheDataManager {

    fun getTotalCacheSize(context: Context): String? {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    fun getTotalCacheSize(file: File?): String? =
        getFormatSize(getFolderSize(file).toDouble())

    /**
     * A null activity does nothing, and the Boolean results of deleteDir are ignored; the cache
     * directories themselves are deleted too, not just their contents.
     */
    fun clearAllCache(activity: AppCompatActivity?) {
        activity?.let {
            var cacheFile = it.cacheDir
            deleteDir(cacheFile)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                cacheFile = it.externalCacheDir
                cacheFile?.let { dir -> deleteDir(dir) }
            } else {
                it.externalCacheDir?.let { it1 -> deleteDir(it1) }
            }
        }
    }
}
