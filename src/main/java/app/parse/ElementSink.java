package app.parse;

import org.xml.sax.Locator;

import java.util.ArrayList;
import java.util.List;

import element.Element;
import element.FixedElement;
import element.ScrollElement;
import element.TextElement;

/**
 * Receives the events of a document from an ElementWalker. The locator tells where in the source
 * the current event stands, for messages (see SourceLocation).
 */
public abstract class ElementSink {
    public Locator locator;
    public final Registry registry = new Registry();

    public abstract void addScroll(ScrollElement element);

    public abstract void addFixed(FixedElement element);

    public abstract void addText(TextElement element);

    public Registry getRegistry() {
        return registry;
    }

    /**
     * The events still waiting to be handled; each leaves as it is walked.
     */
    public static class Registry {
        public final List<Element> pending = new ArrayList<>();

        public void unregister(Element element) {
            pending.remove(element);
        }
    }
}
