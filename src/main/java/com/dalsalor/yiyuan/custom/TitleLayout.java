/*
 * Title bar with a back area, a centre title, two right-side click areas, a divider and an
 * optional left title with a label styled from web-page data. Styled attributes set the initial
 * title and divider visibility during construction, after the binding is inflated. Clicks go to an
 * OnTitleListener; with none set, back finishes the hosting Activity when the context is one. The
 * root background and back icon switch between a transparent theme and a white theme, either by
 * direct calls or from a ScrollView's scroll position.
 */
package com.dalsalor.yiyuan.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dalsalor.yiyuan.bean.web.WebLeftTitleStyle;
import com.dalsalor.yiyuan.databinding.LayoutTitleBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.kapaiougdt00.R;

import z3.ImageLoaders;

/**
 * 标题
 */
public class TitleLayout extends RelativeLayout {
    public Context context;//上下文

    public LayoutTitleBinding binding;

    public String title;//标题文字
    public boolean showDivider;//是否显示下划线
    public OnTitleListener listener;//标题按钮的监听

    public TitleLayout(Context context) {
        // Passing null attrs makes every styled attribute fall back to its default: no title,
        // divider hidden.
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The indices 1 and 0 must match the positions of the title and divider attributes in the
        // generated TitleLayout styleable array; a missing divider attribute defaults to false,
        // which hides it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.TitleLayout);
        title = typedArray.getString(1);
        showDivider = typedArray.getBoolean(0, false);
        typedArray.recycle();

        // The binding is null until this call, so the title and divider are set only after it.
        initBinding();

        //设置标题
        binding.titleText.setText(title == null ? "" : title);
        //是否显示线条
        if (!showDivider) {
            binding.divider.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(binding.divider, GONE);
        } else {
            binding.divider.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(binding.divider, VISIBLE);
        }
    }

    public LayoutTitleBinding getLayoutTitleBinding() {
        return binding;
    }

    /**
     * 获取标题的文案
     */
    public String getTitleText() {
        // Reads the text view, not the title field, which keeps only the attribute value from
        // construction and is not updated by setTitleText.
        return binding.titleText.getText().toString();
    }

    /**
     * Leaves onClickBack abstract, so subclasses must still handle back while both right-button
     * callbacks do nothing.
     */
    public abstract static class SimpleOnTitleListener implements OnTitleListener {
        @Override
        public void onClickRight1() {

        }

        @Override
        public void onClickRight2() {

        }
    }

    public interface OnTitleListener {
        /**
         * 当点击返回图标的回调
         */
        void onClickBack();

        //当点击右边第一个按钮的回调
        void onClickRight1();

        //当点击右边第二个按钮的回调
        void onClickRight2();
    }

