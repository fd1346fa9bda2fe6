/*
 * Callback contract for the create, resume, pause and destroy stages.
 */
package ic;

public interface LifecycleListener {

  void onCreate();

  void onResume();

  void onPause();

  void onDestroy();

}
