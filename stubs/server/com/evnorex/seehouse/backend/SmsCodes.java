package com.evnorex.seehouse.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Backend replacement: SMS verification codes. Nothing is sent; the code is kept per phone and
 * written to standard output as "SMS code for <phone>: <code>" (that line is how a user reads it).
 */
public class SmsCodes {

    private final Map<String, String> codes = new HashMap<String, String>();
    private final Random random = new Random();

    /** Makes a new 6-digit code for the phone, keeps it and logs it. */
    public String send(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** True when code is the last one sent to phone. */
    public boolean check(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }
}
