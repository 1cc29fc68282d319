package com.evnorex.seehouse.entity;

import android.text.TextUtils;

/**
 * The result string Alipay's PayTask.pay returns, of the form
 * resultStatus={9000};memo={...};result={...}, split into its parts. resultStatus "9000" means
 * paid, "8000" means the result is being confirmed, anything else a failure.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    /**
     * The text between "key={" and the "}" that closes the part (the one before the next ";" that
     * starts a part, or the end).
     */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.startsWith(prefix) ? 0 : content.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        if (start > 0) {
            start++;
        }
        start += prefix.length();
        int end = content.indexOf("};", start);
        while (end >= 0 && !isPartStart(content, end + 2)) {
            end = content.indexOf("};", end + 1);
        }
        if (end < 0) {
            end = content.lastIndexOf('}');
        }
        return end < start ? "" : content.substring(start, end);
    }

    private static boolean isPartStart(String content, int index) {
        return content.startsWith("resultStatus={", index) || content.startsWith("memo={", index)
                || content.startsWith("result={", index);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
