package bitmapcache;

import pool.PoolHandler;

/**
 * create always returns null, and bind and unbind do nothing.
 */
public class NoOpListener implements PoolHandler<CloudLauncher> {

	@Override
	public void unbind(CloudLauncher s) {
		
	}

	@Override
	public void bind(CloudLauncher s) {
		
	}

	@Override
	public CloudLauncher create() {
		return null;
	}

}
