/*
 * Inflates three layouts through their generated data-binding classes and checks that named
 * binding fields hold the views with the expected ids. The first test inflates by layout id
 * through DataBindingUtil, the second attaches the layout to a throwaway FrameLayout, and the
 * third uses the generated static inflate. No activity is started; the inflater comes from
 * BTApp.getContext().
 */
package com.dalsalor.yiyuan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.dalsalor.yiyuan.app.BTApp;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Bindings hand their callers the views their fields are named for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class BindingsHoldTheirViewsTest {

    /**
     * Built from BTApp.getContext() rather than from an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(BTApp.getContext());

    @Test
    public void theGameInfoSublayoutsRootAndRechargeLayoutAreTheirOwnViews() {
        GameinfoSublayoutV2Binding sub = DataBindingUtil.inflate(inflater, R.layout.gameinfo_sublayout_v2, null, false);

        // assertSame compares references: the field must be the root view itself, not a copy or a
        // child.
        assertSame(sub.getRoot(), sub.rootLayout);
        assertEquals(R.id.cl_recharge, sub.contentLayout.getId());
        // A null tag on the root shows that the layout tag data binding uses during inflation was
        // cleared from this view.
        assertNull(sub.rootLayout.getTag());
    }

    @Test
    public void anArticleLinksTitleAndDescriptionAreTheirOwnViews() {
        // Attached to a new FrameLayout, so the binding is taken from a layout inflated inside a
        // parent.
        NimArticleLinkItemBinding link = DataBindingUtil.inflate(inflater, R.layout.nim_article_link_item,
                new FrameLayout(BTApp.getContext()), true);

        assertEquals(R.id.tv_title, link.titleText.getId());
        assertEquals(R.id.tv_desc, link.descText.getId());
    }

    @Test
    public void aChatRowsMedalContentAndGroupLayoutsAreTheirOwnViews() {
        NimItemUserinfoLeftBinding row = NimItemUserinfoLeftBinding.inflate(inflater, null, false);

        assertEquals(R.id.ll_medal_root, row.medalRoot.getId());
        assertEquals(R.id.ll_content, row.contentLayout.getId());
        assertEquals(R.id.ll_content_left, row.llContentLeft.getId());
        assertEquals(R.id.ll_group_content_left, row.llGroupContentLeft.getId());
    }
}
