/*
 * Bridges SDK configuration between Java and native code by routing string keys to native read and
 * write calls. getConfig and setConfig map each supported key to a numeric group and, for some
 * keys, to a different native key name. They then call nativeReadInt, nativeReadString,
 * nativeWriteInt or nativeWriteString from AcsConfig; unknown keys yield null on read and do
 * nothing on write. getNetwork and getPerformance build fresh holder objects and have native code
 * fill them in one call. classInit calls the native class initializer of this class and of both
 * nested holder classes.
 */
package com.cylara.acsdk.adapter;

import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.MediaInfo;

import org.json.JSONObject;

public final class AcsConfigEx extends AcsConfig {
    private static native void nativeClassInit();

    private static native void nativeReadNetwork(AcsCfgNetwork cfg);

    private static native String nativeIsockType(int type);

    public static native void nativeVerifySockType();

    private static native void nativeReadPerformance(AcsCfgPerformance cfg);

    /**
     * Builds an AcsCfgNetwork with empty defaults and lets nativeReadNetwork fill it. Only then
     * does it derive aSockType and vSockType from the integer sock types; converting before the
     * read would see the constructor's zeros.
     */
    public static AcsCfgNetwork getNetwork() {
        AcsCfgNetwork cfg = new AcsCfgNetwork();
        nativeReadNetwork(cfg);

        // convert ints to strings
        cfg.aSockType = nativeIsockType(cfg.audioSockType);
        cfg.vSockType = nativeIsockType(cfg.videoSockType);
        return cfg;
    }

    /**
     * Any field the native read leaves untouched keeps the constructor's -1, so -1 marks a value
     * that was not set rather than a real zero.
     */
    public static AcsCfgPerformance getPerformance() {
        AcsCfgPerformance cfg = new AcsCfgPerformance();
        nativeReadPerformance(cfg);
        return cfg;
    }

    /**
     * Plain holder passed to nativeReadNetwork and nativeWriteNetwork; aSockType and vSockType are
     * text forms that getNetwork fills from audioSockType and videoSockType.
     */
    public static class AcsCfgNetwork {
        public String address;
        public String aSockType;
        public int audioSockType;
        public int audioPort;
        public int audioExternalPort;
        public String vSockType;
        public int videoSockType;
        public int videoPort;
        public int videoExternalPort;
        public int mtu;

        public static native void nativeClassInit();

        /**
         * Strings start empty rather than null, so a field left unset reads as "" instead of null.
         */
        public AcsCfgNetwork() {
            address = "";
            aSockType = "";
            audioSockType = 0;
            audioPort = 0;
            audioExternalPort = 0;
            vSockType = "";
            videoSockType = 0;
            videoPort = 0;
            videoExternalPort = 0;
            mtu = 0;
        }
    }

    public static class AcsCfgPerformance {
        public int maxCacheFrameCount;
        public int maxCacheCtrlCount;
        public int aDirectDropThreshold;
        public int aPeriodicDropInterval;
        public int aPeriodicDropThreshold;
        public int vDirectDropThreshold;

        public static native void nativeClassInit();

        public AcsCfgPerformance() {
            maxCacheFrameCount = -1;
            maxCacheCtrlCount = -1;
            aDirectDropThreshold = -1;
            aPeriodicDropInterval = -1;
            aPeriodicDropThreshold = -1;
            vDirectDropThreshold = -1;
        }
    }

    /**
     * Uses group 11, the same group that getConfig and setConfig use for playTracks and vencType.
     */
    public static void setVdecOptimize(final int vdecOptimize) {
        nativeWriteInt(11, "vdecOptimize", vdecOptimize);
    }

    /**
     * read any option as Object
     */
    public static Object getConfig(String key) {
        // Keys are matched exactly and case-sensitively, and callers cast the result according to
        // the key. Some short keys read a longer native name: enableCtrlPerf reads
        // enableCtrlPerformance, and peerDisplayRotation reads displayRotation.
        switch (key) {
            case "sdkVersion":
            case "appName":
            case "boxid":
                return nativeReadString(0, key);
            case "networkType":
                return nativeReadInt(6, key);
            case "frameAspect":
                return nativeReadInt(4, key);
            case "enableCtrlPerf":
                return nativeReadInt(5, "enableCtrlPerformance");
            case "enableAudioPerf":
                return nativeReadInt(5, "enableAudioPerformance");
            case "enableVideoPerf":
                return nativeReadInt(5, "enableVideoPerformance");
            case "playTracks":
            case "vencType":
                return nativeReadInt(11, key);
            case "peerDisplayRotation":
                return nativeReadInt(7, "displayRotation");
            case "audioSockType":
            case "videoSockType":
                return nativeReadInt(3, key);
            case "address":
                return nativeReadString(3, key);
            // Any key not listed returns null, including write-only keys such as devType or
            // useHEVC.
            default:
                return null;
        }
    }

