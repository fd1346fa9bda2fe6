/*
 * Merges keywords from every non-null source into one trie, returning null when the list is null
 * or yields no keywords.
 */
package keyword;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.ahocorasick.trie.Trie;

/**
 * 由关键词源构建 trie；没有关键词时返回 null。
 */
public final class TrieFactory {

    public static Trie build(List<KeywordSource> sources) {

        // A TreeSet drops duplicates across sources and feeds the builder in sorted order.
        Set<String> keywords = new TreeSet<String>();
        Trie.TrieBuilder builder = Trie.builder();

        // add keywords
        if (sources != null) {

            Iterator<KeywordSource> iterator = sources.iterator();

            while (iterator.hasNext()) {
                KeywordSource s = iterator.next();
                // Null sources and sources whose getKeywords returns null are skipped.
                if (s != null && s.getKeywords() != null) {
                    keywords.addAll(s.getKeywords());
                }
            }

            if (keywords.size() > 0) {
                Iterator<String> keywordIterator = keywords.iterator();
                while (keywordIterator.hasNext()) {
                    builder.addKeyword(keywordIterator.next());
                }
                return builder.build();
            }
        }

        return null;
    }
}
