/*
 * Final class with no members, so it carries no state or behavior.
 */
package sensor;

public final class StateHolder {
}
