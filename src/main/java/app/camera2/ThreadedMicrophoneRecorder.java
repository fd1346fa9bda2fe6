/*
 * Captures microphone PCM on its own filter thread, with no encoder, and offers raw 10 ms chunks
 * to the listener. onThreadStart creates the recorder with noise suppression and echo cancellation
 * and fills in the sample's format fields. start then begins recording. processOnce reads into the
 * shared sample's direct buffer and offers it whenever bytes arrive, and onThreadExit releases the
 * effects and recorder.
 */
package app.camera2;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.MicrophoneAdapter;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;

import app.util.LogHelper;
import app.camera.CodecFilter;
import app.camera.Sink;
import sender.filter.SenderFilter;
import app.camera.ThreadFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ThreadedMicrophoneRecorder extends ThreadFilter {

  public AudioRecord audioRecord;
  public final FrameSample frameSample = new FrameSample();

  public final AudioEffects audioEffects = new AudioEffects();

  public ThreadedMicrophoneRecorder(Sink capturer) {
    super("MicrophoneRecorder2", 1, capturer);
  }

  @Override
  public void initWithBundle(Bundle bundle) {
    super.initWithBundle(bundle);
    AcsConfigEx.nativeSetRecordType(type, name);
  }

  @Override
  public void onThreadStart() {
    MediaInfo inputMediaInfo = new MediaInfo().fromBundle(type, lastBundle);
    // The codec value is also copied into frameSample.type below.
    inputMediaInfo.codec = 101;

    int channelConfig = (inputMediaInfo.channels == 1)
          ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
    int audioBufferSize = AudioRecord.getMinBufferSize(inputMediaInfo.sampleRate, channelConfig,
        AudioFormat.ENCODING_PCM_16BIT);

    // 10 ms of 16-bit PCM
    int read = inputMediaInfo.channels * 2 * (inputMediaInfo.sampleRate / 100);
    frameSample.trackId = type;
    frameSample.type = inputMediaInfo.codec;
    frameSample.sampleRate = inputMediaInfo.sampleRate;
    frameSample.channels = inputMediaInfo.channels;
    // The buffer holds exactly one 10 ms chunk; stereo at 48000 Hz gives 2 * 2 * 480 = 1920 bytes.
    frameSample.data = ByteBuffer.allocateDirect(read);
    
    audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, inputMediaInfo.sampleRate,
        channelConfig, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize);

    // On failure audioRecord stays null, so start does nothing and processOnce only yields.
    if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
      CodecFilter.releaseAudioRecord(name, audioRecord);
      audioRecord = null;
      LogHelper.error(name, "AudioRecord.getState() != AudioRecord.STATE_INITIALIZED");
      return;
    }

    audioEffects.setNoiseSuppressorEnabled(true);
    audioEffects.setEchoCancelerEnabled(true);
    audioEffects.attach(audioRecord.getAudioSessionId());

    // The microphone adapter is opened only when the listener is the audio source sent upstream.
    if (listener instanceof SenderFilter) {
      MicrophoneAdapter.getInstance().openMicrophone(inputMediaInfo);
    }
  }
  
  @Override
  public void start() {
    if (audioRecord != null) {
      CodecFilter.startAudioRecording(name, audioRecord);
    }
  }

  @Override
  public void processOnce() {
    if (audioRecord == null) {
      Thread.yield();
      return;
    }
    ((Buffer) frameSample.data).clear();
    // After the read, position and limit are set by hand so that only the bytes read are exposed.
    int read = audioRecord.read(frameSample.data, frameSample.data.capacity());
    if (read > 0) {
      ((Buffer) frameSample.data).position(0).limit(read);
      // The same frameSample instance and buffer are reused for every offer, and the next read
      // overwrites them.
      listener.offer(frameSample);
    }
    Thread.yield();
  }

  @Override
  public void onThreadExit() {
    // The effects are released before the recorder is stopped and released.
    audioEffects.release();
    CodecFilter.stopAudioRecord(name, audioRecord);
    CodecFilter.releaseAudioRecord(name, audioRecord);
  }
}
