/*
 * Replaces the parent's progress bar with a rotating ProgressSpinnerDrawable inside an ImageView
 * from simple_view_loading. The overridden initViews runs from the parent constructor and never
 * calls findViews, so the parent's GIF, bar and thumb fields stay null. onStartLoading only shows
 * the view and starts the spinner, never the progress animator. The parent fade still runs after
 * finishLoading, and onFinishAnimationEnd stops the spinner once the view is hidden.
 */
package com.zallevan.client.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zallevan.client.utils.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.cloudgame.R;

public class CloudAppSimpleLoadingView extends CloudAppLoadingView {

    public CloudAppSimpleLoadingView(Context context) {
        this(context,null);
    }

    public CloudAppSimpleLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CloudAppSimpleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These fields have no initializers, so the values initViews assigns during the parent
     * constructor survive.
     */
    public ProgressSpinnerDrawable spinnerDrawable;
    public ImageView loadingImage;

    @Override
    public void initViews( Context context){
        setBackgroundResource(R.drawable.loading_background);
        View myTeamView=View.inflate(context, R.layout.simple_view_loading, this);
        loadingImage=myTeamView.findViewById(R.id.loading_image);

        spinnerDrawable = new ProgressSpinnerDrawable(context);
        // Gives the spinner a 3 dp stroke converted to pixels for this context, drawn with round
        // caps.
        spinnerDrawable.setStrokeWidth(Utils.dpToPx(context, 3));
        spinnerDrawable.setColor(Color.parseColor("#386bf3"));
        spinnerDrawable.setStrokeCap(Paint.Cap.ROUND);
        loadingImage.setImageDrawable(spinnerDrawable);
    }

    @Override
    public  void onStartLoading(){
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        if(spinnerDrawable!=null){
            spinnerDrawable.start();
        }
    }

    @Override
    public  void onFinishAnimationEnd(){
        super.onFinishAnimationEnd();
        if(spinnerDrawable!=null){
            spinnerDrawable.stop();
        }
    }
}
