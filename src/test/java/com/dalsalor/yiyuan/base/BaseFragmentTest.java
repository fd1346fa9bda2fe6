/*
 * Adds a minimal BaseFragment subclass to a bare AppCompatActivity and subscribes to the
 * fragment's observable field. It then removes the fragment and expects exactly one notification.
 * The subclass returns its view through bindView and leaves both init hooks empty, so only
 * BaseFragment's own handling can send the notification.
 */
package com.dalsalor.yiyuan.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.yiyuan.app.BTApp;
import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A fragment's observers hear of it when its view goes away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class BaseFragmentTest {

    /**
     * Public and static, because the fragment manager needs a public no-argument constructor to
     * instantiate a fragment.
     */
    public static class PlainFragment extends BaseFragment<BasePresenter<Object>> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return bindView(new View(inflater.getContext()));
        }

        @Override
        public void initViewProperty() {
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void observersAreToldWhenTheViewIsDestroyed() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlainFragment fragment = new PlainFragment();
        // commitNow runs the transaction synchronously, so the fragment and its view exist before
        // the observer is added.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<Object> told = new ArrayList<>();
        fragment.observable.addObserver((observable, arg) -> told.add(observable));

        // Removing with commitNow tears the view down before the assertion runs. A second
        // notification from the same teardown would make the count 2 and fail the test.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        assertEquals(1, told.size());
    }
}
