/*
 * Each override here looks up a request path from a string resource through the given Context and
 * passes it to a base-class overload that takes that path explicitly. Apart from that lookup, the
 * overrides add no logic except in two places: autoStream stamps its start time, and
 * notifyScreenshot may swap the caller's access token for one obtained through getAuthToken. That
 * swap goes through the inherited bundle field. The original token is stored there, refreshed
 * values are read back from it, and only then does the base request run.
 */
package com.zallevan.client.request;

import android.content.Context;
import android.os.Bundle;

import app.util.LogHelper;

import com.zallevan.client.utils.Utils;
import com.sq.sdk.cloudgame.R;

class AcsClientTokenPlayerRequest extends DefaultPlayerRequest {

	public AcsClientTokenPlayerRequest() {
		super();
	}

	@Override
	public boolean acquireCtrl(Context context, String deviceId, String traceCode, String accessToken) {
		return acquireCtrl(context, context.getString(R.string.api_client_acquire_ctr), deviceId, traceCode, accessToken);
	}

	@Override
	public boolean auditCtrl(Context context, String deviceId, String traceCode, int level, String accessToken) {
		return auditCtrl(context, context.getString(R.string.api_client_ctrl_audit), deviceId, traceCode, level, accessToken);
	}

	@Override
	public void autoStream(Context context) {
		// The inherited autoStreamStartTime is written before the request is sent, so the logged
		// start time and any later elapsed-time measurement both begin before the network call.
		autoStreamStartTime = System.currentTimeMillis();
		LogHelper.info("AcsClientTokenPlayerRequest", "autoStream start  = " + autoStreamStartTime);
		// The trailing 0 is passed unchanged to the base overload, as it also is for
		// getBackupSate, getObsTmpUrl and openStreaming.
		autoStream(context, context.getString(R.string.api_client_token_start), 0);
	}

	@Override
	public boolean batchStorage(Context context, String packageName, Bundle params) {
		return batchStorage(context, packageName, context.getString(R.string.api_client_token_batchStorage), params);
	}

	@Override
	public boolean checkSupportDecOptimization(Context context) {
		return checkSupportDecOptimization(context, context.getString(R.string.api_client_token_device_check_support_dec_optimization));
	}

	@Override
	public boolean countermandCtrl(Context context, String traceCode, String accessToken) {
		return countermandCtrl(context, context.getString(R.string.api_client_countermand_ctrl), traceCode, accessToken);
	}

	@Override
	public boolean downloadProfile(Context context, String packageName) {
		return downloadProfile(context, packageName, context.getString(R.string.api_client_token_get_profile));
	}

	@Override
	public void getAsyncAutoStreamResult(Context context, Bundle bundle, String md5, int timeout) {
		getAsyncAutoStreamResult(context, bundle, md5, context.getString(R.string.api_client_token_device_get_asyn_autostream), timeout);
	}

	@Override
	public boolean getBackupSate(Context context, String md5, Bundle params) {
		return getBackupSate(context, md5, params, context.getString(R.string.api_client_token_state_query), 0);
	}

	@Override
	public String getDownloadUrl(Context context, Bundle params) {
		return getDownloadUrl(context, context.getString(R.string.api_client_token_download_backup_files), params);
	}

	@Override
	public String getObsTmpUrl(Context context, String md5) {
		// The super prefix makes sure the base four-argument overload is used even if this class
		// later gains one with the same signature.
		return super.getObsTmpUrl(context, context.getString(R.string.api_client_token_get_osb_tmp_url), md5,0);
	}

	@Override
	public String getPlayerLicenseVerify(Context ctx,Bundle bd) {
		return super.getPlayerLicenseVerify(ctx,ctx.getString(R.string.api_check_token_reconnect),bd);
	}

	@Override
	public String getProfileLastCodec(Context ctx,String pkg) {
		return getProfileLastCodec(ctx, pkg,ctx.getString(R.string.api_client_token_last_profile_codec));
	}

	@Override
	public boolean grantCtrl(Context context, String traceCode, String accessToken) {
		return grantCtrl(context, context.getString(R.string.api_client_grant_ctrl), traceCode, accessToken);
	}

	@Override
	public String installApk(Context context, String md5) {
		return super.installApk(context, context.getString(R.string.api_client_token_install_apk),md5);
	}

	@Override
	public void join(Context context) {
		join(context, context.getString(R.string.api_client_token_join));
	}

	@Override
	public boolean kickAllUsers(Context context) {
		return kickAllUsers(context, context.getString(R.string.api_client_kick_all_users));
	}

	@Override
	public boolean kickUser(Context context, String traceCode) {
		return kickUser(context, context.getString(R.string.api_client_kick_user), traceCode);
	}

	@Override
	public String notifyScreenshot(Context context, Bundle params) {
		// Only requests whose params call for an auth token take the swap path; all others are
		// sent with the caller's params as given.
		if (Utils.isUseAuthToken(params)) {
			try {
				// The caller's token is kept in the shared bundle under originalAccessToken before
				// getAuthToken(context) runs. The refreshed accessToken and secretKey are then
				// read back from that same bundle into params, so this order must hold.
				bundle.putString("originalAccessToken", params.getString("accessToken"));
				getAuthToken(context);
				params.putString("accessToken", bundle.getString("accessToken"));
				params.putString("secretKey", bundle.getString("secretKey"));
			} catch (Exception e) {
				LogHelper.info("AcsClientTokenPlayerRequest", "notifyScreenshot exception");
				e.printStackTrace();
				// Any failure while getting the token returns null without sending the screenshot
				// request, and the exception is not passed on.
				return null;
			}
		}
		return notifyScreenshot(context, params, context.getString(R.string.api_client_token_screenshot));
	}

	@Override
	public boolean openStreaming(Context context, String packageName, String deviceId) {
		return openStreaming(context, packageName, deviceId, context.getString(R.string.api_client_token_open_streaming), 0);
	}

	@Override
	public String reboot(Context context,String traceCode) {
		return super.reboot(context,context.getString(R.string.api_client_token_reboot));
	}

	@Override
	public boolean recordNewCodec(Context context) {
		return recordNewCodec(context, context.getString(R.string.api_client_token_record_codec));
	}

	/**
	 * This class holds no state of its own, so there is nothing to release.
	 */
	@Override
	public void recycle() {
	}

	@Override
	public String setAFKTime(Context ctx, Bundle bd) {
		return setAFKTime(ctx, bd,ctx.getString(R.string.api_client_token_device_set_afk_time));
	}
}
