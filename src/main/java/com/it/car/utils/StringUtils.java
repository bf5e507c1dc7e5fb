/*
 * Static string helpers for blank checks, null and placeholder substitution, joining,
 * wrapped-substring search and length-limited appending; the emptiness and dash helpers build on
 * isEmpty.
 */
package com.it.car.utils;

import android.text.Editable;

public class StringUtils {
    private static char[] HEX_DIGITS = {};

    public static boolean isBlank(final String string) {
        return string == null || string.trim().length() == 0;
    }

    public static boolean isBlank(final Editable editable) {
        // Expects a non-null Editable; its text goes through the String overload.
        return isBlank(editable.toString());
    }

    public static boolean containsWrapped(final String string, final String wrapper, final String... subs) {
        boolean found = false;
        // Stops at the first sub found between two copies of wrapper, e.g. wrapper "," and sub "b"
        // match "a,b,c"; passing no subs gives false.
        for (String substring : subs) {
            found = string.contains(wrapper + substring + wrapper);
            if (found)
                break;
        }
        return found;
    }

    public static String nullToEmpty(final String string) {
        return string == null ? "" : string;
    }

    public static String join(final String separator, final String... values) {

        if (values == null)
            return null;

        final int arraySize = values.length;
        if (arraySize <= 0)
            return "";

        final int bufSize = arraySize * 16;
        final StringBuilder stringBuilder = new StringBuilder(bufSize);


        // Nulls before the first non-null value are dropped without a separator, while later ones
        // still add one: separator "," with "a", null, "b" gives "a,,b".
        boolean foundSomething = false;
        for (String s : values) {

            if (foundSomething) {
                stringBuilder.append(separator);
            }

            if (s != null) {
                foundSomething = true;
                stringBuilder.append(s);
            }
        }

        return stringBuilder.toString();
    }

    public static String toStringOrEmpty(final Object object) {
        return object == null ? "" : object.toString();
    }

    public static String bytesToHex(byte[] bytes) {
        String outString = "";
        if (bytes != null && bytes.length > 0) {
            char[] out = new char[bytes.length * 2];
            for (int i = 0, index = 0; i < bytes.length; i++) {
                byte b;
                b = bytes[i];
                out[index++] = HEX_DIGITS[(b >>> 4) & 0x0F];
                out[index++] = HEX_DIGITS[b & 0x0F];
            }
            outString = new String(out);
        }
        return outString;
    }

    public static boolean contains(String src, String substring) {
        return src.indexOf(substring) >= 0;
    }

    public static boolean isEmpty(String str) {
        // Same test as isBlank: whitespace-only text counts as empty.
        return str == null || "".equals(str.trim());
    }

    public static boolean isEmptyOrNullString(String s) {
        // Also treats the literal text null in any letter case, e.g. "NULL", as empty.
        return (StringUtils.isEmpty(s) || "null".equalsIgnoreCase(s));
    }

    public static String dashIfEmpty(String s) {
        return StringUtils.isEmptyOrNullString(s) ? "-" : s;
    }

    public static boolean isNullOrPlaceholder(CharSequence str) {
        return str == null
                || str.equals("null")
                || str.equals("NULL")
                || str.equals("-");
    }

    /**
     * 返回第一个非空字串,参数都为空的时候返回空字串
     */
    public static String firstNotEmpty(String... params) {
        if (params != null) {
            for (String param : params) {
                if (!isEmpty(param)) {
                    return param;
                }
            }
            return "";
        }
        return "";
    }

    public static String truncateAppend(String source, String appendString, int appendLen, int maxLen) {
        final int srcLen = source.length();
        // len is how many characters the result would exceed maxLen by; an appendLen of -1 means
        // the append string's real length is used.
        final int len = srcLen + (appendLen == -1 ? appendString.length() : appendLen) - maxLen;
        String returnString;
        if (len <= 0) {
            returnString = source + appendString;
        } else {
            // E.g. source "abcdef", append "...", maxLen 7: len is 2, truncIndex is 3, the cut
            // keeps "abc" and the result is "abc...", length 6.
            int truncIndex = srcLen - len - 1;
            if (truncIndex >= 0 && truncIndex < srcLen) {
                source = source.substring(0, srcLen - len - 1) + "";
                returnString = source + appendString;
            } else {
                // Reached when the overflow exceeds the source, e.g. source "ab", append ".....",
                // maxLen 3 gives truncIndex -3, so nothing is cut and "ab....." is returned.
                returnString = source + appendString;
            }
        }
        return returnString;
    }
}
