/*
 * Shows one type of rebate application as a refreshable, endlessly scrolling list whose pages come
 * from presenter4 through the RebateListView callbacks. The view binding must exist before
 * initData sets up the spinner, adapter, click and load-more handlers on it. presenter4 must exist
 * before onResume or either gesture sends a request. A fresh page 1 replaces the rows, each
 * further page is appended, and selecting a row opens ApplyWelfareDetailActivity with its id.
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

import app.presenter.UserApplyPresenter;

import app.welfare.view.RebateListView;

public class RebateHasGiveListFragment extends BaseFragment implements RebateListView {

    public FragmentRebateAllListBinding binding;
    public RebateListAdapter adapter;

    /**
     * Built and bound to this view in initViewProperty; every request in this fragment goes
     * through it.
     */
    public UserApplyPresenter presenter4;

    /**
     * Next-page arithmetic starts here: load-more increments this before requesting.
     */
    public int currentPage = 1;
    public int rebateType = 4;
    public List<RebateListResult.DataPageBean.ResultBean> rebateList;
    /**
     * Set only by showRebateList; while it is 0, the footer ends on its first trigger.
     */
    public int totalPages;
    public RebateListAdapter.ReapplyCallback listener;

    /**
     * The listener is kept in a field and handed to the adapter when initData builds it.
     */
    public static RebateHasGiveListFragment newInstance(RebateListAdapter.ReapplyCallback listener){
        RebateHasGiveListFragment rebateHasGiveListFragment = new RebateHasGiveListFragment();
        rebateHasGiveListFragment.setListener(listener);
        return rebateHasGiveListFragment;
    }

    @Override
    public void initData() {
        rebateList = new ArrayList<>();

        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // The offset ends 24dp down in pixels, for example 36 px at density 1.5.
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                presenter4.loadUserApplyPage(rebateType,1);
            }
        });

        adapter = new RebateListAdapter(getActivity(),rebateList,listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // getData() of the fragment's own adapter supplies the row, since the parameter of
                // the same name shadows that field.
                intent.putExtra("id",RebateHasGiveListFragment.this.adapter.getData().get(position).getApplyResultId());
                getActivity().startActivity(intent);
            }
        });
        adapter.setEmptyView(R.layout.rebate_empty_view);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Worked case: with totalPages 1, page 1 already holds everything, so the first
                // trigger goes straight to loadMoreEnd.
                if (currentPage < totalPages){
                    currentPage++;
                    presenter4.loadUserApplyPage(rebateType,currentPage);
                } else {
                    RebateHasGiveListFragment.this.adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        presenter4 = new UserApplyPresenter();
        presenter4.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRebateAllListBinding.inflate(inflater,container,false);
        return bindView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging and reloads page 1 whenever the fragment resumes.
        currentPage = 1;
        presenter4.loadUserApplyPage(rebateType,1);
    }

    @Override
    public void showRebateList(RebateListResult resultBean) {
        if (binding.refreshLayout != null){
            binding.refreshLayout.setRefreshing(false);
        }
        // Replaces the shown rows with page 1 and refreshes totalPages, which may have changed
        // since the last load.
        rebateList = resultBean.getDataPage().getResult();
        totalPages = resultBean.getDataPage().getTotalPages();
        adapter.setList(resultBean.getDataPage().getResult());
        adapter.getLoadMoreModule();
    }

    @Override
    public void showMoreRebateList(RebateListResult resultBean) {
        // Later pages go after the rows already shown, and loadMoreComplete lets the footer load
        // again.
        adapter.addData(resultBean.getDataPage().getResult());
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showErrorMessage(String msg) {
        // Failure hides the spinner; a failed next page steps the counter back and lets the footer retry.
        if (binding.refreshLayout != null){
            binding.refreshLayout.setRefreshing(false);
        }
        // Only a load-more still in progress is rolled back: if page 4 fails, currentPage returns
        // to 3 and the footer switches to its retry state.
        if (adapter.getLoadMoreModule().isLoading()){
            currentPage--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void setListener(RebateListAdapter.ReapplyCallback listener) {
        this.listener = listener;
    }

    @Override
    public void showErrorMsg(Object object) {

    }
}
