/*
 * Maps a download button's integer state to a status-text colour, a progress-bar drawable and a
 * fill level, as the custom styling hook that DownloadProgressButton.updateDisplay calls in place
 * of its own refreshState once it is registered with setOnCustomStyle. Both switches group the
 * same state values, so the text colour and the bar's look always change together. A state outside
 * every case, such as 4 or 11, leaves the text and the bar exactly as they were.
 */
package com.dalsalor.common.view.download;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norteria.webgame.R;

public class DefaultDownloadStyle implements DownloadProgressButton.OnCustomStyleListener {
    /**
     * Resolves the colour and drawable resources, so it must be non-null before applyStyle runs.
     */
    public Context context;

    public DefaultDownloadStyle(Context context) {
        this.context = context;
    }

    @Override
    public void applyStyle(int state, int progress, ProgressBar progressBar, TextView statusText, CharSequence currentText) {
        // Every listed case sets the text to currentText, and only the colour differs between
        // groups.
        switch (state) {
            case 0:
            case 2:
            case 3:
            case 8:
            case 12:
                statusText.setText(currentText);
                statusText.setTextColor(0xFFFFFFFF);
                break;
            case 1:
            case 7:
                statusText.setText(currentText);
                statusText.setTextColor(0xFF35280B);
                break;
            case 5:
                statusText.setText(currentText);
                statusText.setTextColor(0xFFFF5F1C);
                break;
            case 6:
            case 9:
            case 10:
            case 13:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(context, R.color.appColor));
                break;
        }

        // Only states 1 and 7 show the passed progress; the other groups pin the bar at 100 or 0
        // whatever progress is.
        switch (state) {
            case 0:
            case 2:
            case 3:
            case 8:
            case 12:
                progressBar.setProgressDrawable(context.getResources().getDrawable(com.norteria.kapaiougdt00.R.drawable.game_info_finish));
                progressBar.setProgress(100);
                break;
            case 1:
            case 7:
                progressBar.setProgressDrawable(context.getResources().getDrawable(com.norteria.kapaiougdt00.R.drawable.download_backgorond));
                progressBar.setProgress(progress);
                break;
            case 5:
                progressBar.setProgressDrawable(context.getResources().getDrawable(com.norteria.kapaiougdt00.R.drawable.game_info_faild));
                progressBar.setProgress(0);
                break;
            case 6:
            case 9:
            case 10:
            case 13:
                progressBar.setProgressDrawable(context.getResources().getDrawable(com.norteria.kapaiougdt00.R.drawable.download_backgorond));
                progressBar.setProgress(0);
                break;
        }
    }
}
