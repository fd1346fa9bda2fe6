/*
 * Tests that the detail pager's adapter hands out the fragments the pager shows, also after the
 * activity is recreated. PagerScreen builds a new pager, a new adapter and two new pages on every
 * create. The test recreates it and asks the new adapter for page 0.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.app.BTApp;
import com.norteria.kapaiougdt00.R;
import com.tencent.mmkv.ShadowMMKV;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The detail pager's adapter: the pages it hands out are the ones the pager shows, also after the screen is rebuilt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class, shadows = ShadowMMKV.class)
public class GameInfoAdapterTest {

    /** A screen that builds its pager and pages anew each time it is created. */
    public static class PagerScreen extends AppCompatActivity {
        /**
         * Set on each create, so after a recreate it is the new adapter.
         */
        GameInfoAdapter adapter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The pager is built in code, with no layout.
            ViewPager2 pager = new ViewPager2(this);
            // A fixed id lets the pager's state be saved and found again when the screen is
            // recreated.
            pager.setId(R.id.viewPager);
            adapter = new GameInfoAdapter(this);
            // New Page instances on each create; after a recreate these compete with the fragments
            // the fragment manager restores.
            adapter.addFragments(Arrays.asList(new Page(), new Page()));
            pager.setAdapter(adapter);
            setContentView(pager);
        }
    }

    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty view is enough to count as a shown page.
            return new View(inflater.getContext());
        }
    }

    @Test
    public void aRebuiltScreenShowsTheAdaptersPage() {
        ActivityController<PagerScreen> controller = Robolectric.buildActivity(PagerScreen.class).setup();
        // Runs pending main-thread work so the first page is attached before the recreate.
        shadowOf(Looper.getMainLooper()).idle();

        // Destroys and rebuilds the activity with saved state, running onCreate again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // Page 0 from the rebuilt adapter must be the fragment actually added, not an unattached
        // new instance.
        assertTrue(controller.get().adapter.getFragment(0).isAdded());
    }
}
