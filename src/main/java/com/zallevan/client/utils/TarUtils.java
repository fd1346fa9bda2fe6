/*
 * Writes and reads tar archives with the commons-compress library. createArchive opens a writer
 * set up for long and non-ASCII names and adds each given file or directory through addToArchive.
 * addToArchive recurses into directories and stores regular files under a path built from their
 * parents below ".". extractArchive reads entries in order, skips directory entries and writes
 * each file beneath outputDir, creating parent folders as needed.
 */
package com.zallevan.client.utils;

import android.annotation.TargetApi;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.LogHelper;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.utils.IOUtils;

public class TarUtils {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void createArchive(String archivePath, File... files) throws IOException {
        // try-with-resources closes the archive, writing the tar trailer, even when adding a file
        // throws.
        try (TarArchiveOutputStream archive = openArchiveWriter(archivePath)) {
            for (File file : files) {
                addToArchive(archive, file, ".");
            }
        }
    }

    public static TarArchiveOutputStream openArchiveWriter(String archivePath) throws IOException {
        TarArchiveOutputStream archive = new TarArchiveOutputStream(new FileOutputStream(archivePath));
        // POSIX long-file mode lets entry names go past the classic 100-character tar header field
        // by adding PAX headers.
        archive.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
        archive.setBigNumberMode(2);
        archive.setAddPaxHeadersForNonAsciiNames(true);
        return archive;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void extractArchive(String archivePath, File outputDir) throws IOException {
        String basePath = outputDir.getCanonicalPath();
        // The trailing separator makes the prefix test below exact: without it, a base of
        // /data/out would also accept /data/outside.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        try (TarArchiveInputStream archive = new TarArchiveInputStream(new FileInputStream(archivePath))) {
            TarArchiveEntry entry;
            while ((entry = archive.getNextTarEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                File curFile = new File(outputDir, entry.getName());
                // Canonical paths resolve ".." and symbolic links, so an entry named "../x"
                // resolves outside basePath and stops extraction with an IOException; files
                // written before it remain.
                if (!curFile.getCanonicalPath().startsWith(basePath)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }
                File parent = curFile.getParentFile();
                // Directory entries are skipped above, so the folders a file needs are created
                // here from its own path.
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                try (FileOutputStream output = new FileOutputStream(curFile)) {
                    // Copies only the current entry's bytes, because the tar input stream reports
                    // end of data at the entry boundary.
                    IOUtils.copy(archive, output);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void addToArchive(TarArchiveOutputStream archive, File srcFile, String parent)
            throws IOException {
        // A top-level file a.txt is named "./a.txt", and a file b inside directory d becomes
        // "./d/b", since each recursion passes the growing name as the parent.
        final String name = parent + File.separator + srcFile.getName();
        if (srcFile.isFile()) {
            archive.putArchiveEntry(new TarArchiveEntry(srcFile, name));
            try (FileInputStream input = new FileInputStream(srcFile)) {
                IOUtils.copy(input, archive);
            }
            archive.closeArchiveEntry();
        } else if (srcFile.isDirectory()) {
            File[] fileList = srcFile.listFiles();
            if (fileList != null) {
                for (File file : fileList) {
                    addToArchive(archive, file, name);
                }
            }
        } else {
            // Anything that is neither a file nor a directory, such as a path that does not exist,
            // is logged and skipped without failing the archive.
            LogHelper.info("Tar", srcFile.getName() + " is not supported");
        }
    }

}
