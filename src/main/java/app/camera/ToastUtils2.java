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
public final class ToastUtils2
  extends MediaHelper
{
  public static MediaCodecInfo.CodecProfileLevel findProfileLevel(MediaCodec paramMediaCodec, int paramInt)
  {
    // Levels are tried in this order, so the first of them that the codec pairs with the wanted
    // profile wins. Returns null when no supported type offers the profile at any of these levels.
    int[] levels = {8192, 4096, 1024, 512};
    
    MediaCodecInfo codecInfo = paramMediaCodec.getCodecInfo();
    for (String str : codecInfo.getSupportedTypes())
    {
      MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(str);
      for (int level : levels)
      {
        MediaCodecInfo.CodecProfileLevel[] profileLevels = codecCapabilities.profileLevels;
        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevels) {
          if (codecProfileLevel.profile == paramInt && codecProfileLevel.level == level) {
            return codecProfileLevel;
          }
        }
      }
    }
    return null;
  }
  
  public static boolean configVideoDecoder(MediaCodec paramMediaCodec, Surface paramSurface, MediaInfo paramMediaInfo, Bundle paramBundle)
  {
    try
    {
      // Parameter sets are copied into csd-0 and csd-1 only when present, so an empty value leaves
      // them out of the format.
      String str1 = paramBundle.getString("sps");
      String str2 = paramBundle.getString("pps");
      String str3 = paramBundle.getString("mime");
      // With no mime in the bundle, the codec's first supported type is used.
      MediaFormat mediaFormat = MediaFormat.createVideoFormat(TextUtils.isEmpty(str3) ? paramMediaCodec.getCodecInfo().getSupportedTypes()[0] : str3, paramMediaInfo.width, paramMediaInfo.height);
      if (!TextUtils.isEmpty(str1)) {
        mediaFormat.setString("csd-0", str1);
      }
      if (!TextUtils.isEmpty(str2)) {
        mediaFormat.setString("csd-1", str2);
      }
      // The rotation step is skipped whenever the bundle contains the key, whatever its value.
      if (!paramBundle.containsKey("mediaCodecDisableRotation"))
      {
        int i = FrameAspectStore.h();
        int j = MediaHelper.nativeGetCodecRotation(paramMediaInfo, i, PlayerFragment.activityAutoRotate());
        LogHelper.info("MediaHelper2", "nativeGetCodecRotation(" + paramMediaInfo.frameOrientation + ":" + MediaHelper.orientationToString(paramMediaInfo.frameOrientation) + ", " + paramMediaInfo.orientation + ":" + MediaHelper.orientationToString(paramMediaInfo.orientation) + ", " + i + ":" + MediaHelper.rotationToString(i) + ") = " + j + ":" + MediaHelper.glRotationToString(j));
        // Codec rotation codes 1, 2 and 4 map to 90, 180 and 270 degrees. Any other code,
        // including 0, means no rotation.
        switch (j)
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
      
      // Every failure is logged and reported as false, not thrown.
      MediaHelper.nativeConfigVideoDecoder(paramMediaCodec, mediaFormat, paramSurface, 0);
      return true;
    }
    catch (Exception localException)
    {
      LogHelper.error("MediaHelper2", localException.toString());
      localException.printStackTrace();
    }
    return false;
  }
  
  /**
   * Continuous-video or macro is chosen only when both are supported. Otherwise the first listed
   * mode is returned, and an empty string when the list is null or empty.
   */
  public static String chooseFocusMode(Camera paramCamera, boolean paramBoolean)
  {
    List<String> supportedFocusModes = paramCamera.getParameters().getSupportedFocusModes();
    if ((supportedFocusModes != null) && (!supportedFocusModes.isEmpty()))
    {
      LogHelper.info("MediaHelper2", "getSupportedFocusModes() = " + supportedFocusModes.toString());
      if ((supportedFocusModes.contains("continuous-video")) && (supportedFocusModes.contains("macro"))) {
        return paramBoolean ? "continuous-video" : "macro";
      }
      return supportedFocusModes.get(0);
    }
    return "";
  }
  
  @TargetApi(21)
  public static boolean configAudioDecoder(MediaCodec paramMediaCodec, MediaInfo paramMediaInfo, Bundle paramBundle)
  {
    try
    {
      String str = paramBundle.getString("mime");
      if (TextUtils.isEmpty(str)) {
        str = paramMediaCodec.getCodecInfo().getSupportedTypes()[0];
      }
      MediaFormat mediaFormat = MediaFormat.createAudioFormat(str, paramMediaInfo.sampleRate, paramMediaInfo.channels);
      // Opus needs a sample rate the codec lists, plus both csd buffers. An unlisted rate throws,
      // which is caught below and turns into false.
      if (str.equals("audio/opus"))
      {
        MediaCodecInfo.CodecCapabilities codecCapabilities = paramMediaCodec.getCodecInfo().getCapabilitiesForType(str);
        MediaCodecInfo.AudioCapabilities audioCaps = codecCapabilities.getAudioCapabilities();
        int[] sampleRates = audioCaps.getSupportedSampleRates();
        // A null or empty rate list skips the rate check entirely.
        if ((sampleRates != null) && (sampleRates.length > 0))
        {
          boolean isSupportedXRate = false;
          String localObject = "";
          
          for (int rate : sampleRates)
          {
            localObject = (String)localObject + rate + ",";
            if (rate == paramMediaInfo.sampleRate) {
              isSupportedXRate = true;
            }
          }
          if (!isSupportedXRate) {
            throw new RuntimeException("[" + str + "] getSupportedSampleRates=" + (String)localObject + " sampleRate=" + paramMediaInfo.sampleRate);
          }
        }
        mediaFormat.setByteBuffer("csd-0", MediaInfo.createOpusCsd0(paramMediaInfo.sampleRate, paramMediaInfo.channels));
        mediaFormat.setByteBuffer("csd-1", MediaInfo.createOpusCsd1());
      }
      LogHelper.info("MediaHelper2", "[configAudioDecoder] " + mediaFormat);
      // Flag 0 configures the codec as a decoder.
      paramMediaCodec.configure(mediaFormat, null, null, 0);
      return true;
    }
    catch (Exception localException)
    {
      LogHelper.error("MediaHelper2", localException.toString());
      localException.printStackTrace();
    }
    return false;
  }
  
  public static int[] findPreviewSize(int cameraId, int width, int height)
  {
    // The result is ordered long side first. A 720x1280 request becomes 1280x720, with a target
    // ratio of about 1.78.
    int[] localint = new int[2];
    localint[0] = Math.max(width, height);
    localint[1] = Math.min(width, height);
    float localFloat1 = (float) localint[0] / localint[1];
    
    // Opening the camera throws before the try, so no release is needed on that path.
    Camera camera = Camera.open(cameraId);
    try
    {
      List<Camera.Size> localList = camera.getParameters().getSupportedPreviewSizes();
      float localFloat2 = -1.0F;
      // With no size list, the normalised request is returned as it is.
      if ((localList == null) || (localList.isEmpty())) {
        return localint;
      }
      for (Camera.Size size : localList)
      {
        // An exact match on the caller's own width and height ends the search. Otherwise the
        // nearest aspect ratio wins, and on a tie the earlier size is kept.
        if ((size.width == width) && (size.height == height))
        {
          localint[0] = size.width;
          localint[1] = size.height;
          break;
        }
        float localFloat3 = Math.abs((float) size.width / size.height - localFloat1);
        if ((localFloat2 < 0.0F) || (localFloat3 < localFloat2))
        {
          localint[0] = size.width;
          localint[1] = size.height;
          localFloat2 = localFloat3;
        }
      }
      return localint;
    }
    finally
    {
      camera.release();
    }
  }
  
  /**
   * When min is greater than max, any value above max comes back as max.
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
  
  public static boolean configAacEncoder(MediaCodec paramMediaCodec, MediaInfo paramMediaInfo, Bundle paramBundle)
  {
    try
    {
      String str = paramBundle.getString("mime");
      MediaFormat mediaFormat = MediaFormat.createAudioFormat(TextUtils.isEmpty(str) ? paramMediaCodec.getCodecInfo().getSupportedTypes()[0] : str, paramMediaInfo.sampleRate, paramMediaInfo.channels);
      // The bitrate is given in kbps and the format takes bps, so 128 becomes 128000.
      mediaFormat.setInteger("bitrate", paramMediaInfo.bitrate * 1000);
      // Profile value 2 is the AAC LC object type.
      mediaFormat.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC);
      LogHelper.info("MediaHelper2", "[configAacEncoder] " + mediaFormat);
      // Flag 1 configures the codec as an encoder.
      paramMediaCodec.configure(mediaFormat, null, null, 1);
      return true;
    }
    catch (Exception localException)
    {
      LogHelper.error("MediaHelper2", localException.toString());
      localException.printStackTrace();
    }
    return false;
  }
  
  public static String describeRotation(int up, int left, int right)
  {
    return up + ":" + MediaHelper.orientationToString(up) + ", " + left + ":" + MediaHelper.orientationToString(left) + ", " + right + ":" + MediaHelper.rotationToString(right);
  }
  
  /**
   * Maps a view point into the camera's -1000..1000 area space. With an 800-wide view, x = 200
   * gives 2000 * 0.25 - 1000 = -500. A focusLevel of 1 makes a 300-unit square, clamped at the
   * edges.
   */
  public static Rect focusRect(float x, float y, float focusLevel, int previewWidth, int previewHeight)
  {
    int focusWidth = ((Float) (300.0f * focusLevel)).intValue();
    int unitX = (int) (2000.0f * (x / previewWidth) - 1000.0f);
    int unitY = (int) (2000.0f * (y / previewHeight) - 1000.0f);
    
    int halfWidth = focusWidth / 2;
    RectF focusRectF = new RectF(
        clamp(unitX - halfWidth, -1000, 1000), clamp(unitY - halfWidth, -1000, 1000), 
        clamp(unitX + halfWidth, -1000, 1000), clamp(unitY + halfWidth, -1000, 1000));
    
    return new Rect(Math.round(focusRectF.left), Math.round(focusRectF.top), 
        Math.round(focusRectF.right), Math.round(focusRectF.bottom));
  }
  
  /**
   * Needs at least two pointers. Returns the distance between pointer 0 and pointer 1.
   */
  public static float getPointerSpan(MotionEvent paramMotionEvent)
  {
    float f1 = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
    float f2 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
    return (float)Math.sqrt(f1 * f1 + f2 * f2);
  }
  
  public static boolean configAvcEncoder(MediaCodec paramMediaCodec, MediaInfo paramMediaInfo, Bundle paramBundle)
  {
    try
    {
      int profile = paramMediaInfo.profile;
      // A profile of 0 or less falls back to profile 2.
      if (profile <= 0) {
        profile = 2;
      }
      int colorFormat = paramBundle.getInt("colorFormat");
      String mime = paramBundle.getString("mime");
      MediaFormat mediaFormat = MediaFormat.createVideoFormat(TextUtils.isEmpty(mime) ? paramMediaCodec.getCodecInfo().getSupportedTypes()[0] : mime, paramMediaInfo.width, paramMediaInfo.height);
      mediaFormat.setInteger("color-format", colorFormat);
      mediaFormat.setInteger("bitrate", paramMediaInfo.bitrate * 1000);
      mediaFormat.setInteger("frame-rate", paramMediaInfo.fps);
      
      // Profile and level are set only when the codec offers the profile at one of the preferred
      // levels. Otherwise the codec's default is used.
      MediaCodecInfo.CodecProfileLevel codecProfileLevel = findProfileLevel(paramMediaCodec, profile);
      if (codecProfileLevel != null)
      {
        mediaFormat.setInteger("profile", codecProfileLevel.profile);
        mediaFormat.setInteger("level", codecProfileLevel.level);
      }
      mediaFormat.setInteger("i-frame-interval", paramMediaInfo.iframeInterval);
      // Bitrate mode 2 is constant bitrate.
      mediaFormat.setInteger("bitrate-mode", MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
      LogHelper.info("MediaHelper2", "[configAvcEncoder] " + mediaFormat);
      paramMediaCodec.configure(mediaFormat, null, null, 1);
      return true;
    }
    catch (Exception localException)
    {
      LogHelper.error("MediaHelper2", localException.toString());
      localException.printStackTrace();
    }
    return false;
  }
  
  public static Camera.Parameters applyTapFocus(View paramView, MotionEvent paramMotionEvent, Camera.Parameters paramParameters)
  {
    int i = paramView.getWidth();
    int j = paramView.getHeight();
    
    // The metering area is 1.5 times the size of the focus area. Both are centred on the touch
    // point.
    Rect localRect1 = focusRect(paramMotionEvent.getX(), paramMotionEvent.getY(), 1.0F, i, j);
    Rect localRect2 = focusRect(paramMotionEvent.getX(), paramMotionEvent.getY(), 1.5F, i, j);
    Object localObject;
    if (paramParameters.getMaxNumFocusAreas() > 0)
    {
      localObject = new ArrayList();
      ((List<Camera.Area>)localObject).add(new Camera.Area(localRect1, 800));
      paramParameters.setFocusAreas((List)localObject);
    }
    else
    {
      LogHelper.warn("MediaHelper2", "focus areas not supported");
    }
    if (paramParameters.getMaxNumMeteringAreas() > 0)
    {
      localObject = new ArrayList();
      ((List<Camera.Area>)localObject).add(new Camera.Area(localRect2, 800));
      paramParameters.setMeteringAreas((List)localObject);
    }
    else
    {
      LogHelper.warn("MediaHelper2", "metering areas not supported");
    }
    // The macro mode is set even when focus areas are not supported.
    paramParameters.setFocusMode("macro");
    return paramParameters;
  }
  
  public static int findClosestFps(int camera_id, int wanted)
  {
      // preview fps ranges are given in thousandths of a frame per second
      int wantedSec = wanted * 1000;
      // If no fixed range is closer, the wanted rate itself is returned. Only ranges with equal
      // min and max are considered.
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
                  // A difference must be strictly smaller than the wanted rate to replace it. A
                  // wanted value of 0 therefore always returns 0.
                  int diff = Math.abs(wantedSec - next[0]);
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
      // Integer division turns 29970 into 29.
      return best / 1000;

  }
  
  /**
   * Tries the requested camera first, then every index in order. Each camera is only probed and
   * released. Returns -1 when none can be opened.
   */
  public static int findAvailableCamera(int paramInt)
  {
    Camera localCamera = null;
    try
    {
      localCamera = Camera.open(paramInt);
    }
    catch (Exception localException1)
    {
      LogHelper.error("MediaHelper2", "Camera.open(" + paramInt + ") " + localException1.toString());
    }
    finally
    {
      if (localCamera != null)
      {
        localCamera.release();
        return paramInt;
      }
      if (localCamera != null) {
        localCamera.release();
      }
    }
    int camCount = Camera.getNumberOfCameras();
    for (int i = 0; i < camCount; i++)
    {
      localCamera = null;
      try
      {
        localCamera = Camera.open(i);
      }
      catch (Exception localException2)
      {
        LogHelper.error("MediaHelper2", "Camera.open(" + i + ") " + localException2.toString());
      }
      if (localCamera != null)
      {
        localCamera.release();
        return i;
      }
    }
    return -1;
  }
  
  public static JSONObject getCameraCapabilities()
  {
    int cnt = Camera.getNumberOfCameras();
    if (cnt <= 0) {
      return null;
    }

        try
        {
    
            JSONObject localJSONObject = new JSONObject();
            localJSONObject.put("action", "reportCameraCapabilities");
            JSONArray localJSONArray = new JSONArray();

            // The camera from a previous pass is not reset, so it may be released again if a later
            // open fails.
            Camera localCamera = null;
            int i = 0;
            while (i < cnt)
            {
                try
                {
                    localCamera = Camera.open(i);
                    // Each camera's flattened parameters are appended in index order. A camera
                    // that fails to open is left out of the array.
                    localJSONArray.put(localCamera.getParameters().flatten());
                }
                catch (Exception localException)
                {
                    LogHelper.error("MediaHelper2", localException.toString());
                    localException.printStackTrace();
                }
                finally
                {
                    if (localCamera != null) {
                        localCamera.release();
                    }
                }
                i++;
            }
    
            return localJSONObject.put("data", localJSONArray);
            
        } catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return null;

  }
  
  public static int getDisplayOrientation(Context context, int cameraId)
  {
    Camera.CameraInfo localCameraInfo = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, localCameraInfo);
    // Display rotation codes 0..3 stand for 0, 90, 180 and 270 degrees.
    int rotation = ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getRotation();
    int degrees = 0;
    switch (rotation)
    {
    case 1: 
      degrees = 90;
      break;
    case 2: 
      degrees = 180;
      break;
    case 3: 
      degrees = 270;
    }
    int result;
    // Facing 1 is the front camera, which is mirrored. With a sensor at 270 and a display at 90
    // this gives (360 - 0) % 360 = 0. A back camera at 90 with a display at 90 also gives 0.
    if (localCameraInfo.facing == 1)
    {
      result = (localCameraInfo.orientation + degrees) % 360;
      result = (360 - result) % 360;
    }
    else
    {
      result = (localCameraInfo.orientation - degrees + 360) % 360;
    }
    return result;
  }
  
  public static void adjustZoom(Camera camera, boolean zoomIn)
  {
    Camera.Parameters parameters = camera.getParameters();
    if (parameters.isZoomSupported()) { int i = parameters.getMaxZoom();
      
      int j = parameters.getZoom();
      // Zooms in one step only below the maximum. Otherwise it zooms out, never below 0, so a
      // zoom-in request at the maximum steps back down.
      if ((!zoomIn) || (j >= i))
      {
			if (j > 0) { j--; }
      }
      else
      {
    	    j++; 
      }
      parameters.setZoom(j);
      camera.setParameters(parameters);
    } else {
      LogHelper.warn("MediaHelper2", "zoom not supported");
    }
  }
}
