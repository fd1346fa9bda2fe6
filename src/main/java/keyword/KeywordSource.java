package keyword;

import java.util.Set;

/**
 * 一个提供关键词集合的接口。
 */
public interface KeywordSource {

    /**
     * 返回与该实例相关的关键字集合。
     * @return 关键词集合，可能为 null
     */
    public Set<String> getKeywords();
}
