/*
 * Static helpers with no shared state. Server timestamps are parsed as UTC with one fixed pattern
 * and re-rendered at GMT+08:00. Strings are hashed to MD5 hex, the login check reads the saved
 * token, and image thumbnails are sampled down before being cropped. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.prisatro.smarty.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.prisatro.smarty.entity.ReviewInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 工具类：时间格式转换、MD5、登录判断、手机号校验、缩略图
 */
public class Utils {

    //服务器返回的时间为 UTC 时间
    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * The literal Z in the pattern carries no zone, so the zone is set to UTC explicitly. Text
     * that does not match throws ParseException, which every public time method passes on to its
     * caller.
     */
    private static Date parseUTC0(String utcTime) throws ParseException {
        SimpleDateFormat utcFormat = new SimpleDateFormat(UTC_PATTERN, Locale.CHINA);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.parse(utcTime);
    }

    private static String formatUTC8(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Uses a fixed GMT+08:00 rather than the device zone, so the text is the same on any
        // phone. For example, 16:30:00 UTC prints as 00:30:00 on the next day.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(date);
    }

    //UTC 时间转为东八区时间 yyyy-MM-dd HH:mm:ss
    public static String formatDateUTC0To8(String utcTime) throws ParseException {
        return formatUTC8(parseUTC0(utcTime), "yyyy-MM-dd HH:mm:ss");
    }

    //UTC 时间转为东八区日期 yyyy-MM-dd
    public static String formatDateUTC0To8_2(String utcTime) throws ParseException {
        return formatUTC8(parseUTC0(utcTime), "yyyy-MM-dd");
    }

    //UTC 时间转为时间戳（毫秒）
    public static long formatDateUTC0ToTimeStramp(String utcTime) throws ParseException {
        // Milliseconds of the UTC instant since the epoch; no zone shift applies here.
        return parseUTC0(utcTime).getTime();
    }

    //MD5 加密，返回小写的 32 位十六进制字符串
    public static String string2MD5(String inStr) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] md5Bytes = md5.digest(inStr.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexValue = new StringBuilder();
            for (byte b : md5Bytes) {
                // The mask turns the signed byte into 0..255, and the zero pad keeps two digits
                // per byte. For example, 0x0a gives "0a" rather than "a", so a 16-byte digest
                // yields 32 characters.
                int val = b & 0xff;
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If MD5 is unavailable, callers get an empty string instead of an exception.
            return "";
        }
    }

    //本地保存的 token 不为空即为已登录，退出登录时 token 被清空
    public static boolean isLogin(Context context) {
        SharedPreferences share = context.getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE);
        // A missing key and an empty value both read as "", so either counts as signed out.
        return !share.getString(StaticValue.saveUserToken, "").equals("");
    }

    //判断是否为手机号：1 开头，第二位 3-9，共 11 位数字
    public static boolean isMobileNO(String mobiles) {
        // Pattern.matches requires the whole string to match. For example, 13800000002 passes and
        // 12800000002 fails on its second digit.
        return Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }

    //获取图片缩略图，先按比例缩小读取，再裁剪为指定大小
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        // Integer division. For example, a 1000x600 image asked for 200x200 gives 5 and 3. The
        // smaller value, 3, decodes about 333x200, so both sides stay at least the requested size
        // before cropping.
        int beWidth = options.outWidth / width;
        int beHeight = options.outHeight / height;
        int be = beWidth < beHeight ? beWidth : beHeight;
        // The ratio is 0 when the image is smaller than the request on either side; falling back
        // to 1 decodes at full size.
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        // Scales and centre-crops to exactly width by height. OPTIONS_RECYCLE_INPUT recycles the
        // decoded bitmap, so only the returned one may be used.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    //获取视频缩略图
    public static Bitmap createVideoThumbnail(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    //审核意见中是否有该类型
    public static boolean isHave(List<ReviewInfo> reviews, String type) {
        for (ReviewInfo reviewInfo : reviews) {
            // Calling equals on type makes a review with a null type a plain non-match. The first
            // match returns at once.
            if (type.equals(reviewInfo.getType())) {
                return true;
            }
        }
        return false;
    }

    //数组中是否有该字符串
    public static boolean isHave(String[] strs, String s) {
        for (String str : strs) {
            // Returns at the first match; null entries in the array do not match.
            if (s.equals(str)) {
                return true;
            }
        }
        return false;
    }
}
