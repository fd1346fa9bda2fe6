package app.storage;

import android.content.SharedPreferences;

/**
 * The preferences a component keeps its state in, and the switches that turn its features on.
 */
public class AppConfig2 {
	public final SharedPreferences preferences;
	public final Features features;

	public AppConfig2(SharedPreferences preferences, Features features) {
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
