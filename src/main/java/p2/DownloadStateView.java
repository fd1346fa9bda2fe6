/*
 * A view that shows download text, fractional progress and an integer state.
 */
package p2;

public interface DownloadStateView {
    public void setCurrentText(final CharSequence charSequence);

    public void setProgress(final float n);

    public void setState(final int n);
}
