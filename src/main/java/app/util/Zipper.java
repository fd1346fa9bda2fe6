/*
 * Builds zip archives from a file, a directory tree or several inputs. zipFile and zipFiles reset
 * entryCount, set basePath to each input's parent and call addRecursive. addRecursive descends
 * directories and hands each regular, non-hidden file to addFile. addFile names the entry by its
 * path relative to basePath and copies the data through the shared buffer. This per-instance state
 * means one Zipper must not build two archives at once.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.SneakyThrows;

public final class Zipper {

    public final boolean verbose;
    public final byte[] buffer;
    public String basePath = null;
    public static final String fileSeparator = System.getProperty("file.separator");
    public int entryCount = 0;

    public Zipper() {
        this(false);
    }

    public Zipper(boolean verbose) {
        this.verbose = verbose;
        this.buffer = new byte[256 * 1024];
    }

    @SneakyThrows
    public static String checkedName(ZipEntry entry) {
        String name = entry.getName();
        if (name.contains("../")) {
            throw new Exception("Unsafe path:" + name);
        }
        return name;
    }

    public final void addRecursive(ZipOutputStream zip, File file) {
        // A hidden directory is skipped with everything under it, and directories add no entries
        // of their own, so empty ones never appear.
        if (!file.isHidden()) {
            if (file.isFile()) {
                addFile(zip, file);
            } else {
                for (File child : file.listFiles()) {
                    addRecursive(zip, child);
                }
            }
        }
    }

    public boolean zipFile(File file, File zipFile) {
        if (!file.exists()) {
            return false;
        }
        if (zipFile.exists()) {
            if (!zipFile.delete()) {
                return false;
            }
            if (verbose) {
                LogHelper.info("Zipper", "[delete] " + zipFile.getAbsolutePath());
            }
        }
        entryCount = 0;
        ZipOutputStream zip = null;
        try {
            zip = new ZipOutputStream(new FileOutputStream(zipFile));
            // Entries keep the input's own name as their first part: for input /data/logs, the
            // file /data/logs/a.txt becomes logs/a.txt.
            basePath = file.getParent();
            addRecursive(zip, file);
            // Any exception is logged and gives false, even after some entries were written.
            return entryCount > 0;
        } catch (Exception ex) {
            LogHelper.error("Zipper", ex.toString());
        } finally {
            FileHelper.closeQuietly(zip);
        }
        return false;
    }


    public final void addFile(ZipOutputStream zip, File file) {
        String rel = file.getAbsolutePath().substring(basePath.length());
        ZipEntry zipEntry = new ZipEntry(rel.startsWith(fileSeparator) ? rel.substring(1) : rel);
        FileInputStream is = null;
        try {
            zip.putNextEntry(zipEntry);
            is = new FileInputStream(file);
            int len;
            while ((len = is.read(buffer)) > 0) {
                zip.write(buffer, 0, len);
            }
            // Counted only after the whole file is copied; a failing file is logged here and the
            // walk continues with the next one.
            ++entryCount;
            if (verbose) {
                LogHelper.info("Zipper", "[zip] " + checkedName(zipEntry));
            }
        } catch (Exception ex) {
            LogHelper.error("Zipper", ex.toString());
        } finally {
            FileHelper.closeQuietly(is);
        }
    }

    public boolean zipFiles(File[] files, File zipFile) {
        if (files.length <= 0) {
            LogHelper.info("Zipper", "[zipFiles] files is empty!");
            return false;
        }
        if (zipFile.exists()) {
            if (!zipFile.delete()) {
                return false;
            }
            if (verbose) {
                LogHelper.info("Zipper", "[delete] " + zipFile.getAbsolutePath());
            }
        }
        entryCount = 0;
        ZipOutputStream zip = null;
        try {
            zip = new ZipOutputStream(new FileOutputStream(zipFile));
            for (int i = 0; i < files.length; ++i) {
                File file = files[i];
                if (file.exists()) {
                    // Each input is relative to its own parent, so /a/x.txt and /b/x.txt both
                    // become x.txt; ZipOutputStream rejects the duplicate name, and addFile logs
                    // it without counting it.
                    basePath = file.getParent();
                    addRecursive(zip, file);
                }
            }
            return entryCount > 0;
        } catch (Exception ex) {
            LogHelper.error("Zipper", ex.toString());
        } finally {
            FileHelper.closeQuietly(zip);
        }
        // Unlike zipFile, a failure here still reports true if any entry was completed before it.
        return entryCount > 0;
    }
}
