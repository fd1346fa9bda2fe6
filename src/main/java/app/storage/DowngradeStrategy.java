/*
 * Keeps a level index into the levels table. It moves up one level on each success and down one
 * level after too many failures. Each change saves the index and its time in preferences under
 * keyPrefix, so a new instance picks it up again. Nothing changes while the downgrade feature flag
 * is off.
 */
package app.storage;

public class DowngradeStrategy {
	/**
	 * Only the second column is read here: it is how many failures a level absorbs before stepping
	 * down, and level 0 absorbs none.
	 */
	public static final long[][] levels = {{120 * 1000, 0, 12}, {120 * 1000, 5, 1}, {240 * 1000, 5, 1}, {480 * 1000, 4, 1}, {960 * 1000, 2, 1}};

	public String keyPrefix;
	public DowngradeConfig appConfig;
	public int lastStep;
	public int levelIndex;
	public int stepCount;
	public long lastChangeTime;
	public long windowStart;

	public DowngradeStrategy(String keyPrefix, DowngradeConfig appConfig) {
		this.appConfig = appConfig;
		this.keyPrefix = keyPrefix;
		levelIndex = 0;
		long downgradeTime = appConfig.preferences.getLong(this.keyPrefix + "downgrade_time", 0);
		// A saved level is only restored within three hours of its last change
		if (System.currentTimeMillis() - downgradeTime < 3 * 60 * 60 * 1000) {
			levelIndex = this.appConfig.preferences.getInt(this.keyPrefix + "downgrade_index", 0);
		} else {
			this.appConfig.preferences.edit().remove(this.keyPrefix + "downgrade_time").remove(this.keyPrefix + "downgrade_index").apply();
		}
	}

	public void onFailure() {
		if (!isEnabled()) {
			return;
		}
		long now = System.currentTimeMillis();
		// Example at level 2 (allowance 5): after a success stepCount is 0, so five failures
		// within 30 minutes of windowStart only add to the count. The sixth failure, or any
		// failure after the window, drops to level 1. Level 0 never drops further.
		if (stepCount < levels[levelIndex][1] && now - windowStart <= 30 * 60 * 1000) {
			stepCount++;
		} else if (levelIndex > 0) {
			long changeTime = System.currentTimeMillis();
			levelIndex--;
			lastStep = 1;
			lastChangeTime = changeTime;
			// Counts the failure that caused this drop.
			stepCount = 1;
			windowStart = changeTime;
			appConfig.preferences
				.edit()
				.putLong(keyPrefix + "downgrade_time", changeTime)
				.putInt(keyPrefix + "downgrade_index", levelIndex)
				.apply();
		}
	}

	public final boolean isEnabled() {
		return appConfig.features.isDowngradeEnabled();
	}

	public void onSuccess() {
		if (!isEnabled()) {
			return;
		}
		if (levelIndex < levels.length - 1) {
			long now = System.currentTimeMillis();
			levelIndex++;
			lastStep = 1;
			lastChangeTime = now;
			stepCount = 0;
			windowStart = now;
			appConfig.preferences.edit()
				.putLong(keyPrefix + "downgrade_time", now)
				.putInt(keyPrefix + "downgrade_index", levelIndex)
				.apply();
		} else {
			// Already at the top level, so only the failure count resets.
			stepCount = 0;
		}
	}

}
