/*
 * Limits an edit text to a non-negative decimal with up to five integer digits and one decimal
 * digit, below 10001. Android calls filter for each edit with the inserted text and the replaced
 * range of the current text. Returning an empty string rejects the edit, and returning other text
 * puts that text in place of the insertion.
 */
package com.lorrorix.travel.ui.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@link DecimalInputFilter} limits the digits an EditText accepts (integer and decimal digits).
 */

public final class DecimalInputFilter implements InputFilter {
    /**
     * Maximum number of decimal digits.
     */
    private final int maxDecimals = 1;
    /**
     * Maximum number of integer digits.
     */
    private final int maxIntegerLength = 5;
    private final String decimalSeparator = ".";
    private int cursor = 0;
    /**
     * Matches any run of digits and dots, including the empty string, so it screens which
     * characters are typed but not their order.
     */
    private Pattern numberPattern = Pattern.compile("([0-9]|\\" + decimalSeparator + ")*");

    @Override
    public final CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int
            destEnd) {
        String sourceString = source.toString();
        String destString = dest.toString();
        String resToNum;

        CharSequence result = destString;
        if (!TextUtils.isEmpty(sourceString)) {
            Matcher matcher = numberPattern.matcher(source);
            //已经输入过小数点
            if (destString.contains(decimalSeparator)) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (decimalSeparator.equals(sourceString)) { //再次输入小数点
                        return "";
                    }
                    int index = destString.indexOf(decimalSeparator);
                    // This is the distance from the dot to the edit position. Typing at the end of
                    // "12.5" gives 4 - 2 = 2, which is above maxDecimals of 1, so the digit is
                    // dropped. Typing before the dot gives a negative length and passes.
                    int length = destEnd - index;
                    // With five integer digits already before the dot, typing right at the dot is
                    // refused.
                    if (destStart == maxIntegerLength && index == maxIntegerLength) {
                        return dest.subSequence(destStart, destEnd);
                    } else if (length > maxDecimals) {
                        return dest.subSequence(destStart, destEnd);
                    }
                }
            } else { //没有输入过小数点
                if (!matcher.matches()) { //小数点、数字
                    return "";
                } else {
                    if (destStart == maxIntegerLength) { //整数位数满了
                        if (sourceString.contains(decimalSeparator)) {
                            // With five integer digits and no dot, a typed dot gets a "0" after it
                            // and a typed digit is swapped for ".0", so "12345" plus "6" reads
                            // "12345.0".
                            return dest.subSequence(destStart, destEnd) + sourceString + "0";
                        } else {
                            return dest.subSequence(destStart, destEnd) + decimalSeparator + "0";
                        }
                    } else if (decimalSeparator.equals(result)) {
                        return result;
                    } else if ("0".equals(result) && !decimalSeparator.equals(sourceString)) {//第一个数不能是0
                        return "";
                    } else if (decimalSeparator.equals(sourceString) && TextUtils.isEmpty(result)) {//以小数点开始
                        // Here result holds the empty current text, so returning it rejects a
                        // leading dot.
                        return result;
                    }
                }
            }
            // The range check appends the source to the end of the current text, wherever the
            // cursor is. "1000" plus "1" gives 10001 and is rejected, while "1000" plus "0" gives
            // 10000 and passes.
            resToNum = destString + sourceString;
            if (Double.parseDouble(resToNum) >= 10001) {
                result = "";
            } else {
                result = dest.subSequence(destStart, destEnd) + sourceString;
            }
        } else {
            // An empty source is a deletion and passes through unchanged.
            result = sourceString;
        }
        return result;
    }
}
