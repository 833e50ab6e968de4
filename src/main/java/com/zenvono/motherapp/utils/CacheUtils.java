/*
 * Measures and empties the internal and external cache folders with recursive walks. getCacheSize
 * sums both trees and divides by 1024 per step, from B up to at most GB. clearCache removes the
 * contents depth-first and keeps both folders.
 */
package com.zenvono.motherapp.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CacheUtils {

    /**
     * The total size as text, e.g. "0B", "12.5KB" or "3.2MB".
     */
    public static String getCacheSize(Context context) {
        double size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // The unit stops at GB, so a larger total stays in GB with a big number.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes print as a whole number and larger units with one decimal: 1536 bytes become 1.5
        // with unit KB, giving "1.5KB".
        return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        // A null external cache folder or a missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each child is emptied before it is deleted, since File.delete fails on a non-empty
            // folder; for a plain file, listFiles returns null and the recursion simply returns.
            delete(child);
            child.delete();
        }
    }
}
