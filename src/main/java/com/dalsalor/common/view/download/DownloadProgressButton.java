/*
 * A compound download button that inflates a layout with a progress bar, status text, an optional
 * icon and a cloud-game button, and restyles them from an integer state, a progress value and
 * currentText. Setters such as setState, setCurrentText and setStateAndText store values and call
 * updateDisplay. That method prefers an OnCustomStyleListener, then a DownloadButtonStyleHandler
 * that may claim the state, then the built-in styling. The built-in styling has two paths chosen
 * by mode: one maps each state to a numbered style that selects a drawable and a text colour, and
 * the other uses fixed drawables and colours per state. The constructor's order matters: views are
 * found first, then attributes are read, then setupViews applies them.
 */
package com.dalsalor.common.view.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import org.simple.eventbus.EventBus;

import downloadstyle.DownloadButtonStyleHandler;

import p2.DownloadStateView;

/**
 * The DownloadStateView contract is met through the overridden setProgress, setState and
 * setCurrentText, which are the entry points for state updates.
 */
public class DownloadProgressButton extends RelativeLayout implements DownloadStateView {

    /**
     * Consulted first in refreshState; when its handleStyle returns true, none of the built-in
     * styling runs for that refresh.
     */
    public DownloadButtonStyleHandler downButtonStyle;

    /**
     * Compared only by value, so any int is accepted; unmatched values fall to default branches or
     * leave the views unchanged. setupViews resets it to 0.
     */
    public int state;
    /**
     * Held as an int; setProgress truncates toward zero, so 42.9 becomes 42.
     */
    public int progress = 0;
    public int minProgress;
    public int maxProgress = 100;
    /**
     * The label used in most states; it is replaced by setCurrentText, setDisplayText or
     * setStateAndText.
     */
    public CharSequence currentText = "下载";
    public int textColor;
    /**
     * Default size in pixels, overridden by the XML dimension; setupViews writes it straight to
     * the text paint as a pixel size.
     */
    public float textSize = 40;
    public Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
    /**
     * refreshState takes the numbered-style path only when mode equals normalMode (1); the default
     * 0, or any other value, selects the fixed per-state drawables.
     */
    public int mode = 0;
    public int normalMode = 1;
    /**
     * When false, updateIcon hides the icon, so the prefixed texts in updateTextForState never
     * apply, because they also need the icon to be visible.
     */
    public boolean pauseEnabled = false;

    // Progress Bar 颜色
    public int idleTextStyle = 0;
    /**
     * Each *TextStyle field holds a style number passed to getProgressDrawable and
     * getStyleTextColor; 1 to 6 pick specific drawables and colours, and any other value gets the
     * default drawable and white text. readAttributes can override each default from XML.
     */
    public int queuedTextStyle = 0;
    public int completedTextStyle = 0;
    public int installTextStyle = 0;
    public int cancelledTextStyle = 0;
    public int pausedTextStyle = 1;

    public int downloadingTextStyle = 1;
    public int cloudTextStyle = 1;
    public int defaultTextStyle = 6;
    public int readyTextStyle = 6;
    public int reservedTextStyle = 6;
    public int pendingTextStyle = 6;
    public int extraTextStyle = 6;
    public int fallbackTextStyle = 6;
    public int errorTextStyle = 2;
    public int failedTextStyle = 2;
    public int orderedTextStyle = 4;

    /**
     * When set, updateDisplay hands all styling to it, so neither downButtonStyle nor the built-in
     * styling runs.
     */
    public OnCustomStyleListener customStyle;
    /**
     * Blocks repeated startCloudGame calls until one second after the last accepted call.
     */
    public boolean cloudGameStarted = false;

    public View rootView;

    public ProgressBar progressBar;
    public TextView statusText;
    public ImageView downloadIcon;

    public ConstraintLayout downloadLayout;
    public LinearLayout cloudGameButton;
    public Guideline guideline;

