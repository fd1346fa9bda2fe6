/*
 * Holds one download state report in public fields with getters and setters. The two-argument
 * constructor sets only url and status, so isFirstRequest and packageTime stay 0 and failReason
 * stays null until set. url has only a getter and is otherwise set through the public field.
 */
package download;

/**
 * One download state report for the server (gamedownload/savegamedownrecord): the state reached,
 * and for a start whether it is the first request, for a failure the reason.
 */
public class DownloadStatus {
    /**
     * These are the values of status: 1 to 4 for start through error. TYPE_INSTALL is 5 in the
     * same range.
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_ERROR = 4;
    public static final int TYPE_INSTALL = 5;

    public String url;
    public int status;
    /**
     * This is an int flag, not a boolean, and it is 0 unless set.
     */
    public int isFirstRequest;
    public String failReason;
    public long packageTime;

    public DownloadStatus() {
    }

    public DownloadStatus(String url, int status) {
        this.url = url;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsFirstRequest() {
        return isFirstRequest;
    }

    public void setIsFirstRequest(int isFirstRequest) {
        this.isFirstRequest = isFirstRequest;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public long getPackageTime() {
        return packageTime;
    }

    public void setPackageTime(long packageTime) {
        this.packageTime = packageTime;
    }

    public String getUrl() {
        return url;
    }
}
