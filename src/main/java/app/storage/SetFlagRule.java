/*
 * Flag rule whose checks are plain set membership: a name against the inherited names set, or
 * against a set passed in.
 */
package app.storage;

import java.util.HashMap;
import java.util.HashSet;

public class SetFlagRule extends BaseFlagRule {

    public SetFlagRule(final HashSet<String> names, final HashMap<String, HashSet<String>> groups) {
        super(names, groups);
    }

    @Override
    public boolean matchesName(String name) {
        return names.contains(name);
    }

    @Override
    public boolean matchesSet(HashSet<String> empty, String name) {
        return empty.contains(name);
    }
}
