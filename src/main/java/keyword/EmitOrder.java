/*
 * Orders emits by start position ascending, and among emits starting at the same position puts the
 * longer one first.
 */
package keyword;

import java.util.Comparator;

import org.ahocorasick.trie.Emit;

public final class EmitOrder implements Comparator<Emit>
{
    @Override
    public int compare(Emit o1, Emit o2)
    {
        if (o1.getStart() == o2.getStart())
        {
            return o1.size() < o2.size() ? 1 : o1.size() == o2.size() ? 0 : -1;
        }
        return o1.getStart() < o2.getStart() ? -1 : o1.getStart() == o2.getStart() ? 0 : 1;
    }
}
