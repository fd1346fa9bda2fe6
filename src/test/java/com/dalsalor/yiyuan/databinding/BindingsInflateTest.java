package com.dalsalor.yiyuan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.dalsalor.yiyuan.BR;
import com.dalsalor.yiyuan.app.BTApp;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screen inflation: a plain view binding, a data binding with a variable, and one with an include. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class BindingsInflateTest {

    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void themedInflater() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
        parent = new FrameLayout(context);
    }

    /** The recent-open-server date popup (RecentOpenServerFragment) finds its list by id. */
    @Test
    public void plainBindingFindsItsList() {
        PopRecentOpenServerDateBinding binding = PopRecentOpenServerDateBinding.inflate(inflater);

        assertEquals(R.id.rv, binding.list.getId());
        assertSame(binding.getRoot(), binding.list.getParent());
    }

    /** The common alert dialog's content variable, set through the mapper's binding, shows in its content view. */
    @Test
    public void dataBindingShowsVariable() {
        DialogCommonAlertBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_common_alert, parent, false);

        assertEquals(true, binding.setVariable(BR.content, "Update ready"));
        binding.executePendingBindings();

        assertEquals("Update ready", binding.contentView.getText().toString());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    /** The home feed's game-list row binds the views of its included multi-root game card. */
    @Test
    public void includedGameCardIsBound() {
        ItemRecommendGameListContentBinding binding = ItemRecommendGameListContentBinding.inflate(inflater, parent, false);
        binding.executePendingBindings();

        ItemRecommendGameListGameBinding game = binding.gameBinding;
        assertNotNull(game);
        assertSame(binding.rootLayout, game.tvGameName.getParent());
        assertSame(binding.rootLayout, game.spacer.getParent());
        assertEquals(R.id.tv_game_name_suffix, game.tvGameNameSuffix.getId());
        assertSame(binding.rootLayout, binding.layoutContent.getParent());
    }
}
