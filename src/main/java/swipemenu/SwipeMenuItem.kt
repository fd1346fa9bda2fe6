package swipemenu

/** The swipe-menu item of the SwipeRecyclerView library, under the name the gift list uses. */
typealias SwipeMenuItem = com.yanzhenjie.recyclerview.SwipeMenuItem
