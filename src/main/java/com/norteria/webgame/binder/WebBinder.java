/*
 * Process-wide singleton that exposes a ShareInfoInterface AIDL stub and routes each incoming call
 * to the ServiceListener given to setWebListener. With no listener set, the stub answers with
 * defaults: auth and login return true, getUser and getDevice return an empty string, jumpAppPager
 * returns false, and the void calls do nothing. registerCallback stores the client's
 * AppCallBackInterface, which getCallBackInterface then hands back. Calls that arrive before
 * setWebListener get those defaults rather than failing.
 */
package com.norteria.webgame.binder;

import android.os.IBinder;

import com.norteria.webgame.AppCallBackInterface;
import com.norteria.webgame.ShareInfoInterface;
import com.norteria.webgame.domin.ServiceListener;

public class WebBinder {

    private final static String TAG = "----WebBinder----";

    /**
     * Volatile so that, under double-checked locking, a thread reading a non-null reference also
     * sees a fully constructed object.
     */
    private volatile static WebBinder webBinder = null;

    private ServiceListener mServiceListener = null;

    private AppCallBackInterface mCallBackInterface = null;

    private WebBinder() {
    }

    public static WebBinder getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, under the
        // lock, keeps two threads that both saw null from each creating an instance.
        if (webBinder == null) {
            synchronized (WebBinder.class) {
                if (webBinder == null) {
                    webBinder = new WebBinder();
                }
            }
        }
        return webBinder;
    }

    public AppCallBackInterface getCallBackInterface() {
        return mCallBackInterface;
    }

    public IBinder getIBinder() {
        return mIBinder;
    }

    //向外提供aidl的Binder对象，让aidl的使用者集成其中方法。

    private IBinder mIBinder = new ShareInfoInterface.Stub() {
        // Each stub method reads mServiceListener at call time, so a listener set or replaced
        // later applies to the next incoming call.
        @Override
        public void finishAct(String sharkid) {
            if (mServiceListener != null) {
                mServiceListener.finishAct(sharkid);
            }
        }

        @Override
        public boolean auth() {
            // Falls back to true when no listener is set, so authentication passes by default.
            return mServiceListener != null ? mServiceListener.auth() : true;
        }

        @Override
        public String getUser() {
            return mServiceListener != null ? mServiceListener.getUser() : "";
        }

        @Override
        public String getDevice() {
            return mServiceListener != null ? mServiceListener.getDevice() : "";
        }

        @Override
        public boolean login() {
            return mServiceListener != null ? mServiceListener.login() : true;
        }

        @Override
        public void logout() {
            if (mServiceListener != null) {
                mServiceListener.logout();
            }
        }

        @Override
        public void killProcess() {
            if (mServiceListener != null) {
                mServiceListener.killProcess();
            }
        }

        @Override
        public void registerCallback(AppCallBackInterface appCallBackInterface) {
            // Goes through getInstance rather than the enclosing object; the private constructor
            // is only called once, so both name the same instance.
            WebBinder.getInstance().setCallBack(appCallBackInterface);
        }

        @Override
        public boolean jumpAppPager(String jsonData) {
            // Returns false with no listener, so a page jump is reported as not handled.
            return mServiceListener != null ? mServiceListener.jumpAppPager(jsonData) : false;
        }

        @Override
        public void backToApp() {
            if (mServiceListener != null) {
                mServiceListener.backToApp();
            }
        }

    };


    //供外调调用设置回调监听接口
    public void setCallBack(AppCallBackInterface callBackInterface) {
        mCallBackInterface = callBackInterface;
    }

    //供外部调用设置服务监听
    public void setWebListener(ServiceListener aidlListener) {
        mServiceListener = aidlListener;
    }
}
