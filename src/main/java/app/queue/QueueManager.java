/*
 * Runs a cloud-app queue as a chain of handler messages: join, periodic polling, turn, streaming
 * and quit. Public methods post worker messages (codes 0 to 9) to mThreadHandler. handleMessage
 * then makes the matching RequestFactory call on the shared request bundle, and posts listener
 * events (codes 10000 and up) to mainHandler, which sends them back into the same handleMessage.
 * State shared across calls is queuePackage, queueToken, queueIndex, fragment and the
 * RequestFactory bundle. A normal run is startPlayback or switchPackage, then MSG_START, then
 * repeated pollQueue, then scheduleQueueTurn, then startWithFragment to stream.
 */
package app.queue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.player.AcsPlayerActivity;
import com.zallevan.client.player.CallbackDispatcher;
import com.zallevan.client.player.PlayerManager;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.trace.AcsTracer;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.BSLog;

import app.util.AppContextHolder;
import app.util.LogUtil;
import launcher.PlayerLauncher;

/**
 * Both handlers use this object as their callback, so one switch serves worker and main-thread
 * messages. The two number ranges must never overlap.
 */
public final class QueueManager implements Handler.Callback {
   private static final String TAG = "AcsQueue";

   // Messages handled on the queue worker thread
   private static final int MSG_START = 0;// start
   private static final int MSG_POLL = 1;
   private static final int MSG_TURN = 2;
   private static final int MSG_REFUSE = 3;
   private static final int MSG_STREAMING = 4;
   private static final int MSG_QUIT_QUEUE = 5;
   private static final int MSG_QUIT_AND_NOTIFY = 6;
   private static final int MSG_CHECK_TOKEN = 7;
   private static final int MSG_RESTART = 8;
   private static final int MSG_QUEUING_TICK = 9;

   // Listener callbacks dispatched on the main thread
   private static final int MSG_JOIN = 10000;
   private static final int MSG_QUEUING = 10001;
   private static final int MSG_QUEUE_TURN = 10002;
   private static final int MSG_SWITCH = 10003;
   private static final int MSG_PLAYING = 10004;
   private static final int MSG_QUIT = 10005;
   private static final int MSG_FAILURE = 10006;

   /**
    * Delay in milliseconds between queue polls while the position is non-zero.
    */
   private static final int POLLING_TIME = 10000;

   /**
    * Failure code reported for any exception that is not an AcsPlayerException.
    */
   private static final int ERROR_OTHERS = 5021000;

   /**
    * Volatile, so the double-checked locking in getInstance never publishes a partly built
    * instance.
    */
   public static volatile QueueManager instance;

   public Handler mThreadHandler;
   public Handler mainHandler = new Handler(Looper.getMainLooper(), this);
   public CloudAppQueueListener listener;
   public PlayerFragment fragment;
   public String queuePackage, queueToken;
   /**
    * Position in the queue. Zero makes pollQueue poll at once without a tick, and makes
    * MSG_QUEUING_TICK return without notifying.
    */
   public int queueIndex;
   public HandlerThread handlerThread;

   /**
    * The null check runs twice, outside and inside the lock, so that only one thread ever builds
    * the instance.
    */
   public static QueueManager getInstance() {
      if (instance == null) {
         synchronized (QueueManager.class) {
            if (instance == null) {
               instance = new QueueManager();
            }
         }
      }
      return instance;
   }

   /**
    * Worker messages run on the player's UI looper when PlayerManager has one. Otherwise they run
    * on a dedicated HandlerThread.
    */
   public QueueManager() {

      BSLog.installDefaultLogger();

      String tag = "AcsQueue";
      Looper looper = PlayerManager.getInstance().getUiLooper();
      if (looper == null) {
         LogUtil.info(tag, "========" + tag + " looper is null=========");
         // On this path mThreadHandler is set right after start(). getLooper() waits until the
         // new thread prepares its looper.
         handlerThread = new HandlerThread(tag) {
            @Override
            public void onLooperPrepared() {
               super.onLooperPrepared();
            }
         };
         handlerThread.start();
         mThreadHandler = new Handler(handlerThread.getLooper(), this);
      } else {
         mThreadHandler = new Handler(looper, this);
      }
   }

