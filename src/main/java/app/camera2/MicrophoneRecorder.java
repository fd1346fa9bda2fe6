/*
 * Captures microphone PCM with AudioRecord and feeds it into a MediaCodec encoder, optionally
 * passing each chunk to a frame listener first. resetQueue applies device audio settings, opens
 * the codec, sizes a 1024-sample buffer, and creates the recorder with noise suppression and echo
 * cancellation. Only after that does it hand off to the base reset. PCM reaches the codec in two
 * ways: onInputAvailable reads on each codec input-buffer callback, and in sync mode message 109
 * keeps re-posting itself to read and queue. stopEncoding stops the encoder before releasing the
 * effects and the recorder.
 */
package app.camera2;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;

import app.player2.CameraListener;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.MicrophoneAdapter;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;

import codec.MediaCodecEncoder;
import app.util.LogHelper;
import app.camera.CodecFilter;
import app.camera.Callback;
import app.camera.Sink;
import device.DeviceInfoHolder;
import device.DeviceSettings;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@TargetApi(21)
public final class MicrophoneRecorder extends MediaCodecEncoder {

  public AudioRecord audioRecord;
  /**
   * Scratch buffer that both input paths read into; resetQueue reallocates it at bufferSize bytes.
   */
  public byte[] pcmBuffer;
  public int bufferSize;

  /**
   * The same sample object is reused for every listener call, and its direct buffer is reallocated
   * on each resetQueue.
   */
  public final FrameSample frameSample = new FrameSample();
  public final AudioEffects audioEffects = new AudioEffects();
  /**
   * Set through the "setRecordCallback" callback; while it is null, onInputAvailable skips
   * listener delivery.
   */
  public CameraListener frameCallback;

  public MicrophoneRecorder(Sink capturer) {
    super("MicrophoneRecorder", 1, capturer);
    registerCallbacks();
  }

  @Override
  public boolean resetQueue() {
    final MediaInfo inputMediaInfo = new MediaInfo().fromBundle(type, lastBundle);
    // Settings are applied before the codec opens, so the codec and AudioRecord get the same rate
    // and channel count.
    applyConfig(inputMediaInfo);

    if (!openCodec(inputMediaInfo, lastBundle)) {
      return false;
    }

    final int channelConfig =
        (inputMediaInfo.channels == 1) ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
    final int audioBufferSize =
        AudioRecord.getMinBufferSize(inputMediaInfo.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
    // 1024 samples per channel at 2 bytes each: stereo gives 1024 * 2 * 2 = 4096 bytes and mono
    // gives 2048. audioBufferSize only sizes the recorder's internal buffer.
    bufferSize = 1024 * inputMediaInfo.channels * 2;
    pcmBuffer = new byte[bufferSize];
    frameSample.data = ByteBuffer.allocateDirect(bufferSize);

    audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, inputMediaInfo.sampleRate,
        channelConfig, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize);

    // Returns false before the effects attach or the microphone adapter opens.
    if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
      CodecFilter.releaseAudioRecord(name, audioRecord);
      audioRecord = null;
      LogHelper.error(name, "AudioRecord.getState() != AudioRecord.STATE_INITIALIZED");
      return false;
    }

    audioEffects.setNoiseSuppressorEnabled(true);
    audioEffects.setEchoCancelerEnabled(true);
    // The effects bind to the recorder's session id, so they can only attach after the recorder is
    // created successfully.
    audioEffects.attach(audioRecord.getAudioSessionId());

    MicrophoneAdapter.getInstance().openMicrophone(inputMediaInfo);

