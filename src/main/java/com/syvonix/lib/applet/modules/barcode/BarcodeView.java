package com.syvonix.lib.applet.modules.barcode;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.DecoderResultPointCallback;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A view that decodes barcodes from the camera preview.
 */
public class BarcodeView extends CameraPreview {

    public enum DecodeMode {
        NONE,
        SINGLE,
        CONTINUOUS
    }

    public DecoderThread captureManager;
    public Handler handler;
    public DecoderFactory decoderFactory;
    public DecodeMode decodeMode = DecodeMode.NONE;

    public BarcodeCallback callback = null;

    /**
     * Results reach the callback only while one is set and the mode is not NONE. SINGLE stops
     * after the first result. A failed decode is consumed silently, and unknown codes return false so
     * the Handler handles them.
     */
    public final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case R.id.zxing_decode_succeeded:
                    // decode result
                    BarcodeResult result = (BarcodeResult) message.obj;
                    if (result != null) {
                        if (callback != null && decodeMode != DecodeMode.NONE) {
                            callback.barcodeResult(result);
                            if (decodeMode == DecodeMode.SINGLE) {
                                stopDecoding();
                            }
                        }
                    }
                    return true;
                case R.id.zxing_possible_result_points:
                    // possible result points
                    List<ResultPoint> resultPoints = (List<ResultPoint>) message.obj;
                    if (callback != null && decodeMode != DecodeMode.NONE) {
                        callback.possibleResultPoints(resultPoints);
                    }
                    return true;
                case R.id.zxing_decode_failed:
                    return true;
                default:
                    return false;
            }
        }
    };

    public BarcodeView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        decoderFactory = new DefaultDecoderFactory();
        handler = new Handler(handlerCallback);
    }

    private void startDecoding() {
        // Any running capture manager is stopped first so only one ever runs. Decoding starts only
        // with an active preview; resume and previewStarted call this again.
        stopCaptureManager();
        if (decodeMode == DecodeMode.NONE || !isPreviewActive()) {
            return;
        }

        captureManager = new DecoderThread(getCameraInstance(), createResultCallback(), handler);
        captureManager.setCropRect(getPreviewFramingRect());
        captureManager.start();
    }

    @Override
    public void pause() {
        // Capture stops before the preview pauses.
        stopCaptureManager();
        super.pause();
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }


    /**
     * Stop decoding. After this, only a CameraPreview is shown.
     */
    public void stopDecoding() {
        // The mode and callback are cleared before stopping, so results still queued in the
        // handler are dropped.
        decodeMode = DecodeMode.NONE;
        callback = null;
        stopCaptureManager();
    }

    public DecoderFactory getDecoderFactory() {
        return decoderFactory;
    }

    @Override
    public void resume() {
        super.resume();

        startDecoding();
    }

    @Override
    protected void previewStarted() {
        super.previewStarted();

        startDecoding();
    }

    /**
     * Create the default decoder factory, used when none is set.
     *
     * @return a DecoderFactory
     */
    public DecoderFactory createDecoderFactory() {
        return new DefaultDecoderFactory();
    }

    public final Decoder createResultCallback() {
        // The factory is created lazily when it was set to null.
        if (decoderFactory == null) {
            decoderFactory = createDecoderFactory();
        }
        DecoderResultPointCallback resultPointCollector = new DecoderResultPointCallback();
        Map<DecodeHintType, Object> hints = new HashMap<>();
        // The collector is passed in the hints and also bound to the decoder, so candidate points
        // reach that decoder.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCollector);

        Decoder decoder = decoderFactory.createDecoder(hints);
        resultPointCollector.setDecoder(decoder);

        return decoder;
    }

    public final void stopCaptureManager() {
        if (captureManager != null) {
            captureManager.stop();
            captureManager = null;
        }
    }

    /**
     * Set the decoder factory to be used in creating a decoder.
     */
    public void setDecoderFactory(DecoderFactory decoderFactory) {
        // Must run on the main thread. A running capture manager gets a decoder from the new
        // factory at once.
        Util.validateMainThread();
        this.decoderFactory = decoderFactory;

        if (captureManager != null) {
            captureManager.setDecoder(createResultCallback());
        }
    }

    public void decodeSingle(BarcodeCallback callback) {
        // The mode and callback are set before startDecoding, which returns early while the mode
        // is NONE.
        this.decodeMode = DecodeMode.SINGLE;
        this.callback = callback;
        startDecoding();
    }
}
