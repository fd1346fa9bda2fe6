/*
 * Parses a route lookup response into status 0 with the "result" string as the route URL, or into
 * status 1 with an empty URL.
 */
package com.game.sdk.domain;

import com.game.sdk.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteBean extends BaseBean {

    private String routeUrl = "";

    public String getRouteUrl() {
        return routeUrl;
    }

    public RouteBean(int status, String message) {
        super(status, message);
    }

    public static RouteBean parse(String jsonStr) throws JSONException {
        // Any occurrence of "result" in the raw text, as a key or inside a value, chooses the
        // success branch.
        if (jsonStr.contains("result")) {
            RouteBean routeBean = new RouteBean(0, "获取成功");
            String result = new JSONObject(jsonStr).getString("result");
            routeBean.routeUrl = result;
            return routeBean;
        } else {
            RouteBean routeBean = new RouteBean(1, "获取失败");
            return routeBean;
        }
    }


}
