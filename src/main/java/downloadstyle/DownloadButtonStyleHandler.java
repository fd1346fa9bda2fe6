package downloadstyle;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * An outside style for the download button: it may draw the state itself and return true, in
 * which case the button's own style is skipped.
 */
public interface DownloadButtonStyleHandler {
    boolean handleStyle(int state, ProgressBar progressBar, int progress, TextView statusText, CharSequence currentText);
}
