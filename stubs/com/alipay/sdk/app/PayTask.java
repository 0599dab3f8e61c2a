// Stand-in for the Alipay SDK's PayTask (a billing service). No payment can be made here: payV2
// answers "not paid" (resultStatus 6001, cancelled by the user). Only a test's own call to
// setResultStatusForTest may make it answer another status, such as 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String NOT_PAID = "6001";

    private static volatile String resultStatus = NOT_PAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that payV2 answers from now on. */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", NOT_PAID.equals(resultStatus) ? "用户取消" : "");
        return result;
    }
}
