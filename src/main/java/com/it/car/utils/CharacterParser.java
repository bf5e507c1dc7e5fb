/*
 * Turns Chinese text into toneless lowercase pinyin with pinyin4j and maps an initial to a sort
 * position, for ordering cities and brands by first letter. Callers share one lazily created
 * instance whose output format is set once in the constructor. When a character has several
 * readings, getSpelling asks getGbLetter for the initial implied by the character's GB2312
 * position and keeps the reading that starts with it.
 */
package com.it.car.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转拼音，用于城市、品牌按首字母排序
 */
public class CharacterParser {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** GB2312 一级汉字按拼音排列，各首字母开始的区位码 */
    private static final int[] GB_CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    /**
     * Read in parallel with GB_CODES: GB_LETTERS[i] is the initial for codes from GB_CODES[i] up
     * to the next start.
     */
    private static final char[] GB_LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private static CharacterParser instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /** 整段文字的拼音（小写，无声调），非汉字原样保留 */
    public String getSpelling(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, so they reach the
                // else branch and are copied unchanged; a conversion exception is printed and
                // handled the same way.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                // 多音字取 GB2312 排序所用的读音（如 长沙、厦门）
                String reading = pinyin[0];
                // A result of 0 matches no reading, so pinyin[0] is kept.
                char letter = getGbLetter(c);
                for (String p : pinyin) {
                    if (p.charAt(0) == letter) {
                        reading = p;
                        break;
                    }
                }
                sb.append(reading);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** GB2312 一级汉字的拼音首字母，其它字符为 0 */
    private char getGbLetter(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length == 2) {
                // & 0xFF turns each signed byte into 0–255 before they are joined, high byte
                // first, into one code.
                int code = (bytes[0] & 0xFF) * 256 + (bytes[1] & 0xFF);
                for (int i = GB_LETTERS.length - 1; i >= 0; i--) {
                    // Scanning from the highest start down, the first start not above code wins;
                    // codes at or past the last table entry match nothing and fall through to 0.
                    if (code >= GB_CODES[i] && code < GB_CODES[GB_CODES.length - 1]) {
                        return GB_LETTERS[i];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String toPinyin(String text) {
        return getSpelling(text);
    }

    /** 首字母在 A-Z 中的位置，其它排在最后 */
    public int getLetterIndex(String letter) {
        // Only the first character counts, in either case: "beijing" gives 1, while blank input or
        // a non-letter such as "#" gives 26, sorting after Z.
        int index = StringUtils.isBlank(letter) ? -1 : LETTERS.indexOf(letter.toUpperCase().charAt(0));
        return index < 0 ? LETTERS.length() : index;
    }

    public int getLetterOrder(String letter) {
        return getLetterIndex(letter);
    }
}
