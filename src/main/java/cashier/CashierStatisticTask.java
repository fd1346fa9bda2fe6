/*
 * Uploads a cashier statistic string on whatever thread runs it, keeping one pending record in
 * RecordStorage under a fixed key for retry. Each run first resends that stored record, then
 * uploads its own content; an IOException on the latter stores the content as the pending record.
 */
package cashier;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import storage.RecordStorage;
import upload.StatisticUploader;

public final class CashierStatisticTask implements Runnable {
    public final Context context;
    public final String content;

    /**
     * content may be null or empty, in which case run only resends the stored record.
     */
    public CashierStatisticTask(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public final void run() {
        StatisticUploader uploader = new StatisticUploader();
        // Resend the record kept from an earlier failed upload and drop it once it went through.
        try {
            String record = RecordStorage.getString(this.context, "alipay_cashier_statistic_record", null);
            if (!TextUtils.isEmpty(record)) {
                // A non-null upload result counts as success; a null result or any throwable
                // leaves the record for the next run.
                if (uploader.upload(this.context, record) != null) {
                    RecordStorage.remove(this.context, "alipay_cashier_statistic_record");
                }
            }
        } catch (Throwable ignored) {
        }
        // The return value here is unchecked, so only an IOException keeps the content; any other
        // throwable loses it.
        try {
            if (!TextUtils.isEmpty(this.content)) {
                uploader.upload(this.context, this.content);
            }
        } catch (IOException e) {
            // Keep the content so the next run can retry it.
            RecordStorage.putString(this.context, "alipay_cashier_statistic_record", this.content);
            return;
        } catch (Throwable ignored) {
        }
    }
}
