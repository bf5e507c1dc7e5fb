/*
 * Groups static helpers used across the app: image cropping and decoding, date parsing and
 * relative-time text, URL and file checks, bitmap size measurement, a call confirmation dialog and
 * debug logging. Image decoding is a chain: decodeSampledBitmap gets a subsample factor from
 * buildSampleOptions and the EXIF angle from readExifRotation, then turns the pixels with
 * rotateBitmap. The date helpers share parseDate, which tries three patterns in turn, and the
 * relative-time methods sort a millisecond gap into days, hours, minutes or seconds. Most helpers
 * print and swallow their exceptions and return an empty string, zero or null instead. The only
 * shared state is the debounce timestamp.
 */
package com.it.car.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.it.car.R;
import com.it.car.widgets.UIAlertView;
import com.it.car.widgets.date.JCalendar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description 工具类
 */
public class Utils {

    /**
     * Binary units used as the getCompressQuality thresholds; MEGABYTE is 1024 × 1024 = 1,048,576
     * bytes.
     */
    public static final long KILOBYTE = 1024;
    public static final long MEGABYTE = KILOBYTE * KILOBYTE;

    /**
     * Time in ms of the last accepted tap, shared by all callers of isDebounceElapsed; starting at
     * zero means the first call is accepted.
     */
    private static long lastCheckTime = 0;

    // 防双击
    public static synchronized boolean isDebounceElapsed() {

        // Accepts a call only if more than 800 ms have passed since the last accepted one, and
        // only then moves the mark, so taps at 0, 500 and 900 ms give true, false, true. Math.abs
        // also accepts a call when the clock has moved back by more than 800 ms, and synchronized
        // keeps the check and the update together across threads.
        if (Math.abs(lastCheckTime - System.currentTimeMillis()) > 800) {
            lastCheckTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    public static void cropImageFromActivity(Uri uri, Context context) {
        // Asks a system crop activity for a 1:1 crop scaled to 256×256 pixels; with return-data
        // true the cropped bitmap comes back inside the result Intent. The result reaches the
        // Activity's onActivityResult with request code 819, which the handler must check, and
        // context must be an Activity or the cast throws ClassCastException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("return-data", true);
        ((Activity) context).startActivityForResult(intent, 819);
    }
    
    /**
     * Same crop request as cropImageFromActivity, but started through the Fragment so the code 819
     * result is delivered to the Fragment's onActivityResult.
     */
    public static void cropImageFromFragment(Uri uri, Fragment fragment) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("return-data", true);
        fragment.startActivityForResult(intent, 819);
    }

    /**
     * 读取缩放图片和exif信息
     *
     * @param pathName
     * @param reqWidth
     * @return
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth) {
        // Decodes the file once with a subsample factor and then turns it upright; any decode
        // failure is printed and leaves bitmap null.
        FileInputStream is = null;
        Bitmap bitmap = null;
        try {
            is = new FileInputStream(pathName);
            bitmap = BitmapFactory.decodeStream(is, null, buildSampleOptions(pathName, reqWidth));
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so it is released even when decoding throws.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The file is read a second time for its EXIF angle; if decoding failed and the angle is
        // not zero, rotateBitmap catches the null and returns null.
        return rotateBitmap(readExifRotation(pathName), bitmap);
    }

    /**
     * 构建压缩图片所需的option
     *
     * @param pathName
     * @param reqWidth
     * @return
     */
    public static BitmapFactory.Options buildSampleOptions(String pathName, int reqWidth) {
        // First pass reads only the image size: with inJustDecodeBounds set no pixels are
        // allocated and outWidth is filled in.
        final BitmapFactory.Options operation = new BitmapFactory.Options();
        operation.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, operation);

        int scale = 1;
        int width = (int) operation.outWidth;
        // Integer division gives the factor: a 1000 px wide image with reqWidth 300 gets 1000 /
        // 300 = 3, while images narrower than reqWidth keep 1. reqWidth must be positive, since
        // zero divides by zero, and an unreadable file never reaches reqWidth, so it keeps 1.
        if (width >= reqWidth) {
            scale = width / reqWidth;
        }
        // A fresh Options object is returned so the second decode produces pixels; only
        // inSampleSize carries over.
        final BitmapFactory.Options scaleOperation = new BitmapFactory.Options();
        scaleOperation.inSampleSize = scale;
        return scaleOperation;
    }

