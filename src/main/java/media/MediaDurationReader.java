/*
 * Reads a media file's duration metadata as a long, returning 0 when opening, extraction or
 * parsing throws, including absent metadata.
 */
package media;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class MediaDurationReader {
	
	public static long readDuration(final String pathToFile) {
		MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(pathToFile);
            String durationMetadata = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(durationMetadata);
        } catch (Exception ignore) {
        	
        } finally {
            if (mmr != null) {
				try {
					mmr.release();
				} catch (IOException e) {
					// The retriever is released on every path; an IOException from release is
					// rethrown unchecked.
					throw new RuntimeException(e);
				}
			}
        }
        return 0;
	}

}
