package element;

/**
 * The start of an element.
 */
public class ScrollElement extends Element {
}
