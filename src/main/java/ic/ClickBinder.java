/*
 * Static helper that takes an orientation listener and a click listener.
 */
package ic;

import android.view.View;

public final class ClickBinder {

  public static void bindClickListener(final OrientationListener listener,
      final View.OnClickListener clickListener) {

  }

}
