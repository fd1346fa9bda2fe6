/*
 * Walks an element list in order, passing each scroll, fixed or text element to the sink and
 * removing it from the sink's registry. An element of several kinds goes to each matching call.
 */
package app.parse;

import java.util.List;

import element.Element;
import element.FixedElement;
import element.ScrollElement;
import element.TextElement;

public class ElementWalker {
    public List<Element> elements;
    public int index;
    public final ElementSink sink;

    public ElementWalker(ElementSink sink){
        this.sink = sink;       
    }

    public void insertAll(List<Element> partial, int pos) {
        // Inserts relative to the element being visited, so pos 1 puts the new elements right
        // after it. Since the loop rereads the size, they are then walked in turn. walk must
        // already have set the list, and the list must be mutable.
        elements.addAll(index + pos, partial);
    }

    public void walk(List<Element> elements) {
        this.elements = elements;
        for (index = 0; index < this.elements.size(); index++) {
            Element element = this.elements.get(index);
            if (element instanceof ScrollElement) {
                sink.addScroll((ScrollElement) element);
                sink.getRegistry().unregister(element);
            }

            if (element instanceof FixedElement) {
                sink.getRegistry().unregister(element);
                sink.addFixed((FixedElement) element);
            }
            if (element instanceof TextElement) {
                sink.getRegistry().unregister(element);
                sink.addText((TextElement) element);
            }
        }
    }
}
