/*
 * Shows a paged list of rebate applications with pull-to-refresh and load-more, fetching two rows
 * per request, and opens a detail screen when a row is tapped. UserApplyPresenter replies through
 * the RebateListView callbacks: showRebateList replaces the rows, stores the page count and posts
 * the total row count on EventBus; showMoreRebateList appends a page; showErrorMessage rolls the
 * page counter back. The refresh, resume, load-more and error paths share currentPage and
 * totalPages. The presenter and binding must exist before initData or onResume runs.
 */
package com.dalsalor.yiyuan.main.welfare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.databinding.FragmentRebateAllListBinding;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.presenter.UserApplyPresenter;

import app.welfare.view.RebateListView;

public class RebateWaitSelectPrizeFragment extends BaseFragment implements RebateListView {

    public FragmentRebateAllListBinding binding;
    public int currentPage = 1;
    /**
     * Two rows per request. Each load-more therefore adds at most two rows.
     */
    public int pageSize = 2;
    /**
     * Only full reloads set this value. Before the first reply it is 0, so load-more ends
     * immediately.
     */
    public int totalPages;
    public UserApplyPresenter presenter7;
    public RebateListAdapter adapter;
    public List<RebateListResult.DataPageBean.ResultBean> results;
    /**
     * Must be set through newInstance before initData, because the adapter takes it only at
     * construction.
     */
    public RebateListAdapter.ReapplyCallback listener;


    public static RebateWaitSelectPrizeFragment newInstance(RebateListAdapter.ReapplyCallback listener) {

        RebateWaitSelectPrizeFragment fragment = new RebateWaitSelectPrizeFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void initData() {
        results = new ArrayList<>();

        //下拉刷新
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // Places the refresh spinner 24dp down, converted to pixels for the current density.
        binding.refreshLayout.setProgressViewOffset(false,0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts paging at the first page.
                currentPage = 1;
                presenter7.loadUserApplyPage(pageSize, currentPage);
            }
        });

        // The adapter begins empty and is filled by the presenter's replies.
        adapter = new RebateListAdapter(getActivity(), results, listener);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // The id comes from the adapter's current data, which includes appended pages.
                intent.putExtra("id", RebateWaitSelectPrizeFragment.this.adapter.getData().get(position).getApplyResultId());
                getActivity().startActivity(intent);
            }
        });

        adapter.setEmptyView(R.layout.rebate_empty_view);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with totalPages 4 and currentPage 4, no request is made and the module
                // shows its end state.
                if (currentPage < totalPages) {
                    currentPage++;
                    presenter7.loadUserApplyPage(pageSize, currentPage);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        presenter7 = new UserApplyPresenter();
        presenter7.setView(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRebateAllListBinding.inflate(inflater, container, false);
        return bindView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which also re-posts the row count through showRebateList.
        currentPage = 1;
        presenter7.loadUserApplyPage(pageSize, currentPage);
    }

    @Override
    public void showRebateList(RebateListResult listResult) {

        if(binding.refreshLayout!=null){
            binding.refreshLayout.setRefreshing(false);
        }

        results = listResult.getDataPage().getResult();
        totalPages = listResult.getDataPage().getTotalPages();

        // Replaces the rows with this page. The total row count is then posted on the default
        // EventBus under the tag "fresh_red_buff" on every full reload, so subscribers to that tag
        // get a fresh count after each resume or pull.
        adapter.setList(listResult.getDataPage().getResult());

        //刷新红点
        EventBus.getDefault().post(listResult.getDataPage().getTotalCount(), "fresh_red_buff");

        adapter.getLoadMoreModule();

    }

    @Override
    public void showMoreRebateList(RebateListResult listResult) {
        // Appends the next page without posting a new count. Only full reloads send that event.
        adapter.addData(listResult.getDataPage().getResult());
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    public void setListener(RebateListAdapter.ReapplyCallback listener) {
        this.listener = listener;
    }

    @Override
    public void showErrorMessage(String msg) {
        if(binding.refreshLayout!=null){
            binding.refreshLayout.setRefreshing(false);
        }
        // A failed next page is asked for again on the next load-more.
        if (currentPage > 1) {
            // Undoing the increment from onLoadMore keeps currentPage equal to the last page
            // actually shown.
            currentPage--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
