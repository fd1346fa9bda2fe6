/*
 * Shows a game's welfare (rebate) list with a horizontal strip of type tabs kept in step with the
 * vertical list. The presenter loads the list for the gameId read from the launching Intent, then
 * calls back into showGameWelfare. That method builds a flat list mixing type headers and data
 * rows, and fills typeSelectMap with each header's position. Tapping a tab scrolls the list to
 * that header, and scrolling the list reselects the tab of the first visible row. The static
 * backCallback, set by h5Jump and cleared by both jump overloads, changes what the back button and
 * title back do; otherwise they clear AppManager and finish.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult;
import com.dalsalor.yiyuan.bean.welfare.WelfareTypeSelectBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityWelfareListBinding;
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareListAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareTypeSelectAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.decoration.WelfareListDecoration;
import com.dalsalor.yiyuan.main.welfare.view.RightDecoration;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.norteria.webgame.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ActionCallback;
import obvinex.bridge.AppManager;
import app.presenter.WelfareListPresenter;
import app.welfare.view.GameWelfareView;

public class WelfareListActivity extends BaseActivity implements GameWelfareView {

    public ActivityWelfareListBinding binding;
    public int gameId;

    public WelfareListPresenter presenter;

    public String gameName;

    /**
     * Keyed by welfare type, in first-seen order, so the tab strip follows the order of headers in
     * the list; each value holds the header's adapter position.
     */
    public Map<Integer, WelfareTypeSelectBean> typeSelectMap = new LinkedHashMap<>();
    public WelfareTypeSelectAdapter typeSelectAdapter;

    public WelfareListAdapter welfareListAdapter;

    /**
     * The extra keys "gameId" and "gamename" must match what initViewProperty reads back.
     */
    public static void launch(Activity activity, int gameId, String gameName) {
        Intent starter = new Intent(activity, WelfareListActivity.class);
        starter.putExtra("gameId", gameId);
        starter.putExtra("gamename", gameName);
        activity.startActivity(starter);
    }

    /**
     * Static, so it is shared by every instance and survives this activity; whichever launcher ran
     * last decides its value.
     */
    public static ActionCallback backCallback;

    public static ActionCallback setBackCallback(ActionCallback callback) {
        backCallback = callback;
        return callback;
    }

    public static ActionCallback getBackCallback() {
        return backCallback;
    }

    public static int setScrollPercent(WelfareListActivity activity, int scrollPercent) {
        activity.scrollPercent = scrollPercent;
        return scrollPercent;
    }

    public static WelfareTypeSelectAdapter getTypeSelectAdapter(WelfareListActivity activity) {
        return activity.typeSelectAdapter;
    }

    public static int getScrollPercent(WelfareListActivity activity) {
        return activity.scrollPercent;
    }

    /**
     * Stores the callback before launching, so that back from this screen runs it instead of the
     * default exit.
     */
    public static void h5Jump(Activity context, int gameId, String gameName, ActionCallback callback) {
        backCallback = callback;
        launch(context, gameId, gameName);
    }

    /**
     * Clears any callback left by an earlier h5Jump, so back falls through to the normal exit.
     */
    public static void jump(Activity context, int gameId, String gameName) {
        backCallback = null;
        launch(context, gameId, gameName);
    }

    /**
     * Same as the Activity overload, but starts from any Context.
     */
    public static void jump(Context context, int gameId, String gameName) {
        backCallback = null;
        Intent starter = new Intent(context, WelfareListActivity.class);
        starter.putExtra("gameId", gameId);
        starter.putExtra("gamename", gameName);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        presenter.loadWelfareList(gameId);
    }

    @Override
    public void initViewProperty() {

        // A missing extra yields gameId 0, which is then passed unchanged to the presenter.
        gameId = getIntent().getIntExtra("gameId", 0);
        gameName = getIntent().getStringExtra("gamename");

        // The presenter must exist and have its view set before initData, whose load result
        // arrives through showGameWelfare.
        presenter = new WelfareListPresenter();
        presenter.setView(this);

        binding.titleLayout.setRightTextColor(ContextCompat.getColor(this, R.color.appColor));
        binding.titleLayout.setRight1Content(0, "申请记录");
        binding.titleLayout.setTitleText(getString(com.norteria.kapaiougdt00.R.string.rebate_activities));
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                // Mirrors onBackPressed: the callback runs once and is then cleared; otherwise
                // AppManager is cleared and the screen finishes.
                if (getBackCallback() != null) {
                    getBackCallback().execute();
                    setBackCallback(null);
                } else {
                    AppManager.INSTANCE.clear();
                    finish();
                }
            }

            @Override
            public void onClickRight1() {
                if (presenter == null)
                    return;
                // Opens the application record screen only when checkLoginOrJump returns true.
                if (AppSessionHelper.checkLoginOrJump(WelfareListActivity.this)) {
                    startActivity(new Intent(WelfareListActivity.this, ApplyWelfareListActivity.class));
                }
            }

            @Override
            public void onClickRight2() {

            }
        });

        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(com.norteria.kapaiougdt00.R.color.white));
        binding.refreshLayout.setColorSchemeResources(R.color.appColor);
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Pull-to-refresh reloads the same gameId; showGameWelfare stops the spinner when data
        // arrives.
        binding.refreshLayout.setOnRefreshListener(() -> presenter.loadWelfareList(gameId));

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new WelfareListDecoration());

        // Registers the scroll listener that tints the tab strip; it is separate from the tab-sync
        // listener added in showGameWelfare.
        initToolbarScroll();

    }

    @Override
    public void onBackPressed() {
        // A pending callback takes over the back press once, and the default back handling is
        // skipped for that press.
        if (backCallback != null) {
            backCallback.execute();
            backCallback = null;
            return;
        }

        AppManager.INSTANCE.clear();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflating and setting the content view before super.onCreate makes binding non-null
        // before the base class's onCreate runs.
        binding = ActivityWelfareListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.INSTANCE.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        GGSMD.trackDetailsRebatePageView(gameName, gameId);
    }

    /**
     * 更新类型筛选
     */
    public final void updateTypeSelect() {
        // An empty map, such as after a load with no rows, hides the tab strip and shows the empty
        // view.
        if (typeSelectMap.size() > 0) {
            binding.emptyView.getRoot().setVisibility(View.GONE);
            binding.rvWelfareType.setVisibility(View.VISIBLE);

            Iterator<Map.Entry<Integer, WelfareTypeSelectBean>> iterator = typeSelectMap.entrySet().iterator();
            List<WelfareTypeSelectBean> values = new ArrayList<>();
            // Copies the map's values in insertion order, so tab index i matches the i-th header
            // in the list.
            while (iterator.hasNext()) {
                Map.Entry<Integer, WelfareTypeSelectBean> next = iterator.next();
                WelfareTypeSelectBean value = next.getValue();
                values.add(value);
            }
            if (typeSelectAdapter == null) {
                // The click lambda captures this first values list; later loads pass a new list to
                // setItems.
                typeSelectAdapter = new WelfareTypeSelectAdapter(this, values, (type, position) -> {
                    scrollToType(values, type, position);
                });
                binding.rvWelfareType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                binding.rvWelfareType.setAdapter(typeSelectAdapter);
                // The spacing decoration is added only when the adapter is first created, so
                // repeated loads do not stack extra spacing.
                binding.rvWelfareType.addItemDecoration(new RightDecoration(DimensionUtils.dpToPx(this, 10)));
            } else {
                typeSelectAdapter.setItems(values);
            }
        } else {
            binding.rvWelfareType.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转到对应类型
     */
    private void scrollToType(List<WelfareTypeSelectBean> values, int type, int position) {
        // position is the list position to show at the top; type is the tab index to mark as
        // selected.
        GGSMD.reportRebateTabClick();
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvList.getLayoutManager();
        if (layoutManager != null) {
            // An offset of 0 puts the header flush with the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }

        // Only the tab at index type stays selected; every other tab is cleared, and then the
        // whole strip is redrawn.
        for (int i = 0; i < values.size(); i++) {
            if (i == type) {
                values.get(i).setSelect(true);
            } else {
                values.get(i).setSelect(false);
            }
        }
        typeSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGameWelfare(List<GameWelfareResult.DataListBean> dataList) {
        // Stops the refresh spinner first, whether or not dataList is null.
        binding.refreshLayout.setRefreshing(false);

        if (dataList != null) {

            // 构建列表项（含类型标记）
            List<Object> items = buildItems(dataList);
            // A new adapter is built on every load, so its rows always match the items built just
            // before it.
            welfareListAdapter = new WelfareListAdapter(items, this, gameId, gameName);
            binding.rvList.setAdapter(welfareListAdapter);

            // On each scroll, the header name of the first visible item is looked up, and the
            // matching tab is selected.
            binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // 获取当前位置对应的类型标记，更新选中状态
                        String currentType = welfareListAdapter.getTypeNameAt(firstVisibleItem);
                        getTypeSelectAdapter(WelfareListActivity.this).selectType(binding.rvWelfareType, currentType);
                    }
                }
            });
            // Runs after buildItems has refilled typeSelectMap, so the tabs match the new list.
            updateTypeSelect();

        }

    }

    /**
     * Last applied tint percent; it lets the listener skip work when the value has not changed.
     */
    public int scrollPercent = 0; // 滚动百分比：0到100
    public final void initToolbarScroll() {
        // 滚动多少dp后完成颜色变化
        final int maxOffset = DimensionUtils.intDpToPx(60);
        // 起始颜色
        final int startColor = ContextCompat.getColor(this, com.norteria.kapaiougdt00.R.color.color_FFF8F8FA);
        // 结束颜色（白色）
        final int endColor = Color.WHITE;

        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 计算垂直滚动偏移量（仅处理竖向滚动）
                int scrollY = recyclerView.computeVerticalScrollOffset();
                // For example, with maxOffset at 180px, a scrollY of 90 gives a fraction of 0.5,
                // so percent is 50 and the strip is tinted halfway from startColor to white.
                float fraction = (float) scrollY / maxOffset;

                // 限制百分比不超过100（滚动超过maxOffset后颜色不再变化）
                int percent = Math.min(100, (int) (fraction * 100));
                // Many scroll events map to the same whole percent, so repeats return early.
                if (percent == getScrollPercent(WelfareListActivity.this)) {
                    return;
                }
                setScrollPercent(WelfareListActivity.this, percent);
                int finalFraction = percent;
                // 颜色混合（根据滚动比例计算中间色）
                int blendedColor = ColorUtils.blendARGB(
                        startColor,
                        endColor,
                        (float) finalFraction / 100
                );

                binding.rvWelfareType.setBackgroundColor(blendedColor);
            }
        });

    }

    //构建分类数据列表
    public final List<Object> buildItems(List<GameWelfareResult.DataListBean> dataList) {
        // 构建分类数据列表
        List<Object> items = new ArrayList<>();
        // The map is rebuilt on every call, so tabs reflect only the current dataList.
        typeSelectMap.clear();

        for (int i = 0; i < dataList.size(); i++) {
            GameWelfareResult.DataListBean currentItem = dataList.get(i);

            // 若当前分类未标记，添加类型标记
            if (!typeSelectMap.containsKey(currentItem.getWelfareType())) {
                String typeName = WelfareListAdapter.WelfareTypeNames.getTypeName(currentItem.getWelfareType());
                items.add(new WelfareListAdapter.WelfareTypeBean(typeName));
                // Records the header's position (items.size() - 1) and marks only the first type
                // as selected. For example, types [1,1,2] give items [H1, d0, d1, H2, d2], so type
                // 1 maps to position 0 (selected) and type 2 maps to position 3. With [1,2,1], no
                // second H1 is added, and the last row follows H2.
                typeSelectMap.put(currentItem.getWelfareType(), new WelfareTypeSelectBean(typeName, items.size() - 1, typeSelectMap.size() == 0));
            }
            // 添加实际数据
            items.add(currentItem);
        }
        return items;
    }

}
