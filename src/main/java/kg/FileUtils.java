package kg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File name and folder helpers.
 */
public final class FileUtils {

    /**
     * Drops the extension after the last dot of the name: "user.xml" gives "user". A name without a
     * dot is returned as it is.
     */
    public static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }

    /**
     * Names of the files in {@code dir} that end with {@code extension}, without that extension,
     * so "user.xml" is listed as "user". An unreadable folder gives an empty list.
     */
    public static List<String> listFileNames(File dir, String extension) {
        List<String> names = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null)
            return names;
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && name.endsWith(extension))
                names.add(name.substring(0, name.length() - extension.length()));
        }
        return names;
    }

    /**
     * Deletes the file; returns false if it did not exist or could not be deleted.
     */
    public static boolean delete(File file) {
        return file.exists() && file.delete();
    }
}
