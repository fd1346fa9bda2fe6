// Stand-in for SmartRefreshLayout v1: marks a RefreshInternal as a footer (shown below the content).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
