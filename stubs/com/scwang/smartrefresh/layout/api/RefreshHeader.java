// Stand-in for SmartRefreshLayout v1: marks a RefreshInternal as a header (shown above the content).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
