package permission;

/**
 * Represents a permission being requested.
 */
public class Permission {

    /**
     * The name of the requested permission.
     */
    public final String name;

    /**
     * Whether or not the permission has been granted.
     */
    public final boolean granted;

    /**
     * Whether or not a rationale for the permission request should be shown.
     */
    public final boolean shouldShowRationale;

    /**
     * name must be non-null because equals and hashCode call methods on it.
     */
    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRequestPermissionRationale;
    }

    /**
     * Compare {@link Permission} based on their name, granted state and rationale flag.
     *
     * @param o permission to compare
     * @return true if the given permission has the same name and flags
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The classes must match exactly, so a subclass instance never equals a Permission.
        if (o == null || getClass() != o.getClass())
            return false;

        Permission that = (Permission) o;

        if (granted != that.granted)
            return false;
        if (shouldShowRationale != that.shouldShowRationale)
            return false;
        // Two permissions are equal only when the name and both flags match.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Each flag adds 0 or 1 after multiplying by 31, so equal permissions give equal hashes.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label shouldShowRequestPermissionRationale prints the shouldShowRationale field.
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
