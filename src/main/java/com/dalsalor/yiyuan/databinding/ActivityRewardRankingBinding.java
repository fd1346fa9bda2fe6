/*
 * Binds the reward ranking layout to a LinearLayout root with a back icon, its container and a
 * RecyclerView. inflate creates the tree from activity_reward_ranking and passes it to bind. bind
 * looks up each required child by id and builds the holder, or throws if any child is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ActivityRewardRankingBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView rewardRecyclerView;

    @NonNull
    public final FrameLayout backLayout;

    public ActivityRewardRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
        @NonNull RecyclerView rewardRecyclerView, @NonNull FrameLayout backLayout) {
        this.rootLayout = rootView;
        this.backIcon = backIcon;
        this.rewardRecyclerView = rewardRecyclerView;
        this.backLayout = backLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRewardRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRewardRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false so that layout params come from the parent
        // while the attach step stays under this method's control.
        View root = inflater.inflate(R.layout.activity_reward_ranking, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRewardRankingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one error path; id keeps the last id
        // tried, so the exception names the first missing view.
        missingId: {
            id = R.id.backicon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.rv_reward_ranking;
            RecyclerView rewardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rewardRecyclerView == null) {
                break missingId;
            }

            id = R.id.vg_back;
            FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed.
            return new ActivityRewardRankingBinding((LinearLayout) rootView, backIcon,
                    rewardRecyclerView, backLayout);
        }
        // Turns the numeric id into its resource name, such as package:id/name, for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
