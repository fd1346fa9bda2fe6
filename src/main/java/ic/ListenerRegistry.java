/*
 * Registry of orientation listeners that removes duplicates. addListener and removeListener keep a
 * synchronized list free of nulls and repeated entries. dispatchOrientationChange and
 * onClickedListener pass a value on to each registered listener. get returns the instance held by
 * the nested Holder class.
 */
package ic;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ListenerRegistry {

  /**
   * The JVM initializes Holder on first access, so the shared registry is built then and not when
   * ListenerRegistry loads.
   */
  public static class Holder {

    public static final ListenerRegistry instance = new ListenerRegistry();

    public static ListenerRegistry getInstance() {
      return instance;
    }
  }

  /**
   * Synchronized list guards single calls only; the loops below iterate over a copy, so a
   * concurrent add or remove cannot break them.
   */
  public List<OrientationListener> listeners = Collections
      .synchronizedList(new LinkedList<OrientationListener>());

  public ListenerRegistry() {
  }

  public static ListenerRegistry get() {
    return Holder.getInstance();
  }

  public void onClickedListener(View.OnClickListener listener) {
    for (final OrientationListener item : new ArrayList<OrientationListener>(listeners)) {
      if (item == null) {
        continue;
      }
      item.setClickedListener(listener);
    }
  }

  public void addListener(OrientationListener listener) {
    // Null and already-registered listeners are ignored, so repeated adds of one listener keep a
    // single entry.
    if (listener == null || listeners.contains(listener)) {
      return;
    }
    listeners.add(listener);
  }

  public void dispatchOrientationChange(int orientation) {
    for (final OrientationListener item : new ArrayList<OrientationListener>(listeners)) {
      if (item == null) {
        continue;
      }
      item.onOrientationChange(orientation);
    }
  }

  public void removeListener(OrientationListener listener) {
    // remove matches by equals and drops the first match; an absent or null listener returns
    // early.
    if (listener == null || !listeners.contains(listener)) {
      return;
    }
    listeners.remove(listener);
  }

}
