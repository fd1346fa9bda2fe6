package app.storage;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A rule over flag names: the names it holds, and named groups of names.
 */
public abstract class BaseFlagRule {
    public final HashSet<String> names;
    public final HashMap<String, HashSet<String>> groups;

    public BaseFlagRule(HashSet<String> names, HashMap<String, HashSet<String>> groups) {
        this.names = names;
        this.groups = groups;
    }

    public abstract boolean matchesName(String name);

    public abstract boolean matchesSet(HashSet<String> set, String name);
}
