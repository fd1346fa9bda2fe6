/*
 * Tests whether int bit masks share a set bit, including bit 0.
 */
package bitutil;

public class BitUtils {
    public static boolean intersects(int x, int y) {
        if ((x & y) != 0) {
            return true;
        }
        return false;
    }

    public static boolean isLowBitSet(int x){
        return intersects(x,0x01);
    }
}
