/*
 * Event object for a download failure: postDownloadException builds one with a suffix added to the
 * source and posts it on the default EventBus under a string tag. Subscribers read the public
 * fields or the getters.
 */
package app.download3;

import org.simple.eventbus.EventBus;

/**
 * 下载异常事件,通过 EventBus 发送.
 */
public class ErrorReport {
    public String message;
    public String source;
    public String detail;
    public int gameId;


    public ErrorReport(int gameId,String message,String source,String detail){
        this.gameId = gameId;
        this.message = message;
        this.source = source;
        this.detail = detail;
    }

    /**
     * 发送下载异常事件,来源后追加平台来源
     * @param gameId 游戏标识
     * @param message 异常标题
     * @param source 来源
     * @param detail 异常错误信息
     */
    public static void postDownloadException(int gameId,String message,String source,String detail){
        ErrorReport errorReport
                = new ErrorReport(gameId,message,source + ";平台来源：一元",detail);

        // Only subscribers that register for this exact tag string receive the event.
        EventBus.getDefault().post(errorReport,"shagnbaoxiazaiyichang");
    }

    public String getMessage() {
        return message;
    }

    public String getSource() {
        return source;
    }
    public int getGameId() {
        return gameId;
    }

    public String getDetail() {
        return detail;
    }
}
