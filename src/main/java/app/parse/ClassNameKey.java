/*
 * Immutable map key that pairs a class with a name; two keys match when both parts are equal, with
 * nulls allowed.
 */
package app.parse;

public class ClassNameKey {
    public final Class<?> type;
    public final String name;

    public ClassNameKey(Class<?> type, String name) {
        this.type = type;
        this.name = name;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a
        // ClassNameKey.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ClassNameKey other = (ClassNameKey) obj;
        if (type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!type.equals(other.type)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the parts with prime 31: with both parts null, the result is 31 * 31 = 961.
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }
}
