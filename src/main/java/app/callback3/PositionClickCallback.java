/*
 * Callback interface reporting a click by the integer index of the clicked item.
 */
package app.callback3;

public interface PositionClickCallback {
    void onClick(int index);
}
