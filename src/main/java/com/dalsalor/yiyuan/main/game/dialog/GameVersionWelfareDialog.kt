/*
 * Shows a full-screen dialog that lists a fixed set of welfare terms, each a title with its
 * explanation, in a vertical RecyclerView through VersionWefareAdapter. On create, initViews fills
 * the list, wires two click targets and pops the userCurrentLive view in by scaling and fading it
 * from 0 to 1. Back presses and both clicks go through hideWithAnimation, which runs the reverse
 * animation and dismisses only once it ends, so the content shrinks away before the window closes.
 */
package com.dalsalor.yiyuan.main.game.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.game.GameWefareDescBean
import com.dalsalor.yiyuan.databinding.DialogVersionWelfareBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.game.adapter.VersionWefareAdapter
import com.norteria.kapaiougdt00.R

class GameVersionWelfareDialog(context: Context)
    : BaseFullScreenDialog<DialogVersionWelfareBinding>(context, R.style.no_animation_customDialog) {

    override fun createBinding(): DialogVersionWelfareBinding {
        return DialogVersionWelfareBinding.inflate(layoutInflater)
    }

    /**
     * initViews is called only after super.onCreate has returned, so all view setup follows the
     * base dialog's own creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Overrides the default back handling, so back also plays the exit animation before the dialog
     * closes.
     */
    override fun onBackPressed() {
        hideWithAnimation()
    }

    fun initViews() {
        playEnterAnimation()
        binding.communityHoverAdvertsLive.adapter = VersionWefareAdapter(createWelfareList())
        binding.communityHoverAdvertsLive.layoutManager = LinearLayoutManager(context)
        binding.sendInformationLive.setOnClickListener {
            hideWithAnimation()
        }

        binding.homeLivesLive.setOnClickListener {
            hideWithAnimation()
        }
    }

    /**
     * Builds a new list on each call, in display order; the entries are fixed title and
     * description pairs with no outside data source.
     */
    fun createWelfareList(): ArrayList<GameWefareDescBean> {
        val list = ArrayList<GameWefareDescBean>()
        list.add(GameWefareDescBean("福利版本","福利说明"))
        list.add(GameWefareDescBean("直充折扣","即游戏内充值直接自动打折"))
        list.add(GameWefareDescBean("代金券折扣","即无限领取折扣券（满减券），游戏内支付时自动抵扣 "))
        list.add(GameWefareDescBean("内置折扣","即在游戏内已配置折扣，其展示的金额即是折扣后的金额 "))
        list.add(GameWefareDescBean("0.1折","即游戏内无限充值自动打0.1折优惠，如原价648元，现价仅需6.48元"))
        list.add(GameWefareDescBean("返利","游戏内笔笔消费立返n倍游戏货币及额外道具"))
        list.add(GameWefareDescBean("BT","充值比例1:10ⁿ，上线享更多免费VIP，真充道具福利"))
        return list
    }

    /**
     * Runs scaleX, scaleY and alpha together on userCurrentLive for 300 ms, so the view grows from
     * size 0 to full size and fades from transparent to fully visible at the same time.
     */
    fun playEnterAnimation() {
        val scaleX = ObjectAnimator.ofFloat(binding.userCurrentLive, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.userCurrentLive, "scaleY", 0f, 1f)
        val alpha = ObjectAnimator.ofFloat(binding.userCurrentLive, "alpha", 0f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY).with(alpha)
        animatorSet.duration = 300
        animatorSet.start()
    }

    /**
     * Mirrors playEnterAnimation, going from 1 down to 0 over 300 ms; each call builds a fresh
     * AnimatorSet.
     */
    fun hideWithAnimation() {
        val scaleX = ObjectAnimator.ofFloat(binding.userCurrentLive, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(binding.userCurrentLive, "scaleY", 1f, 0f)
        val alpha = ObjectAnimator.ofFloat(binding.userCurrentLive, "alpha", 1f, 0f)

        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY).with(alpha)
        animatorSet.duration = 300
        animatorSet.start()

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Dismissal waits for the end of the animation, so the shrunken, transparent view is
            // the last thing shown before the window closes.
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
