/*
 * Deletes a cache file named md5 plus ".dat" in the path built from dir.
 */
package app.storage;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class CacheFileRemover {
	public final ArrayList<String> entries = new ArrayList<String>();
	public final void deleteCacheFile(String dir, String md5) {
		// TextUtils.isEmpty also returns true for null, so a null dir is skipped too.
		if (TextUtils.isEmpty(dir)) {
			return;
		}
		String filePath = CachePathBuilder.forDir(dir)
			.append(File.separator)
			.append(md5)
			.append(".dat")
			.toString();
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}
	}
}
