/*
 * Keeps one offscreen bitmap with a canvas bound to it, optionally split into a grid of tile
 * bitmaps no larger than given page limits, and draws whichever of the two is present. reset
 * allocates or reuses the bitmap that callers draw into through canvas; split must come after that
 * drawing, since it copies the current bitmap contents into tiles. recycle and recycleTiles free
 * the native bitmaps. Only recycle and draw are synchronized on the instance; reset and split are
 * not.
 */
package bitmapcache;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import tv.cjump.jni.NativeBitmapFactory;

public class TiledBitmapCanvas {

	public Bitmap bitmap;
	public Bitmap[][] tiles;
	public Canvas canvas;
	public Object cache;
	public int density;
	public int width;
	public int height;

	public TiledBitmapCanvas() {

	}

	public synchronized void recycle() {
		Bitmap old = bitmap;
		bitmap = null;
		height = 0;
		width = 0;
		if (old != null) {
			old.recycle();
		}
		recycleTiles();
		cache = null;
	}

	public void reset(int width, int height, int density, boolean exact, int bitsPerColor) {
		// With exact, only identical dimensions reuse the bitmap; otherwise any existing bitmap at
		// least as large in both directions is reused, e.g. a 100x80 request fits a 120x80 bitmap.
		boolean suitable = exact ? (width == this.width && height == this.height) : (width <= this.width && height <= this.height);
		if (suitable && bitmap != null) {
			// On the reuse path the bitmap is cleared to transparent and old tiles are dropped,
			// since they were copied from previous contents; width, height and density keep their
			// earlier values.
			bitmap.eraseColor(Color.TRANSPARENT);
			canvas.setBitmap(bitmap);
			recycleTiles();
			return;
		}

		if (bitmap != null) {
			recycle();
		}

		this.width = width;
		this.height = height;

		// Only 32 selects ARGB_8888; any other value gives ARGB_4444.
		Bitmap.Config bc = (bitsPerColor == 32) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_4444;
		bitmap = NativeBitmapFactory.createBitmap(width, height, bc);
		// A non-positive density leaves the density field and the bitmap's own density unchanged.
		if (density > 0) {
			this.density = density;
			bitmap.setDensity(density);
		}

		if (canvas == null) {
			canvas = new Canvas(bitmap);
			canvas.setDensity(density);
		} else {
			canvas.setBitmap(bitmap);
		}
	}

	@SuppressLint("NewApi")
	public void split(int maxWidth, int maxHeight, int nativePageWidth, int nativePageHeight) {
		recycleTiles();

		if (width <= 0 || height <= 0 || bitmap == null) {
			return;
		}
		// No split when the bitmap already fits in one page; tiles stay null and draw paints the
		// whole bitmap.
		if (width <= nativePageWidth && height <= nativePageHeight) {
			return;
		}

		int maxPartWidth = Math.min(maxWidth, nativePageWidth);
		int maxPartHeight = Math.min(maxHeight, nativePageHeight);

		// Ceiling division gives the tile count per axis, then the size is divided evenly: width
		// 1000 with a limit of 400 gives 3 columns of 333 pixels, so tiles cover x 0 to 999.
		int partsX = width / maxPartWidth + ((width % maxPartWidth == 0) ? 0 : 1);
		int partsY = height / maxPartHeight + ((height % maxPartHeight == 0) ? 0 : 1);

		int partWidth = width / partsX;
		int partHeight = height / partsY;

		Bitmap[][] parts = new Bitmap[partsY][partsX];

		if (canvas == null) {
			canvas = new Canvas();
			if (density > 0) {
				canvas.setDensity(density);
			}
		}
		Rect s = new Rect();
		Rect t = new Rect();
		for (int y = 0; y < partsY; y++) {
			for (int x = 0; x < partsX; x++) {
				Bitmap part = NativeBitmapFactory.createBitmap(partWidth, partHeight, Bitmap.Config.ARGB_8888);
				parts[y][x] = part;
				if (density > 0) {
					part.setDensity(density);
				}
				// The one canvas is pointed at each tile in turn to copy its source rectangle,
				// then rebound to the full bitmap after the loop.
				canvas.setBitmap(part);
				int left = x * partWidth;
				int top = y * partHeight;
				s.set(left, top, left + partWidth, top + partHeight);
				t.set(0, 0, part.getWidth(), part.getHeight());
				canvas.drawBitmap(bitmap, s, t, null);
			}
		}

		canvas.setBitmap(bitmap);
		tiles = parts;
	}

	public final void recycleTiles() {
		// Detaches the array first, so tiles is already null while its bitmaps are being recycled.
		Bitmap[][] tiles = this.tiles;
		this.tiles = null;
		if (tiles != null) {
			for (int y = 0; y < tiles.length; y++) {
				for (int x = 0; x < tiles[y].length; x++) {
					if (tiles[y][x] != null) {
						tiles[y][x].recycle();
						tiles[y][x] = null;
					}
				}
			}
		}
	}

	public final synchronized boolean draw(Canvas c, float x, float y, Paint paint) {
		if (tiles != null) {
			for (int yy = 0; yy < tiles.length; yy++) {
				for (int xx = 0; xx < tiles[yy].length; xx++) {
					Bitmap b = tiles[yy][xx];
					if (b != null) {
						float posX = x + xx * b.getWidth();
						// Tiles lying wholly outside the target canvas are skipped; positions
						// multiply by the current tile's size, which matches every tile because
						// split makes them equal.
						if (posX > c.getWidth() || posX + b.getWidth() < 0) {
							continue;
						}
						float posY = y + yy * b.getHeight();
						if (posY > c.getHeight() || posY + b.getHeight() < 0) {
							continue;
						}
						c.drawBitmap(b, posX, posY, paint);
					}
				}
			}
		} else if (bitmap != null) {
			c.drawBitmap(bitmap, x, y, paint);
		} else {
			// Returns false when neither tiles nor a bitmap exist, so nothing was drawn.
			return false;
		}
		return true;
	}
}
