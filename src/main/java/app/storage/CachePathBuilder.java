package app.storage;

public final class CachePathBuilder {

	/**
	 * A builder that starts with the directory, for appending the rest of a cache file's path.
	 */
	public static StringBuilder forDir(String dir) {
		return new StringBuilder(dir);
	}
}
