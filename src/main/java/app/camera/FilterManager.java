package app.camera;

import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.camera2.CameraRecorder;
import app.camera2.CameraViewInput;
import app.camera2.MicrophoneRecorder;
import app.camera2.ThreadedMicrophoneRecorder;
import app.player.AmlogicAudioPlayer;
import app.player.AmlogicPlayer;
import app.player.AudioTrackPlayer;
import app.player.GLSurfaceViewPlayer;
import app.player.GLTextureViewPlayer;
import app.player.SurfaceViewInput;
import app.player.TextureViewInput;
import app.player.SurfaceViewPlayer;
import app.player.TextureViewPlayer;
import app.player2.CameraListener;
import app.player2.StreamListener;
import app.player2.InputListener;
import app.util.LogHelper;
import codec.AudioDecoder;
import codec.JniDecoder;
import codec.JniEncoder;
import codec.VideoDecoderBase;
import codec.VideoEncoder;
import device.DeviceInfoHolder;
import proxy.ProxySource;
import sender.filter.RtsaSenderFilter;
import sender.filter.SenderFilter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry for {@link Sink} implementations, kept in two lists:
 * {@link #firstSinks} for type 1 and {@link #secondSinks} for type 2.
 * <p/>
 * Each integer passed to {@link #registerFilters(int)} selects a pipeline
 * configuration. IDs that are not handled inline are looked up in
 * {@link #callbacks}.
 */
public final class FilterManager {

	// -- Feature settings, stored in the shared preferences ---------------------
	public static int getCameraRecordFeature() { return DeviceInfoHolder.getPreferences().getInt("cameraRecordFeature", 201); }
	/**
	 * Uses commit(), so the write is done before the setter returns; the same holds for the other
	 * setters here.
	 */
	public static void setCameraRecordFeature(int v) { LogHelper.info("FilterManager", "cameraRecordFeature=" + v); DeviceInfoHolder.getPreferences().edit().putInt("cameraRecordFeature", v).commit(); }
	
	public static void setAudioPlayFeature(int v) { LogHelper.info("FilterManager", "audioPlayFeature=" + v); DeviceInfoHolder.getPreferences().edit().putInt("audioPlayFeature", v).commit(); }
	public static int getAudioPlayFeature() { return DeviceInfoHolder.getPreferences().getInt("audioPlayFeature", 100); }
	
	/**
	 * Always false here; no branch in this class reads it.
	 */
	public static boolean isDisabled() { return false; }

	/**
	 * The default 200 matches the microphone-recording profile in registerFilters.
	 */
	public static int getAudioRecordFeature() { return DeviceInfoHolder.getPreferences().getInt("audioRecordFeature", 200); }
	/**
	 * The default 101 matches the SurfaceView playback profile in registerFilters.
	 */
	public static int getVideoPlayFeature() { return DeviceInfoHolder.getPreferences().getInt("videoPlayFeature", 101); }
	public static void setAudioRecordFeature(int v) { LogHelper.info("FilterManager", "audioRecordFeature=" + v); DeviceInfoHolder.getPreferences().edit().putInt("audioRecordFeature", v).commit(); }

	// -- Callback registry -----------------------------------------------------
	/** Map of integer pipeline ID to registration callback. */
	public static final Map<Integer, Callback<FilterManager>> callbacks = new ConcurrentHashMap<Integer, Callback<FilterManager>>();

	/** Sinks of type 1. */
	public final LinkedList<Sink> firstSinks = new LinkedList<Sink>();

	/** Sinks of type 2. */
	public final LinkedList<Sink> secondSinks = new LinkedList<Sink>();

	/** Configure the player callback. */
	public void setPlayCallback(int type, StreamListener cb)
	{
		// Only type 2 (video) sinks receive a play callback; other types are ignored.
		if (type != 2) return;
		dispatchToSinks(type, VideoDecoderBase.class, "setPlayCallback", cb);
	}

	/** Add the sink to the head of its list. */
	public synchronized void addSink(int type, Sink element)
	{
		// Any type other than 1 goes to secondSinks, matching getSinks.
		if (type == 1) {
			firstSinks.addFirst(element);
		} else {
			secondSinks.addFirst(element);
		}
	}

	/** Configure the pause. */
	public synchronized void setPaused(int type, boolean paused) {

		// Iterates the live list under this lock; a sink that calls addSink or clearSinks from
		// setPaused would modify the list while it is being iterated.
		LinkedList<Sink> sinks = getSinks(type);
		for (Sink sink : sinks) {
			sink.setPaused(paused);
		}
	}

	/** On the key. */
	public void onKey(View v, KeyEvent event)
	{
		dispatchToSinks(2, CameraRecorder.class, "onKey", event);
	}

	/** On the touch. */
	public void onTouch(View v, MotionEvent event)
	{
		// The holder copies the event with MotionEvent.obtain, so the caller's event may be
		// recycled. The receiving sink is expected to call recycle() on the holder.
		dispatchToSinks(2, CameraRecorder.class, "onTouch", new TouchEventHolder(v, event));
	}

	/**
	 * Builds the sink pipeline for the given profile ID, adding each
	 * sink to the head of its type-specific list.
	 */
	public void registerFilters(int profile)
	{
		// Each sink is added at the head, so the last one added in a branch is the head. For 100
		// the list reads decoder -> output, and deliverToHead feeds the decoder first.
		if (profile == 100) {

			// The output is built before the stage that wraps it, because the later stage takes it
			// as its downstream listener.
			AudioTrackPlayer output = new AudioTrackPlayer();
			addSink(1, output);
			AudioDecoder decoder = new AudioDecoder(output);
			addSink(1, decoder);

		} else if (profile == 101) {

			SurfaceViewInput input = new SurfaceViewInput();
			addSink(2, input);
			SurfaceViewPlayer output = new SurfaceViewPlayer(input);
			addSink(2, output);

		} else if (profile == 102) {

			TextureViewInput filter = new TextureViewInput();
			addSink(2, filter);
			TextureViewPlayer output = new TextureViewPlayer(filter);
			addSink(2, output);
        } else if (profile == 103) {

             AmlogicAudioPlayer audio = new AmlogicAudioPlayer();
             addSink(1, audio);

        } else if (profile == 104) {

            TextureViewInput view = new TextureViewInput();
            addSink(2,view);
            AmlogicPlayer filter = new AmlogicPlayer();
            addSink(2, filter);

        } else if (profile == 105) {

			AudioTrackPlayer output = new AudioTrackPlayer();
			addSink(1, output);
			JniDecoder filter = new JniDecoder(1, output);
			addSink(1, filter);
		} else if (profile == 106) {
			SurfaceViewInput view = new SurfaceViewInput();
			addSink(2,view);
			GLSurfaceViewPlayer filter = new GLSurfaceViewPlayer(view);
			addSink(2, filter);
		} else if (profile == 107) {
			TextureViewInput view = new TextureViewInput();
			addSink(2,view);
			GLTextureViewPlayer filter = new GLTextureViewPlayer(view);
			addSink(2, filter);
		} else if (profile == 108) {
			AudioTrackPlayer audio = new AudioTrackPlayer();
			addSink(1, audio);
		} else if (profile == 200) {
			
			SenderFilter input = new SenderFilter();
			addSink(1, input);
			MicrophoneRecorder filter = new MicrophoneRecorder(input);
			addSink(1, filter);
		} else if (profile == 201) {

			// Added first, so the camera view filter ends up at the tail, behind the source and
			// recorder.
			addSink(2, new CameraViewInput());

			SenderFilter input = new SenderFilter();
			addSink(2, input);

			CameraRecorder filter = new CameraRecorder(input);
			addSink(2, filter);

		} else if (profile == 203) {

			SenderFilter input = new SenderFilter();
			addSink(1, input);
			ThreadedMicrophoneRecorder filter = new ThreadedMicrophoneRecorder(input);
			addSink(1, filter);

		} else if (profile == 204) {

			addSink(2, new CameraViewInput());

			RtsaSenderFilter input = new RtsaSenderFilter();
			addSink(2, input);

			CameraRecorder filter = new CameraRecorder(input);
			addSink(2, filter);

		} else if (profile == 205) {
			
			SenderFilter audio = new SenderFilter();
			addSink(1, audio);

			JniEncoder encoder = new JniEncoder(1, audio);
			addSink(1, encoder);

			ThreadedMicrophoneRecorder filter = new ThreadedMicrophoneRecorder(encoder);
			addSink(1, filter);

		} else if (profile == 300) {

			SenderFilter input = new SenderFilter();
			addSink(2, input);

			VideoEncoder filter = new VideoEncoder(input);
			addSink(2, filter);

		} else if (profile == 301) {

			// Passes a null listener, so the proxy is the last stage in its chain.
			ProxySource proxy = new ProxySource(2, null);
			addSink(2, proxy);

			VideoEncoder filter = new VideoEncoder(proxy);
			addSink(2, filter);

		} else if (profile == 901) {

            AudioTrackPlayer audio = new AudioTrackPlayer();
            addSink(1, audio);

            AudioDecoder decoder = new AudioDecoder(audio);
            addSink(1, decoder);

            // Stands in as the video stage so a SurfaceViewPlayer can be built without a real video
            // input.
            FakeFilter fake = new FakeFilter(2);
            addSink(2,fake);

            SurfaceViewPlayer output = new SurfaceViewPlayer(fake);
            addSink(2,output);

        } else if (profile == 902) {

            FakeFilter fake = new FakeFilter(1);

            addSink(1,fake);

            AudioDecoder decoder = new AudioDecoder(fake);
            addSink(1, decoder);

            FakeFilter fake2 = new FakeFilter(2);
            addSink(2,fake2);

            SurfaceViewPlayer output = new SurfaceViewPlayer(fake2);
            addSink(2,output);

        } else if (profile == 900) {
            
            ProxySource proxy = new ProxySource(1, null);
            addSink(1, proxy);

            // Audio and video chains are linked here: the video-list CameraRecorder uses the
            // audio-list MicrophoneRecorder as its listener.
            MicrophoneRecorder filter2 = new MicrophoneRecorder(proxy);
            addSink(1, filter2);

            CameraRecorder filter = new CameraRecorder(filter2);
            addSink(2, filter);

        } else {
			// Delegate other pipeline IDs to the callback registry; exceptions are ignored.
			try {

				// Unregistered IDs find no callback, so nothing is added and both lists stay
				// unchanged.
				Callback<FilterManager> cb = callbacks.get(profile);

				if (cb != null) {
					// A callback that throws may leave only some of its sinks registered, because
					// the exception is swallowed.
					cb.deliver(this);
				}
			} catch (Exception ignored) {}
		}
	}

	/** Dispatch to the sinks. */
	public synchronized void dispatchToSinks(int type, Class<?> cls, String method, Object value) {
		LinkedList<Sink> sinks = getSinks(type);

		// A null class sends the action to every sink of that type.
		if (cls == null) {
			for (Sink sink : sinks) {
				sink.dispatch(method, value);
			}
		} else {
			for (Sink sink : sinks) {
				if (cls.isInstance(sink)) {
					sink.dispatch(method, value);
				}
			}
		}
	}

	/**
	 * Head-offer: only the head sink of the list receives the data.
	 */
	public boolean deliverToHead(int type, Object data)
	{
		// Not synchronized; a concurrent addSink can change which sink is the head. On an empty
		// list this returns false.
		LinkedList<Sink> sinks = getSinks(type);
		Sink head = sinks.peek();
		return head != null && head.offer(data);
	}

	/** Configure the record callback. */
	public void setRecordCallback(int type, CameraListener cb)
	{
		if (type == 1) {
			// Type 1 targets MicrophoneRecorder and type 2 targets CameraRecorder; other types are
			// ignored.
			dispatchToSinks(type, MicrophoneRecorder.class, "setRecordCallback", cb);
		} else if (type == 2) {
			dispatchToSinks(type, CameraRecorder.class, "setRecordCallback", cb);
		}
	}

	/** Interrupt all sinks for the given type. */
	public synchronized void interruptSinks(int type) {
		LinkedList<Sink> sinks = getSinks(type);
		for (Sink sink : sinks) {
			sink.interrupt();
		}
	}
	/** Stop the sinks. */
	public synchronized void stopSinks(int type) {

		LinkedList<Sink> sinks = getSinks(type);
		for (Sink sink : sinks) {
			// Releases sinks in order from head to tail but leaves them in the list. Call
			// clearSinks to drop them.
			sink.release();
		}
	}
	/** Describe the chain. */
	public String describeChain(int type) {

		StringBuilder builder = new StringBuilder();
		// Assumes every registered sink is a BaseSink; any other Sink implementation throws
		// ClassCastException. The result looks like "->a->b", and an empty list gives "".
		for (BaseSink sink : (LinkedList<BaseSink>) (LinkedList) getSinks(type)) {
			builder.append("->");
			builder.append(sink.name);
		}
		return builder.toString();
	}

	/** Clear the sinks. */
	public synchronized void clearSinks(int type) {
		// Does not release the sinks; call stopSinks first so their threads can exit.
		getSinks(type).clear();
	}

	/** Configure the buffering. */
	public void setBuffering(int type) {

		if (type == 1) {
			dispatchToSinks(type, AudioDecoder.class, "buffering", null);
		} else if (type == 2) {
			dispatchToSinks(type, VideoDecoderBase.class, "buffering", null);
		}
	}

	/** Configure the codec id. */
	public void setCodecId(int type, int codecId) {

		if (type == 1) {
			dispatchToSinks(type, AudioDecoder.class, "changeCodecId", codecId);
		} else if (type == 2) {
			dispatchToSinks(type, VideoDecoderBase.class, "changeCodecId", codecId);
		}
	}

	/**
	 * Return the mutable list of sinks for the requested type.
	 */
	public final LinkedList<Sink> getSinks(int type) {
		// Any type other than 1 maps to the type 2 list.
		return type == 1 ? firstSinks : secondSinks;
	}
	/** Request the iframe. */
	public void requestIframe()
	{
		// The argument is only a placeholder; the action name alone carries the request.
		dispatchToSinks(2, CameraRecorder.class, "reqIframe", new Object());
	}

	/** Start the sinks. */
	public synchronized void startSinks(int type)
	{
		LinkedList<Sink> sinks = getSinks(type);
		for (Sink sink : sinks) {
			sink.start();
		}
	}

	/** Clear the record callback. */
	public void clearRecordCallback(int type) {
		setRecordCallback(type, null);
	}

	/** Configure the orientation. */
	public void setOrientation(int w, int h) {
		// Sent to every video sink; w and h are packed into a Point as x and y.
		dispatchToSinks(2, null, "changeOrientation", new Point(w, h));
	}

	/** Clear the play callback. */
	public void clearPlayCallback(int type) {
		setPlayCallback(type, null);
	}

	/** Bind the video view. */
	public void bindVideoView(View view) {

		dispatchToSinks(2, null, "bindVideoView", view);
	}

	/** Configure the UI callback. */
	public void setUiCallback(int type, InputListener uiListener)
	{
		if (type != 2) return;

		// Dispatched once per class, so a sink that is an instance of more than one of these
		// classes gets the callback twice.
		dispatchToSinks(type, SurfaceViewInput.class, "setUICallback", uiListener);
		dispatchToSinks(type, TextureViewInput.class, "setUICallback", uiListener);
		dispatchToSinks(type, CameraViewInput.class, "setUICallback", uiListener);
	}

	/** Bind the camera view. */
	public void bindCameraView(View view) {

		dispatchToSinks(2, null, "bindCameraView", view);
	}

	/** Dispatch the bundle to sinks. */
	public synchronized void dispatchBundle(int type, Bundle extras)
	{
		// Logs the chain first, so the log shows which sinks receive this bundle.
		LogHelper.info("FilterManager", describeChain(type) + "\t" + extras);

		LinkedList<Sink> filters = getSinks(type);
		for (Sink filter : filters) {
			filter.initWithBundle(extras);
		}
	}

	/** Clear the UI callback. */
	public void clearUiCallback(int type) {
		setUiCallback(type, null);
	}
}
