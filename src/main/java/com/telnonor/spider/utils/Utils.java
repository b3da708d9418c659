/*
 * Passes phone-number checks through to ResearchCommon.isMobileNum, so both places use one rule.
 */
package com.telnonor.spider.utils;

import com.telnonor.spider.global.ResearchCommon;

/**
 * Checks of what the user types in the older forms.
 */
public class Utils {

    /** A mainland mobile number, by the rule of {@link ResearchCommon#isMobileNum}. */
    public static boolean isPhoneNumber(String number) {
        return ResearchCommon.isMobileNum(number);
    }
}
