package app.pay;

import com.alipay.sdk.app.j_2;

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
        j_2 canceled = j_2.a(j_2.CANCELED.h);
        return formatResult(canceled.h, canceled.i, "");
    }
}