    /**
     * DOWNLOAD_ONLY gives the download area the full width with the common drawables;
     * DOWNLOAD_AND_CLOUD_GAME halves the width, shows the divider icon and uses the
     * right-semicircle drawables.
     */
    public enum ButtonStyle {
        DOWNLOAD_ONLY,
        DOWNLOAD_AND_CLOUD_GAME
    }

    /**
     * Null until setupViews calls setButtonStyle; getProgressDrawable checks only for
     * DOWNLOAD_ONLY, so it treats null like the split style.
     */
    public ButtonStyle buttonStyle;

    public ImageView partingIcon;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here with null attrs and a defStyleAttr of 0.
     */
    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载 XML 布局
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_download_button, this, true);

        // 初始化视图组件
        initViews(rootView);
        // 读取属性
        readAttributes(context, attrs);

        // 设置视图
        setupViews();

    }

    private void initViews(View rootView) {
        progressBar = rootView.findViewById(R.id.download_progress_bar);
        statusText = rootView.findViewById(R.id.download_status_text);
        downloadIcon = rootView.findViewById(R.id.iv_download_icon);

        guideline = rootView.findViewById(R.id.guideline);
        downloadLayout = findViewById(R.id.cl_download);
        cloudGameButton = rootView.findViewById(R.id.btn_cloud_game);
        partingIcon = findViewById(R.id.iv_parting);
    }

    /**
     * Set as the cloud-game button's click listener in setupViews; after the VdsAgent call it goes
     * into startCloudGame.
     */
    private void onCloudGameClick(View view) {
        VdsAgent.lambdaOnClick(view);
        startCloudGame();
    }

    /**
     * Posts the "start_cloud_game" event with payload 0 on the default EventBus at most once per
     * second. The flag drops repeat taps, so a second tap 300 ms after the first is ignored.
     * resetCloudGameStarted clears the flag 1000 ms later through the view's message queue.
     */
    public final void startCloudGame() {
        if (!cloudGameStarted) {
            cloudGameStarted = true;
            EventBus.getDefault().post(0, "start_cloud_game");
            postDelayed(this::resetCloudGameStarted, 1000);
        }
    }

    private void resetCloudGameStarted() {
        cloudGameStarted = false;
    }

    /**
     * Reads styleable entries by raw index, so each index must match its position in the
     * DownloadProgressButton styleable. A missing attribute keeps the field's current value,
     * because that value is passed as the default.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.DownloadProgressButton);
        int tempTypeface;
        try {
            textSize = typedArray.getDimension(10, textSize);
            tempTypeface = typedArray.getInt(11, Typeface.BOLD);
            // textColor has no field initialiser, so white is used unless the XML supplies a
            // colour.
            textColor = typedArray.getColor(7, Color.WHITE);
            mode = typedArray.getInt(12, mode);
            pauseEnabled = typedArray.getBoolean(29, pauseEnabled);

            idleTextStyle = typedArray.getInt(20, idleTextStyle);
            pausedTextStyle = typedArray.getInt(14, pausedTextStyle);
            queuedTextStyle = typedArray.getInt(16, queuedTextStyle);
            completedTextStyle = typedArray.getInt(17, completedTextStyle);
            defaultTextStyle = typedArray.getInt(13, defaultTextStyle);
            errorTextStyle = typedArray.getInt(15, errorTextStyle);
            failedTextStyle = typedArray.getInt(28, failedTextStyle);
            downloadingTextStyle = typedArray.getInt(23, downloadingTextStyle);
            installTextStyle = typedArray.getInt(24, installTextStyle);
            orderedTextStyle = typedArray.getInt(21, orderedTextStyle);
            readyTextStyle = typedArray.getInt(22, readyTextStyle);
            reservedTextStyle = typedArray.getInt(26, reservedTextStyle);
            pendingTextStyle = typedArray.getInt(19, pendingTextStyle);
            cancelledTextStyle = typedArray.getInt(25, cancelledTextStyle);
            cloudTextStyle = typedArray.getInt(18, cloudTextStyle);
            extraTextStyle = typedArray.getInt(27, extraTextStyle);
            fallbackTextStyle = typedArray.getInt(0, fallbackTextStyle);
        } finally {
            // The finally block returns the TypedArray to the pool even if a read throws.
            typedArray.recycle();
        }
        // Runs after recycle because it needs only the stored int; the default 1 gives bold,
        // matching the field initialiser.
        setTypefaceStyle(tempTypeface);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public int getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public TextView getTV() {
        return statusText;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Applies the colour, size and typeface taken from XML, then resets state to 0. Selecting
     * DOWNLOAD_ONLY runs updateProgressForState, so the bar is styled for state 0 before the first
     * draw.
     */
    public final void setupViews() {
        statusText.setTextColor(textColor);
        statusText.getPaint().setTextSize(textSize);
        statusText.setTypeface(typeface);
        state = 0;
        setButtonStyle(ButtonStyle.DOWNLOAD_ONLY);
        cloudGameButton.setOnClickListener(this::onCloudGameClick);

        // Schedules a draw, and onDraw then runs updateDisplay for the initial state and text.
        invalidate();
    }

    /**
     * Maps 0 to 4 onto Typeface styles; 4 is bold plus fake-bold paint, which needs statusText to
     * exist. Values outside 0 to 4 keep the previous typeface. This method only stores the
     * typeface, and setupViews is what applies it to statusText.
     */
    public final void setTypefaceStyle(int typeface) {
        if (typeface == 0) {
            this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        } else if (typeface == 1) {
            this.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        } else if (typeface == 2) {
            this.typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
        } else if (typeface == 3) {
            this.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
        } else if (typeface == 4) {
            this.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            if (statusText != null) {
                statusText.getPaint().setFakeBoldText(true);
            }
        }
    }

    /**
     * Restyles from the current fields on each draw, so setters without their own refresh, such as
     * setProgress or setDisplayText, take effect at the next draw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateDisplay();
    }

    /**
     * Precedence: customStyle replaces refreshState entirely, and inside refreshState
     * downButtonStyle can still claim the state before the built-in paths.
     */
    public final void updateDisplay() {
        if (customStyle == null) {
            refreshState();
        } else {
            customStyle.applyStyle(state, progress, progressBar, statusText, currentText);
        }
        invalidate();
    }

    public final void refreshState() {
        // 外部样式处理器返回 true 时不再使用内置样式
        if (downButtonStyle != null && downButtonStyle.handleStyle(state, progressBar, progress, statusText, currentText)) {
            return;
        }
        // Order matters here: updateIcon sets the icon's visibility, which updateTextForState
        // reads. updateProgressForState sets the bar level, which the state-7 text reads.
        if (mode == normalMode) {
            updateIcon();
            updateProgressForState();
            updateTextForState();
        } else {
            updateProgressDrawable();
            updateStatusColor();
            // The fixed path never shows the icon.
            if (downloadIcon != null) {
                downloadIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * Only states 1 and 7 follow the live progress; the others pin the bar at 0 or 100. For
     * example, state 2 with queuedTextStyle 0 draws a full bar with the default drawable. Unlisted
     * states such as 4, 10 or 12 get 100 with style 6.
     */
    public final void updateProgressForState() {
        // 根据不同状态更新进度条的进度和样式
        switch (state) {
            case 0:
                updateProgress(0, idleTextStyle);
                break;
            case 1:
                updateProgress(progress, pausedTextStyle);
                break;
            case 2:
                updateProgress(100, queuedTextStyle);
                break;
            case 3:
                updateProgress(100, completedTextStyle);
                break;
            case 5:
                updateProgress(0, errorTextStyle);
                break;
            case 6:
                updateProgress(0, failedTextStyle);
                break;
            case 7:
                updateProgress(progress, downloadingTextStyle);
                break;
            case 8:
                updateProgress(0, installTextStyle);
                break;
            case 9:
                updateProgress(0, orderedTextStyle);
                break;
            case 13:
                updateProgress(0, cancelledTextStyle);
                break;
            case 14:
                updateProgress(0, cloudTextStyle);
                break;
            default:
                updateProgress(100, 6);
                break;
        }
    }

    /**
     * The parameter shadows the field, so callers can pass 0 or 100 without changing the stored
     * progress.
     */
    public final void updateProgress(int progress, int style) {
        progressBar.setProgressDrawable(getProgressDrawable(style));
        progressBar.setProgress(progress);

    }

    /**
     * The text and its colour come from the same style field as the bar in updateProgressForState.
     * Unlisted states show currentText with style 6.
     */
    public final void updateTextForState() {
        switch (state) {
            case 0:
                updateStatusText(currentText, idleTextStyle);
                break;
            case 1:
                // A fixed prefix is added only with pauseEnabled and a visible icon, which
                // updateIcon guarantees for states 0, 1 and 7 when pauseEnabled is true.
                if (pauseEnabled && downloadIcon != null && downloadIcon.getVisibility() == VISIBLE) {
                    updateStatusText("暂停 " + currentText, pausedTextStyle);
                } else {
                    updateStatusText(currentText, pausedTextStyle);
                }
                break;
            case 2:
                updateStatusText(currentText, queuedTextStyle);
                break;
            case 3:
                updateStatusText(currentText, completedTextStyle);
                break;
            case 5:
                updateStatusText(currentText, errorTextStyle);
                break;
            case 6:
                updateStatusText(currentText, failedTextStyle);
                break;
            case 7:
                if (pauseEnabled && downloadIcon != null && downloadIcon.getVisibility() == VISIBLE) {
                    // Shows a fixed prefix and the bar's own level instead of currentText, for
                    // example the prefix plus "42%" after setProgress(42). Without a bar, only the
                    // prefix remains.
                    updateStatusText("继续 " + (progressBar != null ? progressBar.getProgress() + "%" : ""), downloadingTextStyle);
                } else {
                    updateStatusText(currentText, downloadingTextStyle);
                }
                break;
            case 8:
                updateStatusText(currentText, installTextStyle);
                break;
            case 9:
                updateStatusText(currentText, orderedTextStyle);
                break;
            case 10:
                updateStatusText(currentText, readyTextStyle);
                break;
            case 13:
                updateStatusText(currentText, cancelledTextStyle);
                break;
            default:
                updateStatusText(currentText, 6);
                break;
        }
    }

    public final void updateStatusText(CharSequence text, int style) {
        statusText.setText(text);
        statusText.setTextColor(getStyleTextColor(style));
    }

    /**
     * 根据按钮样式返回相应的绘制资源
     */
    public final Drawable getProgressDrawable(int style) {
        if (buttonStyle == ButtonStyle.DOWNLOAD_ONLY) {
            return getCommonDrawable(style);
        } else {
            return getRoundedDrawable(style);
        }
    }

    /**
     * 获取普通按钮的Drawable
     */
    public final Drawable getCommonDrawable(int style) {
        switch (style) {
            case 1:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.new_download_backgorond, null);
            case 2:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_ffe1f7fa_r100, null);
            case 3:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_stroke_29bccc_r100, null);
            case 4:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_faeadc_r100, null);
            case 5:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_e9e9ed_r100, null);
            case 6:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_ececf0_r100, null);
            // Covers style 0 and every number outside 1 to 6.
            default:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_download_button_common, null);
        }
    }

    /**
     * 获取右侧半圆按钮的Drawable
     */
    public final Drawable getRoundedDrawable(int style) {
        switch (style) {
            case 1:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.new_right_semicircle_download_backgorond, null);
            case 2:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_right_semicircle_ffe1f7fa_r100, null);
            case 3:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_stroke_29bccc_r100, null);
            case 4:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_right_semicircle_faeadc_r100, null);
            case 5:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_right_semicircle_e9e9ed_r100, null);
            case 6:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_right_semicircle_ececf0_r100, null);
            // Covers style 0 and every number outside 1 to 6, matching the common set's fallback.
            default:
                return ResourcesCompat.getDrawable(getResources(), R.drawable.bg_download_button_right_semicircle_r100, null);
        }
    }


    /**
     * Style 1 and any unmatched style give white, and 2 and 3 share appColor. For example, the
     * default errorTextStyle of 2 gives appColor text.
     */
    public final int getStyleTextColor(int style) {
        switch (style) {
            case 1:
                return ContextCompat.getColor(getContext(), R.color.white);
            case 2:
            case 3:
                return ContextCompat.getColor(getContext(), com.norteria.webgame.R.color.appColor);
            case 4:
                return ContextCompat.getColor(getContext(), R.color.color_FFF57D05);
            case 5:
                return ContextCompat.getColor(getContext(), R.color.color_FF8A8A99);
            case 6:
                return ContextCompat.getColor(getContext(), R.color.color_FFC8C8CC);
            default:
                return ContextCompat.getColor(getContext(), R.color.white);
        }
    }

    /**
     * A pure query over states 2, 3 and 8; it changes nothing.
     */
    public boolean isCompletedState() {
        return state == 2 || state == 8 || state == 3;
    }

    /**
     * A pure query over states 5, 6, 13 and 14; it changes nothing.
     */
    public boolean isErrorState() {
        return state == 5 || state == 13 || state == 6 || state == 14;
    }

    /**
     * Unlisted states hide the icon, so the prefixed texts appear only in states 1 and 7.
     */
    public final void updateIcon() {
        if (downloadIcon == null) {
            return;
        }

        if (!pauseEnabled) {
            downloadIcon.setVisibility(GONE);
            return;
        }

        switch (state) {
            case 0:
            case 7:
                downloadIcon.setImageResource(R.drawable.bt_download_icon);
                downloadIcon.setVisibility(VISIBLE);
                break;
            case 1:
                downloadIcon.setImageResource(R.drawable.download_start_stop_icon);
                downloadIcon.setVisibility(VISIBLE);
                break;
            default:
                downloadIcon.setVisibility(GONE);
                break;
        }
    }

    /**
     * The cast truncates toward zero: 9 dp at a density of 2.75 gives 24.75, so 24 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * In the split style, the guideline sits at 0.5 and the download area takes 50% of the width
     * with a 9 dp end margin; otherwise the guideline is at 0 and the area takes the full width.
     * The style is stored before updateProgressForState so the bar gets the new shape's drawable.
     * Only the bar is restyled here, not the text.
     */
    public void setButtonStyle(ButtonStyle style) {
        guideline.setGuidelinePercent(style == ButtonStyle.DOWNLOAD_ONLY ? 0.0f : 0.5f);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) downloadLayout.getLayoutParams();
        // A width of 0 means match-constraint, which ConstraintLayout requires before
        // matchConstraintPercentWidth takes effect.
        layoutParams.width = 0;
        layoutParams.setMarginEnd(style == ButtonStyle.DOWNLOAD_ONLY ? 0 : dpToPx(9));
        layoutParams.matchConstraintPercentWidth = style == ButtonStyle.DOWNLOAD_ONLY ? 1.0f : 0.5f;
        layoutParams.matchConstraintPercentHeight = 1.0f;
        partingIcon.setVisibility(style == ButtonStyle.DOWNLOAD_ONLY ? GONE : VISIBLE);
        downloadLayout.setLayoutParams(layoutParams);

        buttonStyle = style;
        updateProgressForState();

        downloadLayout.requestLayout();
    }

    @Override
    public void setCurrentText(CharSequence charSequence) {
        currentText = charSequence;
        updateDisplay();
    }

    /**
     * Unlike setCurrentText, it does not refresh; the text appears at the next updateDisplay or
     * draw.
     */
    public void setDisplayText(CharSequence display) {
        currentText = display;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setOnCustomStyle(OnCustomStyleListener onCustomStyleListener) {
        customStyle = onCustomStyleListener;
    }

    public void setOnDownButtonStyle(DownloadButtonStyleHandler styleHandler) {
        downButtonStyle = styleHandler;
    }

    /**
     * Only stores the value and does not refresh, so the bar moves at the next state or text
     * change or the next draw.
     */
    @Override
    public void setProgress(float progress) {
        this.progress = (int) progress;
    }

    /**
     * Skips the refresh when the state is unchanged, so calling setState(7) again after
     * setProgress does not restyle; setStateAndText and applyState always refresh.
     */
    @Override
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            updateDisplay();
        }
    }

    public void setStateAndText(int state, CharSequence charSequence) {
        currentText = charSequence;
        this.state = state;
        updateDisplay();
    }

    /**
     * Goes straight to refreshState, so a registered OnCustomStyleListener is not consulted for
     * this call; the next onDraw goes through updateDisplay again.
     */
    public void applyState(int state) {
        this.state = state;
        refreshState();
        invalidate();
    }

    /**
     * Only stores the value, which getTextColor returns; the built-in styling takes text colours
     * from the state, not from this field.
     */
    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * 根据不同state更新进度条样式
     */
    public final void updateProgressDrawable() {
        switch (state) {
            case 0:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(0);
                break;
            case 1:
            case 7:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_backgorond4));
                progressBar.setProgress(progress);
                break;
            case 2:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_app_gradient_r4));
                progressBar.setProgress(100);
                break;
            case 3:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_app_gradient_r4));
                progressBar.setProgress(100);
                break;
            case 5:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_round_2_red11));
                progressBar.setProgress(0);
                break;
            case 6:
            case 13:
                progressBar.setProgress(0);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_round_2_red111));
                break;
            case 8:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_finish_backgorond3));
                progressBar.setProgress(0);
                break;
            case 9:
            case 14:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_backgorond));
                progressBar.setProgress(0);
                break;
            case 10:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.download_ordered_backgorond));
                progressBar.setProgress(100);
                break;
        }
    }

    /**
     * 根据不同state更新状态文本样式
     */
    public final void updateStatusColor() {
        switch (state) {
            case 0:
            case 9:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_black1));
                break;
            case 1:
            case 7:
            case 10:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.c333333));
                break;
            case 2:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 3:
            case 8:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case 5:
                statusText.setText(currentText);
                statusText.setTextColor(0xFFFF5F1C);
                statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.red_EE5251));
                break;
            case 6:
            case 13:
                statusText.setText(currentText);
                statusText.setTextColor(ContextCompat.getColor(getContext(), com.mobile.auth.R.color.colorPrimary));
                break;
        }
    }

    /**
     * 使用颜色字符串设置样式
     * @param drawable 背景Drawable
     * @param colorString 颜色字符串
     */
    public void setStyleByColorString(int drawable, String colorString) {
        progressBar.setProgressDrawable(getResources().getDrawable(drawable));
        statusText.setTextColor(Color.parseColor(colorString));
        invalidate();
    }

    /**
     * textColor here is a colour resource id, resolved through ContextCompat, whereas setTextColor
     * takes a colour value.
     */
    public void setDrawableAndColor(int drawable, int textColor) {
        progressBar.setProgressDrawable(getResources().getDrawable(drawable));
        statusText.setTextColor(ContextCompat.getColor(getContext(), textColor));
        invalidate();
    }

    /**
     * Implementations receive the raw views and must set the text, text colour, drawable and
     * progress themselves; DefaultDownloadStyle is one such implementation.
     */
    public interface OnCustomStyleListener {
        void applyStyle(int state, int progress, ProgressBar progressBar, TextView statusText, CharSequence currentText);
    }

}
