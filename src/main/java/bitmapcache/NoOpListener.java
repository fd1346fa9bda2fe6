package bitmapcache;

import ne.PoolObjectFactory;

/**
 * create always returns null, and bind and recycle do nothing.
 */
public class NoOpListener implements PoolObjectFactory<BitmapCache> {

	@Override
	public void recycle(BitmapCache s) {
		
	}

	@Override
	public void bind(BitmapCache s) {
		
	}

	@Override
	public BitmapCache create() {
		return null;
	}

}
