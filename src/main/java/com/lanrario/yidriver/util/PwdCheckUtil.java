/*
 * Checks a password's length and how many kinds of character it mixes.
 */
package com.lanrario.yidriver.util;

/**
 * 密码规则: 6-12位，数字、字母、符号中至少两种.
 */
public class PwdCheckUtil {

    public static boolean isLetterDigit(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 12) {
            return false;
        }
        int kinds = 0;
        if (pwd.matches(".*[0-9].*")) {
            kinds++;
        }
        if (pwd.matches(".*[a-zA-Z].*")) {
            kinds++;
        }
        if (pwd.matches(".*[^0-9a-zA-Z].*")) {
            kinds++;
        }
        // For example, "abc123" has two kinds and passes, "abcdefg" has one and fails, and "ab1"
        // fails on length first.
        return kinds >= 2;
    }
}
