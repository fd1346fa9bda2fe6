package app.util3;

import android.content.Context;

import com.dalsalor.yiyuan.utils.NetworkUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The network state of the device: whether it is on Wi-Fi, and its IPv4 address.
 */
public class NetworkStatus {
    public final Context context;

    public NetworkStatus(Context context) {
        this.context = context;
    }

    public boolean isWifi() {
        return NetworkUtils.isWifi(context);
    }

    /**
     * The first non-loopback IPv4 address of the device's interfaces, or "" when there is none.
     */
    public static String getIp(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
