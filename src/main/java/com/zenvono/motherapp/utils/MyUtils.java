package com.zenvono.motherapp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The weekday of a date, e.g. (2024, 5, 1) gives "星期三". month is 1-12.
     */
    public static String CalculateWeekDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint) || (codePoint >= 0x2600 && codePoint <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to epoch milliseconds, as text.
     */
    public static String dateToStamp(String date) throws ParseException {
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime());
    }

    /**
     * Epoch seconds, as text, formatted with the given pattern.
     */
    public static String timeStamp2Date(String seconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * The store channel the build was made for: the manifest meta-data JPUSH_CHANNEL, or null.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("JPUSH_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isMobileNO(String text) {
        return text.matches("1[3-9]\\d{9}");
    }

    /**
     * Digits only.
     */
    public static boolean isNumber(String text) {
        return text.matches("[0-9]+");
    }

    /**
     * Latin letters only.
     */
    public static boolean isZiMU(String text) {
        return text.matches("[a-zA-Z]+");
    }

    /**
     * Holds at least one character that is neither a Latin letter nor a digit.
     */
    public static boolean isSpecialChar(String text) {
        return !text.matches("[a-zA-Z0-9]*");
    }

    /**
     * Made only of punctuation, symbols and spaces.
     */
    public static boolean isSpecialCharOnly(String text) {
        return text.matches("[\\p{P}\\p{S}\\s]+");
    }

    public static boolean isWeixinAvilible(Context context) {
        return installed(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return installed(context, "com.tencent.mobileqq");
    }

    public static boolean isWeiboIAvilible(Context context) {
        return installed(context, "com.sina.weibo");
    }

    private static boolean installed(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
