/*
 * Base class for fragments that hold a presenter of type P and the fragment's root view. A
 * subclass passes its inflated view to bindView, which stores it, runs initViewProperty and then
 * initData, and sets viewInitialized. onDestroyView tells the public observable's observers before
 * the view is torn down. onPause hides the soft keyboard using rootView's window token.
 */
package com.dalsalor.yiyuan.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.app.BTApp;

import java.util.Observable;

import app.util3.ToastUtil;

@SuppressLint("NewApi")
public abstract class BaseFragment<P extends BasePresenter> extends BTBaseFragment implements Initializable {
    public final String tag = getClass().getSimpleName();
    /**
     * Observers added here are told each time this fragment's view is destroyed; the no-argument
     * notifyObservers reaches this override with a null argument.
     */
    public Observable observable = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            // Observable notifies only once changed, and only a subclass can mark that.
            setChanged();
            super.notifyObservers(arg);
        }
    };

    /**
     * view是否已经加载、初始化
     */
    public boolean viewInitialized = false;

    /**
     * 每个fragment独立的presenter
     */
    public P presenter;
    /**
     * 绑定到fragment的view
     */
    public View rootView;

    /**
     * Does nothing when the fragment is detached or its activity is finishing. It checks whether
     * the current thread is named "main" to decide between showing the toast directly and posting
     * it to the UI thread.
     */
    public void showToastSafely(final String msg) {
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if ("main".equals(Thread.currentThread().getName())) {
                ToastUtil.show(getActivity(), msg);
            } else {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ToastUtil.show(getActivity(), msg);
                    }
                });
            }
        }
    }

    public BTApp getBTApp() {
        return (BTApp) getContext().getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Notified before super, so observers run while the view still exists.
        observable.notifyObservers();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs rootView to have been set through bindView; otherwise the call throws a
        // NullPointerException.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        super.onPause();
    }

    /**
     * Entry point for subclasses after inflating; viewInitialized becomes true only after both
     * init hooks return.
     */
    public View bindView(View rootView) {
        this.rootView = rootView;

        initViewProperty();

        initData();

        viewInitialized = true;

        return this.rootView;
    }
}
