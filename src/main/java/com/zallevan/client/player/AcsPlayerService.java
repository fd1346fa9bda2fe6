/*
 * Singleton player service that receives stream and native player events, then turns them into UI
 * messages, client callbacks and retry decisions. Native events arrive through handlePlayerEvent
 * and onError. Errors pass through notifyErrorEscaped, handleStateError and uiPostTermination,
 * which maps internal codes to client failure codes through CallbackDispatcher. Retry state is
 * shared through the static flags retryPaused and stopRetry plus RetryManager: onTerminatedRetry
 * decides whether to retry, scheduleRetry posts retryRunnable on a main-looper handler, and the
 * runnable reinitialises the player and relaunches with the saved request bundle via doRetry. Room
 * and permission actions run on BackgroundExecutor and report a JSON result back through
 * CallbackDispatcher.
 */
package com.zallevan.client.player;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import app.camera.Callback;
import device.DeviceInfoHolder;
import app.event.EventDispatcher;
import extend.ExtendHandler;
import app.license.PlayerLicenseCache;
import app.player2.PlayerDaemon;
import app.player2.StreamDescriptor;
import app.player2.StreamListener;
import app.queue.QueueManager;
import app.trace.SdkCallbackTracer;
import app.trace.StreamStatusReporter;
import app.util.AppContextHolder;
import app.util.LogHelper;
import app.util.BackgroundExecutor;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.api.FileMimeType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.trace.AcsTracer;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.widget.StringArrayCallback;
import com.sq.sdk.cloudgame.R;

import launcher.PlayerLauncher;

