/*
 * Declares the typed view fields and bindable variables of a profile-page top bar and leaves the
 * four variable setters abstract. The subclass maps views into the constructor and stores each
 * variable in its m-prefixed field. It then schedules a rebind that writes detail text, images and
 * alpha values onto these views. Callers should set variables through the setters rather than the
 * public fields, because in the implementation only the setters mark data dirty and request a
 * rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;

public abstract class PersonalCenterTopBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView avatarBg;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView followIcon;

    @NonNull
    public final ImageView chatIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout followButton;

    @NonNull
    public final TextView followText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final View divider;

    /**
     * Profile data behind the nickname, avatar and follow controls; when it is null, focus status
     * and the self flag stay 0 during binding.
     */
    @Bindable
    public PersonalDetailResult mDetail;

    /**
     * The three Float alphas may be null; binding unboxes null to 0f, which makes the affected
     * views fully transparent.
     */
    @Bindable
    public Float mAvatarAlpha;

    @Bindable
    public Float mBadgeAlpha;

    @Bindable
    public Float mHeaderAlpha;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView reportButton;

    public PersonalCenterTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bgImage, ImageView avatarBg, RoundImageView avatar, ImageView followIcon,
            ImageView chatIcon, LinearLayout headerLayout, Toolbar toolbar, LinearLayout followButton,
            TextView followText, TextView nicknameText, View divider, ImageView backButton, ImageView reportButton) {
        // The local field count tells the base class how many observable fields to track; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.avatarBg = avatarBg;
        this.avatar = avatar;
        this.followIcon = followIcon;
        this.chatIcon = chatIcon;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.followButton = followButton;
        this.followText = followText;
        this.nicknameText = nicknameText;
        this.divider = divider;
      this.backButton = backButton;
      this.reportButton = reportButton;
    }

    public abstract void setDetail(@Nullable PersonalDetailResult detail);

    public abstract void setAvatarAlpha(@Nullable Float avatarAlpha);

    public abstract void setBadgeAlpha(@Nullable Float badgeAlpha);

    public abstract void setHeaderAlpha(@Nullable Float headerAlpha);
}
