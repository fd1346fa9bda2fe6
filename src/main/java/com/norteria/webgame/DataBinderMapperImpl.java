/*
 * Maps four layout resources to their data-binding classes. getDataBinder turns a layout resource
 * id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag
 * names the same layout, and builds the matching binding. getLayoutId goes the other way, from a
 * tag string to the resource id. The two tables have to list the same layouts with matching tags,
 * or a tag found by getLayoutId will get a null binder.
 */
package com.norteria.webgame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.webgame.databinding.ActWebGameBindingImpl;
import com.norteria.webgame.databinding.ActWebNormalBindingImpl;
import com.norteria.webgame.databinding.ActivityWebPayBindingImpl;
import com.norteria.webgame.databinding.LayoutWebSplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTWEBGAME = 1;

  private static final int LAYOUT_ACTWEBNORMAL = 2;

  private static final int LAYOUT_ACTIVITYWEBPAY = 3;

  private static final int LAYOUT_LAYOUTWEBSPLASH = 4;

  /**
   * Local codes start at 1, because SparseIntArray.get returns 0 for an unknown key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web_game, LAYOUT_ACTWEBGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web_normal, LAYOUT_ACTWEBNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_pay, LAYOUT_ACTIVITYWEBPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web_splash, LAYOUT_LAYOUTWEBSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not in this module, and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTWEBGAME: {
          // The tag has to be the exact string, such as "layout/act_web_game_0"; a view of the
          // right layout carrying any other tag throws instead of returning null.
          if("layout/act_web_game_0".equals(tag)) {
            return new ActWebGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_web_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEBNORMAL: {
          if("layout/act_web_normal_0".equals(tag)) {
            return new ActWebNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_web_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAY: {
          if("layout/activity_web_pay_0".equals(tag)) {
            return new ActivityWebPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBSPLASH: {
          if("layout/layout_web_splash_0".equals(tag)) {
            return new LayoutWebSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_web_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, a missing tag on the first view throws. The switch has no cases, so
    // every other input ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same sentinel that INTERNAL_LAYOUT_ID_LOOKUP uses for a
    // missing layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is listed, so any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Also lists the base adapters mapper from the androidx data binding library, so that its
    // layouts and ids can be resolved too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These keys must equal the tags checked in getDataBinder; each one maps back to the
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP takes as its key.
      sKeys.put("layout/act_web_game_0", R.layout.act_web_game);
      sKeys.put("layout/act_web_normal_0", R.layout.act_web_normal);
      sKeys.put("layout/activity_web_pay_0", R.layout.activity_web_pay);
      sKeys.put("layout/layout_web_splash_0", R.layout.layout_web_splash);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
