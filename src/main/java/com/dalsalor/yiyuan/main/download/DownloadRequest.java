package com.dalsalor.yiyuan.main.download;

import app.report.CrashReporter;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DownloadRequest {

    public int maxAttempts = 5;
    public int attempt = 1;
    public int groupId;
    public String url;
    public String savePath;
    public String displayName;
    public int timeoutSeconds;
    public boolean cancelled = false;
    public String tag = getClass().getSimpleName();
    public String expectedMd5;

    public DownloadRequest(String url, String expectedMd5, int groupId, int timeoutSeconds, String displayName) {
        this.url = url;
        this.expectedMd5 = expectedMd5;
        this.groupId = groupId;
        this.timeoutSeconds = timeoutSeconds;
        this.displayName = displayName;
    }

    public static String md5Hex(String s) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            CrashReporter.INSTANCE.reportCaught(e);
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashReporter.INSTANCE.reportCaught(e);
            return null;
        }

        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int i = b & 0xFF;
            if (i < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    public boolean canRetry() {
        if (cancelled) {
            return false;
        }
        if (attempt < maxAttempts) {
            attempt++;
            return true;
        }
        return false;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return md5Hex(url)+".apk";
    }

    public String getExpectedMd5(){
        return expectedMd5;
    }

    public void setExpectedMd5(String md5){
        expectedMd5 = md5;
    }

    public int getAttempt() {
        return attempt;
    }

    public long getRetryDelay() {
        long delay = 0;
        if (attempt == 2) {
            delay = 5;
        } else if (attempt == 3) {
            delay = 10;
        } else if (attempt == 4) {
            delay = 20;
        } else if (attempt == 5) {
            delay = 40;
        }
        return delay;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