    /**
     * Needs at least two elements: index 0 goes to internalAddr and index 1 to externalAddr. A
     * shorter array throws ArrayIndexOutOfBoundsException after the first write has already
     * happened.
     */
    public static void setAddresses(final String[] ckAddresses) {
        // assume ckAddresses can be immediate access
        nativeWriteString(3, "internalAddr", ckAddresses[0]);
        nativeWriteString(3, "externalAddr", ckAddresses[1]);
    }

    /**
     * val must match the key: String for devType, boxid, userPhoneId and traceId, any object for
     * extraUserAgent (written via toString), and Integer or Boolean for the rest. A wrong type
     * throws ClassCastException, and null throws NullPointerException for every key except the
     * four String keys. Unknown keys fall through the switch and are ignored.
     */
    public static void setConfig(final String key, final Object val) {
        switch (key) {
            case "devType":
            case "boxid":
            case "userPhoneId":
            case "traceId":
                nativeWriteString(0, key, (String) val);
                break;
            case "extraUserAgent":
                nativeWriteString(0, "userAgent", val.toString());
                break;
            case "vencType":
            case "playTracks":
                nativeWriteInt(11, key, (Integer) val);
                break;
            case "audioSockType":
            case "videoSockType":
                nativeWriteInt(3, key, (Integer) val);
                break;
            case "frameAspect":
                nativeWriteInt(4, key, (Integer) val);
                break;
            case "vBuffering":
                // Stored as 1 for true and 0 for false.
                nativeWriteInt(4, key, (Boolean) val ? 1 : 0);
                break;
            case "useHEVC":
                // Writes to the vcodec key rather than to useHEVC: true writes 32 and false writes
                // 31.
                nativeWriteInt(1, "vcodec", (Boolean) val ? 32 : 31);
                break;
            case "defaultProfileGroup":
                nativeWriteInt(5, key, (Integer) val);
                break;
            case "enableCtrlPerf":
                nativeWriteInt(5, "enableCtrlPerformance", (Integer) val);
                break;
            case "enableAudioPerf":
                nativeWriteInt(5, "enableAudioPerformance", (Integer) val);
                break;
            case "enableVideoPerf":
                nativeWriteInt(5, "enableVideoPerformance", (Integer) val);
                break;
            case "networkType":
                nativeWriteInt(6, key, (Integer) val);
                break;
        }
    }

    /**
     * Joins the version found under producer.general in the native producer JSON with the SDK
     * version, e.g. V and S give "V, S". Malformed JSON, a missing key or any other exception
     * returns null.
     */
    public static String getVersionString() {
        try {
            final String s = AcsConfigEx.nativeGetPushProducer();
            final JSONObject json = new JSONObject(s);
            final JSONObject general = json.getJSONObject("producer").getJSONObject("general");
            return general.getString("version") + ", " + AcsConfig.getSdkVersion();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * JNI methods reading/writing all configs at a time
     */
    public static native void nativeWriteNetwork(AcsCfgNetwork cfg);

    public static native String nativeGetPushProducer();

    /**
     * JNI methods manipulating profiles
     */
    public static native void nativeSetEncodeType(final int strategy, final String param);

    public static native void nativeSetDecodeType(final int strategy, final String param);

    public static native void nativeSetRenderType(final int strategy, final String param);

    public static native void nativeSetRecordType(final int strategy, final String param);

    public static native void nativeSetProxyGroup(final short[] port, final short[] id);

    public static native void nativeSetFixedProfile(int index, int width, int height, int redar);

    public static native int nativeGetProfileLevels();

    public static native MediaInfo nativeReadProfile(int level);

    public static native boolean nativeSetProfileGroup(int index);

    public static native void nativeShadowVersion();

    public static native void nativeReloadProfileJson(String jsonArray);

    public static native int nativeGetProfileInfo(int profile, MediaInfo resolution);

    public static native String nativeMakeConsumer();

    /**
     * static Helper functions
     */
    public static void classInit() {
        // Registers this class first, then AcsCfgNetwork, then AcsCfgPerformance.
        nativeClassInit();
        AcsCfgNetwork.nativeClassInit();
        AcsCfgPerformance.nativeClassInit();
    }
}
