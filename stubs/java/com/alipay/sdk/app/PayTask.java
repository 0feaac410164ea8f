// Stand-in for the Alipay SDK's PayTask (not on any registry). Billing: payV2 answers unpaid (user cancelled);
// only a test's own call to setResult can make it answer something else, e.g. resultStatus "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus;
    private static String result;

    public PayTask(Activity activity) {
    }

    /** For tests: the answer of the next payments; null resultStatus goes back to unpaid. */
    public static synchronized void setResult(String status, String resultText) {
        resultStatus = status;
        result = resultText;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status, text;
        synchronized (PayTask.class) {
            status = resultStatus;
            text = result;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("resultStatus", status == null ? "6001" : status);
        map.put("result", status == null || text == null ? "" : text);
        map.put("memo", status == null ? "用户取消" : "");
        return map;
    }

    public String getVersion() {
        return "stand-in";
    }
}
