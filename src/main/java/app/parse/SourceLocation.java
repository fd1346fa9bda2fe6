/*
 * Logback context-aware helper whose origin text points at the sink's current SAX parse position.
 * It gives the sink class name plus line and column, for example app.parse.ElementSink@12:5, or
 * ends in @NA:NA when the sink has no locator.
 */
package app.parse;

import org.xml.sax.Locator;

import ch.qos.logback.core.spi.ContextAwareImpl;

import ch.qos.logback.core.Context;

public class SourceLocation extends ContextAwareImpl {

    public SourceLocation(Context ctx,ElementSink sink) {
        super(ctx,sink);
    }

    @Override
    public Object getOrigin() {
        ElementSink sink = (ElementSink) super.getOrigin();
        Locator locator = sink.locator;
        if (locator != null) {
            return ElementSink.class.getName() + "@" + locator.getLineNumber() + ":" + locator.getColumnNumber();
        } else {
            return ElementSink.class.getName() + "@NA:NA";
        }
    }
}
