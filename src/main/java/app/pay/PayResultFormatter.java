package app.pay;

import com.alipay.sdk.m.j.c;

public final class PayResultFormatter {

    public static String lastResult;

    /**
     * Each field is wrapped in braces, for example resultStatus={9000};memo={x};result={}.
     */
    public static String formatResult(int status, String memo, String result) {
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * Builds the result string for the canceled status with an empty result.
     */
    public static String cancelledResult() {
        // c is the SDK's result status (e is CANCELED; a is its code, b its memo).
        c canceled = c.b(c.e.a);
        return formatResult(canceled.a, canceled.b, "");
    }
}
