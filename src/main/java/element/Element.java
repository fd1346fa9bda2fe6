package element;

/**
 * One event of a parsed document, in document order; ElementWalker hands each to its sink by kind.
 */
public abstract class Element {
}
