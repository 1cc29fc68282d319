/*
 * Plain stand-in for Alipay's PayTask (com.alipay.sdk.app): not served by any registry; a billing
 * service is not rebuilt. pay() answers unpaid: the result string in Alipay's form
 * resultStatus={...};memo={...};result={...} with the status in resultStatus, by default "6001"
 * (the user cancelled). Only code among the tests may make it answer otherwise, by setting the
 * package-private field resultStatus (e.g. "9000", paid) through reflection or from a test class
 * in this package.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once on the calling thread (the app calls it on a worker thread). The result part
     * holds the order string when the status is "9000".
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        String status = resultStatus;
        String memo = "6001".equals(status) ? "用户中途取消" : "";
        String result = "9000".equals(status) ? orderInfo : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
