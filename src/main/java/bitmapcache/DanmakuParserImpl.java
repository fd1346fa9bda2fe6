package bitmapcache;

import le.CollectionUtils;

/**
 * The parsed items of a danmaku view that shows only live items: none are read ahead.
 */
public class DanmakuParserImpl implements CollectionUtils {
}
