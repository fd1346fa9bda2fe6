package element;

/**
 * The text body of an element.
 */
public class FixedElement extends Element {
}
