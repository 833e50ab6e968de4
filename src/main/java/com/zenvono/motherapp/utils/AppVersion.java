package com.zenvono.motherapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {

    /**
     * The versionName from the manifest, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
