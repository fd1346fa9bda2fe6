/*
 * Answers each call by its method name, through the callback when one is given. SAVE_OPEN_INFO
 * joins the launcher's game data with the record kept for that game, and the account and tip calls
 * rewrite that record. Page calls go to DeepLinkRouter, close and exit calls go to
 * OpenMiniGameUtils and, for single games, to MiniGameLauncher, and any other name is sent on as a
 * tracking event. Records live as JSON in one private preferences file, one entry per game id,
 * read by kept() and written by keep().
 */
package obvinex.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util3.DeepLinkRouter;
import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.base.H5GameInfo;
import com.dalsalor.yiyuan.utils.AppUtils;
import com.game.sdk.bean.MiniGameInfo;
import com.game.sdk.bean.SubAccountRecord;
import com.game.sdk.bean.TipRecordBean;
import com.game.sdk.obvinex.api.ObviNexApiName;
import com.game.sdk.utils.GsonUtils;
import com.game.sdk.utils.OpenMiniGameUtils;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.sdk.api.IAppletApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's answers to the calls a running mini game's SDK makes to the main process
 * (ObviNexApiName): the open game's info with what the app keeps for it (default and last used
 * sub-account, shown tips), the pages of the app it opens, closing or leaving the game, and its
 * reports. The kept info is stored per game id.
 */
public class MiniGameProcessHandler implements IAppletApiManager.AppletProcessCallHandler {

    /**
     * One flag for every game, kept in the same file as the per-game records; it cannot clash with
     * them because their keys are decimal game ids.
     */
    private static final String HIDE_TIP = "hide_tip";
    private final SharedPreferences store;

    public MiniGameProcessHandler(Context context) {
        store = context.getSharedPreferences("mini_game_open_info", Context.MODE_PRIVATE);
    }

