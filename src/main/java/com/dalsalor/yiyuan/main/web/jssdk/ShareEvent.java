/*
 * Handles a share request that must contain url, title, content, icon and an integer type, and
 * builds a ShareEntity from them. It replies code 1 for an empty url, code 0 when a context is
 * set, and code 1 "fail" when none is set.
 */
package com.dalsalor.yiyuan.main.web.jssdk;

import android.text.TextUtils;

import com.dalsalor.yiyuan.utils.AppLogUtil;

import org.json.JSONObject;

public class ShareEvent extends Event {
    @Override
    public String execute(String data) {
        AppLogUtil.log("xxxx", data);
        try {
            JSONObject mJson = new JSONObject(data);
            JSONObject json = new JSONObject();


            // getString and getInt throw when a key is missing or cannot be converted. So any
            // absent field goes to the catch, and the reply is null rather than a JSON error.
            String url = mJson.getString("url");      //分享地址
            String title = mJson.getString("title");   //分享标题
            String content = mJson.getString("content");  //用户自定义分享内容
            String icon = mJson.getString("icon");    //分享图标
            int type = mJson.getInt("type");


            new ShareEntity(url, title, content, icon, type);

            if (TextUtils.isEmpty(url)) {
                json.put("msg", "url不能为空");
                json.put("code", 1);

                return json.toString();
            } else {
                if (this.getContext() != null) {
                    json.put("msg", "success");
                    json.put("code", 0);
                } else {
                    json.put("msg", "fail");
                    json.put("code", 1);
                }



                return json.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }

}
