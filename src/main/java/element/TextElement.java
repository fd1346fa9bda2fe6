package element;

/**
 * The end of an element.
 */
public class TextElement extends Element {
}
