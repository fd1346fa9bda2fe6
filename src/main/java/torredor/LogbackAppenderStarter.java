/*
 * Encodes logging events through a PatternLayout that start builds from this encoder's context,
 * pattern and header setting.
 */
package torredor;

import ch.qos.logback.core.pattern.PatternLayoutEncoderBase;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.classic.PatternLayout;

/**
 * Appender starter
 *
 */
public class LogbackAppenderStarter extends PatternLayoutEncoderBase<ILoggingEvent> {

    @Override
    public void start() {
        PatternLayout appender = new PatternLayout();
        appender.setContext(context);
        appender.setPattern(getPattern());
        appender.setOutputPatternAsHeader(outputPatternAsHeader);
        appender.start();
        // Assigned before super.start() so the base start sees the finished layout.
        this.layout = appender;
        super.start();
    }
}
