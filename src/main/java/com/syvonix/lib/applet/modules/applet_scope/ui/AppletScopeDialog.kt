/*
 * Shows a bottom-anchored prompt asking the user to allow or deny one applet scope, saves the
 * choice through AppletScopeManager and answers each callback queued under requestScopeKey in the
 * shared requestScopeMap. onCreate styles the views from AuthViewConfig, fills in the scope texts,
 * then lets an optional ScopeDialogCustomHandler hide parts, add a view or call allow and deny
 * itself. A ViewSwitcher flips to a notice page whose text is built on first open, with
 * isInAnimation blocking taps during a slide. onStart ties the dialog to the activity lifecycle
 * and onStop unties it and drops the map entry.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import android.app.Application
import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ViewSwitcher
import android.widget.TextView
import android.widget.ImageView
import android.widget.FrameLayout
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig.UIConfig.AuthViewConfig
import com.syvonix.lib.applet.client.FinAppConfig.UIConfig.AuthViewConfig.AuthButtonConfig
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.applet_scope.callback.AppletScopeRequestCallback
import com.syvonix.lib.applet.modules.applet_scope.factory.ScopeDialogCustomHandler
import com.syvonix.lib.applet.util.DimensionUtils
import com.syvonix.lib.applet.util.replaceAppletName as applyAppletAlias
import com.syvonix.lib.applet.util.fullScreenOnBySystemUiFlags as enableFullScreen
import com.syvonix.lib.applet.util.isFalse
import com.syvonix.lib.applet.util.isVisible
import com.syvonix.lib.applet.util.setStatusBarTransparent as makeStatusBarTransparentWithFlags
import com.syvonix.lib.applet.util.nullToEmpty
import com.syvonix.lib.applet.util.replaceAppletName
import com.syvonix.lib.applet.modules.imageloader.loadImage
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuHelper
import com.syvonix.lib.applet.sdk.api.IAuthInfoHandler
import com.syvonix.lib.applet.util.getSystemThemeMode
import com.syvonix.lib.applet.widget.OrientationListenLayout

class AppletScopeDialog(
    internal val activity: FinAppHomeActivity,
    private val appletScopeManager: AppletScopeManager,
    private val requestScopeMap: MutableMap<String, MutableList<AppletScopeRequestCallback?>>,
    private val requestScopeKey: String,
    private val scopeBean: AppletScopeBean
) : Dialog(activity, R.style.FinCommonDialogTheme) {

    /**
     * Each of these getters calls findViewById on every access, so they return views only after
     * setContentView has run in onCreate; nothing is cached, and repeated reads in one method
     * repeat the lookup.
     */
    private val finBtnAllow: TextView get() = findViewById(R.id.finBtnAllow)
    private val finBtnDeny: TextView get() = findViewById(R.id.finBtnDeny)
    private val finFlCustom: FrameLayout get() = findViewById(R.id.finFlCustom)
    private val finIvAllowBackground: ImageView get() = findViewById(R.id.finIvAllowBackground)
    private val finIvAllowUsing: ImageView get() = findViewById(R.id.finIvAllowUsing)
    private val finIvAuthInfo: ImageView get() = findViewById(R.id.finIvAuthInfo)
    private val finIvAvatar: ImageView get() = findViewById(R.id.finIvAvatar)
    private val finIvBack: ImageView get() = findViewById(R.id.finIvBack)
    private val finLlButton: View get() = findViewById(R.id.finLlButton)
    private val finLlLocationBackground: View get() = findViewById(R.id.finLlLocationBackground)
    private val finRlAllowBackground: View get() = findViewById(R.id.finRlAllowBackground)
    private val finRlAllowUsing: View get() = findViewById(R.id.finRlAllowUsing)
    private val finRlAuthNotice: View get() = findViewById(R.id.finRlAuthNotice)
    private val finTvAllowBackground: TextView get() = findViewById(R.id.finTvAllowBackground)
    private val finTvAllowUsing: TextView get() = findViewById(R.id.finTvAllowUsing)
    private val finTvAppType: TextView get() = findViewById(R.id.finTvAppType)
    private val finTvApply: TextView get() = findViewById(R.id.finTvApply)
    private val finTvAuthNotice: TextView get() = findViewById(R.id.finTvAuthNotice)
    private val finTvAuthNoticeTitle: TextView get() = findViewById(R.id.finTvAuthNoticeTitle)
    private val finTvDesc: TextView get() = findViewById(R.id.finTvDesc)
    private val finTvDetail: TextView get() = findViewById(R.id.finTvDetail)
    private val finTvTitle: TextView get() = findViewById(R.id.finTvTitle)
    private val finViewSwitcher: ViewSwitcher get() = findViewById(R.id.finViewSwitcher)
    private val root: OrientationListenLayout get() = findViewById(R.id.root)

    /**
     * Applet context taken from the host activity; it supplies the app info, the config and the
     * app id used to look up stored privacy settings.
     */
    private val appContext: FinAppContext = activity.appContext

    /**
     * Worked out once, on first use, from the system theme; later theme changes while the dialog
     * exists do not switch the colors already applied.
     */
    internal val systemDarkMode by lazy {
        getSystemThemeMode(activity) == "dark"
    }

    /**
     * Set to true just before the ViewSwitcher changes page and reset by the listeners on the two
     * moving animations, so taps on the info and back icons are ignored until the slide ends.
     */
    internal var isInAnimation = false
    /**
     * Created lazily so the same observer instance is added in onStart and removed in onStop; when
     * the activity is destroyed it dismisses the dialog if it is still showing.
     */
    private val lifecycleObserver by lazy {
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }
    internal val animationInterpolator by lazy { AccelerateDecelerateInterpolator() }
    /**
     * Duration in milliseconds shared by all four page animations.
     */
    internal val animationDuration = 300L
    /**
     * Runs for the full duration but moves nothing, so the request page simply stays in place
     * while the notice page slides away to the right over it.
     */
    private val inAnimationFromLeft by lazy {
        TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.ABSOLUTE, 0.0f,
            TranslateAnimation.ABSOLUTE, 0.0f
        ).apply {
            interpolator = animationInterpolator
            duration = animationDuration
        }
    }
    /**
     * Moves the outgoing notice page from its own position to one full width to the right; its end
     * is what clears isInAnimation on the way back.
     */
    private val outAnimationToRight by lazy {
        TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        ).apply {
            interpolator = animationInterpolator
            duration = animationDuration
            // Unlocks the switcher once the page has moved back
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isInAnimation = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }
    /**
     * Brings the notice page in from one full width to the right to its normal position; its end
     * clears isInAnimation on the way forward.
     */
    private val inAnimationFromRight by lazy {
        TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        ).apply {
            interpolator = animationInterpolator
            duration = animationDuration
            // Unlocks the switcher once the notice page has moved in
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isInAnimation = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }
    /**
     * Like inAnimationFromLeft this has no movement, so the request page holds still while the
     * notice page covers it.
     */
    private val outAnimationToLeft by lazy {
        TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.ABSOLUTE, 0.0f,
            TranslateAnimation.ABSOLUTE, 0.0f
        ).apply {
            interpolator = animationInterpolator
            duration = animationDuration
        }
    }

    /**
     * Saves DISALLOW for the scope, tells every queued callback for this key false, empties that
     * list so nothing is answered twice, then closes the dialog.
     */
    internal fun deny() {
        scopeBean.status = AppletScopeBean.Status.DISALLOW
        appletScopeManager.updateAppletScope(scopeBean)
        val callbackList = requestScopeMap[requestScopeKey]
        // Entries may be null, so each one is called through a safe call.
        callbackList?.forEach {
            it?.allow(false)
        }
        callbackList?.clear()
        dismiss()
    }

    /**
     * Falls back to a default AuthViewConfig when the client has no UI config, so the styling code
     * below always has values to read.
     */
    internal val authViewConfig: AuthViewConfig by lazy {
        FinAppClient.uiConfig?.authViewConfig ?: AuthViewConfig()
    }
    /**
     * Looked up by the class named in the applet config and may be null; its invokers route the
     * handler's own decisions back into allow and deny, so a custom view can finish the request
     * exactly like the buttons do.
     */
    private val scopeDialogCustomHandler by lazy {
        ScopeDialogCustomHandler.getInstance(appContext.finAppConfig.scopeDialogCustomHandlerClass)
            ?.apply {
                allowInvoker = { status -> this@AppletScopeDialog.allow(status) }
                denyInvoker = { this@AppletScopeDialog.deny() }
            }
    }

    /**
     * Builds a rounded rectangle with a thin border for each press state; StateListDrawable uses
     * the first matching state, so pressed is listed before not-pressed. At a density of 2, the
     * 0.5dp border is 1px and a cornerRadius of 8dp becomes 16px.
     */
    private fun getButtonBackground(buttonConfig: AuthButtonConfig): Drawable {
        val border = DimensionUtils.dpToPx(activity, 0.5f)
        val radius = DimensionUtils.dpToPx(activity, buttonConfig.cornerRadius).toFloat()
        return StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_pressed),
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(buttonConfig.pressedBackgroundColor)
                    setStroke(border, buttonConfig.pressedBorderColor)
                    cornerRadius = radius
                }
            )
            addState(
                intArrayOf(-android.R.attr.state_pressed),
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(buttonConfig.normalBackgroundColor)
                    setStroke(border, buttonConfig.normalBorderColor)
                    cornerRadius = radius
                }
            )
        }
    }

    /**
     * The order of the color array follows the state array: the pressed color comes first, the
     * normal color second.
     */
    private fun getButtonTextColor(buttonConfig: AuthButtonConfig): ColorStateList {
        val stateList = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_pressed)
        )
        return ColorStateList(
            stateList,
            intArrayOf(
                buttonConfig.pressedTextColor,
                buttonConfig.normalTextColor
            )
        )
    }

    /**
     * In landscape the window goes full screen and both buttons get a fixed 200dp width with no
     * weight; in portrait the status bar is made transparent and each button gets weight 1 with
     * width 0, so they split the row equally. The layout params are changed in place, which is why
     * each change is followed by requestLayout.
     */
    private fun onOrientationChanged(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window?.enableFullScreen(null, -1)
            (finBtnDeny.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0F
                width = DimensionUtils.dpToPxInt(context, 200)
            }
            finBtnDeny.requestLayout()
            (finBtnAllow.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 0F
                width = DimensionUtils.dpToPxInt(context, 200)
            }
            finBtnAllow.requestLayout()
        } else {
            window?.makeStatusBarTransparentWithFlags(null, -1, false)
            (finBtnDeny.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1F
                width = 0
            }
            finBtnDeny.requestLayout()
            (finBtnAllow.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1F
                width = 0
            }
            finBtnAllow.requestLayout()
        }
    }

    /**
     * Release builds show no type label; any other type shows the text from getAppTypeText, or
     * hides the label when that text is null or blank.
     */
    private fun setAppType() {
        when {
            appContext.finAppInfo.appType == "release" -> {
                finTvAppType.visibility = View.GONE
                finTvAppType.text = ""
            }

            else -> {
                val appTypeText = appContext.finAppInfo.getAppTypeText()
                if (appTypeText.isNullOrBlank()) {
                    finTvAppType.visibility = View.GONE
                    finTvAppType.text = ""
                } else {
                    finTvAppType.visibility = View.VISIBLE
                    finTvAppType.text = appTypeText
                }
            }
        }
    }

    /**
     * Clears the title first, then hands the scope and app info to the custom handler; its
     * callback sets the title and the notice text, and falls back to the default notice when the
     * returned copy is null or blank.
     */
    private fun setAuthInfoWithCustom(
        customAuthInfoHandler: IAuthInfoHandler,
        privacyPolicyName: String?,
        privacyPolicyUrl: String?
    ) {
        finTvAuthNoticeTitle.text = ""
        customAuthInfoHandler.customizeAuthInfo(
            context,
            scopeBean.scope,
            appContext.finAppInfo,
            object : IAuthInfoHandler.IAuthInfoCallback {
                // Maps the handler's AuthInfo to its title and copy text.
                override fun authInfoCallback(authInfo: IAuthInfoHandler.AuthInfo) = onSuccess(authInfo.title, authInfo.copyWriting)

                fun onSuccess(title: String?, authInfo: CharSequence?) {
                    finTvAuthNoticeTitle.text = title
                    if (authInfo.isNullOrBlank()) {
                        setAuthInfoWithDefault(privacyPolicyName, privacyPolicyUrl)
                    } else {
                        finTvAuthNotice.text = authInfo
                    }
                }

                fun onFailure() {
                    setAuthInfoWithDefault(privacyPolicyName, privacyPolicyUrl)
                }
            }
        )
    }

    /**
     * Builds the default notice text for the scope with clickable links and puts it in the notice
     * view; it is called when no custom handler exists or when the custom copy is empty.
     */
    internal fun setAuthInfoWithDefault(privacyPolicyName: String?, privacyPolicyUrl: String?) {
        val finAppInfo = appContext.finAppInfo
        // A stored custom document counts only when both its name and its URL are present; a name
        // without a URL falls back to the built-in guide title.
        val hasExtraProtocol =
            !privacyPolicyName.isNullOrEmpty() && !privacyPolicyUrl.isNullOrEmpty()
        // With name "Terms" and a non-empty URL the phrase is "Terms" between the two bracket
        // characters; otherwise it is the guide title filled in with the applet title.
        val policyWithProtocol = when {
            hasExtraProtocol -> "\u300a${privacyPolicyName}\u300b"
            else -> context.getString(
                R.string.fin_applet_privacy_protect_guide_title,
                finAppInfo.appTitle
            )
        }
        val complaint = context.getString(R.string.fin_applet_complaint)
        // Privacy setting type 2: the notice links a third-party privacy document
        val agreementText =
            if (appContext.finAppInfo.privacySettingType == 2) {
                context.getString(
                    R.string.fin_applet_third_userinfo_auth_notice,
                    scopeBean.getDesc(activity),
                    policyWithProtocol,
                    complaint
                ).replaceAppletName(policyWithProtocol)
            } else {
                context.getString(
                    R.string.fin_applet_default_userinfo_auth_notice,
                    scopeBean.getDesc(activity),
                    complaint
                ).replaceAppletName(policyWithProtocol)
            }
        // Link spans are placed by searching the finished text for the privacy phrase and the
        // complaint word, so both must appear in the formatted string for the ranges to match.
        val spanText = SpannableStringBuilder(agreementText).apply {
            // Only type 2 gets a privacy link, matching the notice string chosen above.
            if (appContext.finAppInfo.privacySettingType == 2) {
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The stored custom URL is passed only when both name and URL were
                            // present; otherwise null is passed along with the phrase.
                            MoreMenuHelper.goToPrivacyPage(
                                activity,
                                finAppInfo,
                                policyWithProtocol,
                                if (hasExtraProtocol) privacyPolicyUrl else null
                            )
                        }

                        // Link color follows the dark or light setting chosen once for this
                        // dialog.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = when {
                                systemDarkMode -> authViewConfig.linkDarkColor
                                else -> authViewConfig.linkLightColor
                            }
                        }
                    },
                    agreementText.indexOf(policyWithProtocol),
                    agreementText.indexOf(policyWithProtocol) +
                        policyWithProtocol.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val uiConfig = activity.appContext.finAppConfig.uiConfig
            // A missing UI config counts as not hiding, so the complaint link is shown by default.
            if (uiConfig == null || uiConfig.isHideFeedbackAndComplaints().isFalse()) {
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            MoreMenuHelper.goToFeedbackPage(activity)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = when {
                                systemDarkMode -> authViewConfig.linkDarkColor
                                else -> authViewConfig.linkLightColor
                            }
                        }
                    },
                    agreementText.indexOf(complaint),
                    agreementText.indexOf(complaint) +
                        complaint.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so this must
        // be set for either link to work.
        finTvAuthNotice.movementMethod = LinkMovementMethod.getInstance()
        finTvAuthNotice.text = spanText
    }

    /**
     * The info icon is hidden when either auth info or privacy info is disabled for the applet;
     * its click and the back icon's click drive the page switch in both directions.
     */
    private fun setNotice() {
        if (appContext.finAppInfo.isAuthInfoDisabled() || appContext.finAppInfo.isPrivacyInfoDisabled()) {
            finIvAuthInfo.visibility = View.GONE
        } else {
            finIvAuthInfo.visibility = View.VISIBLE
        }
        // Switches to the notice page first and only then fills in its text; once the notice has
        // text, later opens reuse it and skip the lookup.
        finIvAuthInfo.setOnClickListener {
            if (isInAnimation) {
                return@setOnClickListener
            }
            finViewSwitcher.inAnimation = inAnimationFromRight
            finViewSwitcher.outAnimation = outAnimationToLeft
            isInAnimation = true
            finViewSwitcher.showNext()
            if (finTvAuthNotice.text.isNotEmpty()) {
                return@setOnClickListener
            }
            // Stored privacy settings for this app id; a missing record gives null name and URL,
            // which leads to the built-in guide title.
            val preferences = StoreManager.getInstance(context.applicationContext as Application)
                .privacySettingStore
                .getById(appContext.appId.nullToEmpty())
            val privacyPolicyName = preferences?.customDocName
            val privacyPolicyUrl = preferences?.customDocUrl
            val customAuthInfoHandler =
                IAuthInfoHandler.getInstance(appContext.finAppConfig.authInfoHandlerClass)
            if (customAuthInfoHandler == null) {
                setAuthInfoWithDefault(privacyPolicyName, privacyPolicyUrl)
            } else {
                setAuthInfoWithCustom(
                    customAuthInfoHandler,
                    privacyPolicyName,
                    privacyPolicyUrl
                )
            }
        }
        // Returns to the request page with the matching pair of animations, again locking out taps
        // until the slide ends.
        finIvBack.setOnClickListener {
            if (isInAnimation) {
                return@setOnClickListener
            }
            finViewSwitcher.inAnimation = inAnimationFromLeft
            finViewSwitcher.outAnimation = outAnimationToRight
            isInAnimation = true
            finViewSwitcher.showPrevious()
        }
    }

    /**
     * Shows the scope description, then picks the detail text from the stored message settings by
     * scope name; unknown scopes use the bean's own customDetail, and an empty result hides the
     * detail line.
     */
    private fun setScopeInfo() {
        finTvDesc.text = scopeBean.getDesc(context)
        val preferences = StoreManager.getInstance(context.applicationContext as Application)
            .privacySettingStore.getById(appContext.appId.nullToEmpty())
        val messageType = preferences?.userMessageType
        // Several scopes share a field: "scope.userInfo" and "scope.getPhoneNumber" both read
        // userMes, and both location scopes read locationMes. A missing settings record makes
        // every listed scope give null.
        val text = when (scopeBean.scope) {
            "scope.bluetooth" -> messageType?.bluetooth
            "scope.userInfo",
            "scope.getPhoneNumber" -> messageType?.userMes

            "scope.userLocation" -> messageType?.locationMes
            "scope.camera" -> messageType?.camera
            "scope.record" -> messageType?.microphone
            "scope.userLocationBackground" -> messageType?.locationMes
            "scope.addPhoneCalendar" -> messageType?.calendar
            "scope.writePhotosAlbum" -> messageType?.photoAlbum
            "scope.addPhoneContact" -> messageType?.addressBook
            else -> scopeBean.customDetail
        }
        finTvDetail.text = text
        if (text.isNullOrEmpty()) {
            finTvDetail.visibility = View.GONE
        } else {
            finTvDetail.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the layout, styling and texts, then wires the buttons and finally applies the custom
     * handler, whose hide flags run last so they override the visibility set earlier.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.fin_applet_applet_scope_dialog)
        // Back press and outside taps do not close the dialog, so it ends through allow, deny or
        // the lifecycle observer.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Relays layout orientation changes to the button and window adjustments.
        root.setOnOrientationChangedListener(object :
            OrientationListenLayout.OnOrientationChangedListener {
            override fun onOrientationChanged(orientation: Int) {
                this@AppletScopeDialog.onOrientationChanged(orientation)
            }
        })
        // Both location option labels pass through the applet alias before being shown.
        finTvAllowUsing.text = context.getString(R.string.fin_applet_scope_location_allow_using_short).applyAppletAlias()
        finTvAllowBackground.text = context.getString(R.string.fin_applet_scope_location_allow_short).applyAppletAlias()

        // Text sizes come from the auth view config: applet name, request title, request detail,
        // notice title and notice body each use their own setting.
        finTvTitle.textSize = authViewConfig.appletNameTextSize
        finTvApply.textSize = authViewConfig.appletNameTextSize
        finTvDesc.textSize = authViewConfig.authorizeTitleTextSize
        finTvAllowUsing.textSize = authViewConfig.authorizeTitleTextSize
        finTvAllowBackground.textSize = authViewConfig.authorizeTitleTextSize
        finTvDetail.textSize = authViewConfig.authorizeDescriptionTextSize
        finTvAuthNoticeTitle.textSize = authViewConfig.agreementTitleTextSize
        finTvAuthNotice.textSize = authViewConfig.agreementDescriptionTextSize

        // Dark and light branches set the same views from the matching dark or light config
        // fields, including the selected-check images and both button styles.
        if (systemDarkMode) {
            finTvTitle.setTextColor(authViewConfig.appletNameDarkColor)
            finTvApply.setTextColor(authViewConfig.appletNameDarkColor)
            finTvDesc.setTextColor(authViewConfig.authorizeTitleDarkColor)
            finTvAllowUsing.setTextColor(authViewConfig.authorizeTitleDarkColor)
            finTvAllowBackground.setTextColor(authViewConfig.authorizeTitleDarkColor)
            finTvDetail.setTextColor(authViewConfig.authorizeDescriptionDarkColor)
            finTvAuthNoticeTitle.setTextColor(authViewConfig.agreementTitleDarkColor)
            finTvAuthNotice.setTextColor(authViewConfig.agreementDescriptionDarkColor)
            finIvAuthInfo.setImageResource(authViewConfig.agreementDarkImage)
            finIvAllowUsing.setImageResource(authViewConfig.authorizeSelectedDarkImage)
            finIvAllowBackground.setImageResource(authViewConfig.authorizeSelectedDarkImage)
            finBtnDeny.setTextColor(getButtonTextColor(authViewConfig.rejectButtonDarkConfig))
            finBtnDeny.background = getButtonBackground(authViewConfig.rejectButtonDarkConfig)
            finBtnAllow.setTextColor(getButtonTextColor(authViewConfig.allowButtonDarkConfig))
            finBtnAllow.background = getButtonBackground(authViewConfig.allowButtonDarkConfig)
        } else {
            finTvTitle.setTextColor(authViewConfig.appletNameLightColor)
            finTvApply.setTextColor(authViewConfig.appletNameLightColor)
            finTvDesc.setTextColor(authViewConfig.authorizeTitleLightColor)
            finTvAllowUsing.setTextColor(authViewConfig.authorizeTitleLightColor)
            finTvAllowBackground.setTextColor(authViewConfig.authorizeTitleLightColor)
            finTvDetail.setTextColor(authViewConfig.authorizeDescriptionLightColor)
            finTvAuthNoticeTitle.setTextColor(authViewConfig.agreementTitleLightColor)
            finTvAuthNotice.setTextColor(authViewConfig.agreementDescriptionLightColor)
            finIvAuthInfo.setImageResource(authViewConfig.agreementLightImage)
            finIvAllowUsing.setImageResource(authViewConfig.authorizeSelectedLightImage)
            finIvAllowBackground.setImageResource(authViewConfig.authorizeSelectedLightImage)
            finBtnDeny.setTextColor(getButtonTextColor(authViewConfig.rejectButtonLightConfig))
            finBtnDeny.background = getButtonBackground(authViewConfig.rejectButtonLightConfig)
            finBtnAllow.setTextColor(getButtonTextColor(authViewConfig.allowButtonLightConfig))
            finBtnAllow.background = getButtonBackground(authViewConfig.allowButtonLightConfig)
        }
        // Set icon
        context.loadImage(finIvAvatar, appContext.finAppInfo.appAvatar ?: "")

        // A null or empty applet title falls back to a built-in label run through the applet
        // alias.
        val title = appContext.finAppInfo.appTitle.nullToEmpty()
        if (title.isEmpty()) {
            finTvTitle.text = "\u5c0f\u7A0B\u5E8F".applyAppletAlias()
        } else {
            finTvTitle.text = title
        }
        // The app type, scope texts and notice handlers are set before the custom handler can hide
        // any of them below.
        setAppType()
        setScopeInfo()
        setNotice()
        // For background location the option rows are shown with the background option selected by
        // default; tapping a row shows only that row's check image, and allow later reads which
        // check is visible.
        if (scopeBean.isLocationBackgroundScope) {
            finLlLocationBackground.visibility = View.VISIBLE
            finIvAllowUsing.visibility = View.GONE
            finIvAllowBackground.visibility = View.VISIBLE
            finRlAllowUsing.setOnClickListener {
                finIvAllowUsing.visibility = View.VISIBLE
                finIvAllowBackground.visibility = View.GONE
            }
            finRlAllowBackground.setOnClickListener {
                finIvAllowUsing.visibility = View.GONE
                finIvAllowBackground.visibility = View.VISIBLE
            }
        }
        finBtnDeny.setOnClickListener {
            deny()
        }
        finBtnAllow.setOnClickListener {
            allow()
        }

        // Consumes clicks on the notice area
        finRlAuthNotice.setOnClickListener {
        }

        // Each hide flag is false when no custom handler is configured.
        val isHideTitleAndDescription =
            scopeDialogCustomHandler?.isHideTitleAndDescription(
                context, appContext.finAppInfo, scopeBean
            )
                ?: false

        val isHideLocationScopeOption =
            scopeDialogCustomHandler?.isHideLocationScopeOption(
                context, appContext.finAppInfo, scopeBean
            )
                ?: false

        val isHideButton =
            scopeDialogCustomHandler?.isHideButton(
                context, appContext.finAppInfo, scopeBean
            )
                ?: false

        // When not hidden, the description and detail are forced visible here, after setScopeInfo
        // has run.
        if (isHideTitleAndDescription) {
            finTvDesc.visibility = View.GONE
            finTvDetail.visibility = View.GONE
        } else {
            finTvDesc.visibility = View.VISIBLE
            finTvDetail.visibility = View.VISIBLE
        }

        // This flag can only hide the location options; it never makes them visible for other
        // scopes.
        if (isHideLocationScopeOption) {
            finLlLocationBackground.visibility = View.GONE
        }

        if (isHideButton) {
            finLlButton.visibility = View.GONE
        } else {
            finLlButton.visibility = View.VISIBLE
        }

        // A custom view, if the handler returns one, goes into the custom frame; otherwise the
        // frame is hidden.
        scopeDialogCustomHandler?.onCustomView(context, appContext.finAppInfo, scopeBean)
            ?.let { view ->
                finFlCustom.addView(view)
                finFlCustom.visibility = View.VISIBLE
            } ?: run { finFlCustom.visibility = View.GONE }
    }

    /**
     * Registers the lifecycle observer and makes the window full width, sized to its content and
     * pinned to the bottom of the screen.
     */
    override fun onStart() {
        super.onStart()
        activity.lifecycle.addObserver(lifecycleObserver)
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Unregisters the observer and removes the whole entry for this key, so callbacks not answered
     * by allow or deny are dropped with it.
     */
    override fun onStop() {
        super.onStop()
        activity.lifecycle.removeObserver(lifecycleObserver)
        requestScopeMap.remove(requestScopeKey)
    }

    /**
     * Applies the layout for the current orientation each time the dialog gains focus, not only
     * when the layout reports a change.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            onOrientationChanged(context.resources.configuration.orientation)
        }
    }

    /**
     * Java callers get a no-argument overload. An explicit status from the custom handler wins;
     * for background location the visible check picks ALLOW_WHEN_USING or ALLOW, and if neither is
     * visible the existing status is saved unchanged; any other scope gets ALLOW. Callbacks then
     * receive isAllow, the list is emptied and the dialog closes.
     */
    @JvmOverloads
    internal fun allow(status: AppletScopeBean.Status? = null) {
        when {
            status != null -> {
                scopeBean.status = status
                appletScopeManager.updateAppletScope(scopeBean)
            }
            scopeBean.isLocationBackgroundScope -> {
                when {
                    finIvAllowUsing.isVisible -> {
                        scopeBean.status = AppletScopeBean.Status.ALLOW_WHEN_USING
                    }
                    finIvAllowBackground.isVisible -> {
                        scopeBean.status = AppletScopeBean.Status.ALLOW
                    }
                }
                appletScopeManager.updateAppletScope(scopeBean)
            }
            else -> {
                scopeBean.status = AppletScopeBean.Status.ALLOW
                appletScopeManager.updateAppletScope(scopeBean)
            }
        }
        val callbackList = requestScopeMap[requestScopeKey]
        callbackList?.forEach {
            it?.allow(scopeBean.isAllow)
        }
        callbackList?.clear()
        dismiss()
    }
}
