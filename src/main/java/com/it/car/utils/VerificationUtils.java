/*
 * Validates mainland mobile numbers and plate numbers without the province prefix; null yields
 * false and surrounding spaces are ignored.
 */
package com.it.car.utils;

import java.util.regex.Pattern;

/**
 * 手机号、车牌号校验
 */
public class VerificationUtils {

    /**
     * Eleven digits: 1, then 3–9, then nine more.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 车牌号（不含省份简称），如 A12345 */
    private static final Pattern PLATE = Pattern.compile("^[A-Za-z][A-Za-z0-9]{5}$");

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isPlateNumber(String plate) {
        return plate != null && PLATE.matcher(plate.trim()).matches();
    }
}
