/*
 * Declares an empty final class with no members.
 */
package permission;

public final class PermissionUtils {
}
