/*
 * Holds a sink's identity, its stopped and paused flags and a copy of its last configuration
 * bundle, and routes named actions to callbacks in a map. initWithBundle clears both flags before
 * copying the bundle, so a sink can run again after interrupt.
 */
package app.camera;

import android.os.Bundle;

import app.util.LogHelper;

import java.util.HashMap;
import java.util.Map;

/** Common state and action dispatch for sinks. */
public abstract class BaseSink implements Sink {

	public final String name;
	public final int type;
	public final Sink listener;
	public final String typeTag;

	/** Set by {@link #interrupt()}, read by subclass loops. */
	public boolean stopped;

	/** Flag that is true while the filter is temporarily paused. */
	public boolean paused = false;

	public Bundle lastBundle = null;

	/**
	 * dispatch looks actions up here; an action with no entry is ignored.
	 */
	public final Map<String, Callback> callbacks = new HashMap<String, Callback>();
	
	public BaseSink(String name, int type, Sink listener) {
		this.stopped = false;
		this.name = name;
		this.type = type;
		this.listener = listener;
		// Type 1 gives "[a]", type 2 "[v]", any other value "[m]".
		this.typeTag = type == 1 ? "[a]" : type == 2 ? "[v]" : "[m]";
	}

	@Override
	public void release() {}

	@Override
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	@Override
	public void start() {}

	@Override
	public void interrupt() { this.stopped = true; }

	@Override
	public void initWithBundle(Bundle data)
	{
		this.stopped = false;
		this.paused = false;
		lastBundle = new Bundle(data);
	}

	@Override
	public final void dispatch(String action, Object data) {

		try {

			Callback<?> cb = callbacks.get(action);

			if (cb != null) {
				((Callback<Object>) cb).deliver(data);
			}

		} catch (Exception ex) {

			// Exceptions thrown by a callback are logged under the sink's name, not rethrown.
			LogHelper.error(name, ex.toString());
			ex.printStackTrace();
		}
	}
}
