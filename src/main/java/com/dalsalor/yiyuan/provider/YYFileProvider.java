/*
 * Extends FileProvider and builds content URIs for files under an authority derived from the app's
 * package name.
 */
package com.dalsalor.yiyuan.provider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class YYFileProvider extends FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for this authority.
        return FileProvider.getUriForFile(context, getAuthority(context), file);
    }

    public static String getAuthority(Context context) {
        // For package a.b this yields a.b.fileProvider.
        return context.getPackageName() + ".fileProvider";
    }

    @Override
    public boolean onCreate() {
        return super.onCreate();
    }

}
