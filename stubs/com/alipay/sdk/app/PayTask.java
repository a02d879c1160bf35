/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (billing, not rebuilt): payV2 pays nothing and
 * answers unpaid, resultStatus "6001" (cancelled by the user) with an empty result and memo.
 * Only a test may set another resultStatus, through setResultStatusForTest (e.g. "9000", paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static volatile String resultStatus = UNPAID;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the resultStatus the following payments answer (null: unpaid again). */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? UNPAID : status;
    }

    /**
     * Returns at once with no payment screen, unlike Alipay's, which shows one.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        HashMap<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