    /**
     * 根据路径读取图片的拍摄角度
     *
     * @param pathName
     * @return
     */
    public static int readExifRotation(String pathName) {
        // Stays 0 when the tag is missing, the file can't be read or the orientation is anything
        // other than the three plain rotations, such as a mirrored one.
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(pathName);
            int e = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            switch (e) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return rotate;
    }

    /**
     * 根据exif信息旋转图片
     *
     * @param rotate
     * @param bit
     * @return
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap bit) {
        // Returns the input unchanged for a zero angle, otherwise a filtered, rotated copy. A null
        // input or an out-of-memory error is caught by the Throwable handler and gives null, so
        // callers must check for null.
        Bitmap bitmap = bit;
        if (rotate != 0) {
            try {
                Matrix matrix = new Matrix();
                matrix.postRotate((float) rotate);
                bitmap = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), matrix, true);
            } catch (Throwable e) {
                e.printStackTrace();
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * 获得文件路径回调
     *
     * @param contentUri
     * @param context
     * @return
     */
    public static String getRealPathFromUri(Uri contentUri, Context context) {
        String path = "";
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            try {
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            } finally {
                // The cursor is closed even when reading the row throws.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                path = contentUri.getPath();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return path;
    }

    /**
     * 根据id名称获取資源id
     */

    public static int getIdByName(Context context, String name) {
        // Looks up a resource of type id by name in this app's package; getIdentifier returns 0
        // when no such id exists.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * 格式化成多长时间前
     *
     * @param datetimeStr
     * @return
     */
    public static String formatDateTimeAgo(String datetimeStr) {
        String strAgo = "";
        // Blank input, or text that doesn't match yyyy-MM-dd HH:mm:ss, gives an empty string; a
        // match is passed to formatTimeAgo as epoch milliseconds.
        if (StringUtils.isBlank(datetimeStr)) return strAgo;
        try {
            SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatTime.parse(datetimeStr);
            strAgo = formatTimeAgo(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAgo;
    }

    /**
     * 格式化成多长时间前
     *
     * @param time
     * @return
     */
    public static String formatTimeAgo(long time) {
        String strAgo = "";
        try {
            long now = System.currentTimeMillis();

            // The absolute gap means a time in the future also gets the past-tense suffixes.
            long tmp = Math.abs(now - time);

            // Picks the largest whole unit: a 90-minute gap gives 0 days, then 5,400,000 /
            // 3,600,000 = 1 hour, so the text is 1小时前; anything under one minute becomes 刚刚.
            long days = tmp / (1000 * 60 * 60 * 24);
            if (days > 0) {
                strAgo = days + "天前";
            } else {
                long hours = tmp / (1000 * 60 * 60);
                if (hours > 0) {
                    strAgo = hours + "小时前";
                } else {
                    long minutes = tmp / (1000 * 60);
                    if (minutes > 0) {
                        strAgo = minutes + "分钟前";
                    } else {
                        strAgo = "刚刚";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAgo;
    }

    /**
     * 格式化成多长时间后
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String formatTimeUntil(String startTime, String endTime) {
        String strAgo = "";
        // Both strings must be present and parse as yyyy-MM-dd HH:mm:ss, otherwise the result is
        // empty.
        if (StringUtils.isBlank(startTime) || StringUtils.isBlank(endTime)) return strAgo;
        try {

            SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatTime.parse(startTime);
            long start = date.getTime();
            SimpleDateFormat formatTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = formatTime1.parse(endTime);
            long end = date1.getTime();
            long tmp = end - start;

            try {

                // The sign of end minus start is dropped, so swapping the arguments gives the same
                // text.
                tmp = Math.abs(tmp);

                // Same unit ladder as formatTimeAgo but ending at seconds: a 45-second gap gives 0
                // minutes and then 45秒后, and equal times give 0秒后.
                long days = tmp / (1000 * 60 * 60 * 24);
                if (days > 0) {
                    strAgo = days + "天后";
                } else {
                    long hours = tmp / (1000 * 60 * 60);
                    if (hours > 0) {
                        strAgo = hours + "小时后";
                    } else {
                        long minutes = tmp / (1000 * 60);
                        if (minutes > 0) {
                            strAgo = minutes + "分钟后";
                        } else {
                            long seconds = tmp / 1000;
                            if (seconds >= 0) {
                                strAgo = seconds + "秒后";
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAgo;
    }

    /**
     * 格式化一段时间
     *
     * @param minutes
     * @return
     */
    public static String formatMinutesDuration(String minutes) {

        int tmp = 0;
        String date = "";
        try {

            // Splits a minute count into days, hours and minutes: 1500 gives 1500 / 1440 = 1 day,
            // (1500 − 1440) / 60 = 1 hour and 0 minutes, so the text is 1天1小时. Null or non-integer
            // text gives an empty string.
            tmp = Integer.parseInt(minutes);

            int days = tmp / (60 * 24);
            int hours = (tmp - days * 24 * 60) / 60;
            int mins = tmp - days * 24 * 60 - hours * 60;

            date = formatDuration(days, hours, mins);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDuration(String minutes) {
        return formatMinutesDuration(minutes);
    }

    /**
     * Each part appears only when positive, so zero or negative counts give an empty string, and 0
     * days, 2 hours, 0 minutes gives 2小时.
     */
    public static String formatDuration(int days, int hours, int mins) {
        return (days > 0 ? days + "天" : "") + (hours > 0 ? hours + "小时" : "") + (mins > 0 ? mins + "分钟" : "");
    }

    /**
     * 转为JCalendar
     *
     * @param dateStr
     * @return
     */
    public static JCalendar parseCalendar(String dateStr) {
        JCalendar jc = null;
        // Blank input returns null without parsing; other strings go through parseDate's three
        // patterns.
        if (StringUtils.isBlank(dateStr)) return jc;
        try {
            Date date = parseDate(dateStr);
            jc = new JCalendar(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jc;
    }

    /**
     * 使用jcalendar 格式化日期
     *
     * @param dateStr
     * @return
     */
    public static String formatDateHour(String dateStr) {
        String datetimeStr = "";
        if (StringUtils.isBlank(dateStr)) return datetimeStr;
        // A string that none of parseDate's patterns accept gives null and so an empty result;
        // otherwise JCalendar applies the hour-precision pattern.
        Date date = parseDate(dateStr);
        if (date != null) {
            JCalendar jc = new JCalendar(date);
            datetimeStr = jc.format("yyyy-MM-dd HH点");
        }
        return datetimeStr;
    }

    public static Date parseDate(String dateStr) {
        Date date = null;
        try {
            // Tries the most detailed pattern first, then hour and then day precision, so
            // 2016-05-01 10 fails the first pattern and is read as 10:00 that day.
            // SimpleDateFormat.parse accepts a string that starts with a match and ignores the
            // rest. Returns null when all three fail, including for null input.
            SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = formatTime.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH");
                date = formatTime.parse(dateStr);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd");
                    date = formatTime.parse(dateStr);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return date;
    }

    /**
     * 是否是 以http:// 开头的链接
     *
     * @param url
     * @return
     */
    public static boolean isHttpUrl(String url) {
        return url.startsWith("http://");
    }

    /**
     * 是否是图片链接
     *
     * @param url
     * @return
     */
    public static boolean isImageUrl(String url) {
        return url.startsWith("http://") && (url.endsWith(".jpg") || url.endsWith(".png"));
    }

    /**
     * 是否是音频链接
     *
     * @param url
     * @return
     */
    public static boolean isAudioUrl(String url) {
        // Same rule as isImageUrl, with an .amr ending.
        return url.startsWith("http://") && url.endsWith(".amr");
    }

    /**
     * 清除目录下的文件
     *
     * @param dirPath
     */
    public static void clearDirectory(String dirPath) {
        // Creates the directory if it is missing, then deletes its direct children. File.delete
        // removes only files and empty subdirectories, so nested content stays, and listFiles
        // gives null when the path isn't a readable directory.
        File path = new File(dirPath);
        if (!path.exists()) {
            path.mkdirs();
        }

        File[] files = path.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    // 返回压缩质量
    public static int getCompressQuality(Bitmap bitmap) {
        // Maps the bitmap's size in memory, not its encoded size, to a quality: a 256×256
        // ARGB_8888 bitmap takes 262,144 bytes = 256 KB, which is under 500 KB and gets 70.
        long byteCount = getBitmapByteCount(bitmap);
        int compressQuality = 100;
        if (byteCount < 10 * Utils.KILOBYTE) {
            compressQuality = 100;
        } else if (byteCount < 50 * Utils.KILOBYTE) {
            compressQuality = 90;
        } else if (byteCount < 200 * Utils.KILOBYTE) {
            compressQuality = 80;
        } else if (byteCount < 500 * Utils.KILOBYTE) {
            compressQuality = 70;
        } else if (byteCount < Utils.MEGABYTE) {
            compressQuality = 60;
        } else {
            compressQuality = 30;
        }
        return compressQuality;
    }

    public static long getBitmapByteCount(Bitmap bitmap) {
        long byteCount = 0;
        // getByteCount exists from API 12 on; older versions get the same figure from row bytes
        // times height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            byteCount = bitmap.getByteCount();
        } else {
            byteCount = bitmap.getRowBytes() * bitmap.getHeight();
        }
        return byteCount;
    }

    /**
     * Asks for confirmation with the isMakeCall text, the number and a question mark; only button
     * index 1 starts the call, and index 0 does nothing. ACTION_CALL places the call directly and
     * needs the CALL_PHONE permission.
     */
    public static void showCallDialog(final Context context, final String phoneNumber) {
        new UIAlertView(context).configure(context.getResources().getString(R.string
                .isMakeCall) + phoneNumber + "?", null, true, new UIAlertView.UIAlertViewDelegate() {
            @Override
            public void onButtonClicked(UIAlertView alertView, int buttonIndex) {
                switch (buttonIndex) {
                    case 0:
                        break;
                    case 1:

                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        context.startActivity(intent);

                        break;
                }
            }

            @Override
            public void onDismissed(UIAlertView alertView) {
            }

        }, context.getResources().getString(R.string.sure), context.getResources()
                .getString(R.string.cancel)).show();
    }

    public static void logDebug(String msg) {
        // All debug output goes to standard output with a fixed prefix, so it can be filtered in
        // the log.
        System.out.println("=====jdoe=====> " + msg);
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static JCalendar stringToCalendar(String dateStr) {
        return parseCalendar(dateStr);
    }

    /** 时间显示到分钟，如 2016-05-01 10:30 */
    public static String formatTime(String time) {
        Date date = parseDate(time);
        // Returns the input unchanged when no pattern parses it; otherwise drops the seconds, e.g.
        // 2016-05-01 10:30:00 becomes 2016-05-01 10:30.
        return date == null ? time : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /** 预约时间，如 2016-05-01 10点 */
    public static String formatAppTime(String appTime) {
        return formatDateHour(appTime);
    }

    /**
     * @param url
     * @return java.lang.String
     * @description 去掉端口号
     */
    public static String stripPort(String url) {
        String str = "";
        try {
            str = url.substring(0, url.lastIndexOf(":"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * @param context
     * @return int
     * @description 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // Reads the platform's internal status_bar_height dimen id by reflection and converts
            // it to pixels; any failure along the way gives 0.
            Class<?> rclass = Class.forName("com.android.internal.R$dimen");
            Object obj = rclass.newInstance();

            Field field = rclass.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
