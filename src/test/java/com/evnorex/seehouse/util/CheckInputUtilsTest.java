package com.evnorex.seehouse.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Login, register, reset password and the request forms send a code only to a mobile number. */
public class CheckInputUtilsTest {

    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        assertTrue(CheckInputUtils.isPhoneNumber("13812345678"));
        assertTrue(CheckInputUtils.isPhoneNumber("18912345678"));
        assertFalse(CheckInputUtils.isPhoneNumber("1381234567"));
        assertFalse(CheckInputUtils.isPhoneNumber("12812345678"));
        assertFalse(CheckInputUtils.isPhoneNumber("138 1234 5678"));
        assertFalse(CheckInputUtils.isPhoneNumber(""));
    }
}
