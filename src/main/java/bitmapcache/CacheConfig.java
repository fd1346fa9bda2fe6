/*
 * Holds cache tuning values as public mutable fields, with preset shared instances built through
 * the constructor.
 */
package bitmapcache;

public class CacheConfig {
	public final static CacheConfig DEFAULT = new CacheConfig(16, .3f, 0, 50, .01f);
	public final static CacheConfig UNLIMITED_EXPIRY = new CacheConfig(16, .5f, -1, 50, .005f);
	/**
	 * Aliases DEFAULT rather than copying it, so a field changed through either name changes both.
	 */
	public final static CacheConfig FALLBACK = DEFAULT;

	public int capacity = 0;
	public float loadFactor = .3f;
	public long expiry = 0;
	public float ratio = .01f;
	public int threshold = 0;
	public int sampleSize = 20;
	public int maxSize = 150;

	public CacheConfig(int capacity, float loadFactor, long expiryMillis, int threshold, float ratio) {
		this.capacity = capacity;
		this.capacity = 32;
		this.loadFactor = loadFactor;
		this.expiry = expiryMillis;
		this.threshold = threshold;
		this.ratio = ratio;
	}
}
