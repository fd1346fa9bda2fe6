/*
 * Builds a row of title badges and medal icons for a chat member inside an OrderDirectionLayout.
 * setTitles and setMedals drop unusable entries and hide the row when nothing is left. Otherwise
 * they pass the list to an add method, which first asks a mismatch check whether the current
 * children already match; only when they don't are all children removed and rebuilt. Each child is
 * a FrameLayout whose tag holds an image URL or label text, and the mismatch checks compare those
 * tags with values rebuilt from the new list. A click on any badge opens the member card dialog
 * and sends a tracking event, and the two parse methods turn extension-map JSON into the input
 * lists.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.OrderDirectionLayout
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.dialog.label.MemberTitleCardDialog
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.extension.ActivityFinder
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.ColorConverter
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R
import kotlin.Triple

object UserTagHelper {

    /**
     * A title is kept only if it is non-null and has a description or an image name; for a list of
     * [null, a title with both empty] the row is set to GONE and nothing is built.
     */
    fun setTitles(
        parent: OrderDirectionLayout, dataAccId: String, titleList: List<UserTitleBean?>?, roomId: Int
    ) {
        val validTitleList: ArrayList<UserTitleBean> =
            ArrayList<UserTitleBean>()
        if (titleList != null) {
            for (title in titleList) {
                if (title != null && (StringUtils.isNotEmpty(title.identityDesc) || StringUtils.isNotEmpty(
                        title.identityImage
                    ))
                ) {
                    validTitleList.add(title)
                }
            }
        }

        val hasTitle = validTitleList.isNotEmpty()
        val visibility = if (hasTitle) View.VISIBLE else View.GONE
        // Visibility is set before the early return, so an empty list hides badges left from an
        // earlier call without removing them from the row.
        parent.visibility = visibility
        VdsAgent.onSetViewVisibility(parent, visibility)
        if (!hasTitle) return

        addTitleViews(parent, dataAccId, validTitleList, roomId)
    }

    /**
     * Medal version of setTitles: only non-null medals with a non-empty zipImg are kept, and the
     * same hide-or-build steps follow.
     */
    fun setMedals(
        parent: OrderDirectionLayout,
        dataAccId: String,
        medalList: List<UserMedal?>?,
        roomId: Int
    ) {
        val validMedalList: ArrayList<UserMedal> = ArrayList()
        if (medalList != null) {
            for (medal in medalList) {
                if (medal != null && StringUtils.isNotEmpty(medal.zipImg)) {
                    validMedalList.add(medal)
                }
            }
        }

        val hasMedal = validMedalList.isNotEmpty()
        val visibility = if (hasMedal) View.VISIBLE else View.GONE
        parent.visibility = visibility
        VdsAgent.onSetViewVisibility(parent, visibility)
        if (!hasMedal) return

        addMedalViews(parent, dataAccId, validMedalList, roomId)
    }

    private fun addTitleViews(
        parent: OrderDirectionLayout,
        dataAccId: String,
        memberIdentityList: ArrayList<UserTitleBean>,
        roomId: Int
    ) {
        // When every existing child already carries the tag expected for its index, the children
        // and their click listeners stay as they are, so binding the same list again does not
        // reload images.
        if (!titleViewsMismatch(
                parent,
                memberIdentityList
            )
        ) {
            return
        }
        // Otherwise the row is cleared and rebuilt in list order, which is the order the mismatch
        // check compares by index.
        parent.removeAllViews()
        for (memberIdentity in memberIdentityList) {
            var url = ""
            // Type 4 is drawn as a colored text badge from identityDesc instead of going through
            // createIconView.
            if (memberIdentity.type == 4) {
                val titleView =
                    createTextTitleView(parent.context, memberIdentity.identityDesc, memberIdentity)
                addViewWithClick(titleView, parent, dataAccId, roomId, memberIdentity)
                continue
            }

            // Type 2 passes identityDesc itself to createIconView, which shows it as an image only
            // if it contains one of the two URL prefixes and otherwise as a text label; every
            // other type becomes an image URL built from the https title prefix plus
            // identityImage.
            if (memberIdentity.type == 2) {
                url = memberIdentity.identityDesc
            } else {
                url =
                    "https://cdn.chat-app.example/images/auto_increment/" + memberIdentity.identityImage
            }
            val iconView = createIconView(parent.context, url)
            addViewWithClick(iconView, parent, dataAccId, roomId, memberIdentity)
        }
    }


    private fun addViewWithClick(
        iconView: View,
        parent: OrderDirectionLayout,
        dataAccId: String,
        roomId: Int,
        memberIdentity: UserTitleBean
    ) {
        // Views from the create methods are new and have no parent, so the first branch is the
        // normal path.
        if (iconView.parent == null) {
            parent.addView(iconView)
        } else {
            parent.removeView(iconView)
            parent.addView(iconView)
        }

        // The listener captures this title and the current roomId and dataAccId; when an unchanged
        // list skips the rebuild, listeners from the earlier call stay in place.
        iconView.setOnClickListener(View.OnClickListener {
            onTitleClicked(
                parent,
                memberIdentity,
                roomId,
                dataAccId,
                it
            )
        })
    }

    private fun onTitleClicked(
        parent: OrderDirectionLayout, memberIdentity: UserTitleBean, roomId: Int, dataAccId: String, v: View?
    ) {
        // v may be null. The dialog is shown only when the context resolves to an
        // AppCompatActivity, but GGSMD.trackUserLabelClick is called either way.
        VdsAgent.lambdaOnClick(v)
        val activity: AppCompatActivity? = ActivityFinder.findAppCompatActivity(parent.context)
        if (activity != null) {
            MemberTitleCardDialog.show(
                activity,
                accid = dataAccId,
                tid = NimManager.getInstance().teamId,
                fromSource = roomId
            )
        }

        GGSMD.trackUserLabelClick(
            Triple(
                roomId,
                memberIdentity.type,
                memberIdentity.identityDesc
            )
        )
    }


    /**
     * Same skip-or-rebuild flow as addTitleViews, but every medal becomes an image from the http
     * medal prefix plus zipImg, so this string and the one in medalViewsMismatch must stay
     * identical.
     */
    private fun addMedalViews(parent: OrderDirectionLayout, accId: String, medalList: ArrayList<UserMedal>, roomId: Int) {
        if (!medalViewsMismatch(parent, medalList)) {
            return
        }
        parent.removeAllViews()
        for (medal in medalList) {
            // A zipImg of "a.png" gives a URL under the http medal prefix; it does not contain the
            // https title prefix, so createIconView loads it 22 dp high, not 24 dp.
            val url = "http://cdn.chat-app.example/images/auto_increment/medal/" + medal.zipImg
            val iconView = createIconView(parent.context, url)
            if (iconView.parent == null) {
                parent.addView(iconView)
            } else {
                parent.removeView(iconView)
                parent.addView(iconView)
            }
            // As with titles, the lambda keeps this medal, roomId and accId until the next
            // rebuild.
            iconView.setOnClickListener { v: View? ->
                onMedalClicked(
                    parent,
                    roomId,
                    medal,
                    accId,
                    v
                )
            }
        }
    }

    /**
     * Opens the same member card dialog as a title click when an AppCompatActivity is found, and
     * sends the tracking event either way.
     */
    private fun onMedalClicked(
        parent: OrderDirectionLayout, roomId: Int, medal: UserMedal, dataAccId: String, v: View?
    ) {
        VdsAgent.lambdaOnClick(v)
        val activity: AppCompatActivity? = ActivityFinder.findAppCompatActivity(parent.context)
        if (activity != null) {
            MemberTitleCardDialog.show(
                activity,
                accid = dataAccId,
                tid = NimManager.getInstance().teamId,
                fromSource = roomId
            )
        }

        // The tracking Triple holds the fixed 5 where a title click sends its type, and the medal
        // name where a title click sends identityDesc.
        GGSMD.trackUserLabelClick(
            Triple(
                roomId,
                5,
                medal.name
            )
        )
    }

    /**
     * Returns true when the row must be rebuilt: the child count differs, a child's tag differs
     * from the medal URL rebuilt for the same index, or anything throws. For example, two children
     * tagged with the URLs of medals A and B, checked against the list [B, A], mismatch at index
     * 0.
     */
    private fun medalViewsMismatch(
        parent: OrderDirectionLayout,
        medalList: ArrayList<UserMedal>
    ): Boolean {
        try {
            if (parent.childCount != medalList.size) {
                return true
            }
            for (i in 0 until parent.childCount) {
                if (i > medalList.size - 1) return true

                val childAt = parent.getChildAt(i)
                val medal = medalList[i]
                val newMedalImg = "http://cdn.chat-app.example/images/auto_increment/medal/" + medal.zipImg
                // The tag read here is the one on the outer FrameLayout, which createImageLayout
                // sets to the URL.
                if (childAt.tag != newMedalImg) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception is logged and counted as a mismatch, which leads to a full rebuild.
            return true
        }
        return false
    }

    /**
     * Title version of the check: with equal counts, each child's tag must equal identityDesc for
     * type 2, or the https title prefix plus identityImage for any other type.
     */
    private fun titleViewsMismatch(
        parent: OrderDirectionLayout,
        memberIdentityList: ArrayList<UserTitleBean>
    ): Boolean {
        try {
            if (parent.childCount != memberIdentityList.size) {
                return true
            }
            for (i in 0 until parent.childCount) {
                if (i > memberIdentityList.size - 1) return true

                val childAt = parent.getChildAt(i)
                val memberIdentity = memberIdentityList[i]
                // For type 2 the expected tag is identityDesc unchanged, because createImageLayout
                // and createLabelView both tag the outer view with the string they were given.
                if (memberIdentity.type == 2) {
                    if (childAt.tag != memberIdentity.identityDesc) {
                        return true
                    }
                } else {
                    val newHeaderImg =
                        "https://cdn.chat-app.example/images/auto_increment/" + memberIdentity.identityImage
                    if (childAt.tag != newHeaderImg) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        return false
    }

    /**
     * A 15 dp high centered TextView sits inside a FrameLayout with the same 24 dp outer height as
     * the image badges.
     */
    private fun createTextTitleView(context: Context, text: String, title: UserTitleBean): View {
        val tv = TextView(context)
        val frameLayout = FrameLayout(context)
        frameLayout.addView(tv)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            DimensionExt.dpToPx(24)
        )
        val layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                DimensionExt.dpToPx(15)
            )
        tv.layoutParams = layoutParams
        layoutParams.gravity = Gravity.CENTER
        tv.gravity = Gravity.CENTER
        tv.setIncludeFontPadding(false)
        // A plain float passed to textSize is read as sp.
        tv.textSize = 9f
        tv.setTextColor(
            ColorConverter.covertByString(
                title.frontColor
            )
        )
        val shapeDrawable = GradientDrawable()
        shapeDrawable.cornerRadius =
            DimensionUtils.dpToPx(
                BTApp.getContext(),
                4
            ).toFloat()
        // backColor goes through the OrDefault converter with a fixed fallback string, while
        // frontColor above uses the plain converter.
        shapeDrawable.setColor(
            ColorConverter.covertByStringOrDefault(
                title.backColor,
                "4B0B0D"
            )
        )
        tv.background = shapeDrawable
        val padding = DimensionExt.dpToPx(3)
        tv.setPadding(padding, 0, padding, 0)
        tv.text = text
        // Only the outer FrameLayout gets the tag, because that is the view added to the row and
        // read by the mismatch checks.
        frameLayout.tag = text
        return frameLayout
    }

    /**
     * Wraps an ImageView of the given height, centered in a FrameLayout 24 dp high; both views are
     * tagged with the URL, and the mismatch checks read the outer tag.
     */
    private fun createImageLayout(context: Context, url: String, height: Int): FrameLayout {
        val imageView = ImageView(context)
        val frameLayout = FrameLayout(context)
        frameLayout.addView(imageView)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            DimensionExt.dpToPx(24)
        )
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height)
        layoutParams.gravity = Gravity.CENTER
        imageView.layoutParams = layoutParams
        imageView.tag = url
        frameLayout.tag = url
        // Glide fills imageView asynchronously, so the layout is returned before the image shows.
        Glide.with(context).load(url).into(imageView)
        return frameLayout
    }

    // Title images and medal images are loaded as pictures; any other value is shown as a text label.
    private fun createIconView(context: Context, url: String): View {
        // Medal URLs start with http, not https, so they miss this first check and fall to the 22
        // dp branch.
        if (url.contains("https://cdn.chat-app.example/images/auto_increment/")) {
            return createImageLayout(context, url, DimensionExt.dpToPx(24))
        } else if (url.contains("http://cdn.chat-app.example/images/auto_increment/medal/")) {
            return createImageLayout(context, url, DimensionExt.dpToPx(22))
        } else {
            return createLabelView(context, url)
        }
    }

    /**
     * Text label for type-2 titles whose identityDesc has neither URL prefix: white text on the
     * shape_label_jw drawable with 6 dp side padding, tagged with the text.
     */
    private fun createLabelView(context: Context, url: String): View {
        val tv = TextView(context)
        val frameLayout = FrameLayout(context)
        frameLayout.addView(tv)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            DimensionExt.dpToPx(24)
        )
        val layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                DimensionExt.dpToPx(15)
            )
        tv.layoutParams = layoutParams
        layoutParams.gravity = Gravity.CENTER
        tv.gravity = Gravity.CENTER
        tv.setIncludeFontPadding(false)
        tv.textSize = 9f
        tv.setTextColor(ResExpFun.getColorById(R.color.white))
        tv.background = ResExpFun.getDrawableById(R.drawable.shape_label_jw)
        val padding = DimensionExt.dpToPx(6)
        tv.setPadding(padding, 0, padding, 0)
        tv.text = url
        frameLayout.tag = url
        return frameLayout
    }

    /** Reads the "medalList" JSON from the extension map, skipping medals whose end time has passed. */
    fun parseMedalList(extensionMap: Map<String, Any>?): List<UserMedal>? {
        // The result is null when the map is null or medalList is missing or blank, and an empty
        // list when the JSON parses to null.
        var list: ArrayList<UserMedal>? = null
        if (extensionMap != null) {
            val value = extensionMap["medalList"]?.takeIf { StringUtils.isNotEmpty(it.toString()) }
            if (value != null) {
                list = ArrayList()
                // UserMedalListToken makes Gson read the JSON as an ArrayList of UserMedal.
                val parsedList = GsonUtils.fromJson(value.toString(), UserMedalListToken())
                if (parsedList != null) {
                    for (medal in parsedList) {
                        // endTime is in seconds and 0 means no end. It is multiplied by 1000 to
                        // compare with currentTimeMillis, so an endTime of 1 becomes 1000 ms,
                        // which has already passed, and the medal is skipped, while 0 is always
                        // kept.
                        if (medal.endTime != 0L && medal.endTime * 1000 <= System.currentTimeMillis()) {
                            continue
                        }
                        list.add(medal)
                    }
                }
            }
        }
        return list
    }

    /** Reads the "memberIdentityList" JSON from the extension map. */
    fun parseTitleList(extensionMap: Map<String, Any>?): List<UserTitleBean>? {
        // Returns null or an empty list under the same conditions as parseMedalList, with the JSON
        // read through UserTitleListToken.
        var list: ArrayList<UserTitleBean>? = null
        if (extensionMap != null) {
            val value = extensionMap["memberIdentityList"]?.takeIf { StringUtils.isNotEmpty(it.toString()) }
            if (value != null) {
                list = ArrayList()
                val parsedList = GsonUtils.fromJson(value.toString(), UserTitleListToken())
                if (parsedList != null) {
                    for (title in parsedList) {
                        if (title.type == 4
                            && (title.endTime == 0 || title.endTime * 1000 > System.currentTimeMillis())
                        ) {
                            list.add(title)
                            continue
                        }
                        list.add(title)
                    }
                }
            }
        }
        return list
    }
}
