package image;

import app.web.WebViewHelper;

/**
 * The web view's image chooser: {@link WebViewHelper} under the name the web dialog uses.
 */
public class WebImageChooser extends WebViewHelper {
}
