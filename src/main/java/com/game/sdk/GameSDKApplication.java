/*
 * Runs the SDK's application-level setup: onCreate calls the static init, which raises
 * SDKAppService.applicationCheck and gives the application to ContextManager. A host app with its
 * own Application class can call init directly. Applet support starts only when setObviNexInitData
 * gets a bean with a non-empty app key. That path registers the game extension API for the applet
 * process, builds the UI and client configuration, and starts FinAppClient with a callback. The
 * result goes to the listener from setObviNexInitCallBack, and the applet lifecycle callback is
 * installed only after a successful init.
 */
package com.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;

import androidx.multidex.MultiDexApplication;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback;
import com.game.sdk.bean.ObviNexBean;
import com.game.sdk.domain.ObviNexInitListener;
import com.game.sdk.obvinex.LoadPager;
import com.game.sdk.obvinex.api.GameApi;
import com.game.sdk.obvinex.lifecyle.WebLifeCycle;
import com.game.sdk.obvinex.listener.ObviNexListener;
import com.game.sdk.utils.ContextManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GameSDKApplication extends MultiDexApplication {


    /**
     * 【SDK】JAR包初始化以及Application加载
     *
     * @param context Application
     */

    public static void init(Application context) {
        // Set on every call; nothing here resets it to false.
        SDKAppService.applicationCheck = true;
        //先注入Context
        ContextManager.injectGlobalContext(context);
        ContextManager.injectApplication(context);
    }

    /**
     * 初始化FinClip小程序SDK
     * @param bean 初始化的Bean
     * @param obviNexListener 相关的扩展接口
     * @param obviNexLifecycleCallback 监听的触发
     */
    private void initObviNex(ObviNexBean bean, ObviNexListener obviNexListener,
                             IAppletLifecycleCallback obviNexLifecycleCallback){
        // Registered before the client init call is made, so the extension API is in place from
        // the start in the applet process.
        registerUiApi(obviNexListener);//注册交互接口
        FinAppConfig.UIConfig uiConfig = initObviNexIcon();

        // Keys, URLs and the debug setting come straight from the bean; only the UI config,
        // encryption type and process limits are fixed here.
        FinAppConfig config = new FinAppConfig.Builder()
                .setSdkKey(bean.getAppKey())
                .setSdkSecret(bean.getAppSecret())
                .setApiUrl(bean.getApiUrl())
                .setApiPrefix(bean.getApiPrefix())
                .setDebugMode(bean.isDebug())
                .setUiConfig(uiConfig)
                .setEncryptionType("SM")
                .setBindAppletWithMainProcess(false)//设置无需和主进程绑定启动上限
                .setMaxRunningApplet(3)//设置小程序启动的最大上限为3个
                .build();

        //初始化FinClip SDK
        FinAppClient.INSTANCE.init(this, config, new FinCallback<Object>() {
            // mListener is read when the callback fires, so a listener set before completion still
            // gets the result; without a listener the outcome is dropped.
            @Override
            public void onError(int errorCode, String error) {
                if (mListener != null) {//初始化失败
                    mListener.fail();
                }
            }

            // Progress updates are ignored.
            @Override
            public void onProgress(int i, @Nullable String s) {

            }

            @Override
            public void onSuccess(Object o) {
                // On success the listener is told first and then the lifecycle wrapper is
                // installed; after an error no lifecycle callback is installed.
                if (mListener != null) {//初始化成功
                    mListener.success();
                }
                //初始化成功后就要注册监听接口
                FinAppClient.INSTANCE.getAppletApiManager().setAppletLifecycleCallback(
                        new WebLifeCycle(obviNexLifecycleCallback));
            }
        });
    }

    /**
     * Builds the fixed look of the applet container: hidden close, back-home, forward and feedback
     * controls, a capsule with colours, icons and sizes for both light and dark skins, and
     * LoadPager as the loading screen.
     */
    private FinAppConfig.UIConfig initObviNexIcon() {

        FinAppConfig.UIConfig uiConfig = new FinAppConfig.UIConfig();

        uiConfig.setHideNavigationBarCloseButton(true);//隐藏导航栏关闭按钮
        uiConfig.setHideBackHome(true);                   //隐藏小程序页面中的返回主页按钮
        uiConfig.setHideForwardMenu(true);               //隐藏小程序页面中的前进按钮
        uiConfig.setHideFeedbackAndComplaints(true);//隐藏小程序页面中的意见反馈和投诉按钮
        uiConfig.setMoreMenuStyle(1);//更多菜单样式
        FinAppConfig.UIConfig.CapsuleConfig capsuleConfig = new FinAppConfig.UIConfig.CapsuleConfig();
        capsuleConfig.capsuleWidth = 0; //胶囊宽度
        capsuleConfig.capsuleHeight = 0; //胶囊高度
        capsuleConfig.capsuleRightMargin = 15; //胶囊右边距
        capsuleConfig.capsuleCornerRadius = 15.5f;
        capsuleConfig.capsuleBorderWidth = 0.5f; //胶囊游标宽度
        // The light skin pairs a black capsule background with light border and divider colours,
        // the dark skin a white one.
        capsuleConfig.capsuleBgLightColor = Color.BLACK;
        //胶囊背景颜色
        capsuleConfig.capsuleBgDarkColor = Color.WHITE;
        //胶囊背景颜色
        capsuleConfig.capsuleBorderLightColor = Color.parseColor("#88ffffff");
        //胶囊皮肤为"浅"时的游标颜色
        capsuleConfig.capsuleBorderDarkColor = Color.parseColor("#a5a9b4");
        //胶囊皮肤为"深"时的游标颜色
        capsuleConfig.moreLightImage = R.mipmap.a_sdk_more_light;
        //胶囊皮肤为"浅"时的更多按钮图片        更多菜单图标，在"浅"皮肤下样式
        capsuleConfig.moreDarkImage = R.mipmap.a_sdk_more_dark;
        //胶囊皮肤为"深"时的更多按钮图片       更多菜单图标，在"深"皮肤下样式
        capsuleConfig.moreBtnWidth = 25; //更多按钮宽度                                 顶部更多按钮宽度
        capsuleConfig.moreBtnLeftMargin = 11; //更多按钮左边距        更多按钮左侧间距
        capsuleConfig.closeLightImage = R.mipmap.a_sdk_close_light;
        //胶囊皮肤为"浅"时的关闭按钮图片       小程序信息页关闭按钮样式
        capsuleConfig.closeDarkImage = R.mipmap.a_sdk_close_dark;
        capsuleConfig.closeBtnWidth = 25; //关闭按钮宽度  关闭按钮宽度
        capsuleConfig.closeBtnLeftMargin = 9; //关闭按钮左边距  关闭按钮左侧间距
        // parseColor reads #AARRGGBB here, so this light-skin divider is white at alpha 0x88,
        // about half opacity, matching the light border; the dark-skin value on the next line has
        // no alpha part and is opaque.
        capsuleConfig.capsuleDividerLightColor = Color.parseColor("#88ffffff");
        //胶囊皮肤为"浅"时的分隔线颜色
        capsuleConfig.capsuleDividerDarkColor = Color.parseColor("#a5a9b4");
        uiConfig.setCapsuleConfig(capsuleConfig);//胶囊配置
        uiConfig.setLoadingLayoutCls(LoadPager.class);//配置加载页面

        return uiConfig;
    }


    /**
     * Only the process check decides whether anything is registered; obviNexListener goes into
     * every GameApi built.
     */
    private void registerUiApi(ObviNexListener obviNexListener) {
        // The callback is only installed when running inside the ObviNex applet process; in the
        // main process it is skipped.
        if (FinAppClient.INSTANCE.isFinAppProcess(this)) {
            FinAppProcessClient.INSTANCE.setCallback(new FinAppProcessClient.Callback() {
                @Override
                public List<IApi> getRegisterExtensionApis(@NotNull Activity activity) {
                    // A new list and GameApi are built on each call, each bound to the activity
                    // passed in, so no API object is shared between activities.
                    List<IApi> apis = new ArrayList<>();
                    IApi gameApi = new GameApi(activity, obviNexListener);//自定义的扩展功能接口
                    apis.add(gameApi);
                    return apis;
                }

                @Override
                public @Nullable
                List<IApi> getRegisterExtensionWebApis(@NotNull Activity activity) {
                    // Returning null means no web extension APIs are supplied from here.
                    return null;
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Goes through the same static init a host application would call.
        init(this);
    }


    /**
     * Read only inside the init callbacks; stays null unless setObviNexInitCallBack is called.
     */
    private ObviNexInitListener mListener = null;
    /**
     * 设置初始化的回调接口
     *
     * @param mListener 回调接口
     */
    public void setObviNexInitCallBack(ObviNexInitListener mListener) {
        this.mListener = mListener;
    }
    /**
     * FinClip初始化
     * @param obviNexBean 初始化的Bean
     * @param obviNexListener 相关的扩展接口
     *@param obviNexLifecycleCallback 监听的触发
     */
    public void setObviNexInitData(ObviNexBean obviNexBean, ObviNexListener obviNexListener,
                                   IAppletLifecycleCallback obviNexLifecycleCallback) {
        // A null bean or an empty app key skips ObviNex init, and no success or fail callback is
        // sent. A null app key would throw here.
        if (obviNexBean != null &&
                !obviNexBean.getAppKey().isEmpty()){
            initObviNex(obviNexBean, obviNexListener, obviNexLifecycleCallback);
        }
    }

}
