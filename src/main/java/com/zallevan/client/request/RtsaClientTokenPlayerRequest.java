/*
 * Client-token variant of the RTSA request, which RequestFactory returns for RTSA player types
 * when the client-token option is on. Most overrides call the same parameterised overload as
 * RtsaPlayerRequest but with an endpoint from the api_client_token_rtsa string resources, so the
 * request logic stays in the parent classes. notifyScreenshot also swaps in a temporary auth token
 * first. The license check keeps the plain RTSA check-token endpoint.
 */
package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;

import app.util.LogHelper;
import com.zallevan.client.utils.Utils;
import com.sq.sdk.cloudgame.R;

class RtsaClientTokenPlayerRequest extends RtsaPlayerRequest {

    public RtsaClientTokenPlayerRequest() {}

    @Override
    public boolean getBackupSate(Context context, String url,Bundle bundle) {
        // The trailing 0 is the same value the parent passes for this call.
        return this.getBackupSate(context, url,bundle,context.getString(R.string.api_client_token_rtsa_state_query),0);
    }

    @Override
    public boolean batchStorage(Context context, String url,Bundle bundle) {
        return this.batchStorage(context, url,context.getString(R.string.api_client_token_rtsa_batchStorage),bundle);
    }

    @Override
    public boolean openStreaming(Context context, String playerId,String size) {
        return this.openStreaming(context,playerId,size,context.getString(R.string.api_client_token_rtsa_open_streaming),0);
    }

    @Override
    public boolean recordNewCodec(Context context) {
        return this.recordNewCodec(context,context.getString(R.string.api_client_token_rtsa_record_codec));
    }

    @Override
    public String getProfileLastCodec(Context context,String url) {
        return this.getProfileLastCodec(context,url,context.getString(R.string.api_client_token_rtsa_last_profile_codec));
    }

    @Override
    public boolean downloadProfile(Context context,String url) {
        return this.downloadProfile(context,url,context.getString(R.string.api_client_token_rtsa_get_profile));
    }

    @Override
    public String getDownloadUrl(Context context,Bundle bundle) {
        return this.getDownloadUrl(context,context.getString(R.string.api_client_token_rtsa_download_backup_files),bundle);
    }

    @Override
    public void join(Context context) {
        join(context,context.getString(R.string.api_client_token_rtsa_join));
    }

    @Override
    public String setAFKTime(Context context, Bundle bundle) {
        return this.setAFKTime(context,bundle,context.getString(R.string.api_client_token_rtsa_device_set_afk_time));
    }

    @Override
    public boolean checkSupportDecOptimization(Context context) {
        return this.checkSupportDecOptimization(context,context.getString(R.string.api_client_token_rtsa_device_check_support_dec_optimization));
    }

    @Override
    public void getAsyncAutoStreamResult(Context context, Bundle bundle, String taskId, int fps) {
        this.getAsyncAutoStreamResult(context,bundle,taskId,context.getString(R.string.api_client_token_rtsa_device_get_asyn_autostream),fps);
    }

    @Override
    public void autoStream(Context context) {
        // autoStreamStartTime is set before the request so the logged start and any later duration
        // are measured from here.
        autoStreamStartTime = System.currentTimeMillis();
        LogHelper.info("RtsaClientTokenPlayerRequest", "autoStream start  = " + autoStreamStartTime);
        autoStream(context,context.getString(R.string.api_client_token_rtsa_start),0);
    }

    @Override
    public String installApk(Context context, String payload) {
        return this.installApk(context,context.getString(R.string.api_client_token_rtsa_install_apk) ,payload);
    }

    @Override
    public String reboot(Context context, String payload) {
        // Calls the inherited two-argument reboot with the client-token reboot endpoint as its
        // second argument.
        return super.reboot(context,context.getString(R.string.api_client_token_reboot));
    }

    @Override
    public String notifyScreenshot(Context context, Bundle session) {
        // When the session asks for an auth token, the original access token is saved into the
        // inherited bundle, getAuthToken runs, and the accessToken and secretKey read from that
        // bundle afterwards are copied into the session. The screenshot call below then uses those
        // credentials.
        if (Utils.isUseAuthToken(session)) {
            try {
                // The session's accessToken is overwritten two lines later, so this copy in the
                // bundle is the only record of the original.
                bundle.putString("originalAccessToken", session.getString("accessToken"));
                getAuthToken(context);
                session.putString("accessToken",bundle.getString("accessToken"));
                session.putString("secretKey",bundle.getString("secretKey"));
            } catch (Exception e) {
                // A failure in getAuthToken returns null before the session is changed, so no
                // notification is sent.
                LogHelper.info("RtsaClientTokenPlayerRequest","notifyScreenshot exception");
                e.printStackTrace();
                return null;
            }
        }
        return this.notifyScreenshot(context,session,context.getString(R.string.api_client_token_rtsa_screenshot));
    }

    @Override
    public String getPlayerLicenseVerify(Context context, Bundle session) {
        // Uses the plain RTSA check-token endpoint, not a client-token one.
        return super.getPlayerLicenseVerify(context, context.getString(R.string.api_rtsa_check_token_reconnect), session);
    }

    @Override
    public void recycle() {

    }

    @Override
    public String getObsTmpUrl(Context context, String bodyPayload) {
        // The trailing 0 is passed the same way by RtsaPlayerRequest's getObsTmpUrl.
        return super.getObsTmpUrl(context,context.getString(R.string.api_client_token_rtsa_get_osb_tmp_url),bodyPayload,0);
    }

}
