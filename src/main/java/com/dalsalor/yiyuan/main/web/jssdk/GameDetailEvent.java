/*
 * Opens the game detail screen from the page's "gameid" and "gametab" string fields and replies
 * code 0 once the activity is started. It starts the activity from the context set on this event,
 * not the application context, so that context must be non-null. Any failure returns null.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.content.Intent;

import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.StringUtils;

import org.json.JSONObject;

public class GameDetailEvent extends Event {

    @Override
    public String execute(String data) {
        AppLogUtil.log("xxx", data);
        try {
            JSONObject mJson = new JSONObject(data);
            Intent intent = new Intent();
            intent.setClassName(this.getContext(), "com.dalsalor.buff.mvp.ui.activity.GameInfoActivity");


            String gameid = mJson.optString("gameid");
            String gametab = mJson.optString("gametab");

            // gameid arrives as a string, and a missing one becomes 0. A non-numeric value such as
            // "abc" makes parseInt throw NumberFormatException, so the reply is null.
            int gameIdInt = StringUtils.isEmpty(gameid) ? 0 : Integer.parseInt(gameid);
            String type = StringUtils.isEmpty(gametab) ? "" : gametab;

            intent.putExtra("gameId", gameIdInt);//游戏id
            intent.putExtra("gameIcon", "");//游戏icon
            intent.putExtra("gameName", "");//游戏名称
            intent.putExtra("platformId", "0");//平台id
            intent.putExtra("gameTab", type);
            this.getContext().startActivity(intent);

            JSONObject json = new JSONObject();
            json.put("code", 0);
            json.put("msg", "success");
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

}
