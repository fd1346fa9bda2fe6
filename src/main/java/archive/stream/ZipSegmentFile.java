/*
 * Resolves the file for each segment of a split zip archive. The segment at lastIndex is the
 * archive file itself, and every other index maps to a numbered extension in the same directory.
 */
package archive.stream;

import java.io.File;
import java.io.IOException;

public class ZipSegmentFile extends net.lingala.zip4j.io.inputstream.ZipStandardSplitFileInputStream {
    public int lastIndex;

    public ZipSegmentFile(File file, boolean lowerCaseNeeded, int lastIndex) throws java.io.FileNotFoundException {
        super(file, lowerCaseNeeded, lastIndex);
        this.lastIndex = lastIndex;
    }

    @Override
    public File getNextSplitFile(int ix) {
        try {
            // The final segment keeps the archive's own name, not a numbered extension.
            if (ix == lastIndex)
                return zipFile;

            String filePath = zipFile.getCanonicalPath();
            // Segments are numbered .z01 to .z09, then .z10 onwards.
            String extension = ".z0";
            // The index is zero-based, so ix 8 gives ".z0" plus 9, which is ".z09", and ix 9 gives
            // ".z" plus 10, which is ".z10".
            if (ix >= 9)
                extension = ".z";

            // The name is cut at the last dot of the canonical path, so "/a/game.zip" with ix 0
            // becomes "/a/game.z01".
            return new File(filePath.substring(0, filePath.lastIndexOf(".")) + extension + (ix + 1));

        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Lets the IOException leave getNextSplitFile, which declares no checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