    @Override
    public void onAppletProcessCall(@NonNull String method, @Nullable String params, @Nullable FinCallback<String> callback) {
        // Stays empty for calls that return nothing, so they still get onSuccess with an empty
        // string.
        String answer = "";
        switch (method) {
            case ObviNexApiName.SAVE_OPEN_INFO: {// params: the applet's appId
                H5GameInfo game = MiniGameLauncher.getInstance().getGame(params);
                // An unknown appId is the only case answered with onError, and it returns before
                // the onSuccess below.
                if (game == null) {
                    if (callback != null) callback.onError(-1, "no mini game " + params);
                    return;
                }
                // The name, icon and gift flag come from the launcher; only the account ids and
                // tips come from the stored record.
                MiniGameInfo kept = kept(game.getGameId());
                answer = GsonUtils.Companion.toJson(new MiniGameInfo(game.getGameId(), game.getGameName(), game.getGameIcon(),
                        params, game.getHasGift(), kept.getLastUsedAccountId(), kept.getDefaultLoginAccountId(), kept.getTipRecord()));
                break;
            }
            case ObviNexApiName.UPDATE_OPEN_INFO:
            case ObviNexApiName.SWITCH_SUB_ACCOUNT: {
                SubAccountRecord record = GsonUtils.Companion.fromJson(params, SubAccountRecord.class);
                MiniGameInfo kept = kept(record.getGame_id());
                kept.setDefaultLoginAccountId(record.getDefault_account_id());
                kept.setLastUsedAccountId(record.getLast_used());
                // Both calls store the record first; only a switch with a known appId and a
                // current activity also restarts the game.
                keep(record.getGame_id(), kept);
                // 切换小号：结束小游戏后重新打开，小游戏以选中的小号（默认登录账号）登录
                String appId = MiniGameLauncher.getInstance().getAppIdByGameId(record.getGame_id());
                if (ObviNexApiName.SWITCH_SUB_ACCOUNT.equals(method) && appId != null && AppUtils.getCurrentActivity() != null) {
                    OpenMiniGameUtils.Companion.getINSTANCE().finishMiniGame(appId);
                    MiniGameLauncher.getInstance().launchGameWithInfo(AppUtils.getCurrentActivity(), record.getGame_id(),
                            MiniGameLauncher.getInstance().getGame(appId), appId);
                }
                break;
            }
            case ObviNexApiName.SAVE_TIP_RECORD_STATUS: {
                TipRecordBean tip = GsonUtils.Companion.fromJson(params, TipRecordBean.class);
                MiniGameInfo kept = kept(tip.getGameId());
                // Copies the stored list before appending and never looks for an equal entry, so
                // the same tip reported twice is stored twice.
                List<TipRecordBean> tips = kept.getTipRecord() == null ? new ArrayList<>() : new ArrayList<>(kept.getTipRecord());
                tips.add(tip);
                kept.setTipRecord(tips);
                keep(tip.getGameId(), kept);
                break;
            }
            case ObviNexApiName.SAVE_HIDE_TIP_STATUS:
                // parseBoolean gives true only for "true" in any letter case; null or any other
                // text stores false.
                store.edit().putBoolean(HIDE_TIP, Boolean.parseBoolean(params)).apply();
                break;
            case ObviNexApiName.GET_HIDE_TIP_STATUS:
                answer = String.valueOf(store.getBoolean(HIDE_TIP, false));
                break;
            case ObviNexApiName.OPEN_GIFT:
            case ObviNexApiName.OPEN_VOUCHER:
            case ObviNexApiName.OPEN_REBATE:
            case ObviNexApiName.OPEN_QIYU_KEFU:
                // The same page the SDK opens through the app's link when this call fails.
                DeepLinkRouter.handleRedirectBody(params);
                break;
            // Closes the game named by params, then has the launcher show the floating entrance
            // for the same value.
            case ObviNexApiName.closeMiniGame:
                OpenMiniGameUtils.Companion.getINSTANCE().closeMiniGame(params);
                MiniGameLauncher.getInstance().showGameFloat(params);
                break;
            case ObviNexApiName.closeAllMiniGame:
                OpenMiniGameUtils.Companion.getINSTANCE().closeAllMiniGame();
                break;
            // Exit tells both OpenMiniGameUtils and the launcher to finish the game named by
            // params; the all-games variant below tells only OpenMiniGameUtils.
            case ObviNexApiName.exitMiniGame:
                OpenMiniGameUtils.Companion.getINSTANCE().finishMiniGame(params);
                MiniGameLauncher.getInstance().finishMiniGame(params);
                break;
            case ObviNexApiName.exitAllMiniGame:
                OpenMiniGameUtils.Companion.getINSTANCE().finishAllMiniGame();
                break;
            // Any other method name is an event: params is read as a JSON object, while null
            // becomes the text "null", which fails to parse, so the event goes out raw with no
            // data.
            default:// the SDK's reports (GGSMDHelper): the event name with its data
                try {
                    GGSMD.sendTrackEvent(method, new JSONObject(String.valueOf(params)), method);
                } catch (JSONException e) {
                    GGSMD.trackRawEvent(method, method);
                }
        }
        if (callback != null) {
            callback.onSuccess(answer);
        }
    }

    /**
     * Reads the JSON record under the game id; when the read gives null, a blank record for that
     * id with -1 for both account ids and no tips is returned but not stored.
     */
    private MiniGameInfo kept(int gameId) {
        MiniGameInfo info = GsonUtils.Companion.fromJson(store.getString(String.valueOf(gameId), null), MiniGameInfo.class);
        return info != null ? info : new MiniGameInfo(gameId, "", "", "", false, -1, -1, null);
    }

    /**
     * apply() writes to disk in the background, but the in-memory value changes at once, so the
     * next kept() sees it.
     */
    private void keep(int gameId, MiniGameInfo info) {
        store.edit().putString(String.valueOf(gameId), GsonUtils.Companion.toJson(info)).apply();
    }
}
