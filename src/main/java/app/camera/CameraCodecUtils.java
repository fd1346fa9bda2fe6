/*
 * Static helpers around the legacy Camera API and MediaCodec. They probe cameras (which one opens,
 * preview size, fixed fps, capability dump), compute display orientation, zoom steps and
 * tap-to-focus areas, and build MediaFormats to configure AVC/AAC encoders and video/audio
 * decoders. Each config method reads "mime" and other keys from a Bundle and falls back to the
 * codec's first supported type when mime is empty. It logs the format, configures the codec, and
 * reports failure as false instead of throwing. Camera probes open a camera by index and release
 * it before returning. applyTapFocus builds its areas through focusRect, which relies on clamp,
 * and configAvcEncoder picks its level through findProfileLevel.
 */
package app.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.acsdk.widget.PlayerFragment;
import app.util.LogHelper;
import display.FrameAspectStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@TargetApi(18)
public final class CameraCodecUtils
  extends MediaHelper
{
  /**
   * Returns the first profile/level pair the codec advertises that equals the requested profile
   * exactly at one of four fixed AVC levels, or null if none matches; a codec listing only other
   * levels (say 5.1) yields null.
   */
  public static MediaCodecInfo.CodecProfileLevel findProfileLevel(MediaCodec codec, int profile)
  {
    // Highest level first, so 4.2 wins over 3.1 when both are offered for the profile.
    int[] levels = {MediaCodecInfo.CodecProfileLevel.AVCLevel42, MediaCodecInfo.CodecProfileLevel.AVCLevel41, MediaCodecInfo.CodecProfileLevel.AVCLevel32, MediaCodecInfo.CodecProfileLevel.AVCLevel31};
    
    MediaCodecInfo codecInfo = codec.getCodecInfo();
    // Supported types are scanned in order, so a match under an earlier mime wins even if a later
    // one offers a higher level.
    for (String mime : codecInfo.getSupportedTypes())
    {
      MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(mime);
      for (int level : levels)
      {
        MediaCodecInfo.CodecProfileLevel[] profileLevels = codecCapabilities.profileLevels;
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevels) {
          if (codecProfileLevel.profile == profile && codecProfileLevel.level == level) {
            return codecProfileLevel;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Builds a video format from mediaInfo dimensions and optional codec-specific data, optionally
   * sets a rotation, and hands configuration to the native helper.
   */
  public static boolean configVideoDecoder(MediaCodec codec, Surface surface, MediaInfo mediaInfo, Bundle config)
  {
    try
    {
      String sps = config.getString("sps");
      String pps = config.getString("pps");
      String mime = config.getString("mime");
      // Bundle.getString returns null for a missing key, which isEmpty treats like an empty
      // string, so the codec's first supported type is used.
      MediaFormat mediaFormat = MediaFormat.createVideoFormat(TextUtils.isEmpty(mime) ? codec.getCodecInfo().getSupportedTypes()[0] : mime, mediaInfo.width, mediaInfo.height);
      if (!TextUtils.isEmpty(sps)) {
        // SPS and PPS arrive as strings and are stored as string csd entries, not byte buffers.
        mediaFormat.setString("csd-0", sps);
      }
      if (!TextUtils.isEmpty(pps)) {
        mediaFormat.setString("csd-1", pps);
      }
      // Only the key's presence matters: any value, even false, turns rotation handling off and
      // leaves rotation-degrees unset.
      if (!config.containsKey("mediaCodecDisableRotation"))
      {
        int videoRotation = FrameAspectStore.getVideoRotation();
        int codecRotation = MediaHelper.nativeGetCodecRotation(mediaInfo, videoRotation, PlayerFragment.activityAutoRotate());
        LogHelper.info("MediaHelper2", "nativeGetCodecRotation(" + mediaInfo.frameOrientation + ":" + MediaHelper.orientationToString(mediaInfo.frameOrientation) + ", " + mediaInfo.orientation + ":" + MediaHelper.orientationToString(mediaInfo.orientation) + ", " + videoRotation + ":" + MediaHelper.rotationToString(videoRotation) + ") = " + codecRotation + ":" + MediaHelper.glRotationToString(codecRotation));
        // Codes 1, 2 and 4 map to 90, 180 and 270 degrees; every other code, including 3, becomes
        // 0.
        switch (codecRotation)
        {
        default: 
          mediaFormat.setInteger("rotation-degrees", 0);
          break;
        case 1: 
          mediaFormat.setInteger("rotation-degrees", 90);
          break;
        case 2: 
          mediaFormat.setInteger("rotation-degrees", 180);
          break;
        case 4: 
          mediaFormat.setInteger("rotation-degrees", 270);
        }
      }
      LogHelper.info("MediaHelper2", "[configVideoDecoder] " + mediaFormat);
      
      // Flags 0 configures a decoder rather than an encoder, rendering to the given surface.
      MediaHelper.nativeConfigVideoDecoder(codec, mediaFormat, surface, 0);
      return true;
    }
    catch (Exception e)
    {
      // Any exception, such as a null config or an empty supported-type array, ends here and the
      // method returns false.
      LogHelper.error("MediaHelper2", e.toString());
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * Picks "continuous-video" for video or "macro" otherwise, but only when the camera lists both;
   * otherwise it takes the first mode listed.
   */
  public static String chooseFocusMode(Camera camera, boolean video)
  {
    List<String> supportedFocusModes = camera.getParameters().getSupportedFocusModes();
    if ((supportedFocusModes != null) && (!supportedFocusModes.isEmpty()))
    {
      LogHelper.info("MediaHelper2", "getSupportedFocusModes() = " + supportedFocusModes.toString());
      if ((supportedFocusModes.contains("continuous-video")) && (supportedFocusModes.contains("macro"))) {
        return video ? "continuous-video" : "macro";
      }
      return supportedFocusModes.get(0);
    }
    // No focus modes reported yields an empty string, not null.
    return "";
  }
  
  /**
   * Needs API 21 for getAudioCapabilities. Opus streams also get a sample-rate check and generated
   * csd-0/csd-1 headers.
   */
  @TargetApi(21)
  public static boolean configAudioDecoder(MediaCodec codec, MediaInfo mediaInfo, Bundle config)
  {
    try
    {
      String mime = config.getString("mime");
      if (TextUtils.isEmpty(mime)) {
        mime = codec.getCodecInfo().getSupportedTypes()[0];
      }
      MediaFormat mediaFormat = MediaFormat.createAudioFormat(mime, mediaInfo.sampleRate, mediaInfo.channels);
      if (mime.equals("audio/opus"))
      {
        MediaCodecInfo.CodecCapabilities codecCapabilities = codec.getCodecInfo().getCapabilitiesForType(mime);
        MediaCodecInfo.AudioCapabilities audioCaps = codecCapabilities.getAudioCapabilities();
        int[] sampleRates = audioCaps.getSupportedSampleRates();
        // When the codec reports no rate list, the check is skipped and configuration proceeds.
        if ((sampleRates != null) && (sampleRates.length > 0))
        {
          boolean isSupportedXRate = false;
          String rateList = "";
          
          for (int rate : sampleRates)
          {
            rateList = rateList + rate + ",";
            if (rate == mediaInfo.sampleRate) {
              isSupportedXRate = true;
            }
          }
          // For example, rates 8000,16000,48000 with sampleRate 44100 throw here; the catch below
          // turns it into a false return.
          if (!isSupportedXRate) {
            throw new RuntimeException("[" + mime + "] getSupportedSampleRates=" + rateList + " sampleRate=" + mediaInfo.sampleRate);
          }
        }
        mediaFormat.setByteBuffer("csd-0", MediaInfo.createOpusCsd0(mediaInfo.sampleRate, mediaInfo.channels));
        mediaFormat.setByteBuffer("csd-1", MediaInfo.createOpusCsd1());
      }
      LogHelper.info("MediaHelper2", "[configAudioDecoder] " + mediaFormat);
      codec.configure(mediaFormat, null, null, 0);
      return true;
    }
    catch (Exception e)
    {
      LogHelper.error("MediaHelper2", e.toString());
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * Returns {long side, short side}, replaced by an exact match or else the supported size whose
   * aspect ratio is nearest the request. Camera.open exceptions propagate to the caller.
   */
  public static int[] findPreviewSize(int cameraId, int width, int height)
  {
    int[] previewSize = new int[2];
    // Landscape order: a request of 720x1280 becomes {1280, 720} with target ratio about 1.78.
    previewSize[0] = Math.max(width, height);
    previewSize[1] = Math.min(width, height);
    float targetRatio = (float) previewSize[0] / previewSize[1];
    
    Camera camera = Camera.open(cameraId);
    try
    {
      List<Camera.Size> previewSizes = camera.getParameters().getSupportedPreviewSizes();
      float bestRatioDiff = -1.0F;
      if ((previewSizes == null) || (previewSizes.isEmpty())) {
        // With no supported sizes, the landscape-ordered request is returned unchanged.
        return previewSize;
      }
      for (Camera.Size size : previewSizes)
      {
        // The exact-match test uses width and height as passed, not the reordered pair.
        if ((size.width == width) && (size.height == height))
        {
          previewSize[0] = size.width;
          previewSize[1] = size.height;
          break;
        }
        float ratioDiff = Math.abs((float) size.width / size.height - targetRatio);
        // Strict less-than keeps the first size among equal ratio differences.
        if ((bestRatioDiff < 0.0F) || (ratioDiff < bestRatioDiff))
        {
          previewSize[0] = size.width;
          previewSize[1] = size.height;
          bestRatioDiff = ratioDiff;
        }
      }
      return previewSize;
    }
    finally
    {
      // Runs on every path, including the early return, so the probe never keeps the camera open.
      camera.release();
    }
  }
  
  /**
   * For example, clamp(1200, -1000, 1000) gives 1000 and clamp(-5, 0, 10) gives 0.
   */
  public static int clamp(int value, int min, int max)
  {
    if (value > max) {
      value = max;
    } else if (value < min) {
      value = min;
    }
    return value;
  }
  
  /**
   * Configures an AAC-LC encoder with no surface or crypto.
   */
  public static boolean configAacEncoder(MediaCodec codec, MediaInfo mediaInfo, Bundle config)
  {
    try
    {
      String mime = config.getString("mime");
      MediaFormat mediaFormat = MediaFormat.createAudioFormat(TextUtils.isEmpty(mime) ? codec.getCodecInfo().getSupportedTypes()[0] : mime, mediaInfo.sampleRate, mediaInfo.channels);
      // mediaInfo.bitrate is taken as kbps: 128 becomes 128000 bps.
      mediaFormat.setInteger("bitrate", mediaInfo.bitrate * 1000);
      // Profile value 2 is the AAC LC object type.
      mediaFormat.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC);
      LogHelper.info("MediaHelper2", "[configAacEncoder] " + mediaFormat);
      codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
      return true;
    }
    catch (Exception e)
    {
      LogHelper.error("MediaHelper2", e.toString());
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * Formats three codes as "value:name" pairs, the last named as a rotation rather than an
   * orientation.
   */
  public static String describeRotation(int up, int left, int right)
  {
    return up + ":" + MediaHelper.orientationToString(up) + ", " + left + ":" + MediaHelper.orientationToString(left) + ", " + right + ":" + MediaHelper.rotationToString(right);
  }
  
  /**
   * Maps a view point into the camera area space of -1000..1000 and returns a square of side
   * 300*focusLevel centred there, clipped per edge.
   */
  public static Rect focusRect(float x, float y, float focusLevel, int previewWidth, int previewHeight)
  {
    // Truncates toward zero: level 1.5 gives 450, so halfWidth is 225.
    int focusWidth = ((Float) (300.0f * focusLevel)).intValue();
    int unitX = (int) (2000.0f * (x / previewWidth) - 1000.0f);
    int unitY = (int) (2000.0f * (y / previewHeight) - 1000.0f);
    
    int halfWidth = focusWidth / 2;
    // At x=540, y=960 in a 1080x1920 view with level 1, unit is (0,0) and the rect is
    // (-150,-150,150,150). At x=0 the left edge clamps to -1000 and the right edge is -850, so
    // edge squares shrink.
    RectF focusRectF = new RectF(
        clamp(unitX - halfWidth, -1000, 1000), clamp(unitY - halfWidth, -1000, 1000), 
        clamp(unitX + halfWidth, -1000, 1000), clamp(unitY + halfWidth, -1000, 1000));
    
    return new Rect(Math.round(focusRectF.left), Math.round(focusRectF.top), 
        Math.round(focusRectF.right), Math.round(focusRectF.bottom));
  }
  
  /**
   * Distance between pointers 0 and 1, so the event needs at least two pointers: (0,0) and (3,4)
   * give 5.
   */
  public static float getPointerSpan(MotionEvent event)
  {
    float f1 = event.getX(0) - event.getX(1);
    float f2 = event.getY(0) - event.getY(1);
    return (float)Math.sqrt(f1 * f1 + f2 * f2);
  }
  
  /**
   * Configures an AVC encoder at constant bitrate, adding profile and level only when
   * findProfileLevel finds a match.
   */
  public static boolean configAvcEncoder(MediaCodec codec, MediaInfo mediaInfo, Bundle config)
  {
    try
    {
      int profile = mediaInfo.profile;
      // A missing or non-positive profile falls back to Main.
      if (profile <= 0) {
        profile = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
      }
      // Bundle.getInt returns 0 when the key is absent, so the caller must supply a real color
      // format.
      int colorFormat = config.getInt("colorFormat");
      String mime = config.getString("mime");
      MediaFormat mediaFormat = MediaFormat.createVideoFormat(TextUtils.isEmpty(mime) ? codec.getCodecInfo().getSupportedTypes()[0] : mime, mediaInfo.width, mediaInfo.height);
      mediaFormat.setInteger("color-format", colorFormat);
      mediaFormat.setInteger("bitrate", mediaInfo.bitrate * 1000);
      mediaFormat.setInteger("frame-rate", mediaInfo.fps);
      
      // When no level matches, the format carries no profile or level keys and the codec chooses
      // its own.
      MediaCodecInfo.CodecProfileLevel codecProfileLevel = findProfileLevel(codec, profile);
      if (codecProfileLevel != null)
      {
        mediaFormat.setInteger("profile", codecProfileLevel.profile);
        mediaFormat.setInteger("level", codecProfileLevel.level);
      }
      mediaFormat.setInteger("i-frame-interval", mediaInfo.iframeInterval);
      // Bitrate mode 2 is constant bitrate.
      mediaFormat.setInteger("bitrate-mode", MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
      LogHelper.info("MediaHelper2", "[configAvcEncoder] " + mediaFormat);
      codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
      return true;
    }
    catch (Exception e)
    {
      LogHelper.error("MediaHelper2", e.toString());
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * Fills focus and metering areas around the touch point in the given parameters and returns the
   * same object. Nothing is applied to a camera here; the caller passes it to
   * Camera.setParameters.
   */
  public static Camera.Parameters applyTapFocus(View view, MotionEvent event, Camera.Parameters parameters)
  {
    int viewWidth = view.getWidth();
    int viewHeight = view.getHeight();
    
    Rect focusArea = focusRect(event.getX(), event.getY(), 1.0F, viewWidth, viewHeight);
    // Metering uses a 450-unit square against 300 for focus, both centred on the same point.
    Rect meteringArea = focusRect(event.getX(), event.getY(), 1.5F, viewWidth, viewHeight);
    List<Camera.Area> areas;
    if (parameters.getMaxNumFocusAreas() > 0)
    {
      areas = new ArrayList();
      // Weight 800 on the single area, within Camera.Area's 1..1000 range.
      areas.add(new Camera.Area(focusArea, 800));
      parameters.setFocusAreas(areas);
    }
    else
    {
      LogHelper.warn("MediaHelper2", "focus areas not supported");
    }
    if (parameters.getMaxNumMeteringAreas() > 0)
    {
      areas = new ArrayList();
      areas.add(new Camera.Area(meteringArea, 800));
      parameters.setMeteringAreas(areas);
    }
    else
    {
      LogHelper.warn("MediaHelper2", "metering areas not supported");
    }
    // Macro mode is set whether or not the camera lists it or supports focus areas.
    parameters.setFocusMode("macro");
    return parameters;
  }
  
  /**
   * Returns the fixed-rate preview fps (min equal to max) closest to wanted, or wanted itself when
   * none is closer. Variable ranges are ignored.
   */
  public static int findClosestFps(int camera_id, int wanted)
  {
      // preview fps ranges are given in thousandths of a frame per second
      int wantedSec = wanted * 1000;
      // Starting bestDiff at wantedSec means a range counts only if strictly closer than zero fps
      // would be. For wanted 30, a [15000,15000] range qualifies; for [24000,30000] the min and
      // max differ, so it is skipped.
      int best = wantedSec;
      int bestDiff = wantedSec;

      Camera mCamera = null;
      try
      {
          mCamera = Camera.open(camera_id);
          Camera.Parameters p = mCamera.getParameters();
          List<int[]> fps = p.getSupportedPreviewFpsRange();
  
          Iterator<int[]> it = fps.iterator();
          while (it.hasNext())
          {
              int[] next = it.next();
              if (next[0] == next[1])
              {
                  int diff = Math.abs(wantedSec - next[0]);
                  // Strict less-than keeps the earliest range among equal distances.
                  if (diff < bestDiff)
                  {
                      best = next[0];
                      bestDiff = diff;
                  }
              }
          }
      }
      catch (Exception e)
      {
          // keep the best match found so far
      }
      finally
      {
          if (mCamera != null)
          {
              mCamera.release();
          }
      }
      // Integer division truncates: a best range of 29970 returns 29.
      return best / 1000;

  }
  
  /**
   * Returns cameraId if it opens, otherwise the lowest index that opens, or -1. Each camera is
   * released at once, so this only probes.
   */
  public static int findAvailableCamera(int cameraId)
  {
    Camera camera = null;
    try
    {
      camera = Camera.open(cameraId);
    }
    catch (Exception openError)
    {
      LogHelper.error("MediaHelper2", "Camera.open(" + cameraId + ") " + openError.toString());
    }
    finally
    {
      if (camera != null)
      {
        camera.release();
        return cameraId;
      }
      if (camera != null) {
        camera.release();
      }
    }
    // The loop starts at 0 and may reopen the id that just failed.
    int camCount = Camera.getNumberOfCameras();
    for (int i = 0; i < camCount; i++)
    {
      camera = null;
      try
      {
        camera = Camera.open(i);
      }
      catch (Exception openError)
      {
        LogHelper.error("MediaHelper2", "Camera.open(" + i + ") " + openError.toString());
      }
      if (camera != null)
      {
        camera.release();
        return i;
      }
    }
    return -1;
  }
  
  /**
   * Returns null when there are no cameras or building the JSON fails. Otherwise it returns an
   * object with action "reportCameraCapabilities" and a data array of each camera's flattened
   * parameter string.
   */
  public static JSONObject getCameraCapabilities()
  {
    int cnt = Camera.getNumberOfCameras();
    if (cnt <= 0) {
      return null;
    }

        try
        {
    
            JSONObject report = new JSONObject();
            report.put("action", "reportCameraCapabilities");
            JSONArray cameraParameters = new JSONArray();

            Camera camera = null;
            int i = 0;
            while (i < cnt)
            {
                try
                {
                    camera = Camera.open(i);
                    // A camera that fails to open is logged and contributes no entry, so the array
                    // can be shorter than the camera count.
                    cameraParameters.put(camera.getParameters().flatten());
                }
                catch (Exception e)
                {
                    LogHelper.error("MediaHelper2", e.toString());
                    e.printStackTrace();
                }
                finally
                {
                    if (camera != null) {
                        camera.release();
                    }
                }
                i++;
            }
    
            // JSONObject.put returns the object itself, so this returns the finished report.
            return report.put("data", cameraParameters);
            
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;

  }
  
  /**
   * Computes the preview rotation in degrees for the camera's mounting and the current screen
   * rotation, mirrored for front cameras.
   */
  public static int getDisplayOrientation(Context context, int cameraId)
  {
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, cameraInfo);
    int rotation = ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getRotation();
    int degrees = 0;
    switch (rotation)
    {
    case Surface.ROTATION_90: 
      degrees = 90;
      break;
    case Surface.ROTATION_180: 
      degrees = 180;
      break;
    case Surface.ROTATION_270: 
      degrees = 270;
    }
    int result;
    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
    {
      // Front camera with orientation 270 at ROTATION_90 gives (270+90)%360 = 0, then (360-0)%360
      // = 0. A back camera at 90 with ROTATION_0 gives 90.
      result = (cameraInfo.orientation + degrees) % 360;
      result = (360 - result) % 360;
    }
    else
    {
      result = (cameraInfo.orientation - degrees + 360) % 360;
    }
    return result;
  }
  
  /**
   * Moves the zoom index by one step and applies it straight to the camera; unsupported zoom only
   * logs.
   */
  public static void adjustZoom(Camera camera, boolean zoomIn)
  {
    Camera.Parameters parameters = camera.getParameters();
    if (parameters.isZoomSupported()) { int maxZoom = parameters.getMaxZoom();
      
      int zoom = parameters.getZoom();
      // Zooming out, or asking to zoom in at maxZoom, steps down by one but never below 0; only
      // zoom-in below the maximum steps up.
      if ((!zoomIn) || (zoom >= maxZoom))
      {
			if (zoom > 0) { zoom--; }
      }
      else
      {
    	    zoom++; 
      }
      parameters.setZoom(zoom);
      camera.setParameters(parameters);
    } else {
      LogHelper.warn("MediaHelper2", "zoom not supported");
    }
  }
}
