/*
 * Reads a whole text file into a string and writes a string to a file, returning null or false
 * instead of throwing. Both paths first ask FileSystemUtils whether the file can be used, and both
 * close their stream through FileHelper.closeQuietly.
 */
package com.dalsalor.yiyuan.utils;

import app.util.FileHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils {

    public final static String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Line breaks come back as the platform separator, and a final line break in the file is not
     * kept. A file with no lines returns null rather than an empty string, as does any read error.
     */
    public static String readFileToString(File file, String encoding) {
        if (!FileSystemUtils.isReadableFile(file)) {
            return null;
        }

        BufferedReader reader = null;
        try {
            StringBuilder fileContents = new StringBuilder();
            // A blank encoding falls back to the platform default charset.
            if (isBlank(encoding)) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            } else {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
            }

            String line;
            while ((line = reader.readLine()) != null) {
                fileContents.append(line).append(LINE_SEPARATOR);
            }

            // Removes the separator appended after the last line. For lines a and b the builder
            // holds a, sep, b, sep and ends as a, sep, b.
            if (fileContents.length()-LINE_SEPARATOR.length() >= 0) {
                fileContents.delete(fileContents.length() - LINE_SEPARATOR.length(), fileContents.length());
            }else{
                return null ;
            }
            return fileContents.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileHelper.closeQuietly(reader);
        }
        return null;
    }

    /**
     * True for null, for empty text, or for text made only of characters that
     * Character.isWhitespace accepts.
     */
    public static boolean isBlank(String text) {
        int length;
        if (text == null || (length = text.length()) == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String readFileToString(File file) {
        return readFileToString(file, null);
    }

    public static boolean writeStringToFile(File file, String content, boolean append) {
        // Rejects a null file or null content before touching the disk; append true adds to the
        // end of the file instead of replacing it.
        if (file == null || content == null || !FileSystemUtils.isWritableFile(file)) {
            return false;
        }

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file, append));
            writer.write(content);
            writer.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the writer flushes the buffer; it is also closed here so it is released when
            // writing fails.
            FileHelper.closeQuietly(writer);
        }
        return false;
    }

    public static boolean writeStringToFile(File file, String content) {
        return writeStringToFile(file, content, false);
    }
}
