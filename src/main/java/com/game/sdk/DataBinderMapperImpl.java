/*
 * Connects the SDK's nine data-bound layouts to their binding classes for androidx data binding. A
 * layout resource id is first turned into a local number from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against that layout's expected
 * string before the matching binding class is built. The reverse path, from tag to layout id, goes
 * through InnerLayoutIdLookup, and property ids become names through InnerBrLookup.
 * collectDependencies adds the base adapters mapper alongside this one.
 */
package com.game.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.databinding.ASdkDialogAddSubAccountBindingImpl;
import com.game.sdk.databinding.ASdkDialogShortCutTipBindingImpl;
import com.game.sdk.databinding.ASdkDialogSubAccountBindingImpl;
import com.game.sdk.databinding.ASdkDialogSwitchSubAccountBindingImpl;
import com.game.sdk.databinding.ASdkDialogWebGameBindingImpl;
import com.game.sdk.databinding.ASdkPageBarBindingImpl;
import com.game.sdk.databinding.ASdkViewTipShortCutBindingImpl;
import com.game.sdk.databinding.DialogShortcutGiftBindingImpl;
import com.game.sdk.databinding.NimGameLayoutFloatViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ASDKDIALOGADDSUBACCOUNT = 1;

  private static final int LAYOUT_ASDKDIALOGSHORTCUTTIP = 2;

  private static final int LAYOUT_ASDKDIALOGSUBACCOUNT = 3;

  private static final int LAYOUT_ASDKDIALOGSWITCHSUBACCOUNT = 4;

  private static final int LAYOUT_ASDKDIALOGWEBGAME = 5;

  private static final int LAYOUT_ASDKPAGEBAR = 6;

  private static final int LAYOUT_ASDKVIEWTIPSHORTCUT = 7;

  private static final int LAYOUT_DIALOGSHORTCUTGIFT = 8;

  private static final int LAYOUT_NIMGAMELAYOUTFLOATVIEW = 9;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local numbers start at 1. A
   * lookup result of 0 means the layout is not one of these nine.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // The order of these puts does not matter. Each one pairs a resource id with its own local
    // constant, and the two getDataBinder switches rely on exactly these pairs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_sdk_dialog_add_sub_account, LAYOUT_ASDKDIALOGADDSUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_sdk_dialog_short_cut_tip, LAYOUT_ASDKDIALOGSHORTCUTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_sdk_dialog_sub_account, LAYOUT_ASDKDIALOGSUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_sdk_dialog_switch_sub_account, LAYOUT_ASDKDIALOGSWITCHSUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_sdk_dialog_web_game, LAYOUT_ASDKDIALOGWEBGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_sdk_page_bar, LAYOUT_ASDKPAGEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_sdk_view_tip_short_cut, LAYOUT_ASDKVIEWTIPSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shortcut_gift, LAYOUT_DIALOGSHORTCUTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_game_layout_float_view, LAYOUT_NIMGAMELAYOUTFLOATVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single entry, the base adapters mapper from the androidx library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.a_sdk_page_bar gives 6 and enters the switch. Any other resource id
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read once before the switch because every case compares against it. A root view
      // without a tag stops with an exception rather than being bound blindly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ASDKDIALOGADDSUBACCOUNT: {
          // equals is called on the literal, so a tag that is not that exact String fails the test
          // and reaches the IllegalArgumentException that follows.
          if ("layout/a_sdk_dialog_add_sub_account_0".equals(tag)) {
            return new ASdkDialogAddSubAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_sdk_dialog_add_sub_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ASDKDIALOGSHORTCUTTIP: {
          if ("layout/a_sdk_dialog_short_cut_tip_0".equals(tag)) {
            return new ASdkDialogShortCutTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_sdk_dialog_short_cut_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ASDKDIALOGSUBACCOUNT: {
          if ("layout/a_sdk_dialog_sub_account_0".equals(tag)) {
            return new ASdkDialogSubAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_sdk_dialog_sub_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ASDKDIALOGSWITCHSUBACCOUNT: {
          if ("layout/a_sdk_dialog_switch_sub_account_0".equals(tag)) {
            return new ASdkDialogSwitchSubAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_sdk_dialog_switch_sub_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ASDKDIALOGWEBGAME: {
          if ("layout/a_sdk_dialog_web_game_0".equals(tag)) {
            return new ASdkDialogWebGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_sdk_dialog_web_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ASDKPAGEBAR: {
          if ("layout/a_sdk_page_bar_0".equals(tag)) {
            // a_sdk_page_bar's binding is the only one built from a View array. The single-view
            // path wraps the view in a one-element array and uses the same constructor as the
            // array overload below.
            return new ASdkPageBarBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for a_sdk_page_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ASDKVIEWTIPSHORTCUT: {
          if ("layout/a_sdk_view_tip_short_cut_0".equals(tag)) {
            return new ASdkViewTipShortCutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for a_sdk_view_tip_short_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHORTCUTGIFT: {
          if ("layout/dialog_shortcut_gift_0".equals(tag)) {
            return new DialogShortcutGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shortcut_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMGAMELAYOUTFLOATVIEW: {
          if ("layout/nim_game_layout_float_view_0".equals(tag)) {
            return new NimGameLayoutFloatViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nim_game_layout_float_view is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check is needed before unboxing. Returning tmpVal directly for a missing key would
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that is not among the eight keys. These keys are not BR values: 1
    // maps to entrance here, while BR.entrance is 36.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Check for the min views length, So it wont break on getTag
    if(views == null || views.length == 0) {
      // An empty or null array returns before views[0] is read, so no index or null error can
      // reach getTag.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views are handed to the binding
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // a_sdk_page_bar is the only layout this overload builds. The other eight layouts return
        // null here even when their ids are found.
        case  LAYOUT_ASDKPAGEBAR: {
          if ("layout/a_sdk_page_bar_0".equals(tag)) {
            return new ASdkPageBarBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for a_sdk_page_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Sized for its eight entries, which cover local ids 0 to 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "entrance");
      sKeys.put(2, "isLeft");
      sKeys.put(3, "onClick");
      sKeys.put(4, "redPoint");
      sKeys.put(5, "showShortGiftLeft");
      sKeys.put(6, "showShortGiftTip");
      sKeys.put(7, "showSub");
    }

    /**
     * A private constructor keeps this holder from being instantiated. It is only a home for the
     * static table.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * These keys must match the tag strings checked in getDataBinder. A layout added in one place
     * and not the other resolves in only one direction.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/a_sdk_dialog_add_sub_account_0", com.game.sdk.R.layout.a_sdk_dialog_add_sub_account);
      sKeys.put("layout/a_sdk_dialog_short_cut_tip_0", com.game.sdk.R.layout.a_sdk_dialog_short_cut_tip);
      sKeys.put("layout/a_sdk_dialog_sub_account_0", com.game.sdk.R.layout.a_sdk_dialog_sub_account);
      sKeys.put("layout/a_sdk_dialog_switch_sub_account_0", com.game.sdk.R.layout.a_sdk_dialog_switch_sub_account);
      sKeys.put("layout/a_sdk_dialog_web_game_0", com.game.sdk.R.layout.a_sdk_dialog_web_game);
      sKeys.put("layout/a_sdk_page_bar_0", com.game.sdk.R.layout.a_sdk_page_bar);
      sKeys.put("layout/a_sdk_view_tip_short_cut_0", com.game.sdk.R.layout.a_sdk_view_tip_short_cut);
      sKeys.put("layout/dialog_shortcut_gift_0", com.game.sdk.R.layout.dialog_shortcut_gift);
      sKeys.put("layout/nim_game_layout_float_view_0", com.game.sdk.R.layout.nim_game_layout_float_view);
    }

    /**
     * A private constructor leaves only the static sKeys map in use.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
