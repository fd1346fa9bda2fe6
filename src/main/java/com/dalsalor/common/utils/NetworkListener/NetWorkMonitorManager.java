/*
 * Tracks the device's default network and tells registered objects about changes on the main
 * thread. init registers a ConnectivityManager callback. Each callback event recomputes the state
 * with getState, and post hands it to the main looper, where it is dropped if it equals the last
 * delivered state and otherwise passed to every observer. Delivery is by reflection: every public
 * method, inherited ones included, that takes exactly one NetWorkState parameter is invoked.
 * getState answers NONE until init has obtained the manager.
 */
package com.dalsalor.common.utils.NetworkListener;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络状态监听：注册的对象中参数为 NetWorkState 的方法在网络变化时于主线程被调用
 */
public class NetWorkMonitorManager {

    private static NetWorkMonitorManager instance;

    private final List<Object> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager connectivityManager;
    /**
     * Read and written only inside main-looper tasks, so the comparison and update need no lock.
     * It starts null, so the first change after init is always delivered.
     */
    private NetWorkState lastState;

    public static synchronized NetWorkMonitorManager getInstance() {
        if (instance == null) {
            instance = new NetWorkMonitorManager();
        }
        return instance;
    }

    public void init(Application application) {
        // Once the manager has been obtained, later calls return here, so a callback is registered
        // at most once.
        if (connectivityManager != null) {
            return;
        }
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        try {
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // The state is read on the callback's thread at the time of the event, then
                    // delivered later on the main thread.
                    post(getState());
                }

                @Override
                public void onLost(Network network) {
                    post(getState());
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    post(getState());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NetWorkState getState() {
        if (connectivityManager == null) {
            return NetWorkState.NONE;
        }
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return NetWorkState.NONE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetWorkState.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetWorkState.GPRS;
        }
        // Wi-Fi wins over cellular when both transports are present. Any other transport reports
        // WIFI if it has internet capability and NONE otherwise.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ? NetWorkState.WIFI : NetWorkState.NONE;
    }

    public void register(Object observer) {
        // Duplicates and null are ignored, so an object registered twice is still notified once
        // per change.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregister(Object observer) {
        observers.remove(observer);
    }

    private void post(NetWorkState state) {
        mainHandler.post(() -> {
            if (state == lastState) {
                return;
            }
            lastState = state;
            for (Object observer : observers) {
                notify(observer, state);
            }
        });
    }

    private void notify(Object observer, NetWorkState state) {
        for (Method method : observer.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 1 && types[0] == NetWorkState.class) {
                try {
                    method.invoke(observer, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