import upload.ObsUploader;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AcsPlayerService extends PlayerDaemon implements StreamListener, EventDispatcher.Listener {

	public final String TAG = "AcsPlayerService";
	/**
	 * Static, so it is shared by every caller of the class. Native code 13 sets it to true, while
	 * handleLaunch and onTerminated clear it; isPaused2 exposes its value.
	 */
	public volatile static AtomicBoolean retryPaused = new AtomicBoolean(false);


	/**
	 * Once stopRetry() sets this flag, both retryRunnable and doRetry call closeAndTerminate
	 * instead of relaunching. In this class only setStopFlag can clear it again.
	 */
	public volatile static AtomicBoolean stopRetry = new AtomicBoolean(false);

	/**
	 * Holder idiom: the JVM creates the instance when getInstance first touches this class, and
	 * class initialisation makes that creation happen exactly once.
	 */
	public static class InstanceHolder {

		public static final AcsPlayerService instance = new AcsPlayerService();
	}

	public static AcsPlayerService getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * A copy of the launch parameters, refreshed by retryRunnable. doRetry falls back to it when
	 * the current request bundle is null or empty.
	 */
	public Bundle lastBundle;
	/**
	 * Used instead of UI messages when the request is customize-requested, in requestStop and
	 * onExtMessage.
	 */
	public final CallbackDispatcher playerHelper = new CallbackDispatcher();
	/**
	 * Handler bound to the main looper. It holds the pending retryRunnable and the deferred UI
	 * sends. It also serves as a marker: once cancelRetry installs it as uiHandler, the post
	 * methods treat the UI as not set.
	 */
	public Handler uiHandler2 = new Handler(Looper.getMainLooper());

	/**
	 * Native code 14 sets this to true and code 13 sets it back to false.
	 */
	public AtomicBoolean networkBlocked = new AtomicBoolean(false);
	/**
	 * Created lazily on the main thread by initPlayer. It can still be null right after initPlayer
	 * returns, so onDataReceived and resumeRetry both check for null.
	 */
	public EventDispatcher listener = null;

	/**
	 * onTerminated resets this to false.
	 */
	public AtomicBoolean stopped = new AtomicBoolean(false);

	public AtomicBoolean recording = new AtomicBoolean(false);

	/**
	 * Runs on the main looper after scheduleRetry posts it with a delay. stopRetry and later
	 * scheduleRetry calls remove it. The guards run in a fixed order: a paused player, then no
	 * recorded code (-1), then the stop flag. Only after all three pass does it snapshot the
	 * bundle, reinitialise the player and relaunch.
	 */
	public Runnable retryRunnable = new Runnable() {
		@Override
		public void run() {
			if (isPaused()) {
				LogHelper.info(TAG, " retry paused ");
				return;
			}

			// A value of -1 means that no retryable error was recorded, so there is nothing to
			// retry.
			int lastRetryCode = RetryManager.getInstance().getLastRetryCode();

			if (-1 == lastRetryCode) {
				LogHelper.info(TAG, " lastRetryCode  is -1 , no handle  ");
				return;
			}

			// The stop request wins over the retry: the player is closed and terminated rather
			// than left half set up.
			if (getStopFlag().get()) {
				LogHelper.info(TAG, " stop , no handle  ");
				closeAndTerminate();
				return;
			}

			Bundle bundle = RequestFactory.currentRequest().getBundle();

			// only the keys are logged, the values carry tokens and secrets
			LogHelper.info(TAG, " RetryRunnable begin lastBundle " + (bundle == null ? null : bundle.keySet()));

			if (lastBundle == null) {
				lastBundle = new Bundle();
			}

			// Snapshots the current request bundle so doRetry still has launch parameters if the
			// request bundle is emptied in the meantime. A null bundle keeps the previous snapshot.
			if (bundle != null) {
				lastBundle.clear();
				lastBundle.putAll(bundle);
			}

			LogHelper.info(TAG, " RetryRunnable  lastRetryCode " + lastRetryCode);
			// The strategy code is computed before the relaunch and handed to
			// CallbackDispatcher.postRetry once the launch has been issued.
			int strategyRetryCode = RtsaStreamHelper.getInstance().decideRetryAction(RetryManager.getInstance().getErrCode(),
					lastRetryCode);

			// initPlayer clears pending UI messages and sets the player up again, so doRetry
			// launches against a fresh setup. doRetry repeats the three guards, because flags can
			// change between these calls.
			AcsPlayerService.getInstance().initPlayer(true);
			doRetry();
			postUiMessage(CloudAppConst.CLOUD_APP_MSG_START_RECONNECT, null);

			CallbackDispatcher.postRetry(strategyRetryCode);
		}
	};

	public AcsPlayerService() {
	}

	@Override
	public void onDisplayChanged(int displayChanged) {
		postUiMessageArgs(1210, displayChanged, 0);
	}

	@Override
	public void onCodecInfo(StringArrayCallback info, String... codecs) {
		DeviceInfoHolder.setCodecInfo(info, codecs);
	}

	@Override
	public void onIdle() {

	}

	@Override
	public void onError(int error, String message) {

		LogHelper.info(TAG, "onError " + error + ", message " + message);

		// Only the message is copied into the args, so the handlers see the default code field.
		AcsPlayer.AcsArgs args = new AcsPlayer.AcsArgs();
		args.msg = message;

		if (DangerousCodeCache.getInstance().isCloud2Retry(error, args)) {
			LogHelper.info(TAG, " isCloud2SdkAutoStreamRetry true");
			notifyErrorEscaped(6680, "cloud2SdkAutostream");

			return;

		}

		if (RtsaErrorHandler.getInstance().onNativeNotify(error, args)) {
			LogHelper.info(TAG, " isRtsa501AutoStreamRetry true");
			notifyErrorEscaped(6661, "rtsa501Autostream");

			return;
		}

		if (RtsaErrorHandler.getInstance().onRtsa116Error(error, args)) {
			notifyErrorEscaped(CloudAppConst.CLOUD_APP_RET_CODE_DUPLICATE_USER, "duplicated user");

			return;
		}

		// handleRtsaError returns -1 when it does not take the error. The values 6660 and 6670
		// each produce a notification, and any other value other than -1 returns without
		// notifying.
		int rtsa2StreamCode = RtsaStreamHelper.getInstance().handleRtsaError(error, args);

		if (rtsa2StreamCode != -1) {
			LogHelper.info(TAG, " isNeedRtsa2Stream true code " + rtsa2StreamCode);
			if (rtsa2StreamCode == 6660) {
				notifyErrorEscaped(6660, "rtsa2stream");
			} else if (rtsa2StreamCode == 6670) {
				notifyErrorEscaped(6670, "rtsa auto retry");
			}
			return;
		}

		DangerousCodeCache.getInstance().handleError(error, args);

		notifyErrorEscaped(error, message);

		// A tracer failure is printed and never reaches the player callback.
		try {
			SdkCallbackTracer.getInstance().reportCallback(error, message);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void onTerminated() {
		// Delegates with shouldStopRetry set to true.
		onTerminated(true);
	}

	@Override
	public void onStarted() {

	}

	@Override
	public void onStopped() {

	}

	@Override
	public boolean handleLaunch(Bundle bundle) {

		TelriBexMsgHandler.getInstance().requestStop();

		retryPaused.set(false);

		ObsUploader.connectUploader(bundle);

		return super.handleLaunch(bundle);
	}

	@Override
	public void handlePlayerRelease() {

		if (CallbackDispatcher.Options.renewalEnabled) {
			RenewalTokenScheduler.cancel();
		}

		PlayerLauncher.getInstance().resetState();

		super.handlePlayerRelease();
	}

	@Override
	public void handlePlayerTerminate() {
		super.handlePlayerTerminate();

		PlayerLauncher.getInstance().resetState();

		QueueManager.getInstance().quit();

		ExpiredTimer.getInstance().stop();
	}

	@Override
	public void handlePlayerPause(boolean paused, int level) {
		super.handlePlayerPause(paused, level);

		LogHelper.info(TAG, "  =====handlePlayerPause=====  " + paused);
		if (paused) {

			AcsTracer.getInstance().recordPause(level);

			StreamStatusReporter.getInstance().reportPause();

		} else {

			resumeRetry();

			AcsTracer.getInstance().recordResume(level);
			StreamStatusReporter.getInstance().reportResume();
		}
	}

	@Override
	public void onPrepared() {

		ObsUploader.scheduleReload(RequestFactory.currentRequest().getBundle().getString("userPhoneId"));

		RequestFactory.currentRequest().putBundle(RequestFactory.currentRequest().getBundle());

		if (CallbackDispatcher.Options.renewalEnabled) {
			RenewalTokenScheduler.start(-1, -1);
		}

		try {
			AcsTracer.getInstance().clear();
		} catch (Exception ex) {
		}

		try {
			// A missing idleTime key yields 0. A failure here is printed and does not stop the
			// delayed message that follows.
			CallbackDispatcher.applyIdleTime(PlayerLauncher.getInstance().getBundle2().getInt("idleTime", 0));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		sendDelayedMessage(1202, 100);
	}

	@Override
	public void onBuffering(boolean buffering) {
		// The buffering flag is encoded as 1 or 0 in arg1.
		postUiMessageArgs(1203, buffering ? 1 : 0, 0);
	}

	public void onExtraMessage(JSONObject message) {
		ExtendHandler.sendExtraMessage(message);
	}

	@Override
	public void onStreamInfo(StreamDescriptor descriptor) {

	}

	@Override
	public void onSample(int channel, StreamSample sample) {

	}


	public boolean prepareLaunch(Bundle bundle) {
		// The player is set up for a retry and the streaming start is marked before the base
		// launch, so the tracer sees the start before any stream event.
		AcsPlayerService.getInstance().initPlayer(true);

		SdkCallbackTracer.getInstance().markStreamingStart(bundle);

		return super.launch(bundle);
	}

	/**
	 * Both state getters return the same inherited state field.
	 */
	public int getState() {
		return state;
	}

	public int getPlayerState() {
		return state;
	}

	public Looper getUiLooper() {
		// Returns null until the daemon handler exists.
		return daemonHandler == null ? null : daemonHandler.getLooper();
	}

	public boolean isTerminalState() {
		// States 5 and 0 count as terminal, and isStateReady accepts only state 1.
		return state == 5 || state == 0;
	}

	private void notifyErrorUi(int code, String message) {

		sendErrorMessage(code, message);
	}

	public String getRoomSession() {
		// Returns an empty string when the player is not running or the key is absent.
		if (isRunning()) {
			return Utils.getRequestBaseBundle().getString("roomSession", "");
		}
		return "";
	}

	public void initPlayer(boolean isRetry) {

		if (uiHandler != null) {
			uiHandler.removeCallbacksAndMessages(null);
		}

		uiHandler2.post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					listener = new EventDispatcher(AppContextHolder.getAppContext(), AcsPlayerService.this);
				}
			}
		});

		setup(this, null);

		updateRoomInfo();
		requestRoomPerm();
		responseRoomPerm();
		createShortcut();
	}

	public boolean isStateReady() {

		LogHelper.info(TAG, "state is " + state);

		return state == 1;
	}

	@Override
	public void handlePlayerEvent(int type, int connId, AcsPlayer.AcsArgs ext) {

		AcsTracer.getInstance().setTrackId(connId);

		int code = ext.code;

		LogHelper.info(TAG, "handleNativeNotify code = " + code + ", value " + ext.value + ", msg " + ext.msg);

		if (code == 32) {

			// Error and retry counters are reset before success is posted. An exception here is
			// printed, and the upload binding and timing logs after this block still run.
			try {
				DangerousCodeCache.getInstance().resetErrors();

				RetryManager.getInstance().reset();

				RebootHelper.getInstance().onLaunchResult(PlayerLauncher.getInstance().getBundle2());

				CallbackDispatcher.postSuccess();

				postUiMessage(32, ext.msg);

				LaunchCost.traceCostInPartKey(PlayerLauncher.getInstance().getBundle2(), "recv_first_key_frame");

				LaunchCost.endTraceCostTime(PlayerLauncher.getInstance().getBundle2(), true);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			ObsUploader.bindSpName();

			LogHelper.debug("AcsPlayerService", "[trace] PlayerLauncher cost time [FirstIFrame --> launch]  "
					+ (System.currentTimeMillis() - PlayerLauncher.getInstance().mLaunchTime) + "ms");

			LogHelper.debug("AcsPlayerService", "[trace] PlayerLauncher cost time [FirstIFrame --> start]  "
					+ (System.currentTimeMillis() - PlayerLauncher.getInstance().mStartTime) + "ms");

		}

		if (code == 6) {

			int rootCode = ext.value;
			if (rootCode == 1009) {

				showErrorRes(rootCode, R.string.admin_lost);
				return;
			}
		}

		// These two codes skip the base handler here, and the switch below handles -999 itself.
		if (-999 != code && 2008 != code) {
			LogHelper.info(TAG, String.format(" code is %s , exc handleNativeNotify", code));

			super.handlePlayerEvent(type, connId, ext);
		}

		switch (code) {
		case -992:
			showErrorRes(code, R.string.poor_network);
			break;

		case -999: {
			// When the socket type changed, the failure callback is sent, and the error screen is
			// also shown only if no retries remain. When it did not change, only the
			// connection-failure error is shown.
			boolean sockTypeChanged = adjustSocketType(connId);
			LogHelper.info(TAG, "ACSERR_NETWORK_NOT_AVAILABLE  changeSockTypeIfNeeded = " + sockTypeChanged);
			if (sockTypeChanged) {
				if (!RetryManager.getInstance().canRetry()) {
					LogHelper.info(TAG, "ACSERR_NETWORK_NOT_AVAILABLE  canRetry = " + RetryManager.getInstance().getRetryCount());
					showErrorRes(code, R.string.conn_fail);
				}

				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_VIDEO_CONNECT_FAIL,
						Utils.getErrorText(code, AppContextHolder.getAppContext().getString(R.string.conn_fail)));

			} else {
				showErrorRes(code, R.string.conn_fail);
			}
			break;
		}

		case 13:
			// Code 13 lifts the network block but pauses retries, while code 14 only sets the
			// block.
			networkBlocked.set(false);

			retryPaused.set(true);

			break;
		case 14:
			networkBlocked.set(true);
			break;

		case 11:

			onExtMessage(ext.msg);

			break;
		case 2101:
			saveOldSlotsInfo(ext.msg);
			break;
		case 2103:
			handleRetryMessage(ext.msg);
			break;
		case 30:
			CallbackDispatcher.postUserIdle();

			break;
		case 20:

			postUiMessage(1206, ext.msg);
			break;

		case 15: {
			// The launcher is marked running unless the request method is "direct". The client
			// group code is then forwarded, and postClientGroupCode ignores an empty one.
			BaseBundle bundle = Utils.getRequestBaseBundle();

			if (!"direct".equals(bundle.getString("method"))) {
				PlayerLauncher.getInstance().markRunning();
			}

			postClientGroupCode(bundle.getString("clientGroupCode"));

			break;
		}

		case 5: {

			// Customize-requested and fast-launch requests receive message 5 and manage the UI
			// themselves. Any other request opens the player activity with the bundle. The expiry
			// timer starts in both cases.
			Bundle bundle = Utils.getRequestBaseBundle();

			resumeRetry();

			boolean customizeRequested = Utils.isCustomizeRequested(bundle);

			boolean fastLaunch = Utils.isFastLaunch(bundle);

			if (customizeRequested || fastLaunch) {
				postUiMessage(5, ext.msg);
			} else {
				AcsPlayerActivity.launch(bundle);
			}

			ExpiredTimer.getInstance().start2(PlayerLauncher.getInstance().getBundle2());

			break;
		}

		default:
			super.handlePlayerEvent(type, connId, ext);
			break;
		}
	}


	public void onTerminated(boolean shouldStopRetry) {
		// The launcher and the flags are reset before the retry decision, so a scheduled retry
		// starts from a clean state.
		LogHelper.debug(TAG, " ****** onTerminated ******** ");
		PlayerLauncher.getInstance().resetState();

		retryPaused.set(false);
		stopped.set(false);

		onTerminatedRetry(shouldStopRetry);
	}

	public final void onTerminatedRetry(boolean shouldStopRetry) {
		// Closes the player first, then retries only when RetryManager allows both shouldRetry for
		// the last code and canRetry. In the background the code is saved to be retried on resume;
		// otherwise RetryManager schedules the retry. Without a retry, retries stop and the error
		// is reported only when errCode is above 0 and the message is not empty. The session exits
		// only when lastCode is not -1. Exceptions are swallowed without logging.
		try {

			LogHelper.debug(TAG, " ======= terminatedRetry ======== ");

			closeAndTerminate();

			RetryManager.getInstance().setRetryState(false);

			int lastCode = RetryManager.getInstance().getLastRetryCode();

			boolean retry = RetryManager.getInstance().shouldRetry(lastCode) && RetryManager.getInstance().canRetry();
			LogHelper.info(TAG, "============onTerminated  retrying ============" + retry + " errCode  == " + lastCode);

			if (retry) {

				LogHelper.info(TAG, " prefer retry isInBackground  " + RetryManager.getInstance().isInBackground());

				if (RetryManager.getInstance().isInBackground()) {
					RetryManager.getInstance().setErrCodeNeedRetryOnResume(lastCode);
				} else {
					RetryManager.getInstance().scheduleRetry();
				}

				return;
			}

			stopRetry();

			int errCode = RetryManager.getInstance().getErrCode();
			String msg = RetryManager.getInstance().getErrMsg();

			LogHelper.info(TAG, String.format(" code is %s  , msg is %s ", errCode, msg));

			if (errCode > 0 && !TextUtils.isEmpty(msg)) {
				notifyErrorEscaped(errCode, msg);
			}

			if (-1 != lastCode) {
				CallbackDispatcher.exitSession();
			} else {
				LogHelper.info(TAG, "============callbackTerminatedToUi error code is -1 ============");
			}

		} catch (Exception ex) {
		}
	}

	public void handleStateError(int errorCode, String message, boolean hasExtra) {
		// The original code and message are recorded before the message is rewritten. With
		// hasExtra, a non-empty getErrorText result replaces the message; otherwise buildErrorText
		// combines the code and the original message. For example, code 1006 with an empty lookup
		// becomes buildErrorText("1006", message). The error UI message is sent only while the
		// launcher is not connected, and uiPostTermination always runs.
		LogHelper.info(TAG, " STATE == " + state + " code is " + errorCode + " msg is " + message + ", escape " + hasExtra);

		AcsTracer.getInstance().setOriginalCode(String.valueOf(errorCode));
		AcsTracer.getInstance().setOriginalMessage(message);

		String desc = message;
		if (hasExtra) {
			desc = Utils.getErrorText(errorCode, desc);

			if (!TextUtils.isEmpty(desc)) {
				message = desc;
			} else {
				message = Utils.buildErrorText(String.valueOf(errorCode), message);
			}
		}

		if (!PlayerLauncher.getInstance().isConnected()) {
			sendErrorMessage(errorCode, message);
		}

		uiPostTermination(errorCode, message);
	}

	public void notifyErrorRes(int error, int resId) {
		// Resolves the string resource through the application context and reports it with
		// hasExtra set.
		notifyErrorEscaped(error, AppContextHolder.getAppContext().getString(resId));
	}

	public void notifyErrorEscaped(int errorCode, String message) {
		// Every notify path sets hasExtra to true, so each message goes through the error-text
		// lookup.
		handleStateError(errorCode, message, true);
	}

	public void notifyError(int error, String message) {
		notifyErrorEscaped(error, message);
	}

	public void notifyReconnect() {
		// Tells the UI to hide the expiry timer, passing 0 as the payload.
		postUiMessage(CloudAppConst.CLOUD_APP_MSG_HIDE_EXPIRED_TIMER, 0);
	}

	public final void postUiMessageArgs(int messageId, int arg1, int arg2) {

		if (uiHandler != null && uiHandler != uiHandler2) {
			sendUiMessage(Message.obtain(null, messageId, arg1, arg2));
		} else {
			LogHelper.info(TAG, " ========  not set ui handle ======= " + messageId);
			uiHandler2.post(() -> sendMessageArgs(messageId, arg1, arg2));
		}
	}

	private void sendMessageArgs(int messageId, int arg1, int arg2) {
		sendUiMessage(Message.obtain(null, messageId, arg1, arg2));
	}

	private void sendUiObject(int messageId, Object arg1) {
		sendUiMessage(Message.obtain(null, messageId, arg1));
	}

	public void postUiMessage(int messageId, Object object) {

		if (uiHandler != null && uiHandler != uiHandler2) {
			sendUiMessage(Message.obtain(null, messageId, object));
		} else {
			LogHelper.info(TAG, " ========  not set ui handle ======= " + messageId);
			uiHandler2.post(() -> sendUiObject(messageId, object));
		}
	}

	public void sendErrorMessage(int what, String message) {
		// Message 1201 carries the error code in arg1 and the text in obj. It is sent directly,
		// without the handler check used by postUiMessage.
		Message mes = Message.obtain(null, 1201, what, 0, message);
		sendUiMessage(mes);
	}

	public final void sendDelayedMessage(int msgId, long delayMillis) {

		Message mes = Message.obtain(null, msgId, null);

		sendUiMessageDelayed(mes, delayMillis);
	}

	public void requestStop(long timeMillis) {

		if (!Utils.isCustomizeRequested(RequestFactory.currentRequest().getBundle())) {
			postUiMessage(CloudAppConst.CLOUD_APP_MSG_TIMER_TICK, timeMillis);
		} else {
			playerHelper.dispatchExpiredTickNoActivity(timeMillis);
		}
	}

	public void notifyExpiredEnd() {

		if (!Utils.isCustomizeRequested(RequestFactory.currentRequest().getBundle())) {
			postUiMessage(CloudAppConst.CLOUD_APP_RET_CODE_EXPIRED, 0);
		} else {
			CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_EXPIRED, AppContextHolder.getAppContext().getString(R.string.expired_end));
		}
	}

	public void uiPostTermination(int errorCode, String message) {

		try {

			LogHelper.info(TAG, "uiPostTermination CODE is " + errorCode);

			switch (errorCode) {

			case -1000: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS, message);
				break;
			}

			case -999:
			case -993: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_CONNECT_FAIL, message);
				break;
			}

			case -989: {

				LogHelper.info(TAG, " ACSERR_RTSA_ERROR ");
				// The cached license for the launcher bundle is removed before reporting, so the
				// next launch cannot reuse it.
				PlayerLicenseCache.getInstance().removeLicense(PlayerLauncher.getInstance().getBundle2());
				AcsTracer.getInstance().setRtsaErrorMessage(message);
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_RTSA_ERROR, message);
				break;
			}

			case 2: {

				Bundle bundle = RequestFactory.currentRequest().getBundle();

				// A screenshot notification is sent only when both the callback URL and
				// userPhoneId are present. The drop-line failure is reported either way.
				if (bundle != null && !TextUtils.isEmpty(bundle.getString("screenshot_callback_url")) &&
						!TextUtils.isEmpty(bundle.getString("userPhoneId"))) {

					// Keeps any compress value the caller supplied. The change is written into the
					// current request bundle itself.
					if (!bundle.keySet().contains("compress")) {
						bundle.putBoolean("compress", false);
					}

					CloudAppClient.notifyScreenshot(bundle, null);

				}
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_DROP_LINE, message);
				break;
			}

			case 17: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_USER_EXIT, message);
				break;
			}

			case 1001: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_VERSION, message);
				break;
			}


			case 60110017: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_GAME_MAINTENANCE, message);
				break;
			}

			case 1003: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_GAME_NOT_FOUND, message);
				break;
			}

			case 1004: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_GAME_LAUNCH_FAIL, message);
				break;
			}

			case 10001: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_STOP_STREAMING, message);
				break;
			}

			case 10002: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_DEVICE_EXPIRED, message);
				break;
			}

			case -995:
			case -994: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_HEARTBEAT_TIMEOUT, message);
				break;
			}

			case 1006: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_TOKEN, message);
				break;
			}

			case 1007:
			case 1008: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_STRM_SERVER_ERROR, message);
				break;
			}

			case 1009: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_ADMIN_EXIT, message);
				break;
			}

			case 1011: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_DUPLICATE_USER, message);
				break;
			}

			case 1012: {
				CallbackDispatcher.callbackFailure(1012, message);
				break;
			}

			case 1013: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_KICKED, message);
				break;
			}

			case 1014: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_STRM_SERVICE_BUSY, message);
				break;
			}

			case 60110013: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_AFK_FINISH, message);
				break;
			}

			case 60110014: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_CONNECTION, message);
				break;
			}

			case 60110015: {
				CallbackDispatcher.callbackFailure(CloudAppConst.CLOUD_APP_RET_CODE_GAME_DISCONTINUED, message);
				break;
			}

			default: {
				CallbackDispatcher.callbackFailure(errorCode, message);
				break;
			}
			}

		} catch (Exception ex) {
		}
	}

	public void onDataReceived(JSONObject json) {

		// optJSONObject yields null when "data" is missing or is not an object. The whole call is
		// skipped while the listener has not been created yet.
		if (listener != null) {
			listener.dispatchData(json.optJSONObject("data"));
		}
	}

	public void revokeRights(String permissions, String... tokens) {

		for (String token : tokens) {

			BackgroundExecutor.getInstance().execute(() -> grantRights(token, permissions));
		}
	}

	public void kickUsers(String... tokens) {

		for (String token : tokens) {

			BackgroundExecutor.getInstance().execute(new Runnable() {
				@Override
				public void run() {

					JSONObject resultData = new JSONObject();

					try {

						boolean result = RequestFactory.currentRequest().kickUser(AppContextHolder.getAppContext(), token);

						resultData.putOpt("action", "visitorExit");

						JSONObject params = new JSONObject();
						params.putOpt("token", token);

						resultData.putOpt("params", params);

						resultData.putOpt("result", result);
						resultData.putOpt("message", "");

					} catch (Exception ex) {
						ex.printStackTrace();

						try {
							resultData.putOpt("result", false);
							resultData.putOpt("message", ex.getMessage());

						} catch (Exception jsonException) {
							jsonException.printStackTrace();
						}
					} finally {
						postClientResult(AcsPlayerService.this, resultData.toString());
					}
				}

			});
		}

	}

	public void closeRoom() {

		BackgroundExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {

				JSONObject resultData = new JSONObject();

				try {

					boolean result = RequestFactory.currentRequest().kickAllUsers(AppContextHolder.getAppContext());

					resultData.putOpt("action", "roomClose");

					resultData.putOpt("params", new JSONObject());

					resultData.putOpt("result", result);
					resultData.putOpt("message", "");

				} catch (Exception ex) {
					ex.printStackTrace();

					try {
						resultData.putOpt("result", false);
						resultData.putOpt("message", ex.getMessage());

					} catch (Exception jsonException) {
						jsonException.printStackTrace();
					}
				} finally {
					postClientResult(AcsPlayerService.this, resultData.toString());
				}
			}
		});
	}

	public void stopRetry() {
		// Removes a pending retryRunnable and sets the static flag, so a retry already past the
		// main-looper queue closes instead of relaunching.
		LogHelper.info(TAG, " =======stop====== ");

		if (uiHandler2 != null) {
			uiHandler2.removeCallbacks(retryRunnable);
		}

		stopRetry.set(true);
	}

	public void cancelRetry() {
		// After this call uiHandler equals uiHandler2. The post methods and handleException then
		// take their deferred branch.
		setUiHandler(uiHandler2);
	}

	public static AtomicBoolean getStopFlag() {
		return stopRetry;
	}

	private void grantRights(String token, String permissions) {

		JSONObject result = new JSONObject();

		try {

			boolean success = RequestFactory.currentRequest().grantCtrl(AppContextHolder.getAppContext(), token, permissions);

			result.putOpt("action", "rightsAdd");

			JSONObject params = new JSONObject();
			params.putOpt("token", token);
			params.putOpt("permissions", permissions);

			result.putOpt("params", params);

			result.putOpt("result", success);
			result.putOpt("message", "");

		} catch (Exception ex) {
			ex.printStackTrace();

			try {
				result.putOpt("result", false);
				result.putOpt("message", ex.getMessage());

			} catch (Exception jsonException) {
				jsonException.printStackTrace();
			}
		} finally {
			sendClientResult(result.toString());
		}
	}

	public void cancelRights(String permissions, String... tokens) {

		for (String token : tokens) {
			BackgroundExecutor.getInstance().execute(new Runnable() {

				@Override
				public void run() {

					JSONObject result = new JSONObject();

					try {

						boolean success = RequestFactory.currentRequest().countermandCtrl(AppContextHolder.getAppContext(), token, permissions);

						result.putOpt("action", "rightsCancel");

						JSONObject params = new JSONObject();
						params.putOpt("token", token);
						params.putOpt("permissions", permissions);

						result.putOpt("params", params);

						result.putOpt("result", success);
						result.putOpt("message", "");

					} catch (Exception ex) {
						ex.printStackTrace();

						try {
							result.putOpt("result", false);
							result.putOpt("message", ex.getMessage());

						} catch (Exception jsonException) {
							jsonException.printStackTrace();
						}
					} finally {
						postClientResult(AcsPlayerService.this, result.toString());
					}

				}
			});

		}

	}

	public void applyRights(String token, String permissions, String owner) {

		BackgroundExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {

				JSONObject result = new JSONObject();

				try {

					boolean success = RequestFactory.currentRequest().acquireCtrl(AppContextHolder.getAppContext(), token, permissions, owner);

					result.putOpt("action", "rightsApply");

					JSONObject params = new JSONObject();
					params.putOpt("auditToken", token);
					params.putOpt("rightOwner", owner);
					params.putOpt("permissions", permissions);

					result.putOpt("params", params);

					result.putOpt("result", success);
					result.putOpt("message", "");

				} catch (Exception ex) {
					ex.printStackTrace();

					try {
						result.putOpt("result", false);
						result.putOpt("message", ex.getMessage());

					} catch (Exception jsonException) {
						jsonException.printStackTrace();
					}
				} finally {
					postClientResult(AcsPlayerService.this, result.toString());
				}

			}
		});
	}

	public void auditRights(String token, String permissions, int status, String owner) {

		BackgroundExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {

				JSONObject result = new JSONObject();

				try {

					boolean success = RequestFactory.currentRequest().auditCtrl(AppContextHolder.getAppContext(), token, permissions, status, owner);

					result.putOpt("action", "rightsAudit");

					JSONObject params = new JSONObject();
					params.putOpt("applyToken", token);
					params.putOpt("rightOwner", owner);
					params.putOpt("permissions", permissions);
					params.putOpt("auditStatus", status);

					result.putOpt("params", params);

					result.putOpt("result", success);
					result.putOpt("message", "");

				} catch (Exception ex) {
					ex.printStackTrace();

					try {
						result.putOpt("result", false);
						result.putOpt("message", ex.getMessage());

					} catch (Exception jsonException) {
						jsonException.printStackTrace();
					}
				} finally {
					postClientResult(AcsPlayerService.this, result.toString());
				}

			}
		});
	}

	public void uploadFile(String source, String name, String destination, FileMimeType type, IRequestListener requestListener) {
		ObsUploader.startUploadApp(source, name, destination, type, requestListener);
	}

	public void renewToken() {

		BackgroundExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {

				RequestFactory.currentRequest().renewalToken(AppContextHolder.getAppContext());
			}
		});
	}

	public void renewTokenWithBundle(Bundle launchBundle) {

		BackgroundExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				RequestFactory.currentRequest().renewalToken(AppContextHolder.getAppContext(), launchBundle);
			}
		});
	}

	public void reboot2() {

		BackgroundExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {

				try {
					String response = RequestFactory.currentRequest().reboot(AppContextHolder.getAppContext());

					CallbackDispatcher.callbackRebootToUi(response);

					RebootHelper.getInstance().onRebootResult(RequestFactory.currentRequest().getBundle(),
							response);

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		});

	}

	public final void doRetry() {

		if (isPaused()) {
			LogHelper.info(TAG, " doRetry retry paused ");
			return;
		}

		if (-1 == RetryManager.getInstance().getLastRetryCode()) {
			LogHelper.info(TAG, " doRetry  lastRetryCode  is -1 , no handle  ");
			return;
		}

		if (getStopFlag().get()) {
			LogHelper.info(TAG, " doRetry stop , no handle  ");
			closeAndTerminate();
			return;
		}

		LogHelper.info(TAG, "PlayerLauncher doRetry start " + System.currentTimeMillis());

		// Resets the start timestamp that the first-key-frame timing log measures from.
		PlayerLauncher.getInstance().mStartTime = System.currentTimeMillis();

		Bundle bundle = new Bundle();

		if (RequestFactory.currentRequest().getBundle() != null && RequestFactory.currentRequest().getBundle().size() != 0) {
			bundle.putAll(RequestFactory.currentRequest().getBundle());
		} else {
			bundle.putAll(lastBundle);
		}

		LogHelper.info(TAG, "doRetry IN");

		bundle.putBoolean("retry", true);

		// only the keys are logged, the values carry tokens and secrets
		LogHelper.info(TAG, bundle.keySet().toString());

		String userId = bundle.getString("userId");

		String token = bundle.getString("token");

		String method = bundle.getString("method");

		LogHelper.info(TAG, "method is " + method);

		bundle.putString("method", method);

		boolean useQueue = bundle.getBoolean("useQueue", false);

		if (!useQueue) {
			PlayerLauncher.getInstance().launch(bundle);
		} else {
			QueueManager.getInstance().startPlayback(Utils.getPlayerFragment(), bundle);
		}
	}

	public void scheduleRetry(int errCode, long delayMillis) {

		LogHelper.info(TAG, String.format(" errCode %s  request retry , delay is %s", errCode, delayMillis));

		uiHandler2.removeCallbacks(retryRunnable);

		terminate(false);

		uiHandler2.postDelayed(retryRunnable, delayMillis);
	}

	public final void resumeRetry() {

		LogHelper.info(TAG, Thread.currentThread().toString());

		if (daemonHandler != null) {
			daemonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (listener != null) {
						listener.resume();
					}
				}
			}, 600);
		}
	}

	public final void postClientGroupCode(String groupCode) {

		if (TextUtils.isEmpty(groupCode)) {
			LogHelper.info(TAG, " postClientGroupCode clientGroupCode is null ");
			return;
		}
		try {

			JSONObject content = new JSONObject();

			content.putOpt("funcName", "setClientGroupCode");

			content.put("value", groupCode);

			ExtendHandler.sendToCloudApp(content.toString());

			LogHelper.info(TAG, " postClientGroupCode is  " + content);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean isPaused2() {
		return retryPaused.get();
	}

	public void flushUiQueue() {

		if (daemonHandler == null) {
			return;
		}

		daemonHandler.post(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public void setStopFlag(boolean stopFlag) {
		stopRetry.set(stopFlag);
	}

	public void setRecording(boolean recording) {
		this.recording.set(recording);
	}

	public final void handleRetryMessage(String retryMessage) {
		CallbackDispatcher.postActionMessage(retryMessage);
	}

	public final void updateRoomInfo() {

		sendRequest("roomUpdateInfo", new Callback<JSONObject>() {
			@Override
			public void deliver(JSONObject result) {

				LogHelper.info(TAG, "roomUpdateInfo=" + result.toString());

				try {

					Slot slot = AcsFeature.getInstance().getSlotInfo();

					JSONArray jsonArray = result.getJSONArray("members");

					int size = jsonArray.length();
					JSONObject nodeObject = null;

					for (int i = 0; i < size; i++) {
						nodeObject = jsonArray.getJSONObject(i);
						boolean isOwner = nodeObject.optBoolean("admin");

						if (isOwner) {
							String ownerToken = nodeObject.optString("token");
						}

						String token = nodeObject.optString("token");

						if (!TextUtils.isEmpty(token) && token.equals(slot.token)) {

							LogHelper.info(TAG, " roomUpdateInfo update control " + token);

							JSONObject permissions = nodeObject.optJSONObject("permissions");

							if (permissions != null) {
								int controllable = permissions.optInt("control", -1);
								if (controllable == 1) {
									//可控
									AcsInputEx.setControllable(true);

								} else if (controllable == 0) {
									//不可控
									AcsInputEx.setControllable(false);

								}
							}
						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}

				postSlotsInfo(AcsPlayerService.this, result.toString());

			}

		});

	}

	public final void requestRoomPerm() {
		// The result reaches dispatchPermMessage, which posts UI message 10003 and a
		// permission-request callback.
		sendRequest("roomReqPerm", new Callback<JSONObject>() {
			@Override
			public void deliver(JSONObject result) {
				LogHelper.info(TAG, "roomReqPerm=" + result.toString());

				dispatchRoomReqPerm(AcsPlayerService.this, result.toString());
			}
		});
	}

	public final void responseRoomPerm() {
		// The result reaches sendRoomInfo, which forwards it as a permission-result callback.
		sendRequest("roomRspPerm", new Callback<JSONObject>() {
			@Override
			public void deliver(JSONObject result) {
				LogHelper.info(TAG, "roomRspPerm=" + result.toString());

				postRoomRspPermResult(AcsPlayerService.this, result.toString());
			}
		});
	}

	public final void createShortcut() {
		// The result reaches forwardMessage, which hands it to CallbackDispatcher.postAcquireCtrl.
		sendRequest("createShortcut", new Callback<JSONObject>() {
			@Override
			public void deliver(JSONObject result) {
				LogHelper.info(TAG, result.toString());

				postShortcutResult(AcsPlayerService.this, result.toString());
			}
		});
	}

	public final void forwardMessage(String json) {
		CallbackDispatcher.postAcquireCtrl(json);
	}

	public final void sendClientResult(String json) {
		CallbackDispatcher.postHttpResponse(json);
	}

	/**
	 * The static helpers take the service explicitly and only forward to its instance method.
	 */
	public static void postClientResult(AcsPlayerService service, String json) {
		service.sendClientResult(json);
	}

	public final void dispatchPermMessage(String message) {
		postUiMessage(10003, message);

		CallbackDispatcher.postPermissionRequest(message);
	}

	public static void dispatchRoomReqPerm(AcsPlayerService service, String json) {
		service.dispatchPermMessage(json);
	}

	public final void sendRoomInfo(String message) {
		CallbackDispatcher.postPermissionResult(message);
	}

	public static void postRoomRspPermResult(AcsPlayerService service, String json) {
		service.sendRoomInfo(json);
	}

	public static void postShortcutResult(AcsPlayerService service, String json) {
		service.forwardMessage(json);
	}

	public static void postSlotsInfo(AcsPlayerService service, String json) {
		service.saveSlotsInfo(json);
	}

	public final void onExtMessage(String message) {

		LogHelper.info("onExtMessage", "=======onExtMessage=======" + message);

		if (!Utils.isCustomizeRequested(RequestFactory.currentRequest().getBundle())) {
			postUiMessage(11, message);
		} else {
			playerHelper.handleDispatchExtMessage(message);
		}
	}

	public void updateTokenAndSecret(String slotToken, String secretKey) {

		if (TextUtils.isEmpty(slotToken) || TextUtils.isEmpty(secretKey)) {
			LogHelper.info(TAG, " updateTokenAndSecret the params is null return ");
			return;
		}

		if (RequestFactory.currentRequest() == null) {
			LogHelper.info(TAG, " ***** getPlayerRequest is null **** ");
			return;
		}

		Bundle bundle = RequestFactory.currentRequest().getBundle();

		if (bundle == null) {
			LogHelper.info(TAG, " ***** bundle is null **** ");
			return;
		}

		bundle.putString("accessToken", slotToken);
		bundle.putString("secretKey", secretKey);

		RequestFactory.currentRequest().putBundle(bundle);

		PlayerLicenseCache.getInstance().updateUserLicense(bundle, bundle);
	}

	public final void saveSlotsInfo(String msg) {

		try {
			LogHelper.info(TAG, "onSlotsInfo = " + msg);

			SharedPreferences sharedPreferences = DeviceInfoHolder.getPrefs();

			String old = Base64.encodeToString(msg.getBytes(), Base64.DEFAULT);

			sharedPreferences.edit().putString("slots_info", old).commit();

			JSONObject json = new JSONObject(msg);

			Message message = new Message();
			message.obj = json;
			message.what = 1209;
			message.arg1 = 1;

			sendUiMessage(message);

			CallbackDispatcher.postRoomInfoUpdate(msg);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void handleException(Exception exception) {
		// An AcsPlayerException supplies its own code, and any other exception reports
		// INTERNAL_ERROR. Without a distinct UI handler, the error is sent 500 ms later on the
		// main looper.
		int errorCode = CloudAppConst.CLOUD_APP_RET_CODE_INTERNAL_ERROR;
		if (exception instanceof AcsPlayerException) {
			AcsPlayerException acsPlayerException = (AcsPlayerException) exception;
			errorCode = acsPlayerException.getCode();
		}

		String message = exception.getMessage();

		if (uiHandler != null && uiHandler != uiHandler2) {
			sendErrorMessage(errorCode, message);
		} else {
			// errorCode is reassigned above, so it cannot be captured by the lambda; this
			// effectively final copy can.
			int code = errorCode;
			uiHandler2.postDelayed(() -> notifyErrorUi(code, message), 500);
		}
	}

	public final void saveOldSlotsInfo(String msg) {

		try {
			LogHelper.info(TAG, "onSlotsInfo = " + msg);

			SharedPreferences sharedPreferences = DeviceInfoHolder.getPrefs();

			String old = Base64.encodeToString(msg.getBytes(), Base64.DEFAULT);

			sharedPreferences.edit().putString("slots_info_old", old).commit();

			JSONObject json = new JSONObject(msg);

			int code = json.optInt("code");

			if (2101 == code) {

				LogHelper.info(TAG, json.toString());

				Message message = new Message();
				message.obj = json;
				message.what = 1209;
				message.arg1 = 0;

				sendUiMessage(message);

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
