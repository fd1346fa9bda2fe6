/*
 * Shows a list of record cards, each styled and made clickable according to its status code.
 * onCreateViewHolder inflates one ItemMoneyBinding row per holder with the activity's inflater.
 * onBindViewHolder reads the record at the adapter position and first puts every styled view back
 * to grey defaults. It then applies the look for statuses 0 to 3 and, for status 1, starts
 * startPulseAnimation on the jb view. recordList is only read, and its size is the item count.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.card.RecordVosBean
import com.dalsalor.yiyuan.databinding.ItemMoneyBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

import app.util3.ToastUtil

import org.simple.eventbus.EventBus

/**
 * activity is both the inflater source for rows and the context for the toast shown on status-3
 * taps.
 */
class UserCardItemAdapter(
    val activity:Activity,
    val recordList: List<RecordVosBean>
):RecyclerView.Adapter<CommonVH<ItemMoneyBinding>>() {
    override fun getItemCount(): Int {
        return recordList.size
    }

    /**
     * Builds property animators that scale the view on both axes from 1 to 1.2 and back, then
     * starts the grow set followed by the shrink set.
     */
    fun startPulseAnimation(tv: View) {
        val colorAnim = AnimatorSet()
        val scaleBigSet = AnimatorSet()
        val scaleSmallSet = AnimatorSet()
        val setNew = AnimationSet(true)


        val scaleAnim = ScaleAnimation(
            0.8f, 1.4f,
            0.8f, 1.4f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnim.setDuration(500)
        scaleAnim.setFillAfter(false)
        scaleAnim.setRepeatCount(500)

        val re_scaleAnim = ScaleAnimation(
            1.4f, 0.8f, 1.4f, 0.8f,
            Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        re_scaleAnim.setDuration(500)
        re_scaleAnim.setFillAfter(false)
        re_scaleAnim.setRepeatCount(500)
        setNew.addAnimation(scaleAnim)


        // A target of 1.2 makes the view 20% larger around its pivot, and a repeat count of -1
        // repeats the animator indefinitely.
        val scaleBigHSet = ObjectAnimator.ofFloat(tv, "scaleX", 1f, 1.2f)
        scaleBigHSet.setDuration(2000)
        scaleBigHSet.setRepeatCount(-1)

        val scaleBigVSet = ObjectAnimator.ofFloat(tv, "scaleY", 1f, 1.2f)
        scaleBigVSet.setDuration(2000)
        scaleBigVSet.setRepeatCount(-1)

        scaleBigSet.play(scaleBigHSet).with(scaleBigVSet)

        val scaleSmallHSet = ObjectAnimator.ofFloat(tv, "scaleX", 1.2f, 1f)
        scaleSmallHSet.setDuration(2000)
        scaleSmallHSet.setRepeatCount(-1)

        val scaleSmallVSet = ObjectAnimator.ofFloat(tv, "scaleY", 1.2f, 1f)
        scaleSmallVSet.setDuration(2000)
        scaleSmallVSet.setRepeatCount(-1)

        scaleSmallSet.play(scaleSmallVSet).with(scaleSmallHSet)


        // setDuration on the AnimatorSet applies to every child animator, so each one runs 3000 ms
        // instead of the 2000 ms set above.
        colorAnim.play(scaleBigSet).before(scaleSmallSet)
        colorAnim.setDuration(3000)
        colorAnim.start()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommonVH<ItemMoneyBinding>, position: Int) {
        // position comes from RecyclerView, so it must stay within recordList's current size.
        val bean = recordList[position]
        val binding = holder.binding
        binding.date.text = bean.receivedDate
        binding.priceText.text = "平台币x${bean.ptbNum}"
        // Every property that a status branch may change is reset here first, because recycled
        // holders keep the look, visibility and listener of the item they showed before; statuses
        // outside 0 to 3 are left with these defaults.
        binding.qdIcon.visibility = View.GONE
        binding.jb.visibility = View.GONE
        binding.dhIcon.visibility = View.GONE
        binding.date.setBackgroundColor(Color.parseColor("#E5E5E5"))
        binding.background.setBackgroundResource(R.drawable.bg_round_2_gray5212)
        binding.priceText.setTextColor(Color.parseColor("#8A8A8F"))
        binding.date.setTextColor(Color.parseColor("#333333"))
        binding.jb.clearAnimation()
        binding.root.setOnClickListener(null)
        // Statuses 0 and 2 differ only in the drawable on qdIcon, 1 gets the highlighted app
        // colours and pulse, and 3 only shows jb.
        when (bean.status) {
            0 -> {
                binding.qdIcon.setBackgroundResource(R.drawable.item_qd_nk)
                binding.qdIcon.visibility = View.VISIBLE
            }
            1 -> {
                // A new animator set is created and started each time a status-1 row is bound.
                startPulseAnimation(binding.jb)
                binding.date.setTextColor(Color.parseColor("#ffffff"))
                binding.background.setBackgroundResource(R.drawable.bg_round_2_gray5211)
                // The app colour comes from another package's R class through ResExpFun, so date
                // background and price text share one colour.
                binding.date.setBackgroundColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
                binding.priceText.setTextColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
                binding.jb.visibility = View.VISIBLE
                binding.dhIcon.visibility = View.VISIBLE
                // The listener is set only for status 1 and 3; other statuses keep the listener
                // cleared during the reset above.
                binding.root.setOnClickListener {
                    if (bean.status == 1) {
                        GGSMD.reportCardBoughtCardTypeClick("")
                        // Posts the value 0 under the tag "GETCARDJDL" on the default EventBus, so
                        // only subscribers registered for that tag receive it.
                        EventBus.getDefault().post(0, "GETCARDJDL")
                    }
                }

            }
            2 -> {
                binding.qdIcon.setBackgroundResource(R.drawable.item_qd_ok)
                binding.qdIcon.visibility = View.VISIBLE
            }
            3 -> {
                binding.jb.visibility = View.VISIBLE
                binding.root.setOnClickListener { ToastUtil.show(activity, "请在对应的日期领取哦") }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH<ItemMoneyBinding> {
        // attachToParent is false because RecyclerView adds the row itself, while parent is still
        // passed so the row's layout params are resolved.
        return CommonVH(ItemMoneyBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

}
