package app.sdk;

import android.app.Application;
import android.content.Context;

import com.dalsalor.yiyuan.app.IChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Channel SDK — 默认渠道实现。
 */
public class ChannelSdk extends BaseSdk {

    public static ChannelSdk instance;

    /**
     * Lazy singleton without synchronization, so two threads racing on first call can each build
     * an instance.
     */
    public static ChannelSdk getInstance() {
        if (instance == null) {
            instance = new ChannelSdk();
        }
        return instance;
    }

    /**
     * Get the current channel. 返回默认渠道。
     */
    public IChannel.Chnnel getChannel() {
        // Always reports the yy channel; the init and attach hooks below do nothing in this
        // default.
        return IChannel.Chnnel.yy;
    }

    /**
     * The channel parameters of this default channel: only the channel name.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("channel", getChannel().name());
        return params;
    }

    /**
     * Initialize channel SDK.
     */
    public void init(Context context) {
    }

    /**
     * Attach channel SDK to Application.
     */
    public void attach(Application application) {
    }
}
