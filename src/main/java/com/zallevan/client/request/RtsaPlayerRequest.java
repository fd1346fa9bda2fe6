/*
 * Routes the overridden request operations to their api_rtsa endpoint resources and, when stream
 * data arrives, extends the bundle with RTSA connection fields. assembleStreamBundle lets the
 * parent fill the bundle, unwraps the response and shifts the port. It then copies the
 * rtsaSignature fields through fillRtsaBundle and caches the license by phone id. Checked
 * exceptions from these steps leave through rethrow as unchecked throws.
 */
package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.license.PlayerLicenseCache;
import app.util.AppContextHolder;
import app.util.LogHelper;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.trace.AcsTracer;
import com.sq.sdk.cloudgame.R;

import org.json.JSONObject;

class RtsaPlayerRequest extends IRequestV2 {

    public RtsaPlayerRequest() {}

    @Override
    public boolean batchStorage(Context context, String url, Bundle bundle) {
        return this.batchStorage(context, url,context.getString(R.string.api_rtsa_batchStorage),bundle);
    }

    @Override
    public boolean getBackupSate(Context context, String url, Bundle bundle) {
        return this.getBackupSate(context, url,bundle,context.getString(R.string.api_rtsa_state_query),0);
    }

    @Override
    public boolean openStreaming(Context context, String playerId, String size) {
        return this.openStreaming(context,playerId,size,context.getString(R.string.api_rtsa_open_streaming),0);
    }

    @Override
    public boolean recordNewCodec(Context context) {
        return this.recordNewCodec(context,context.getString(R.string.api_rtsa_record_codec));
    }

    @Override
    public String getProfileLastCodec(Context context,String url) {
        return this.getProfileLastCodec(context,url,context.getString(R.string.api_rtsa_last_profile_codec));
    }

    @Override
    public boolean downloadProfile(Context context,String url) {
        return this.downloadProfile(context,url,context.getString(R.string.api_rtsa_get_profile));
    }

    @Override
    public String getDownloadUrl(Context context,Bundle bundle) {
        return this.getDownloadUrl(context,context.getString(R.string.api_rtsa_download_backup_files),bundle);
    }

    @Override
    public void join(Context context) {
        join(context,context.getString(R.string.api_rtsa_join));
    }

    @Override
    public String setAFKTime(Context context, Bundle bundle) {
        return this.setAFKTime(context,bundle,context.getString(R.string.api_rtsa_device_set_afk_time));
    }

    @Override
    public boolean checkSupportDecOptimization(Context context) {
        return this.checkSupportDecOptimization(context,context.getString(R.string.api_rtsa_device_check_support_dec_optimization));
    }

    @Override
    public void getAsyncAutoStreamResult(Context context, Bundle bundle, String taskId, int fps) {
        this.getAsyncAutoStreamResult(context,bundle,taskId,context.getString(R.string.api_rtsa_device_get_asyn_autostream),fps);
    }

    @Override
    public void recycle() {

    }


    @Override
    public void assembleStreamBundle(Bundle bundle, JSONObject response) {
        // Runs first, so the port read below is whatever the parent left in the bundle.
        super.assembleStreamBundle(bundle, response);
        try {
            JSONObject data = response;
            // A code of 1 means the fields sit under "data"; any other code reads rtsaSignature
            // from the top level. A response without "code" throws JSONException, which leaves
            // through rethrow.
            if (data.getInt("code") == 1) {
                data = data.getJSONObject("data");
            }
            JSONObject rtsaObj = data.optJSONObject("rtsaSignature");
            // RTSA uses the port two above the one received
            int port = bundle.getInt("aport");
            // Example: aport 5000 becomes 5002, and a missing key reads as 0 and becomes 2. Each
            // call adds 2 again, so one bundle should pass through this method only once.
            bundle.putInt("aport",port +2);
            // Runs after the port change, so the tracer sees the shifted port; a missing
            // rtsaSignature makes it throw.
            fillRtsaBundle(bundle, rtsaObj);

            String phoneId = bundle.getString("userPhoneId", "");
            // The license is cached only after the RTSA fields are in the bundle, and caching is
            // skipped when no phone id is present.
            if (!TextUtils.isEmpty(phoneId)) {
                PlayerLicenseCache.getInstance().cacheLicense(phoneId, bundle);
            }

        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void autoStream(Context context) {
        autoStreamStartTime =  System.currentTimeMillis();
        LogHelper.info("RtsaPlayerRequest","autoStream start  = " + autoStreamStartTime);
        autoStream(context,context.getString(R.string.api_rtsa_start),0);
    }

    @Override
    public String installApk(Context context, String payload) {
        return this.installApk(context,context.getString(R.string.api_rtsa_install_apk) ,payload);
    }

    @Override
    public String notifyScreenshot(Context context, Bundle session) {
        return this.notifyScreenshot(context,session,context.getString(R.string.api_rtsa_screenshot));
    }

    @Override
    public String getObsTmpUrl(Context context, String bodyPayload) {
        return super.getObsTmpUrl(context,context.getString(R.string.api_rtsa_get_osb_tmp_url),bodyPayload,0);
    }

    /**
     * Requires a non-null rtsaSignature object; absent fields become empty strings or 0 through
     * optString and optLong. The source key "rtsaAppid" is stored as "rtsaAppId", and "rtsaCTime"
     * as "ctime".
     */
    public void fillRtsaBundle(Bundle bundle, JSONObject rtsaObj) {
        try {
        if (rtsaObj == null) {
            // Thrown inside the try, so it leaves through rethrow unchanged, carrying code 5021000
            // and the invalid-params text.
            throw new AcsPlayerException(5021000,
                    AppContextHolder.getAppContext().getResources().getString(R.string.invalid_params));
        }
        bundle.putString("rtsaAppId", rtsaObj.optString("rtsaAppid"));
        bundle.putString("rtsaRoomId", rtsaObj.optString("rtsaRoomId"));
        bundle.putString("rtsaUserId", rtsaObj.optString("rtsaUserId"));
        bundle.putLong("ctime", rtsaObj.optLong("rtsaCTime"));
        bundle.putString("rtsaToken", rtsaObj.optString("rtsaToken"));

        // Called last, so the tracer sees all five RTSA entries just written.
        AcsTracer.getInstance().setRtsaInfo(bundle);
        LogHelper.info("RtsaPlayerRequest","bundle keys are " + bundle.keySet());
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked under
        // erasure, so the original throwable is thrown as is. The caller's "throw rethrow(...)" is
        // never reached and only lets the compiler accept the statement.
        throw (T) thrown;
    }

}
