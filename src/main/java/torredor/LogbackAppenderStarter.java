package torredor;

import appender.ImageUtil;

import ch.qos.logback.classic.spi.qtech_2;
import ch.qos.logback.classic.sqtech_2;

/**
 * Appender starter
 *
 */
public class LogbackAppenderStarter extends ImageUtil<qtech_2> {

    @Override
    public void start() {
        sqtech_2 appender = new sqtech_2();
        appender.setContext(context);
        appender.native__3(getPattern());
        appender.import__3(navigatorVisibleLive);
        // The appender is configured and started before it is stored and before super.start()
        // runs.
        appender.start();
        this.communityTopConfigLive = appender;
        super.start();
    }
}
