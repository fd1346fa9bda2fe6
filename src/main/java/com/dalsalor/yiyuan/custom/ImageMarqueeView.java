/*
 * Shows a list of adverts as a self-flipping banner, one child view per advert, built either as a
 * plain image or as a game card. readAttributes sets the flip interval, animation resources,
 * duration override and gravity from XML. setData stores the list, and startFlippingWithDefaults
 * or startFlippingWithAnim must be called afterwards to build the first view and start flipping.
 * After that, each finished in-animation reports the shown advert's exposure, moves currentIndex
 * forward and builds or refreshes the next child. Child views are reused from the slot after the
 * displayed child, so children accumulate up to the list size.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.advert.AdvertBean;
import com.dalsalor.yiyuan.databinding.LayoutHomeAdvertFloatBinding;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.bumptech.glide.Glide;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;

import tracking.AdvertExposureListener;

public class ImageMarqueeView<T> extends ViewFlipper {
    public int flipInterval = 3000;

    /**
     * Becomes true only when the duration attribute is present, so animations keep their XML
     * durations unless one is given.
     */
    public boolean customDuration = false;

    public int duration = 1000;

    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    /**
     * Codes 0 to 3 pick bottom-in/top-out, top-in/bottom-out, right-in/left-out and
     * left-in/right-out.
     */
    public int animationType = 0;

    public @AnimRes int inAnimRes = R.anim.anim_bottom_in;

    public @AnimRes int outAnimRes = R.anim.anim_top_out;

    /**
     * Index of the advert whose exposure is reported when the current in-animation ends; it wraps
     * to 0 after the last item.
     */
    public int currentIndex = 0;

    public ArrayList<AdvertBean> advertList = new ArrayList<>();

    public ItemClickListener itemClickListener;

    /**
     * 紧凑模式
     * false：正常模式
     * true: 缩小模式
     */
    public boolean compactMode = false;

    public AdvertExposureListener trackListener;

    /**
     * Set when an in-animation starts and cleared when it ends; an in-animation that starts while
     * this is still set is cancelled.
     */
    public boolean animating = false;

    public ImageMarqueeView(Context context) {
        this(context, null);
    }

    public ImageMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indexes used below: 0 is duration, 1 is animation type, 2 is alignment and 3 is flip
        // interval; each read falls back to the field's current value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.ImageMarqueeViewStyle, defStyleAttr, 0);
        flipInterval = typedArray.getInteger(3, flipInterval);

        customDuration = typedArray.hasValue(0);
        duration = typedArray.getInteger(0, duration);

        // Alignment 1 centres, 2 right-aligns, and any other value, including a missing one,
        // left-aligns.
        int align = typedArray.getInt(2, 0);
        switch (align) {
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
        }

        if (typedArray.hasValue(1)) {
            animationType = typedArray.getInt(1, animationType);
            // A type outside 0 to 3 leaves the previous resources in place.
            switch (animationType) {
                case 0:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            // The default in animation is bottom_in, and the out animation is top_out.
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }

        typedArray.recycle();

        // Applies the interval to ViewFlipper, which is the time between automatic flips.
        setFlipInterval(flipInterval);
    }

    public ArrayList<AdvertBean> getUrlList() {
        return advertList;
    }

    /**
     * Only replaces the list reference and mode; nothing is rebuilt until flipping is started
     * again.
     */
    public void setData(ArrayList<AdvertBean> list, boolean compactMode) {
        this.advertList = list;
        this.compactMode = compactMode;
    }

    public void startFlippingWithDefaults() {
        startFlippingWithAnim(inAnimRes, outAnimRes);
    }

    public void startFlippingWithAnim(@AnimRes final int inAnimRes, @AnimRes final int outAnimRes) {
        postRestartFlipping(inAnimRes, outAnimRes);
    }

    public final void postRestartFlipping(@AnimRes final int inAnimRes, @AnimRes final int outAnimRes) {
        // Defers the rebuild to the view's message queue, so it runs later on the UI thread rather
        // than inside the caller.
        post(new Runnable() {
            @Override
            public void run() {
                resetAndStartFlipping(inAnimRes, outAnimRes);
            }
        });
    }

    public final void resetAndStartFlipping(@AnimRes int inAnimRes, @AnimRes int outAnimRes) {
        // Clears old children and any running animation so the rebuild starts from a single fresh
        // child.
        removeAllViews();
        clearAnimation();

        // A null or empty list fails loudly here, because every later step indexes into the list.
        if (advertList == null || advertList.isEmpty()) {
            throw new RuntimeException("The messages cannot be empty!");
        }

        currentIndex = 0;
        AdvertBean item = advertList.get(currentIndex);
        // A game card is used only when the flag is 1 and game details exist; anything else
        // becomes an image item.
        if (item.getAdvertGame() == 1 && item.getAdvertGameDetail() != null) {
            addView(createGameItem(item));
        } else {
            addView(createImageItem(item));
        }

        // One item never flips or animates, so flipping left from a longer list is stopped and its
        // exposure is reported once here. The animation listener below does that job for longer
        // lists.
        if (advertList.size() > 1) {
            applyAnimations(inAnimRes, outAnimRes);
            startFlipping();
        } else {
            stopFlipping();
            reportExposure(currentIndex);
        }

        // The in-animation listener drives the cycle: each time a child finishes sliding in, its
        // advert is reported and the next advert's view is prepared.
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (animating)
                        animation.cancel();
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    reportExposure(currentIndex);
                    currentIndex++;
                    // Example: with 3 adverts and currentIndex 2, the report goes to advert 2, the
                    // index becomes 3, and it wraps to 0.
                    if (currentIndex >= advertList.size()) {
                        currentIndex = 0;
                    }

                    AdvertBean item = advertList.get(currentIndex);

                    View view = item.getAdvertGame() == 1 && item.getAdvertGameDetail() != null ? createGameItem(item) : createImageItem(item);
                    // A reused child already has a parent, so only newly created views are added.
                    if (view.getParent() == null)
                        addView(view);
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public void setTrackListener(AdvertExposureListener trackListener) {
        this.trackListener = trackListener;
    }

    /**
     * Clearing the flags lets createImageItem send its one-time exposure report again for every
     * image advert.
     */
    public void resetReportedFlags() {
        try {
            if (advertList != null && advertList.size() > 0) {
                for (int i = 0; i < advertList.size(); i++) {
                    advertList.get(i).setReported(false);
                }
            }
        } catch (Exception e) {
            Log.e("ImageMarqueeView", "e错误 = " + e.toString());
        }
    }

    /**
     * A position past the end wraps to 0; the listener gets compactMode as its first argument and
     * the advert id; exceptions are printed, not thrown.
     */
    public final void reportExposure(int position) {
        try {
            if (position >= advertList.size()) {
                position = 0;
            }
            AdvertBean bean = advertList.get(position);
            if (compactMode) {
                if (trackListener != null)
                    trackListener.onExposure(true, bean.getId());
            } else {
                if (trackListener != null)
                    trackListener.onExposure(false, bean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ImageView createImageItem(AdvertBean bean) {
        // Reuses the child in the slot after the displayed one. Example: 3 adverts with child 2
        // shown gives (2+1)%3 = 0, so child 0 is refreshed. A missing child or a non-ImageView
        // there leads to a new ImageView.
        View childAt = getChildAt((getDisplayedChild() + 1) % advertList.size());
        ImageView imageView = childAt instanceof ImageView ? (ImageView) childAt : null;
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean);
                    }
                }
            });
        }

        // Link URL, title and game OS are passed to tracking only for link type 2; other types
        // pass nulls.
        TrackHelper.bindTrackData(
                imageView,
                buildTrackData(bean),
                null,
                bean.getLinkType() == 2 ? bean.getLinkUrl() : null,
                bean.getLinkType() == 2 ? bean.getAdvertTitle() : null,
                bean.getLinkType() == 2 ? bean.getGameOs() : null);
        // An image loads only when the home image is a String and the advert is not a game;
        // compact mode loads the advert image instead of the home image.
        if (bean.getHomeShowImg() instanceof String && bean.getAdvertGame() != 1) {
            if (compactMode) {
                Glide.with(getContext())
                        .load(bean.getAdvertImg())
                        .into(imageView);
            } else {
                Glide.with(getContext())
                        .load(bean.getHomeShowImg())
                        .into(imageView);
            }
        }

        // The reported flag keeps this exposure to one send per advert until resetReportedFlags
        // clears it.
        if (!bean.getReported() && bean.getAdvertGame() != 1) {
            bean.setReported(true);
            if (compactMode) {
                GGSMD.reportHomeFloatOrnamentExposure(bean.getId(), bean.getAdvertTitle());
            } else {
                GGSMD.reportFloatRailExposure(bean.getId(), bean.getAdvertTitle());
            }
        }
        return imageView;
    }

    public final View createGameItem(AdvertBean bean) {
        // Same slot reuse as createImageItem, but a ConstraintLayout is needed; otherwise the
        // float layout is inflated anew.
        View childAt = getChildAt((getDisplayedChild() + 1) % advertList.size());
        ConstraintLayout constraintLayout = childAt instanceof ConstraintLayout ? (ConstraintLayout) childAt : null;
        if (constraintLayout == null) {
            LayoutHomeAdvertFloatBinding layoutHomeAdvertFloatBinding = LayoutHomeAdvertFloatBinding.inflate(LayoutInflater.from(getContext()));
            constraintLayout = layoutHomeAdvertFloatBinding.getRoot();
        }

        TextView tv_home_float_game_name = constraintLayout.findViewById(R.id.tv_home_float_game_name);

        ConstraintLayout home_game_big_advert_float = constraintLayout.findViewById(R.id.home_game_big_advert_float);
        RoundImageView iv_big_float_game_icon = constraintLayout.findViewById(R.id.iv_big_float_game_icon);
        RoundImageView iv_small_game_icon = constraintLayout.findViewById(R.id.iv_small_game_icon);

        // Compact mode hides the large section and shows only the small icon; normal mode does the
        // reverse.
        if (compactMode) {
            home_game_big_advert_float.setVisibility(View.GONE);
            iv_small_game_icon.setVisibility(View.VISIBLE);
        } else {
            home_game_big_advert_float.setVisibility(View.VISIBLE);
            iv_small_game_icon.setVisibility(View.GONE);
        }

        tv_home_float_game_name.setText(bean.getAdvertGameDetail().getGameNamePrefix());
        // Both icons get the same game icon, so switching modes needs no reload.
        Glide.with(getContext())
                .load(bean.getAdvertGameDetail().getGameIcon())
                .into(iv_big_float_game_icon);
        Glide.with(getContext())
                .load(bean.getAdvertGameDetail().getGameIcon())
                .into(iv_small_game_icon);
        // The click listener is set on each build, replacing the previous one, so it always refers
        // to the advert last bound to this card.
        constraintLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click report is sent only when a click listener is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                    reportGameEvent(bean, true);
                }
            }
        });
        // Game exposure has no reported flag, so it is sent each time the card is built or
        // refreshed.
        reportGameEvent(bean, false);
        return constraintLayout;
    }

    /**
     * Chooses one of four reports from compact mode and click versus exposure; all use the game id
     * and name prefix, so the advert must have game details.
     */
    public final void reportGameEvent(AdvertBean bean, boolean click) {
        if (compactMode) {
            if (click) {
                GGSMD.reportHomeH5FloatPendantClick(bean.getAdvertGameDetail().getGameId(), bean.getAdvertGameDetail().getGameNamePrefix());
            } else {
                GGSMD.reportHomeH5FloatPendantExposure(bean.getAdvertGameDetail().getGameId(), bean.getAdvertGameDetail().getGameNamePrefix());
            }
        } else {
            if (click) {
                GGSMD.reportHomeH5FloatClick(bean.getAdvertGameDetail().getGameId(), bean.getAdvertGameDetail().getGameNamePrefix());
            } else {
                GGSMD.reportHomeH5FloatExposure(bean.getAdvertGameDetail().getGameId(), bean.getAdvertGameDetail().getGameNamePrefix());
            }
        }
    }

    /**
     * Tags a view with the advert title and its numeric id as a string, on top of the tracking
     * defaults.
     */
    public final TrackData buildTrackData(AdvertBean bean) {
        return TrackData.create()
                .withDefaults()
                .withName(bean.getAdvertTitle())
                .withId(String.valueOf(bean.getId()));
    }

    /**
     * Each animation's XML duration is replaced only when a duration attribute was supplied.
     */
    public final void applyAnimations(@AnimRes int inAnimRes, @AnimRes int outAnimRes) {
        Animation in = AnimationUtils.loadAnimation(getContext(), inAnimRes);
        if (customDuration) {
            in.setDuration(duration);
        }
        setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(getContext(), outAnimRes);
        if (customDuration) {
            out.setDuration(duration);
        }
        setOutAnimation(out);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdvertBean getItemBean() {
        try {
            if (advertList != null) {
                // Maps the displayed child onto the list by modulo and clamps the result into
                // range. An empty list makes the modulo throw, which is caught and yields null.
                int position = getDisplayedChild();
                position = position % advertList.size();
                if (position < 0) {
                    position = 0;
                }
                if (position >= advertList.size()) {
                    position = advertList.size() - 1;
                }
                if (position >= 0 && position < advertList.size()) {
                    return advertList.get(position);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * This is the index that the next finished in-animation will report, not necessarily the
     * displayed child.
     */
    public int getItemPosition() {
        return currentIndex;
    }

    /**
     * Receives the advert behind a tapped image or game card.
     */
    public interface ItemClickListener {
        void onItemClick(AdvertBean mAdvertBean);
    }

}
