package com.dalsalor.yiyuan.utils.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Layout-manager shorthands, all built on setLinearLayoutManager / setGridLayoutManager

fun RecyclerView.setupLayout() = setLinearLayoutManager()

fun RecyclerView.setupList() = setLinearLayoutManager()

fun RecyclerView.setupRecycler() = setLinearLayoutManager()

fun RecyclerView.setupRecyclerView() = setLinearLayoutManager()

fun RecyclerView.verticalLayout() = setLinearLayoutManager()

fun RecyclerView.initLayoutManager() = setLinearLayoutManager()

fun RecyclerView.setLayoutManager() = setLinearLayoutManager()

fun RecyclerView.setupHorizontal(horizontal: Boolean = true) = setLinearLayoutManager(horizontal)

fun RecyclerView.horizontalLayout(horizontal: Boolean = true) = setLinearLayoutManager(horizontal)

fun RecyclerView.setHorizontalLayoutManager(horizontal: Boolean = true) = setLinearLayoutManager(horizontal)

// Vertical list; reverse lays items out from the bottom
fun RecyclerView.setupLinearLayout(reverse: Boolean = false) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverse)
}

fun RecyclerView.setColumnCount(count: Int) = setGridLayoutManager(count)

fun RecyclerView.setFixedLayout(fixed: Boolean) = setHasFixedSize(fixed)

fun RecyclerView.setFixedSize(fixed: Boolean) = setHasFixedSize(fixed)

fun RecyclerView.setInnerScrollEnabled(enabled: Boolean) {
    isNestedScrollingEnabled = enabled
}

fun RecyclerView.setNestedScroll(enabled: Boolean) {
    isNestedScrollingEnabled = enabled
}

fun RecyclerView.setNestedScrollEnabled(enabled: Boolean) {
    isNestedScrollingEnabled = enabled
}

fun RecyclerView.setScrollEnabled(enabled: Boolean) {
    isNestedScrollingEnabled = enabled
}
