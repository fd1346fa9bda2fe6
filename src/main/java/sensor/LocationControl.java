/*
 * Collects location and cellular identity on Android and feeds them either to AcsInputEx or to a
 * LocationListener. reportCells builds a six-float cell sample from registered CellInfo entries,
 * falls back to the legacy CellLocation, and sends the result through AcsInputEx.sendCellSample.
 * Static helpers pick a coarse, low-power provider, read the last known fix, or block briefly for
 * a fresh one. Instance methods are driven by JSON requests whose "event" is "open" or "close",
 * and they start and stop continuous updates. The listening flag they share decides whether
 * stopUpdates and pushLastLocation act.
 */
package sensor;

import android.annotation.SuppressLint;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.widget.StringArrayCallback;

import app.util.BackgroundExecutor;
import app.util.LogHelper;

import device.DeviceInfoHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class LocationControl {

    private final static String TAG = "LocationControl";

    /**
     * Blocks the calling thread for up to about five seconds while waitForLocation waits for a
     * fix; ensureLocation runs it on BackgroundExecutor.
     */
    public static void requestOneFix(final LocationManager locationManager)
    {
        waitForLocation(locationManager);

    }

    /**
     * A sample counts as valid when slot 3 (area code) and slot 4 (cell or network id) are both
     * positive; cells must hold at least five values.
     */
    public static boolean hasValidCell(float[] cells)
    {
        return cells[3] > 0 && cells[4] > 0;
    }

    /**
     * Sample slots: 0 type code, 1 MCC, 2 MNC, 3 LAC/TAC or CDMA system id, 4 cell id, CDMA
     * network id or NR PCI, 5 CDMA base station id or NR NCI. Nothing is sent when the network
     * operator is empty or ACCESS_FINE_LOCATION is not granted, and no permission is requested
     * here.
     */
    @SuppressLint("MissingPermission")
    public static void reportCells()
    {
        TelephonyManager telephonyManager = DeviceInfoHolder.getTelephonyManager();
        String operator = telephonyManager.getNetworkOperator();
        if (TextUtils.isEmpty(operator)) {
            return;
        }
        if (!DeviceInfoHolder.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }

        int curType = telephonyManager.getPhoneType();
        CellLocation curLocation = telephonyManager.getCellLocation();
        StringBuilder sb = new StringBuilder();
        // sb collects a trace of the phone type and the cell classes seen, and it is logged once
        // at the end.
        sb.append("phoneType:").append(curType).append(", ");
        sb.append(curLocation == null ? "null" : curLocation.getClass().getSimpleName());
        float[] cellValue = new float[6];
        // Slots 0 to 2 are pre-filled from phone type and operator, so a CDMA entry, which sets no
        // MCC or MNC, keeps these values.
        cellValue[0] = (float)curType;
        // The operator string is MCC followed by MNC; for example, "12345" gives slot 1 = 123 and
        // slot 2 = 45.
        cellValue[1] = Integer.valueOf(operator.substring(0, 3)).intValue();
        cellValue[2] = Integer.valueOf(operator.substring(3)).intValue();
        // getAllCellInfo may return null; an empty list lets the loop fall straight through to the
        // legacy path.
        List<CellInfo> allCellInfo = telephonyManager.getAllCellInfo();
        if (allCellInfo == null) {
            allCellInfo = Collections.emptyList();
        }
        for (CellInfo info : allCellInfo) {
            // The loop stops at the first entry that yields a valid sample, and unregistered cells
            // are skipped.
            if (hasValidCell(cellValue)) {
                break;
            }
            if (!info.isRegistered()) {
                continue;
            }
            sb.append(", ").append(info.getClass().getSimpleName());
            if (info instanceof CellInfoGsm) {
                CellIdentityGsm gsmIdentity = ((CellInfoGsm) info).getCellIdentity();
                // GSM, LTE and WCDMA entries all write type code 1 and take MCC and MNC from the
                // identity; CDMA writes 2.
                cellValue[0] = 1;
                cellValue[1] = gsmIdentity.getMcc();
                cellValue[2] = gsmIdentity.getMnc();
                cellValue[3] = gsmIdentity.getLac();
                cellValue[4] = gsmIdentity.getCid();
            } else if (info instanceof CellInfoCdma) {
                CellIdentityCdma cdmaIdentity = ((CellInfoCdma) info).getCellIdentity();
                cellValue[0] = 2;
                cellValue[3] = cdmaIdentity.getSystemId();
                cellValue[4] = cdmaIdentity.getNetworkId();
                cellValue[5] = cdmaIdentity.getBasestationId();
            } else if (info instanceof CellInfoLte) {
                CellIdentityLte lteIdentity = ((CellInfoLte) info).getCellIdentity();
                cellValue[0] = 1;
                cellValue[1] = lteIdentity.getMcc();
                cellValue[2] = lteIdentity.getMnc();
                cellValue[3] = lteIdentity.getTac();
                cellValue[4] = lteIdentity.getCi();
            } else if (info instanceof CellInfoWcdma) {
                CellIdentityWcdma wcdmaIdentity = ((CellInfoWcdma) info).getCellIdentity();
                cellValue[0] = 1;
                cellValue[1] = wcdmaIdentity.getMcc();
                cellValue[2] = wcdmaIdentity.getMnc();
                cellValue[3] = wcdmaIdentity.getLac();
                cellValue[4] = wcdmaIdentity.getCid();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (info instanceof CellInfoNr) {
                    CellIdentityNr nrIdentity = (CellIdentityNr) ((CellInfoNr) info).getCellIdentity();
                    cellValue[0] = 1;
                    cellValue[1] = Float.valueOf(nrIdentity.getMccString());
                    cellValue[2] = Float.valueOf(nrIdentity.getMncString());
                    cellValue[3] = nrIdentity.getTac();
                    cellValue[4] = nrIdentity.getPci();
                    cellValue[5] = (float) nrIdentity.getNci();
                }
            }
        }
        // Fallback when no registered entry produced positive slots 3 and 4: slots 0 to 2 are
        // reset from phone type and operator, and the deprecated CellLocation supplies the area
        // and cell values.
        if (!hasValidCell(cellValue)) {
            cellValue[0] = (float)curType;
            cellValue[1] = Integer.valueOf(operator.substring(0, 3)).intValue();
            cellValue[2] = Integer.valueOf(operator.substring(3)).intValue();
            // Phone type 1 is cast to GsmCellLocation and phone type 2 to CdmaCellLocation; any
            // other type leaves slots 3 to 5 as they are.
            if (curType == 1 && curLocation != null) {
                GsmCellLocation gsmLocation = (GsmCellLocation) curLocation;
                cellValue[3] = gsmLocation.getLac();
                cellValue[4] = gsmLocation.getCid();
            } else if (curType == 2 && curLocation != null) {
                CdmaCellLocation cdmaLocation = (CdmaCellLocation) curLocation;
                cellValue[3] = cdmaLocation.getSystemId();
                cellValue[4] = cdmaLocation.getNetworkId();
                cellValue[5] = cdmaLocation.getBaseStationId();
            }
            sb.append(", ").append(curLocation == null ? "null" : curLocation.getClass().getName());
        }
        LogHelper.info(TAG, sb.toString());
        // The sample is sent even when it is still invalid, with slot 0 truncated to int as the
        // type argument.
        AcsInputEx.sendCellSample((int)cellValue[0], cellValue);
    }

    /**
     * Returns the last known fix from the provider chosen by chooseProvider. It returns null when
     * there is no LocationManager, no matching provider or no cached fix, and also on any
     * exception, which is logged.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastLocation()
    {
        Location lastLocation = null;
        try {
            LocationManager locationManager = DeviceInfoHolder.getLocationManager();
            if (locationManager != null) {
                String provider = chooseProvider(locationManager);
                if (!TextUtils.isEmpty(provider)) {
                    lastLocation = locationManager.getLastKnownLocation(provider);
                }
            }
        }
        catch (Exception e) {
            LogHelper.error(TAG, e.toString());
            e.printStackTrace();
        }

        return lastLocation;
    }

    public static boolean hasLocationPermission()
    {
        return DeviceInfoHolder.hasPermission(DeviceInfoHolder.getLocationPermission());
    }

    /**
     * Registers a temporary listener on the main Looper (2000 ms, 10 m), then waits on lock for at
     * most 5000 ms; the first onLocationChanged notifies lock and ends the wait early. Because
     * callbacks arrive on the main Looper, calling this on the main thread would keep them from
     * running until the timeout. Afterwards the listener is removed, and the fix read back is only
     * logged, not returned.
     */
    @SuppressLint("MissingPermission")
    public static void waitForLocation(final LocationManager locationManager)
    {
        final Object lock = new Object();
        final LocationListener listener = new LocationListener() {
            @Override
            @Instrumented
            public void onLocationChanged(Location location) {
                // Each fix is first reported to VdsAgent and then wakes the waiting thread.
                VdsAgent.onLocationChanged(this, location);
                synchronized (lock) {
                    lock.notify();
                }
            }
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}
            @Override public void onProviderEnabled(String provider) {}
            @Override public void onProviderDisabled(String provider) {}
        };

        // beginMills measures how long the wait lasted, for the log line at the end.
        long beginMills = SystemClock.uptimeMillis();
        String provider = chooseProvider(locationManager);
        if (TextUtils.isEmpty(provider)) {
            return;
        }
        locationManager.requestLocationUpdates(provider, 2000L, 10, listener, Looper.getMainLooper());
        synchronized (lock) {
            try {
                // An exception from wait is ignored, and the method carries on as it would after a
                // timeout.
                lock.wait(5000);
            } catch (Exception e) {
            }
        }

        Location location = locationManager.getLastKnownLocation(provider);
        locationManager.removeUpdates(listener);
        LogHelper.info(TAG, "t=" + (SystemClock.uptimeMillis() - beginMills)
                + ", getLastKnownLocation=" + location);
    }

    /**
     * Logs whether the gps, network and passive providers are enabled, then asks getBestProvider
     * for an enabled provider with coarse accuracy, low power, no cost and no altitude or bearing.
     * The result can be null when no enabled provider fits, and the callers in this class check it
     * with TextUtils.isEmpty.
     */
    @SuppressLint("MissingPermission")
    public static String chooseProvider(LocationManager locationManager)
    {
        LogHelper.info(TAG, "isProviderEnabled(gps) = " + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
        LogHelper.info(TAG, "isProviderEnabled(network) = " + locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        LogHelper.info(TAG, "isProviderEnabled(passive) = " + locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER));

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return locationManager.getBestProvider(criteria, true);
    }

    /**
     * Does nothing without location permission or when a cached fix already exists. Otherwise it
     * runs requestOneFix on BackgroundExecutor, so the wait of up to five seconds stays off the
     * calling thread. Exceptions on either thread are logged, not thrown.
     */
    public static void ensureLocation()
    {
        if (!LocationControl.hasLocationPermission()) {
            return;
        }
        try {
            LocationManager locationManager = DeviceInfoHolder.getLocationManager();
            if (locationManager == null) {
                return;
            }
            String provider = chooseProvider(locationManager);
            if (!TextUtils.isEmpty(provider)) {
                @SuppressLint("MissingPermission")
                Location lastLocation = locationManager.getLastKnownLocation(provider);
                if (lastLocation == null) {
                    BackgroundExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LocationControl.requestOneFix(locationManager);
                            }
                            catch (Exception e) {
                                LogHelper.error(TAG, e.toString());
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
        catch (Exception e) {
            LogHelper.error(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Set when handleEvent starts continuous updates and cleared by stopUpdates; while it is
     * false, stopUpdates and pushLastLocation do nothing.
     */
    public boolean listening = false;
    /**
     * With permission, the request is handled at once. Otherwise permission is requested, and the
     * request is handled in onKeysSelected whatever keys the array holds. Any exception from
     * handleEvent, including a JSONException it rethrows unchecked, is logged rather than
     * propagated.
     */
    public void start(final JSONObject req, final LocationListener listener)
    {

        if (LocationControl.hasLocationPermission()) {
            try {
                handleEvent(req, listener);
            }
            catch (Exception e) {
                LogHelper.error(TAG, e.toString());
                e.printStackTrace();
            }
        } else {
            DeviceInfoHolder.requestPermission(new StringArrayCallback() {
                @Override
                public void onKeysSelected(String[] array) {
                    try {
                        LocationControl.this.handleEvent(req, listener);
                    }
                    catch (Exception e) {
                        LogHelper.error(TAG, e.toString());
                        e.printStackTrace();
                    }
                }
                @Override
                public void onKeysChanged(String[] array) {}
            }, DeviceInfoHolder.getLocationPermission());
        }

    }

    /**
     * Reads the required "event" key and an optional "activated" count, which is 0 when absent. A
     * missing "event" raises JSONException, rethrown unchecked through sneakyThrow. Events other
     * than "open" and "close" are ignored.
     */
    @SuppressLint("MissingPermission")
    public final void handleEvent(final JSONObject req, final LocationListener listener)
    {
        try {
            String event = req.getString("event");
            int activated = req.optInt("activated");

            if (event.equals("open")) {
                LocationManager locationManager = DeviceInfoHolder.getLocationManager();
                if (locationManager == null) {
                    return;
                }
                String provider = chooseProvider(locationManager);
                if (TextUtils.isEmpty(provider)) {
                    return;
                }
                // listening is set before registering, so stopUpdates can remove the listener from
                // this point on. The overload without a Looper delivers updates on the calling
                // thread's Looper; minTime defaults to 1000 ms and minDistance to 1 m.
                listening = true;
                // 注册 最小时间，最小距离，LocationListener
                locationManager.requestLocationUpdates(provider, req.optInt("minTime", 1000),
                        req.optInt("minDistance", 1), listener);
                LogHelper.info(TAG, "[requestLocationUpdates] provider=" + provider);
                // The listener gets the cached fix immediately, which can be null when none
                // exists.
                listener.onLocationChanged(locationManager.getLastKnownLocation(provider));
            } else if (event.equals("close")) {
                // A positive activated count keeps updates running; for example,
                // {"event":"close","activated":2} only logs, while 0 or an absent count stops
                // them.
                if (activated > 0) {
                    LogHelper.info(TAG, "[close] activated=" + activated);
                    return;
                }
                stopUpdates(listener);
            }
        }
        catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Clears listening before removing updates, so a second call does nothing.
     */
    public void stopUpdates(final LocationListener listener)
    {
        if (listening) {
            listening = false;
            DeviceInfoHolder.getLocationManager().removeUpdates(listener);
            LogHelper.info(TAG, "LocationManager.removeUpdates()");
        }
    }

    /**
     * Pushes the cached fix, possibly null, to listener only while listening. The provider is
     * chosen anew and may differ from the one registered in handleEvent.
     */
    public void pushLastLocation(LocationListener listener)
    {
        if (listening) {
            LocationManager locationManager = DeviceInfoHolder.getLocationManager();
            if (locationManager == null) {
                return;
            }
            String provider = chooseProvider(locationManager);
            if (TextUtils.isEmpty(provider)) {
                return;
            }
            listener.onLocationChanged(locationManager.getLastKnownLocation(provider));
        }
    }

    // 原样抛出受检异常，签名中不声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so it never fails and the original checked exception
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