   public void setListener(CloudAppQueueListener listener) {
      this.listener = listener;
   }

   public CloudAppQueueListener getListener() {
      return this.listener;
   }

   /**
    * Drops pending poll, start and restart messages before posting one restart, so repeated calls
    * leave only the newest bundle queued.
    */
   public void startQueue(Bundle bundle) {

      mThreadHandler.removeMessages(MSG_POLL);
      mThreadHandler.removeMessages(MSG_START);
      mThreadHandler.removeMessages(MSG_RESTART);
      mThreadHandler.obtainMessage(MSG_RESTART, bundle).sendToTarget();
   }

   public void startWithFragment(PlayerFragment fragment) {

      this.fragment = fragment;
      mThreadHandler.obtainMessage(MSG_STREAMING, RequestFactory.getInstance().getBundle()).sendToTarget();
   }

   public void setQueueToken(String token) {
      this.queueToken = token;
      LogUtil.info(TAG, "======setQueueToken=====");
   }

   /**
    * Posts a check of the stored token; the result either schedules a turn or rejoins the queue.
    */
   public void checkToken(Bundle bundle) {
      mThreadHandler.obtainMessage(MSG_CHECK_TOKEN, bundle).sendToTarget();
   }

   /**
    * useQueue defaults to true when absent. With false, the bundle is prepared and streamed
    * directly, and the queue and stored fragment are left untouched.
    */
   public void startPlayback(PlayerFragment fragment, Bundle bundle) {

      LogUtil.info(
            TAG,
            String.format(
                  "bundle is %s , current bundle is %s mQueuePkg is %s",
                  bundle.toString(),
                  Utils.getRequestBaseBundle().toString(),
                  this.queuePackage
            )
      );

      if (!bundle.getBoolean("useQueue", true)) {
         prepareBundle(fragment, bundle);
         startStreamingWithBundle(bundle);
         return;
      }

      this.fragment = fragment;
      this.switchPackage(bundle);
   }

   /**
    * Same package: the bundle is stored and the join restarts. New package while a poll is
    * pending: polling stops and only a switch event goes to the listener. New package while idle:
    * the old token is dropped and the package is recorded before joining.
    */
   public void switchPackage(Bundle bundle) {

      String pkgName = bundle.getString("pkgName", "");
      if (!pkgName.equals(this.queuePackage)) {
         if (mThreadHandler != null && mThreadHandler.hasMessages(MSG_POLL)) {
            LogUtil.info(TAG, "switch package callbackSwitchPackage");

            mThreadHandler.removeMessages(MSG_POLL);
            sendSwitchMessage(bundle);
            return;
         } else {
            LogUtil.info(TAG, "switch package normal");
            this.queueToken = null;
            this.queuePackage = pkgName;
         }
      }

      RequestFactory.getInstance().putBundle(bundle);
      if (mThreadHandler != null) {
         // Clears every pending message and posted runnable of this handler, so MSG_START is the
         // next thing the worker runs.
         mThreadHandler.removeCallbacksAndMessages(null);
         mThreadHandler.obtainMessage(MSG_START).sendToTarget();
      } else {
         LogUtil.info(TAG, "mThreadHandler is null");
      }
   }

   /**
    * Clears the fragment before quitting, so a later startStreaming prepares the bundle without a
    * custom player.
    */
   public void quit() {
      this.fragment = null;
      mThreadHandler.removeMessages(MSG_POLL);
      LogUtil.info(TAG, "============quitQueue===========");
      mThreadHandler.obtainMessage(MSG_QUIT_QUEUE).sendToTarget();
   }

   public void quitAndNotify(boolean noti) {
      mThreadHandler.removeMessages(MSG_POLL);
      LogUtil.info(TAG, "============quitQueue===========");
      mThreadHandler.obtainMessage(MSG_QUIT_AND_NOTIFY, Boolean.valueOf(noti)).sendToTarget();
   }

