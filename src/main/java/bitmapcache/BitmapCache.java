package bitmapcache;

import ne.Poolable;

/**
 * The cached bitmap of one item, kept in a pool between uses; prepare sizes it before the item is
 * drawn into get().canvas.
 */
public class BitmapCache implements Poolable<BitmapCache> {

    public TiledBitmapCanvas holder;
    /** The next free cache while this one waits in the pool. */
    public BitmapCache next;
    public boolean active;

    public void prepare(int width, int height, int density, boolean exact, int bitsPerColor) {
        if (holder == null) {
            holder = new TiledBitmapCanvas();
        }
        holder.reset(width, height, density, exact, bitsPerColor);
    }

    /** Null until the first prepare. */
    public TiledBitmapCanvas get() {
        return holder;
    }

    @Override
    public void setValue(BitmapCache value) {
        next = value;
    }

    @Override
    public BitmapCache getValue() {
        return next;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
