package presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.splash.ADData;

import contract.SplashView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The splash screen's presenter: protocol version, guest id, channel and splash ad.
 */
public class ImageUtil extends BasePresenter<SplashView> {

    public SplashView view;

    public void attachView(SplashView view) {
        this.view = view;
    }

    /**
     * Asks for the protocol version; the view shows the protocol dialog with it. It runs before
     * consent, so it carries none of the common device params (they would create a local guest id
     * and the device init after consent would be skipped).
     */
    public void start() {
        Disposable subscribe = BTApp.getInstances().getHttpServer().getProtocolVersion(buildJsonBody(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onProtocolVersion, this::onProtocolVersionError);
        disposables.put("version/ysversion", subscribe);
    }

    private void onProtocolVersion(ProtocolBean protocolBean) {
        disposables.put("version/ysversion", null);
        view.getProtocolVersion(protocolBean);
    }

    private void onProtocolVersionError(Throwable throwable) {
        disposables.put("version/ysversion", null);
        view.getProtocolVersion(null);
    }

    /**
     * Registers the device; the reply carries the guest id. A failed request gives a failed model.
     */
    public LiveData<BaseDataModel<AppDeviceInitBean>> getAppDeviceInit() {
        MutableLiveData<BaseDataModel<AppDeviceInitBean>> liveData = new MutableLiveData<>();
        Disposable subscribe = BTApp.getInstances().getHttpServer().initAppDevice(buildPostBody(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .subscribe(liveData::postValue, throwable -> liveData.postValue(BaseDataModel.onFail(throwable.getMessage())));
        disposables.put("appdevice/init", subscribe);
        return liveData;
    }

    /**
     * Asks which channel this install belongs to and hands the answer to the view.
     */
    public void requestChannel() {
        Disposable subscribe = BTApp.getInstances().getHttpServer().getAndroidChannel(buildGetParams(new HashMap<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> view.updateChannel(result.getData(), result.getCode()),
                        throwable -> view.updateChannel("", -1));
        disposables.put("spread/getAndroidChannel", subscribe);
    }

    /**
     * The start-up requests are done once the app has been initialized: release them.
     */
    public void onInitComplete() {
        for (Disposable disposable : disposables.values()) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    /**
     * A start by the SDK goes straight on to its link, so no splash ad is shown then.
     */
    public boolean shouldShowAd() {
        return !BTApp.getInstances().isStartBySdk();
    }

    /**
     * Loads the splash ad for the screen type (1, 2 or 3 by aspect ratio) and hands it to the view.
     */
    public void loadAd(String screenType) {
        Map<String, Object> params = new HashMap<>();
        params.put("screenType", screenType);
        Disposable subscribe = BTApp.getInstances().getHttpServer().getScreenAd(buildGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onAdResult, throwable -> view.getADError(throwable.getMessage()));
        disposables.put("screen/getscreen", subscribe);
    }

    private void onAdResult(BaseDataModel<ADData> result) {
        if (result.isSuccess()) {
            view.getAD(result.getData());
        } else {
            view.getADError(result.getMessage());
        }
    }
}