   /**
    * Only one poll is kept pending. Example: queueIndex 0 sends MSG_POLL now; queueIndex 3 sends
    * it after 10000 ms and posts a queuing tick at once.
    */
   public void pollQueue() {
      mThreadHandler.removeMessages(MSG_POLL);
      LogUtil.info(TAG, "============polling===========");
      if (queueIndex == 0) {
         mThreadHandler.sendMessage(mThreadHandler.obtainMessage(MSG_POLL, RequestFactory.getInstance().getBundle()));
      } else {
         mThreadHandler.sendMessageDelayed(mThreadHandler.obtainMessage(MSG_POLL, RequestFactory.getInstance().getBundle()), (long) POLLING_TIME);
         this.sendQueuingMessage();
      }
   }

   public void refuseQueue2() {

      mThreadHandler.removeMessages(MSG_REFUSE);
      LogUtil.info(TAG, "============refusedQueue===========");
      mThreadHandler.obtainMessage(MSG_REFUSE, RequestFactory.getInstance().getBundle()).sendToTarget();
   }

   public void setQueueIndex(int index) {
      LogUtil.info(TAG, "======setQueueIndex=====" + index);
      this.queueIndex = index;
   }

   /**
    * customize is true only when a fragment with a player exists. The activity is launched only
    * for fastLaunch=true with customize=false. Example: fastLaunch true and a null fragment
    * launches; the same bundle with a player-backed fragment does not.
    */
   public Bundle prepareBundle(PlayerFragment fragment, Bundle extras) {

      boolean launch = extras.getBoolean("fastLaunch", false);
      boolean customize = fragment != null && fragment.getPlayer() != null;

      extras.putBoolean("customize", customize);
      extras.putString("method", "start");

      if (!launch || customize) {
         return extras;
      }

      LogUtil.info(TAG, "====fastLaunch====");
      AcsPlayerActivity.launch(extras);

      return extras;
   }

   public void startStreaming(Context context) {
      // Uses the fragment stored by startWithFragment or startPlayback together with the shared
      // request bundle.
      Bundle extras = this.prepareBundle(this.fragment, RequestFactory.getInstance().getBundle());
      RequestFactory.getInstance().autoStream(context);
      this.startStreamingWithBundle(extras);
   }

   /**
    * Stops polling and pending ticks so no further queuing events follow the turn. The isServer
    * flag travels in the bundle as "immediately".
    */
   public void scheduleQueueTurn(Bundle bundle, boolean isServer) {
      mThreadHandler.removeMessages(MSG_POLL);
      mThreadHandler.removeMessages(MSG_QUEUING_TICK);
      bundle.putBoolean("immediately", isServer);
      mThreadHandler.obtainMessage(MSG_TURN, bundle).sendToTarget();
   }

   public final void startStreamingWithBundle(Bundle bundle) {
      LogUtil.info(TAG, "[trace] startStreaming ");
      // Sets the work mode on the bundle before it is handed to the launcher.
      bundle.putInt("workmode", 1);
      PlayerLauncher.getInstance().launch(bundle);
   }

