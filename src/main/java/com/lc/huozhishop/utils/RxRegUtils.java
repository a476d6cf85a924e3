/*
 * Two separate checks: an InputFilter that drops every typed or pasted character outside letters,
 * digits and the CJK range, and an ID number validator that tests the format by regex and, for the
 * 18-character form, the weighted check character.
 */
package com.lc.huozhishop.utils;

import android.text.InputFilter;

import java.util.regex.Pattern;

/**
 * Regex based input filter and ID card check.
 */
public class RxRegUtils {

    private static final String REGEX_ID_CARD15 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}$";
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}(18|19|20)\\d{2}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}[0-9Xx]$";
    /**
     * One weight for each of the first 17 characters, used at the same index in the sum.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11, so it needs exactly 11 entries.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * Matched one char at a time, so an emoji, being a surrogate pair, fails for both halves and
     * is dropped.
     */
    private static final Pattern NAME_CHAR = Pattern.compile("[a-zA-Z0-9\\u4E00-\\u9FA5]");

    /**
     * Lets through only Chinese characters, letters and digits, e.g. for a nickname.
     */
    public static InputFilter inputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (NAME_CHAR.matcher(String.valueOf(c)).matches()) {
                    builder.append(c);
                }
            }
            // Returning null keeps the input as typed; otherwise the filtered text replaces it,
            // e.g. pasting "ab!c" inserts "abc".
            return builder.length() == end - start ? null : builder.toString();
        };
    }

    /**
     * Mainland ID card number: 15 digits, or 18 characters whose last one matches the checksum.
     */
    public static boolean validateIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.length() == 15) {
            // The 15-digit form has no check character, so the regex is the whole test.
            return Pattern.matches(REGEX_ID_CARD15, idCard);
        }
        if (idCard.length() != 18 || !Pattern.matches(REGEX_ID_CARD18, idCard)) {
            return false;
        }
        // The regex already ensured the first 17 characters are digits, so each charAt minus '0'
        // is 0 to 9; e.g. a sum whose remainder is 2 requires 'X', and toUpperCase lets 'x' pass
        // too.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }
}
