package com.dalsalor.yiyuan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dalsalor.yiyuan.app.BTApp;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game info sublayout's binding gives callers its root as rootLayout and the recharge layout as contentLayout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GameinfoSublayoutV2BindingTest {

    @Test
    public void rootLayoutIsTheRootAndContentLayoutTheRechargeLayout() {
        GameinfoSublayoutV2Binding sub = DataBindingUtil.inflate(LayoutInflater.from(BTApp.getContext()),
                R.layout.gameinfo_sublayout_v2, null, false);

        assertSame(sub.getRoot(), sub.rootLayout);
        assertEquals(R.id.cl_recharge, sub.contentLayout.getId());
        assertNull(sub.rootLayout.getTag());
    }
}