   @Override
   public boolean handleMessage(@NonNull Message msg) {
      try {
         // Every branch is inside one try, so any exception becomes a failure event posted to the
         // main thread.
         Context context = AppContextHolder.getAppContext();
         LogUtil.info(TAG, "=======handleMessage========" + msg.what);
         switch (msg.what) {

            case MSG_START:
               AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.START);
               // Copies the saved token into the shared bundle, or removes a stale one, so the
               // start request carries only the current token.
               if (!TextUtils.isEmpty(this.queueToken)) {
                  Bundle bundle = RequestFactory.getInstance().getBundle();
                  bundle.putString("queueToken", this.queueToken);
               } else {
                  RequestFactory.getInstance().getBundle().remove("queueToken");
               }

               // The join event is posted before the start request is made.
               this.sendJoinMessage();

               RequestFactory.syncBundle(context);

               RequestFactory.getInstance().start(context);
               break;
            case MSG_POLL:
               AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.QUEUING);
               // Each poll request is followed by a queuing tick, which reports the position only
               // if queueIndex is non-zero.
               RequestFactory.getInstance().getQueue(context, RequestFactory.getInstance().getBundle());
               this.sendQueuingMessage();
               break;
            case MSG_TURN: {
               AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.QUEUE_TURN);
               AcsTracer.getInstance().recordQueueTurn();

               Bundle bundle = (Bundle) msg.obj;
               boolean immediately = false;
               if (bundle != null && bundle.getBoolean("immediately", false)) {
                  immediately = true;
               }
               // The flag is removed so it does not stay in the shared bundle and carry over into
               // later turns.
               bundle.remove("immediately");

               this.sendQueueTurnMessage(immediately);
               break;
            }
            case MSG_REFUSE:
               RequestFactory.getInstance().refuseQueue(context, RequestFactory.getInstance().getBundle());
               break;
            case MSG_STREAMING:
               AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.STREAMING);
               // Streaming is started first; the playing event is posted only if startStreaming
               // returns without throwing.
               this.startStreaming(context);
               this.sendPlayingMessage();
               break;
            case MSG_QUIT_QUEUE:
               this.quitQueue2(context);
               break;
            case MSG_QUIT_AND_NOTIFY:
               AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.QUIT_QUEUE);

               quitQueue2(context);

               // The listener is told of the quit only when the payload is Boolean true. Other
               // payloads quit silently.
               if (msg.obj != null && msg.obj instanceof Boolean && (Boolean) msg.obj) {
                  this.sendQuitNotify();
               }
               break;
            case MSG_CHECK_TOKEN: {
               boolean isValid = RequestFactory.getInstance().checkQueueToken(context, this.queueToken);
               AcsTracer.getInstance().recordQueueCheck();
               // A valid token goes straight to a turn marked as server-driven. An invalid one is
               // cleared so that MSG_START joins without it.
               if (isValid) {
                  this.scheduleQueueTurn(RequestFactory.getInstance().getBundle(), true);
               } else {
                  queueToken = null;
                  this.mThreadHandler.obtainMessage(MSG_START).sendToTarget();
               }
               break;
            }
            case MSG_RESTART:
               try {
                  // quitQueue2 posts its quit request before the restart runnable is posted, so on
                  // this handler the old queue is left before startPlayback joins again.
                  quitQueue2(AppContextHolder.getAppContext());
                  final Bundle restartBundle = (Bundle) msg.obj;
                  mThreadHandler.post(new Runnable() {
                     @Override
                     public void run() {
                        try {
                           // A null fragment is passed, so startPlayback stores null as the
                           // fragment unless useQueue is false.
                           startPlayback(null, restartBundle);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                     }
                  });
               } catch (Exception e) {
                  e.printStackTrace();
               }
               break;
            case MSG_QUEUING_TICK:
               // Returning true here skips the notify while the position is zero.
               if (this.queueIndex == 0) {
                  return true;
               }

               this.sendQueuingNotify();
               break;

            case MSG_JOIN:
               this.notifyJoinQueue();
               break;
            case MSG_QUEUING:
               this.notifyQueuing();
               break;
            case MSG_QUEUE_TURN:
               // The payload is the Boolean posted by sendQueueTurnMessage.
               this.notifyQueueTurn((Boolean) msg.obj);
               break;
            case MSG_SWITCH:
               this.notifySwitchQueue((Bundle) msg.obj);
               break;
            case MSG_PLAYING:
               this.notifyPlaying();
               break;
            case MSG_QUIT:
               this.notifyQuitQueue();
               break;
            case MSG_FAILURE:
               // arg1 carries the code and obj the message, as set by sendFailureMessage.
               this.notifyFailure(msg.arg1, (String) msg.obj);
               break;
            default:
               break;
         }
      } catch (Exception e) {
         handleException(e);
         e.printStackTrace();
      }

      // Returning false lets the Handler's own handleMessage run after this callback.
      return false;
   }


   /**
    * Does nothing when there is no request bundle or useQueue is false, because no queue was
    * joined. The request is posted so it runs after the current message and outside its try block.
    */
   public final void quitQueue2(Context context) {
      Bundle bundle = RequestFactory.getInstance().getBundle();
      if (bundle == null || bundle.isEmpty()) {
         return;
      }
      if (!bundle.getBoolean("useQueue", true)) {
         return;
      }

      mThreadHandler.post(new Runnable() {
         @Override
         public void run() {
            try {
               RequestFactory.getInstance().quitQueue(context, bundle);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });
   }

   /**
    * Example: an AcsPlayerException with code 42 reports 42; an IllegalStateException reports
    * 5021000. The exception text is passed as the message.
    */
   public final void handleException(Exception e) {
      int errCode = ERROR_OTHERS;
      if (e instanceof AcsPlayerException) {
         errCode = ((AcsPlayerException) e).getCode();
      }

      sendFailureMessage(errCode, e.getMessage());
   }

   public final void sendJoinMessage() {
      mainHandler.obtainMessage(MSG_JOIN).sendToTarget();
   }

   /**
    * Removes any pending tick so that at most one tick stays queued.
    */
   public final void sendQueuingMessage() {
      LogUtil.info(TAG, "=======sendQueuingMessage=======");
      mThreadHandler.removeMessages(MSG_QUEUING_TICK);
      mThreadHandler.obtainMessage(MSG_QUEUING_TICK).sendToTarget();
   }

   public final void sendSwitchMessage(Bundle bundle) {
      mainHandler.obtainMessage(MSG_SWITCH, bundle).sendToTarget();
   }

   public final void sendQueueTurnMessage(boolean immediately) {
      mainHandler.obtainMessage(MSG_QUEUE_TURN, Boolean.valueOf(immediately)).sendToTarget();
   }

   public final void sendQueuingNotify() {
      mainHandler.obtainMessage(MSG_QUEUING).sendToTarget();
   }

   public final void sendPlayingMessage() {
      mainHandler.obtainMessage(MSG_PLAYING).sendToTarget();
   }

   public final void sendQuitNotify() {
      mainHandler.obtainMessage(MSG_QUIT).sendToTarget();
   }

   public final void sendFailureMessage(int code, String message) {
      // arg2 is set to -1 and is never read by the handler.
      mainHandler.obtainMessage(MSG_FAILURE, code, -1, message).sendToTarget();
   }

   public final void notifyJoinQueue() {
      if (listener == null) {
         return;
      }

      listener.onJoinQueue(RequestFactory.getInstance().getBundle());
   }

   public final void notifyQueuing() {
      if (listener == null) {
         return;
      }

      Bundle bundle = RequestFactory.getInstance().getBundle();
      listener.onQueuing(bundle, queueIndex);
   }

   /**
    * reschedule is false only when optimalType is exactly "0". A missing key reads as "" and gives
    * true.
    */
   public final void notifyQueueTurn(boolean isServer) {
      Bundle bundle = RequestFactory.getInstance().getBundle();
      boolean reschedule = !"0".equals(bundle.getString("optimalType", ""));
      if (listener == null) {
         return;
      }

      listener.onQueueTurn(bundle, reschedule, isServer);
   }

   public final void notifySwitchQueue(Bundle bundle) {
      if (listener == null) {
         return;
      }

      listener.onSwitchQueue(bundle);
   }

   public final void notifyPlaying() {
      if (listener == null) {
         return;
      }

      listener.onPlaying();
   }

   public final void notifyQuitQueue() {
      if (listener == null) {
         return;
      }

      listener.onQuitQueue(RequestFactory.getInstance().getBundle());
   }

   /**
    * CallbackDispatcher is called even when no listener is set, so failures still reach the player
    * callbacks.
    */
   public final void notifyFailure(int code, String message) {
      if (listener != null) {
         listener.onFailure(code, message);
      }

      CallbackDispatcher.callbackFailure(code, message);
   }

}
