/*
 * Abstract binding base that keeps the advertisement layout's root ConstraintLayout and its
 * RoundImageView as final fields; a subclass passes in both views already resolved, and the rest
 * of the setup goes to ViewDataBinding through the constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;

public abstract class GameinfoAdvertisementBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout advertisementRoot;
    @NonNull
    public final RoundImageView riAdvertisement;

    public GameinfoAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout advertisementRoot, RoundImageView riAdvertisement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertisementRoot = advertisementRoot;
        this.riAdvertisement = riAdvertisement;
    }
}
