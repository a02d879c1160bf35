package com.kq.app.common.util;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public final class StringUtils {

    /** A mainland mobile number: 11 digits starting with 13..19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The domain needs at least one dot and a final part of two or more letters, so "a@b" fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z\\d]{6,16}$");

    private StringUtils() {
    }

    public static boolean isMobileNo(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isPassWord(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /** Whether term is one of the entries of a search history stored as "a&b&". */
    public static boolean isHistoryEntry(String history, String term) {
        return Arrays.asList(history.split("&")).contains(term);
    }
}