    /***
     * 清除背景，样式改成黑字
     */
    public void applyClearTheme() {
        // Same as applyWhiteTheme except that the root background stays transparent.
        binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        binding.backIcon.setBackgroundResource(R.drawable.ic_black);
        binding.titleText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.titleText, View.VISIBLE);
    }

    /**
     * 设置右边按钮1的文案，或者图片
     *
     * @param imgRes    图片
     * @param imgString 文字
     */
    public void setRight1Content(int imgRes, String imgString) {
        // Text is shown whenever imgString is non-empty or imgRes is 0; e.g. (an icon, "Save")
        // shows the text, (0, null) shows an empty text view, and only a non-zero resource with
        // empty text shows the icon.
        if (imgRes == 0 || !TextUtils.isEmpty(imgString)) {
            binding.titleRight1Text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.titleRight1Text, View.VISIBLE);
            binding.titleRight1Text.setText(imgString);
            binding.titleRightIcon1.setVisibility(View.GONE);
        } else {
            binding.titleRightIcon1.setVisibility(View.VISIBLE);
            binding.titleRightIcon1.setImageResource(imgRes);
            binding.titleRight1Text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.titleRight1Text, View.GONE);
        }
    }

    /**
     * 关闭当前界面的
     *
     * @param activity
     */
    public void setBack(final Activity activity) {
        // Replaces the listener set in initBinding, so after this call back taps no longer reach
        // an OnTitleListener's onClickBack.
        binding.backImgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                activity.finish();
            }
        });
    }

    /**
     * 设置返回的点击监听
     *
     * @param listener
     */
    public void setBackListener(View.OnClickListener listener) {
        // Same replacement as setBack: a listener passed here takes over back taps from the
        // OnTitleListener route.
        binding.backImgLayout.setOnClickListener(listener);
    }

    /**
     * 设置标题回调
     *
     * @param mOnTitleListener
     */
    public void setOnTitleListener(OnTitleListener mOnTitleListener) {
        this.listener = mOnTitleListener;
    }

    /**
     * Shows the icon regardless of any text set earlier and hides the text; loading from the URL
     * is handed to ImageLoaders.loadImageWithFlag.
     */
    public void setRight1ImageStyle(String imageUrl) {

        binding.titleRightIcon1.setVisibility(View.VISIBLE);
        ImageLoaders.loadImageWithFlag(binding.titleRightIcon1, imageUrl, false);
        binding.titleRight1Text.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.titleRight1Text, View.GONE);

    }

    /**
     * 设置右边文字的颜色
     *
     * @param rightTextColor
     */
    public void setRightTextColor(int rightTextColor) {
        binding.titleRight1Text.setTextColor(rightTextColor);
    }

    /**
     * 设置右边title的背景
     *
     * @param rightTitleBgColor
     */
    public void setRightTitleBgColor(int rightTitleBgColor) {
        if (binding != null) {
            // The cast expects the text view's background to be a GradientDrawable, such as a
            // shape drawable; any other type throws ClassCastException here.
            GradientDrawable background = (GradientDrawable) binding.titleRight1Text.getBackground();
            if (background != null) {
                background.setColor(rightTitleBgColor);
            }
        }
    }



    /**
     * 配合scrollview的滑动接口
     *
     * @param scrollView
     */
    public void setScrollViewLis(ScrollView scrollView) {
        // The top bar is shown and the transparent theme applied first, so the bar starts clear
        // while the content is at the top.
        binding.topBar.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.topBar, VISIBLE);
        applyTransparentTheme();
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the bar
        // keeps the transparent theme and never switches.
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(this::onScrollChanged);
        }
    }

    /**
     * 应用透明背景和白色图标的主题
     */
    public void applyTransparentTheme() {
        binding.getRoot().setBackgroundColor(Color.parseColor("#00ffffff"));
        binding.backIcon.setBackgroundResource(R.drawable.ic_white);
        binding.titleText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.titleText, View.GONE);
    }

    /**
     * 应用白色背景和黑色图标的主题
     */
    public void applyWhiteTheme() {
        binding.getRoot().setBackgroundColor(Color.parseColor("#ffffff"));
        binding.backIcon.setBackgroundResource(R.drawable.ic_black);
        binding.titleText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.titleText, View.VISIBLE);
    }

    public final void initBinding() {
        binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true);
        binding.backImgLayout.setOnClickListener(this::onBackClick);

        binding.titleRight1Layout.setOnClickListener(this::onRightOneClick);

        binding.titleRight2Layout.setOnClickListener(this::onRightTwoClick);
    }

    /**
     * Any positive scroll offset switches to the white theme and only a return to exactly 0
     * restores transparency; it runs on every scroll change, so the theme is reapplied repeatedly.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > 0) {
            applyWhiteTheme();
        } else {
            applyTransparentTheme();
        }
    }

    /**
     * Default route for back taps, active until setBack or setBackListener replaces it.
     */
    private void onBackClick(View objectView) {
        VdsAgent.lambdaOnClick(objectView);
        if (listener != null) {
            listener.onClickBack();
        } else {
            //默认的处理
            Context context = getContext();
            if (context != null && (context instanceof Activity)) ((Activity) context).finish();
        }
    }

    /**
     * Right-side taps are ignored when no OnTitleListener is set; there is no default action as
     * there is for back.
     */
    private void onRightOneClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (listener != null) {
            listener.onClickRight1();
        }
    }

    private void onRightTwoClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (listener != null) {
            listener.onClickRight2();
        }
    }

    /**
     * 设置内容
     *
     * @param resId
     */
    public void setTitleText(int resId) {
        // Resolves the resource to a string, then uses the same path as the String overload.
        setTitleText(getResources().getString(resId));
    }

    /**
     * 设置内容
     *
     * @param text
     */
    public void setTitleText(String text) {
        binding.titleText.setText(text);
    }

    /**
     * 隐藏下划线
     */
    public void hideDivider() {
        binding.divider.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.divider, GONE);
    }

    /**
     * h5定制的标题样式处理方法
     */
    public void setTittleStyle(WebLeftTitleStyle leftTitleStyle){
        if (binding == null){
            return;
        }
        binding.titleText.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(binding.titleText, GONE);
        // Status 1 selects the custom left title and any other value hides the left block; the
        // centre title is hidden in both cases.
        if (leftTitleStyle.getStatus()==1){//自定义
            binding.leftTitleLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(binding.leftTitleLayout, VISIBLE);
            // An empty title hides the left text view; otherwise only its text is set and its
            // visibility is left as it was.
            if (TextUtils.isEmpty(leftTitleStyle.getTitle())){
                binding.leftTitleText.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(binding.leftTitleText, GONE);
            }else {
                binding.leftTitleText.setText(leftTitleStyle.getTitle());
            }
            if (TextUtils.isEmpty(leftTitleStyle.getLabel())){
               binding.labelText.setVisibility(GONE);
               VdsAgent.onSetViewVisibility(binding.labelText, GONE);
            }else {
                binding.labelText.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(binding.labelText, VISIBLE);
                binding.labelText.setText(leftTitleStyle.getLabel());
                // Color.parseColor throws IllegalArgumentException on an unknown colour string;
                // the catch drops that, and any other exception such as a failed cast, leaving the
                // label background unchanged.
                if (!TextUtils.isEmpty(leftTitleStyle.getLabelBgColor())){
                    try {
                        int bgColor = Color.parseColor(leftTitleStyle.getLabelBgColor());
                        GradientDrawable background = (GradientDrawable)binding.labelText.getBackground();
                        if (background!=null){
                            background.setColor(bgColor);
                        }
                    }catch (Exception e){

                    }
                }
            }
        }else {//默认样式
            binding.leftTitleLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(binding.leftTitleLayout, GONE);
        }
    }


}
