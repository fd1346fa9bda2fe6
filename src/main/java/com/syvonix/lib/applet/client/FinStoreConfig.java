package com.syvonix.lib.applet.client;

/**
 * One applet store the SDK may fetch applets from: its server, the SDK key and secret the store
 * issued to this app (the key carries the licence), and how requests are signed and encrypted.
 * Serialized with Gson as the header of store requests.
 */
public class FinStoreConfig {

    /** Default slice size of net-disk uploads, in bytes. */
    public static final long DEFAULT_NET_DISK_UPLOAD_SLICE_SIZE = 4L * 1024 * 1024;

    private String sdkKey;
    private String sdkSecret;
    private String apiServer;
    private String apiPrefix;
    /** Where performance (APM) reports go; the api server when empty. */
    private String apmServer;
    private String storeName;
    private String fingerprint;
    /** "MD5" or "SM": the digest used to sign requests. */
    private String cryptType;
    private boolean encryptServerData;
    private long netDiskUploadSliceSize = DEFAULT_NET_DISK_UPLOAD_SLICE_SIZE;

    public FinStoreConfig() {
    }

    public FinStoreConfig(String sdkKey, String sdkSecret, String apiServer, String apiPrefix,
                          String storeName, String fingerprint, String cryptType, boolean encryptServerData) {
        this.sdkKey = sdkKey;
        this.sdkSecret = sdkSecret;
        this.apiServer = apiServer;
        this.apiPrefix = apiPrefix;
        this.storeName = storeName;
        this.fingerprint = fingerprint;
        this.cryptType = cryptType;
        this.encryptServerData = encryptServerData;
    }

    public String getSdkKey() { return sdkKey; }
    public void setSdkKey(String sdkKey) { this.sdkKey = sdkKey; }
    public String getSdkSecret() { return sdkSecret; }
    public void setSdkSecret(String sdkSecret) { this.sdkSecret = sdkSecret; }
    public String getApiServer() { return apiServer; }
    public void setApiServer(String apiServer) { this.apiServer = apiServer; }
    public String getApiPrefix() { return apiPrefix; }
    public void setApiPrefix(String apiPrefix) { this.apiPrefix = apiPrefix; }
    public String getApmServer() { return apmServer; }
    public void setApmServer(String apmServer) { this.apmServer = apmServer; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public String getFingerprint() { return fingerprint; }
    public void setFingerprint(String fingerprint) { this.fingerprint = fingerprint; }
    public String getCryptType() { return cryptType; }
    public void setCryptType(String cryptType) { this.cryptType = cryptType; }
    public boolean getEncryptServerData() { return encryptServerData; }
    public void setEncryptServerData(boolean encryptServerData) { this.encryptServerData = encryptServerData; }
    public long getNetDiskUploadSliceSize() { return netDiskUploadSliceSize; }
    public void setNetDiskUploadSliceSize(long size) { this.netDiskUploadSliceSize = size; }

    @Override
    public String toString() {
        return "FinStoreConfig(storeName=" + storeName + ", apiServer=" + apiServer + ", apiPrefix="
                + apiPrefix + ", cryptType=" + cryptType + ")";
    }
}
