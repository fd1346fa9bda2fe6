package upload;

import app.web.WebViewHelper;

/**
 * The web view's file chooser: {@link WebViewHelper} under the name the drainage dialog uses.
 */
public class WebFileChooser extends WebViewHelper {
}
