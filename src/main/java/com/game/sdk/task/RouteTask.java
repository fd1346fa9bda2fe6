/*
 * Fetches a route configuration from one of five endpoints picked by mType. Each endpoint can be
 * replaced through its System property; otherwise BuildUnifyConfig's debug flag picks between two
 * defaults, once per instance. The one-argument base constructor leaves isGet false, so
 * BaseNetTask sends the request on the body path with a null body, and parse produces a RouteBean.
 */
package com.game.sdk.task;

import com.game.sdk.config.BuildUnifyConfig;
import com.game.sdk.domain.IBaseCallBack;
import com.game.sdk.domain.RouteBean;
import com.game.sdk.utils.UserLoginUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * @description: 获取线路请求
 */
public class RouteTask extends BaseNetTask<Void, Void, RouteBean> {


    /**
     *SDK线路URL
     */
    private final String GET_HOST_API = System.getProperty("app.sdk.route.sdk", BuildUnifyConfig.INSTANCE.isDebug() ?
            "http://203.0.113.7:8888/GetSdkJson?pf=android_yiyuan_sdk" :
            "http://203.0.113.7/GetSdkJson?pf=android_yiyuan_sdk");


    /**
     *投放主服URL
     */
    private final String GET_PUT_MAIN_API = System.getProperty("app.sdk.route.toufang", BuildUnifyConfig.INSTANCE.isDebug() ?
            "http://203.0.113.7:8888/GetSdkJson?pf=android_yiyuan_toufang" :
            "http://203.0.113.7/GetSdkJson?pf=android_yiyuan_toufang");


    /**
     *H5 URL
     */
    private final String GET_H5_API = System.getProperty("app.sdk.route.h5", BuildUnifyConfig.INSTANCE.isDebug() ?
            "http://203.0.113.7:8888/GetSdkJson?pf=android_yiyuan_h5" :
            "http://203.0.113.7/GetSdkJson?pf=android_yiyuan_h5");





    /**
     *im 个人头像 URL
     */
    private final String CHART_USER_IMAGE_API = System.getProperty("app.sdk.route.imImage", BuildUnifyConfig.INSTANCE.isDebug() ?
            "http://203.0.113.7:8888/GetSdkJson?pf=android_yiyuan_imImage" :
            "http://203.0.113.7/GetSdkJson?pf=android_yiyuan_imImage");


    /**
     *客服中心 URL
     */
    private final String GET_CUSTOM_SERVICE =  System.getProperty("app.sdk.route.kefu", BuildUnifyConfig.INSTANCE.isDebug() ?
            "http://203.0.113.7:8888/GetSdkJson?pf=android_yiyuan_kefu" :
            "http://203.0.113.7/GetSdkJson?pf=android_yiyuan_kefu");


    /**
     * 0 selects the SDK host, 1 the main delivery server, 2 H5, 3 the IM avatar and 4 customer
     * service; any other value falls back to 0's endpoint.
     */
    private int mType = 0 ;

    public RouteTask(int mType, IBaseCallBack<RouteBean> callBack) {
        super(callBack);
        this.mType = mType;
    }


    @Override
    public Map<String, String> getGetParams() {
        Map<String, String> params = new HashMap<>();
        // BaseNetTask reads this map only on its GET path.
        params.put("gameId", String.valueOf( UserLoginUtils.getInstance().getBaseInfoBean().getGameId()));
        return params;
    }

    @Override
    public String getParams() {

        return null;
    }

    @Override
    public String getUrl() {

        switch (mType){

            case 0:

                return GET_HOST_API;

            case 1:

                return GET_PUT_MAIN_API;

            case 2:

                return GET_H5_API;

            case 3:

                return CHART_USER_IMAGE_API;

            case 4:

                return GET_CUSTOM_SERVICE;

            default:

                return GET_HOST_API;
        }
    }

    @Override
    public RouteBean parse(String content) throws JSONException {
        RouteBean bean =  RouteBean.parse(content);
        return bean;
    }
}
