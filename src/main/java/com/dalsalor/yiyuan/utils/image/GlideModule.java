/*
 * Installs one global Glide request listener that watches every image load. On a failed load it
 * walks the root causes of the GlideException and passes the first HttpException to CrashReporter.
 * Other failures and all successful loads are ignored.
 */
package com.dalsalor.yiyuan.utils.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.report.CrashReporter;

@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        // Both callbacks return false, so Glide still does its normal work, such as showing error
        // drawables or setting the resource on the target. The listener only observes.
        builder.addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                if (e != null) {
                    for (Throwable rootCause : e.getRootCauses()) {
                        if (rootCause instanceof HttpException) {
                            CrashReporter.reportThrowable(rootCause);
                            // The break limits reporting to one HTTP root cause per failed
                            // request, even if several sources failed over HTTP.
                            break;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
    }
}