    // The base reset runs last, once the codec and recorder are both ready.
    return super.resetQueue();
  }
  
  @Override
  public void startEncoding() {
    // Recording starts only when not yet configured, right after the encoder starts.
    if (!configured) {
      super.startEncoding();
      CodecFilter.startAudioRecording(name, audioRecord);
    }
  }

  @Override
  public void initWithBundle(Bundle bundle) {
    // The record type is registered in both branches.
    AcsConfigEx.nativeSetRecordType(type, name);
    
    // With "szmg_pullAudio" set, no codec or AudioRecord is created here; only the adapter is
    // opened, with the adjusted media info.
    if (bundle.getBoolean("szmg_pullAudio")) {
      LogHelper.info(name, "szmg_pullAudio call AcsPlayer.openMicrophone() directly.");
      
      final MediaInfo inputMediaInfo = new MediaInfo().fromBundle(type, bundle);
      applyConfig(inputMediaInfo);
      MicrophoneAdapter.getInstance().openMicrophone(inputMediaInfo);
    } else {
      super.initWithBundle(bundle);
    }
  }

  @Override
  public void stopEncoding() {
    // The encoder stops first, then the effects are released, then the recorder is stopped and
    // released.
    super.stopEncoding();
    audioEffects.release();
    CodecFilter.stopAudioRecord(name, audioRecord);
    CodecFilter.releaseAudioRecord(name, audioRecord);
  }

  @Override
  public void onRestart() {
  }

  public final void registerCallbacks() {
    // A parameter that is not a CameraListener, including null, clears the listener.
    callbacks.put("setRecordCallback", new Callback() {
      @Override
      public void deliver(Object param) {
        if (param instanceof CameraListener) {
          frameCallback = (CameraListener) param;
        } else {
          frameCallback = null;
        }
      }
    });
  }

  public final void readAndDispatch() {
    // Each call reads one buffer and queues it, then re-posts 109, so the handler keeps reading
    // until the recorder is paused or stopped.
    if (stopped || !syncMode) return;

    try {
      int read = audioRecord.read(pcmBuffer, 0, pcmBuffer.length);
      queueInput(pcmBuffer, read);
      // keep reading while the recorder is running
      if (!paused && !stopped) {
        postWhat(109);
      }
    } catch (Exception e) {
      LogHelper.error(name, e.toString());
      e.printStackTrace();
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 109:
        readAndDispatch();
        break;
    }
    // Message 109 is still passed on to the base handler after it is handled here.
    return super.handleMessage(msg);
  }

  public final void applyConfig(MediaInfo mediaInfo) {
    DeviceSettings.AudioConfig settings = DeviceInfoHolder.getInstance().getAudioConfig();
    // Only positive settings override the bundle; for example, a settings sampleRate of 0 keeps
    // the bundle's rate, while 48000 replaces it.
    if (settings.sampleRate > 0) {
      mediaInfo.sampleRate = settings.sampleRate;
    }
    if (settings.channels > 0) {
      mediaInfo.channels = settings.channels;
    }
    if (settings.bitrate > 0) {
      mediaInfo.bitrate = settings.bitrate;
    }
    // Falls back to 16 when neither the settings nor the bundle gave a positive bitrate.
    if (mediaInfo.bitrate <= 0) {
      mediaInfo.bitrate = 16;
    }
    mediaInfo.codec = 61;

    LogHelper.info(name, "sampleRate=" + settings.sampleRate + "," + mediaInfo.sampleRate
        + " channels=" + settings.channels + "," + mediaInfo.channels
        + " bitrate=" + settings.bitrate + ',' + mediaInfo.bitrate);
  }

  @Override
  public void onInputAvailable(MediaCodec codec, int index) {
    ByteBuffer buffer = codec.getInputBuffer(index);
    int read = audioRecord.read(pcmBuffer, 0, pcmBuffer.length);
    // A negative read result is clamped to 0, so an empty buffer is queued instead of a negative
    // length reaching put.
    if (read < 0) {
      read = 0;
    }
    if (frameCallback != null) {
      // The old state is saved so a listener failure can log buffer state before and after;
      // encoding continues after the catch.
      int oldBufferPosition = buffer.position();
      int oldBufferLimit = buffer.limit();
      int oldBufferCapacity = buffer.capacity();
      int oldDataPosition = frameSample.data.position();
      int oldDataLimit = frameSample.data.limit();
      int oldDataCapacity = frameSample.data.capacity();

      try {
        ((Buffer) buffer).position(0).limit(read);
        frameSample.fillData(ByteBuffer.wrap(pcmBuffer, 0, read));
        frameCallback.onFrame(type, frameSample);
      } catch (Exception e) {
        LogHelper.error(name, e.toString());
        e.printStackTrace();

        int newBufferPosition = buffer.position();
        int newBufferLimit = buffer.limit();
        int newBufferCapacity = buffer.capacity();
        int newDataPosition = frameSample.data.position();
        int newDataLimit = frameSample.data.limit();
        int newDataCapacity = frameSample.data.capacity();

        LogHelper.infoFormatted(name, "buffer=(%d,%d,%d), (%d,%d,%d)", oldBufferPosition,
            oldBufferLimit, oldBufferCapacity, newBufferPosition, newBufferLimit, newBufferCapacity);
        LogHelper.infoFormatted(name, "data=(%d,%d,%d), (%d,%d,%d)", oldDataPosition,
            oldDataLimit, oldDataCapacity, newDataPosition, newDataLimit, newDataCapacity);
      }
    }

    // This runs whether or not a listener exists, even when read is 0.
    writeInput(index, buffer, pcmBuffer, read);
  }

  @Override
  public void writeInput(int index, ByteBuffer buffer, byte[] data, int read) {
    ((Buffer) buffer).clear();
    buffer.put(data, 0, read);
    ((Buffer) buffer).flip();
    outputSink.onFrame();
    // The timestamp is milliseconds scaled to microseconds, so the sub-millisecond digits are
    // always zero.
    codec.queueInputBuffer(index, 0, buffer.limit(), Clock.currentMillis() * 1000L, 0);
  }
}
