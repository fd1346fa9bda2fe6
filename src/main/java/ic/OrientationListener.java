/*
 * Callback contract driven by ListenerRegistry, for orientation changes and for receiving a click
 * listener.
 */
package ic;

import android.view.View;

public interface OrientationListener {

  void onOrientationChange(int orientation);

  void setClickedListener(View.OnClickListener clickedListener);

}
