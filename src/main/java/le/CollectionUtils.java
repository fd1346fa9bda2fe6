package le;

/**
 * The danmaku items a parser read from recorded data, handed to the danmaku view when it is
 * prepared.
 */
public interface CollectionUtils {
}
