package com.alipay.sdk.app;

/** Test helper: sets what the PayTask stand-in answers ("9000" = paid); only tests may pay. */
public final class PayTaskResult {

    private PayTaskResult() {
    }

    public static void set(String resultStatus) {
        PayTask.resultStatus = resultStatus;
    }

    /** Back to the stand-in's own answer: unpaid (user cancelled). */
    public static void reset() {
        PayTask.resultStatus = "6001";
    }
}
