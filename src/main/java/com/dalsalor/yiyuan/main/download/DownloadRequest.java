/*
 * Holds one download's URL, key, ids and expected MD5, plus its retry state. canRetry counts
 * attempts up to maxAttempts and getRetryDelay maps the current attempt to a delay. md5Hex builds
 * the lowercase hex MD5 of a string, which getFileName uses to name the APK.
 */
package com.dalsalor.yiyuan.main.download;

import app.report.CrashReporter;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DownloadRequest {

    /**
     * Attempts start at 1, so with a maximum of 5, canRetry returns true at most four times.
     */
    public int maxAttempts = 5;
    public int attempt = 1;
    public int platformId;
    public String url;
    public String gameName;
    public String md5;
    public int gameId;
    public boolean cancelled = false;
    public String tag = getClass().getSimpleName();
    public String key;

    public DownloadRequest(String url, String key, int platformId, int gameId, String md5) {
        this.url = url;
        this.key = key;
        this.platformId = platformId;
        this.gameId = gameId;
        this.md5 = md5;
    }

    /**
     * Returns null, after reporting the exception, when MD5 or UTF-8 is not available; otherwise
     * it returns 32 hex characters for the 16-byte digest.
     */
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
            // Masking turns a signed byte into 0–255, and values below 16 get a leading zero; for
            // example, byte -1 becomes "ff" and byte 10 becomes "0a".
            int i = b & 0xFF;
            if (i < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    /**
     * A cancelled request never retries. Otherwise the attempt count is raised before returning
     * true, so getRetryDelay afterwards sees the new attempt.
     */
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

    public String getKey(){
        return key;
    }

    public void setKey(String key){
        this.key = key;
    }

    public int getAttempt() {
        return attempt;
    }

    /**
     * Doubles per attempt: 2→5, 3→10, 4→20, 5→40. Attempt 1 and any value outside 2–5 give 0.
     */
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

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getMd5() {
        return md5;
    }
}
