/*
 * Keeps one fragment per bottom-tab index 0 to 4 in a map held by a lazily created shared
 * instance. obtainFragment builds a missing fragment on first request. For tab 4 it picks or swaps
 * between a community fragment and an activity fragment by jumpType, so setJumpType must run first
 * for a switch to take effect. clear drops the cache, and later requests then create fresh
 * fragments.
 */
package app.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.dalsalor.yiyuan.base.BTBaseFragment;
import com.dalsalor.yiyuan.enums.ActivityTabJumpType;
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment;
import com.dalsalor.yiyuan.main.home.fragment.ClassFragment;
import com.dalsalor.yiyuan.main.home.fragment.FocusActivityFragment;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment2;
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment;
import com.dalsalor.yiyuan.main.home.fragment.WelfareCenterFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Tab Fragment 缓存管理器。
 * 保存 5 个底部 Tab 的 Fragment 实例，支持社区/活动 Tab 切换。
 */
public class TabFragmentManager {

    public static TabFragmentManager instance;
    public Map<Integer, BTBaseFragment> fragments = new HashMap<>();
    /**
     * Starts as COMMUNITY, so tab 4 shows the community fragment until setJumpType changes it.
     */
    public ActivityTabJumpType jumpType = ActivityTabJumpType.COMMUNITY;

    public static TabFragmentManager getInstance() {
        if (instance == null) {
            instance = new TabFragmentManager();
        }
        return instance;
    }

    public void setJumpType(ActivityTabJumpType type) {
        this.jumpType = type;
    }

    public Fragment peekFragment(int index) {
        // Returns null when the index is not below the count of cached entries. Otherwise it
        // returns the map entry, which is null for a tab never created. It never creates a
        // fragment.
        if (fragments.size() <= index) {
            return null;
        }
        return fragments.get(index);
    }

    public void clear() {
        fragments.clear();
    }

    /**
     * Removes each cached fragment's view from its parent so it can be re-added elsewhere.
     * Fragments with no view or no parent are skipped.
     */
    public void detachFragments() {
        Set<Integer> keys = fragments.keySet();
        Iterator<Integer> it = keys.iterator();
        while (it.hasNext()) {
            BTBaseFragment f = fragments.get(it.next());
            View view = f.getView();
            if (view == null) {
                continue;
            }
            ViewParent parent = view.getParent();
            if (parent == null) {
                continue;
            }
            // Only a ViewGroup parent can remove a child view; other parent types are left alone,
            // and the cache itself is not altered.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Returns the live map, not a copy, so a caller's changes alter the cache.
     */
    public Map<Integer, BTBaseFragment> getFragments() {
        return fragments;
    }

    /**
     * 按 Tab 索引获取或创建 Fragment 实例。
     */
    public synchronized BTBaseFragment obtainFragment(int index) {
        // The field is public and can be reassigned, so a null map is replaced before use.
        if (fragments == null) {
            fragments = new HashMap<>();
        }
        BTBaseFragment fragment = fragments.get(index);
        // Indices other than 0 to 4 leave fragment null, so nothing is stored and null is
        // returned.
        if (fragment == null) {
            // 创建 Fragment
            if (index == 0) {
                fragment = RecommendMainFragment.Companion.newInstance();
            } else if (index == 1) {
                fragment = ClassFragment.Companion.newInstance();
            } else if (index == 2) {
                fragment = WelfareCenterFragment.Factory.newInstance();
            } else if (index == 3) {
                fragment = new MyFragment2();
            } else if (index == 4) {
                if (jumpType == ActivityTabJumpType.COMMUNITY) {
                    fragment = CommunityMainFragment.Companion.newInstance();
                } else {
                    fragment = FocusActivityFragment.Factory.createInstance();
                }
            }
            if (fragment != null) {
                fragments.put(index, fragment);
            }
        } else {
            // 处理 Tab 切换（社区 <-> 活动）
            if (index == 4) {
                if (fragment instanceof FocusActivityFragment && jumpType == ActivityTabJumpType.COMMUNITY) {
                    fragments.remove(index);
                    fragment = CommunityMainFragment.Companion.newInstance();
                    fragments.put(index, fragment);
                } else if (fragment instanceof CommunityMainFragment && jumpType == ActivityTabJumpType.H5) {
                    fragments.remove(index);
                    fragment = FocusActivityFragment.Factory.createInstance();
                    fragments.put(index, fragment);
                }
            }
        }
        return fragment;
    }
}
