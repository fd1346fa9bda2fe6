package contract;

import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;

/**
 * The splash screen as its presenter sees it: the protocol version, the channel and the splash ad
 * come back through these calls.
 */
public interface SplashView {

    /**
     * The splash ad; null when the server has none.
     */
    void getAD(ADData result);

    void getADError(String error);

    /**
     * The current protocol version; null when it could not be fetched.
     */
    void getProtocolVersion(ProtocolBean protocolBean);

    /**
     * The channel app id the server gives this install, with the reply code (-1 when the request
     * failed).
     */
    void updateChannel(String appId, int code);
}
