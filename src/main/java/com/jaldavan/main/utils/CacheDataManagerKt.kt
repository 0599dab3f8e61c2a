/*
 * Top-level file helpers used by CacheDataManager: recursive delete, recursive size in bytes, and
 * a human-readable size string.
 */
@file:JvmName("CacheDataManagerKt")

package com.jaldavan.main.utils

import java.io.File
import java.math.BigDecimal

/**
 * Depth-first: children are deleted before the directory itself, and the walk stops at the first
 * child that fails.
 */
fun deleteDir(dir: File): Boolean {
    if (dir.isDirectory) {
        val children = dir.list()
        for (i in children.indices) {
            val success: Boolean = deleteDir(File(dir, children[i]))
            if (!success) {
                return false
            }
        }
    }
    return dir.delete()
}

/**
 * A null file gives 0; any exception is printed and the bytes summed so far are returned.
 */
fun getFolderSize(file: File?): Long {
    var size: Long = 0
    if (file != null) {
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                size += if (fileList[i].isDirectory) {
                    getFolderSize(fileList[i])
                } else {
                    fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return size
}

/**
 * Picks the largest unit where the value is at least 1 and rounds half-up to two decimals. For
 * example, 1,572,864 bytes gives 1536 KB, then 1.5 MB, so "1.50MB". Anything under 1 MB is shown
 * in KB, so 512 bytes gives "0.50KB".
 */
fun getFormatSize(size: Double): String {
    val kiloByte = size / 1024
    val megaByte = kiloByte / 1024
    if (megaByte < 1) {
        return BigDecimal(kiloByte.toString())
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "KB"
    }
    val gigaByte = megaByte / 1024
    if (gigaByte < 1) {
        return BigDecimal(megaByte.toString())
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "MB"
    }
    val teraBytes = gigaByte / 1024
    if (teraBytes < 1) {
        return BigDecimal(gigaByte.toString())
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "GB"
    }
    return BigDecimal(teraBytes)
        .setScale(2, BigDecimal.ROUND_HALF_UP)
        .toPlainString() + "TB"
}
