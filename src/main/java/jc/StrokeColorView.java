package jc;

/**
 * implements this interface if you want to use stroke color in your states colorlist
 */

public interface StrokeColorView {

    /**
     * set stroke color of the clipview
     *
     * @param color
     */
    public void setStrokeColor(int color);

}
