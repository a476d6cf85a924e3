/*
 * Static format checks built on Pattern.matches, which requires the whole string to match.
 */
package com.lc.huozhishop.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the login and account screens.
 */
public class RegExUtils {

    /**
     * 6 to 16 characters, letters and digits, with at least one of each.
     */
    private static final String REGEX_PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
    /**
     * The pattern is 1, then a digit from 3 to 9, then nine more digits, for 11 digits in all.
     */
    private static final String REGEX_PHONE = "^1[3-9]\\d{9}$";

    /**
     * True when the password does NOT have the required format: callers reject it on true.
     */
    public static boolean password(String s) {
        // The result is inverted. "abc123" matches the pattern, so this returns false; "123456"
        // fails the digits-only lookahead, so it returns true.
        return s == null || !Pattern.matches(REGEX_PASSWORD, s);
    }

    /**
     * True for an 11-digit mainland mobile number, e.g. 13812345678.
     */
    public static boolean phone(String s) {
        return s != null && Pattern.matches(REGEX_PHONE, s);
    }
}
