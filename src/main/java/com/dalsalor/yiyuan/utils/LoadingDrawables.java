/*
 * Maps a number to a loading drawable: 1 gives ic_loading, and any other value gives the
 * placeholder.
 */
package com.dalsalor.yiyuan.utils;

import com.norteria.kapaiougdt00.R;

public class LoadingDrawables {
    public static int getLoadingDrawable(int fileSize) {
        switch (fileSize) {
            case 1:
                return R.drawable.ic_loading;
        }
        return R.drawable.ic_loading_placeholder;
    }
}
