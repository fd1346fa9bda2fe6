package errorlog;

import org.simple.eventbus.EventBus;

/**
 * A failed game download, posted on the EventBus (tag "shagnbaoxiazaiyichang") for the main screen
 * to report to the server.
 */
public class ErrorReport {
    public final int gameId;
    public final String gameName;
    public final String errorInfo;
    public final String url;

    public ErrorReport(int gameId, String gameName, String errorInfo, String url) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.errorInfo = errorInfo;
        this.url = url;
    }

    public static void reportError(int gameId, String gameName, String errorInfo, String url) {
        EventBus.getDefault().post(new ErrorReport(gameId, gameName, errorInfo, url), "shagnbaoxiazaiyichang");
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getUrl() {
        return url;
    }
}
