package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.app.Activity;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.utils.AnalyticsEvents;
import com.dalsalor.yiyuan.databinding.ItemWebFullBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.WebActivity;
import com.dalsalor.yiyuan.utils.web.UrlChecker;
import com.growingio.android.sdk.autoburry.VdsAgent;

import launcher.CloudLauncher;

public class WebViewHolder extends RecyclerView.ViewHolder {
    public ItemWebFullBinding binding;

    public WebViewHolder(@NonNull ItemWebFullBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final String wrapHtml(String html) {
        // The time query makes the stylesheet URL differ on each call.
        String styleTag = "<link href=" + "\"https://cdn.example/share/common/android.css??"
                + "t=" + System.currentTimeMillis() + "\" rel=" + "\"stylesheet\">";
        return styleTag + html;
    }

    /**
     * Reads five tag values through TrackHelper and casts each to String, so a tag holding another
     * type throws ClassCastException.
     */
    public final TrackData buildTrackData(View view, int position) {
        return TrackData.create()
                .withName((String) TrackHelper.findTrackValue(view, "load_source_2_name"))
                .withId((String) TrackHelper.findTrackValue(view, "load_source_2_id"))
                .withIndex(position)
                .withType((String) TrackHelper.findTrackValue(view, "load_source_2_type"))
                .withTabTitle((String) TrackHelper.findTrackValue(view, "load_source_1_name"))
                .withTabId((String) TrackHelper.findTrackValue(view, "load_source_1_id"));
    }

    public void loadContent(Boolean isTransparentContent, String htmlContent, Context context) {
        WebView webView = null;
        // Reusing the existing WebView keeps one per holder across rebinds.
        for (int i = 0; i < binding.contentLayout.getChildCount(); i++) {
            View child = binding.contentLayout.getChildAt(i);
            if (child instanceof WebView) {
                webView = (WebView) child;
                break;
            }
        }

        if (webView == null) {
            webView = new WebView(context);
            binding.contentLayout.addView(webView);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Network images stay blocked until onPageFinished lifts the block.
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(true);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(webView, View.GONE);
        binding.ivBg.setVisibility(View.VISIBLE);

        // A false flag gives a transparent background, and true gives white.
        if (!isTransparentContent) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            webView.setBackgroundColor(Color.WHITE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
                binding.ivBg.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // getBindingAdapterPosition is NO_POSITION (-1) if the holder is not bound to the
                // adapter at tap time.
                TrackData trackData = buildTrackData(view, getBindingAdapterPosition());
                if (UrlChecker.INSTANCE.isWebUrl(url)) {
                    WebActivity.jump(binding.contentLayout.getContext(), url, trackData);
                    AnalyticsEvents.reportTopicPageTextClick("3", "", url);
                } else {
                    // A non-web URL loses its "https://base/" prefix; any other is passed on whole.
                    url = url.startsWith("https://base/") ? url.substring(13) : url;
                    CloudLauncher.handleUrlWithoutGrowing(url, (Activity) binding.contentLayout.getContext(), true, trackData);
                }
                // Returning true stops the WebView from loading any link itself.
                return true;
            }
        });
        htmlContent = wrapHtml(htmlContent);
        // A plain text replace, so every "<img" in the content gets the inline width limit.
        htmlContent = htmlContent.replace("<img", "<img style=\"max-width:100%;height:auto;\"");
        // Relative links in the content resolve against this base.
        webView.loadDataWithBaseURL("https://base/", htmlContent, "text/html", "UTF-8", null);
        VdsAgent.loadDataWithBaseURL(webView, "https://base/", htmlContent, "text/html", "UTF-8", null);

    }

}
