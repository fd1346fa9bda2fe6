/*
 * Gathers device and network facts and pushes them to other components. Camera capabilities go to
 * a JSON file handed to FileSubmitter, and the network type and a device-info object go to
 * FrameAspectStore. The device ID and an externally fetched IP go to AcsConfigEx on a background
 * thread. probeMtu runs a don't-fragment ping and scans its output with three line parsers, taking
 * the first positive value. saveCameraInfo, reportNetwork, syncAdminState and probeMtu catch
 * exceptions and only log or drop them, while buildDeviceInfo passes a JSONException on unchecked.
 */
package app.extend;

import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import app.camera.CameraCodecUtils;

import com.cylara.acsdk.adapter.AcsAdapter;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.FileSubmitter;
import com.cylara.acsdk.core.AcsConfig;

import app.util.LogHelper;
import app.util.BackgroundExecutor;
import app.util.DeviceIds;
import app.util.FileHelper;
import app.util.HttpHelper;

import device.DeviceInfoHolder;
import display.FrameAspectStore;
import sensor.LocationControl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkProbe {

    public static void saveCameraInfo() {
        try {
            final JSONObject cameraCaps = CameraCodecUtils.getCameraCapabilities();
            if (cameraCaps != null) {
                // Writes the capabilities as JSON text in the platform default charset to
                // camera.json under the root path, replacing any earlier file, then submits that
                // path once the stream is closed.
                final File outFile = new File(AcsConfig.getRootPath(), "camera.json");
                final FileOutputStream outputStream = new FileOutputStream(outFile);
                outputStream.write(cameraCaps.toString().getBytes());
                outputStream.close();
                FileSubmitter.getInstance().submitFile(2, outFile.getAbsolutePath(), "camera.json", 100);
            }
        } catch (Exception e) {
            LogHelper.error("PlayerHelper", e.toString());
            e.printStackTrace();
        }
    }

    public static void reportNetwork() {
        // Failures from either step, including the unchecked JSONException from buildDeviceInfo,
        // are swallowed without logging.
        try {
            // 获取当前网络状态
            int network = getNetworkType();
            // getNetworkType returns -1 when no usable network exists; that value is not passed
            // on, so the store is left untouched.
            if (network >= 0) {
                FrameAspectStore.setNetworkType(network);
            }
            // 设置设备基本信息
            FrameAspectStore.setDeviceInfo(buildDeviceInfo());
        } catch (Exception e) {

        }
    }

    public static JSONObject buildDeviceInfo() {
        try {
            final JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("manufacturer", Build.MANUFACTURER);
            try {
                // Any failure here, such as a null manager, falls back to unknown instead of
                // aborting the whole object.
                String carriers = DeviceInfoHolder.getTelephonyManager().getSimOperatorName();
                deviceInfo.put("carriers", carriers);
            } catch (Exception e) {
                deviceInfo.put("carriers", "unknown");
            }
            try {
                Location lastLocation = LocationControl.getLastLocation();
                // Longitude is written before latitude; if getLastLocation returns null the call
                // throws and the catch writes 0.000,0.000.
                deviceInfo.put("gps", "" + lastLocation.getLongitude() + "," + lastLocation.getLatitude());
            } catch (Exception e) {
                deviceInfo.put("gps", "0.000,0.000");
            }
            deviceInfo.put("sdkVersion", DeviceInfoHolder.getSdkVersion());
            deviceInfo.put("cpu.abi", Build.CPU_ABI);
            deviceInfo.put("API", Build.VERSION.SDK_INT);
            return deviceInfo;
        } catch (JSONException e) {
            // rethrow the checked exception without declaring it
            throw NetworkProbe.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Keeps the room admin with this slot when the service made it the admin.
     */
    public static void syncAdminState() {
        try {
            AcsAdapter.getInstance().transferRoomAdmin(AcsAdapter.getInstance().getSlotInfo().admin);
        } catch (Exception e) {
            LogHelper.error("PlayerHelper", e.toString());
        }
    }

    public static int getNetworkType() {
        final ConnectivityManager connectivity = DeviceInfoHolder.getConnectivityManager();
        final NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isAvailable()) {
            return -1;
        }
        // Any available active network counts as 0 unless the Wi-Fi entry is connected or
        // connecting, which gives 1; the Wi-Fi check does not look at which network is active.
        int result = 0;

        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null) {
            // wifi connected or connecting
            NetworkInfo.State wifiNetworkState = wifi.getState();
            if (wifiNetworkState != null) {
                if (wifiNetworkState == NetworkInfo.State.CONNECTED || wifiNetworkState == NetworkInfo.State.CONNECTING) {
                    result = 1;
                }
            }
        }
        return result;
    }

    public static void reportAddresses() {
        // The device ID lookup and the IP fetch run on the shared background executor so the
        // caller is not blocked by the network request; the array holds the ID first and the IP
        // second.
        BackgroundExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                final String deviceID = DeviceIds.getDeviceId();
                final String externalIp = HttpHelper.fetchIp(3000);
                AcsConfigEx.setAddresses(new String[]{ deviceID, externalIp });
            }
        });
    }

    public static int probeMtu(String targetIP) {
        Process p = null;
        InputStream in = null;
        // 1472 bytes of payload plus 28 bytes of ICMP and IPv4 headers make 1500
        int size = 1472;
        // -M do forbids fragmentation, so an over-large packet fails instead of being split; -c 3
        // limits the run to three pings.
        String cmd = "ping -c 3 -s " + size + " -M do " + targetIP;
        LogHelper.info("PlayerHelper", "[probeMTU] " + cmd);
        try {
            ProcessBuilder builder = new ProcessBuilder(cmd.split(" "));
            builder.redirectErrorStream(true);
            p = builder.start();
            in = p.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            // Each line is tried against the spaced form, then the unspaced form, then a plain
            // reply; the first positive result ends the scan, and the finally block then kills
            // ping.
            while ((line = reader.readLine()) != null) {
                LogHelper.info("PlayerHelper", line);
                int mtu;
                mtu = parseMtuSpaced(line);
                if (mtu > 0) {
                    return mtu;
                }
                mtu = parseMtu(line);
                if (mtu > 0) {
                    return mtu;
                }
                mtu = checkPingReply(line);
                if (mtu > 0) {
                    return mtu;
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                p.destroy();
            }
            FileHelper.closeQuietly(in);
        }
        return -1;
    }

    public static int parseMtu(String line) {
        try {
            int tmp = line.lastIndexOf("mtu=");
            // Only a match after position 0 counts, and everything after mtu= must be an integer:
            // a line ending in mtu=1400 gives 1400, while trailing text throws and yields -1.
            if (tmp > 0) {
                return Integer.valueOf(line.substring(tmp + 4).trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int parseMtuSpaced(String line) {
        try {
            int tmp = line.lastIndexOf("mtu =");
            if (tmp > 0) {
                String value = line.substring(tmp + 5).trim();
                // Strips one closing parenthesis, so a line ending in (mtu = 1400) gives 1400.
                if (value.endsWith(")")) {
                    value = value.substring(0, value.length() - 1);
                }
                return Integer.valueOf(value.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int checkPingReply(String line) {
        try {
            if (line.contains("icmp_seq=") && line.contains("ttl=")) {
                // we got a reply, which means no fragmentation is needed
                return 1500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The cast to T is erased, so the original exception object is thrown unchanged; with T given
     * as RuntimeException at the call site the compiler demands no throws clause, and the return
     * type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
