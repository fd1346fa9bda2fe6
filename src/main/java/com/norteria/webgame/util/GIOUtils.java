/*
 * Reports analytics events. Each public event method builds a JSONObject holding game_ID,
 * game_name and a sourceType of "app"; the results event also adds desktop_results. report then
 * converts that object to a map, wraps it with the event key, adds the shared request parameters
 * through BaseNetPresenter.setPostParams and POSTs it via reportData. The singleton keeps the
 * Context passed to setShareInfoInterface. Until that call is made, mContext is null and the
 * device fields are not filled.
 */
package com.norteria.webgame.util;

import android.content.Context;
import android.os.RemoteException;

import com.norteria.webgame.ShareInfoInterface;
import com.norteria.webgame.helper.UserInfoHelper;
import com.norteria.webgame.network.NetHttp;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GIOUtils {

    /**
     * These four constants are the keys used inside eventVariableMap.
     */
    public static final String game_ID = "game_ID";
    public static final String game_name = "game_name";
    public static final String desktop_results = "desktop_results";
    public static final String sourceType = "sourceType";
    private final static String TAG = "----GIOUtils----";
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile GIOUtils gioUtils = null;
    /**
     * Set only by setShareInfoInterface and read by report for every event.
     */
    private Context mContext = null;

    private GIOUtils() {

    }

    /**
     * A JSONException here is logged, and the event is then sent without the tag.
     */
    private void addSourceParams(JSONObject jsonObject) {
        try {
            jsonObject.put(sourceType, "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static GIOUtils getInstance() {
        if (gioUtils == null) {
            synchronized (GIOUtils.class) {
                if (gioUtils == null) {
                    gioUtils = new GIOUtils();
                }
            }
        }
        return gioUtils;
    }

    /**
     * A JSONObject is turned into a map first so it is serialized as nested JSON fields; any other
     * object is passed through unchanged.
     */
    private void report(String eventKey, Object eventVariableMap) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("eventKey", eventKey);
        params.put("eventVariableMap", eventVariableMap instanceof JSONObject
                ? WebGsonUtils.Companion.jsonToMap(eventVariableMap.toString()) : eventVariableMap);
        // The response code or the error message is only logged; nothing is retried or returned to
        // the caller.
        NetHttp
                .Companion
                .getINSTANCE()
                .getHttpServer()
                .reportData(BaseNetPresenter.setPostParams(mContext, params))
                .subscribe(model -> WebLogUtils.e(TAG, "" + model.getCode()),
                        throwable -> WebLogUtils.e(TAG, "" + throwable.getMessage()));
    }

    /**
     * h5game_desktop_addfail_click 事件参数
     *
     * @param game_ID   游戏ID
     * @param game_name 游戏名称
     */
    public void h5game_desktop_addfail_click(int game_ID, String game_name) {
        // The try wraps all the puts, so if one fails the event is still reported with the keys
        // added so far.
        JSONObject params = new JSONObject();
        try {
            params.put(GIOUtils.game_ID, game_ID);
            params.put(GIOUtils.game_name, game_name);
            addSourceParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        report("h5game_desktop_addfail_click", params);
    }

    /**
     * 点击添加失败弹窗 取消按钮
     * h5game_desktop_failcancel_click
     *
     * @param game_ID   游戏ID
     * @param game_name 游戏名称
     */
    public void h5game_desktop_failcancel_click(int game_ID, String game_name) {
        // Same payload shape as h5game_desktop_addfail_click, sent under its own event key.
        JSONObject params = new JSONObject();
        try {
            params.put(GIOUtils.game_ID, game_ID);
            params.put(GIOUtils.game_name, game_name);
            addSourceParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        report("h5game_desktop_failcancel_click", params);
    }

    /**
     * 添加失败弹窗查看事件
     * h5game_desktop_failpopup_view
     *
     * @param game_ID   游戏ID
     * @param game_name 游戏名称
     */
    public void h5game_desktop_failpopup_view(int game_ID, String game_name) {
        // Same payload shape as the other single-game events, differing only in event key.
        JSONObject params = new JSONObject();
        try {
            params.put(GIOUtils.game_ID, game_ID);
            params.put(GIOUtils.game_name, game_name);
            addSourceParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        report("h5game_desktop_failpopup_view", params);
    }

    /**
     * 点击添加桌面入口事件
     * h5game_desktop_icon_click
     *
     * @param game_ID   游戏ID
     * @param game_name 游戏名称
     */
    public void h5game_desktop_icon_click(int game_ID, String game_name) {
        // Same payload shape as the other single-game events, differing only in event key.
        JSONObject params = new JSONObject();
        try {
            params.put(GIOUtils.game_ID, game_ID);
            params.put(GIOUtils.game_name, game_name);
            addSourceParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        report("h5game_desktop_icon_click", params);
    }

    /**
     * 添加桌面结果点击事件
     * h5game_desktop_results_click
     *
     * @param desktop_results 桌面名称
     * @param game_ID         游戏ID
     * @param game_name       游戏名称
     */
    public void h5game_desktop_results_click(String desktop_results, int game_ID, String game_name) {
        // The only event with a third key, desktop_results, which is put before the game fields.
        JSONObject params = new JSONObject();
        try {
            params.put(GIOUtils.desktop_results, desktop_results);
            params.put(GIOUtils.game_ID, game_ID);
            params.put(GIOUtils.game_name, game_name);
            addSourceParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        report("h5game_desktop_results_click", params);
    }

    /**
     * 加载失败页弹窗取消按钮事件
     * h5game_unopen_cancel_click
     *
     * @param game_ID   游戏ID
     * @param game_name 游戏名称
     */
    public void h5game_unopen_cancel_click(int game_ID, String game_name) {
        // Same payload shape as the other single-game events, differing only in event key.
        JSONObject params = new JSONObject();
        try {
            params.put(GIOUtils.game_ID, game_ID);
            params.put(GIOUtils.game_name, game_name);
            addSourceParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        report("h5game_unopen_cancel_click", params);
    }

    /**
     * 加载失败页弹窗查看事件
     * h5game_unopen_popup_view
     *
     * @param game_ID   游戏ID
     * @param game_name 游戏名称
     */
    public void h5game_unopen_popup_view(int game_ID, String game_name) {
        // Same payload shape as the other single-game events, differing only in event key.
        JSONObject params = new JSONObject();
        try {
            params.put(GIOUtils.game_ID, game_ID);
            params.put(GIOUtils.game_name, game_name);
            addSourceParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        report("h5game_unopen_popup_view", params);
    }

    /**
     * 加载失败页弹窗设置按钮事件
     * h5game_unopen_setup_click
     *
     * @param game_ID   游戏ID
     * @param game_name 游戏名称
     */
    public void h5game_unopen_setup_click(int game_ID, String game_name) {
        // Same payload shape as the other single-game events, differing only in event key.
        JSONObject params = new JSONObject();
        try {
            params.put(GIOUtils.game_ID, game_ID);
            params.put(GIOUtils.game_name, game_name);
            addSourceParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        report("h5game_unopen_setup_click", params);
    }

    /**
     * Should run before any event is reported. The context is always stored, but device info is
     * saved through UserInfoHelper only when infoInterface is non-null. A RemoteException from the
     * cross-process getDevice call is logged, and the context stays set.
     */
    public void setShareInfoInterface(Context context, ShareInfoInterface infoInterface) {
        this.mContext = context;
        try {
            if (infoInterface != null) {
                String device = infoInterface.getDevice();
                UserInfoHelper.INSTANCE.getAndSaveDevices(context, device);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }
}
