package app.storage;

import android.content.SharedPreferences;

/**
 * The preferences a component keeps its state in, and the switches that turn its features on.
 */
public class DowngradeConfig {
	public final SharedPreferences preferences;
	public final Features features;

	public DowngradeConfig(SharedPreferences preferences, Features features) {
		this.preferences = preferences;
		this.features = features;
	}

	public static class Features {
		/**
		 * Off unless set, so DowngradeStrategy leaves its level alone.
		 */
		public volatile boolean downgradeEnabled;

		public boolean isDowngradeEnabled() {
			return downgradeEnabled;
		}
	}
}
