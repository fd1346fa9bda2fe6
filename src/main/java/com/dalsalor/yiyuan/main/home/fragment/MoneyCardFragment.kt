/*
 * Shows the user's invest card status on a card, and on tap hands off to
 * MyFragment.openMoneyCardIfEligible. onCreateView inflates the binding and observes UserManager's
 * user data for the view's lifecycle. Each emission goes to updateCardStatus, which sets the
 * button text, colours and done icon from the status fields.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentMoneyCardBinding
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun

class MoneyCardFragment : BTBaseFragment() {

    /**
     * Null until onCreateView runs. updateCardStatus does nothing while it is null.
     */
    private var binding: FragmentMoneyCardBinding? = null

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            FragmentMoneyCardBinding.inflate(inflater, container, false).apply {
                // clickArea is nullable in the binding, so no listener is attached when the
                // inflated layout lacks it.
                clickArea?.setOnClickListener {
                    MyFragment.openMoneyCardIfEligible(requireActivity())
                }
            }

        val dataLiveData = UserManager.instance.userDataLiveData
        dataLiveData.observe(viewLifecycleOwner) { data ->

            updateCardStatus(data)

        }
        return binding?.root
    }

    fun updateCardStatus(data: UserData?) {
        binding?.apply {
            // Null data gets fixed default texts, and the button's visibility and colours stay as
            // they were.
            if (data == null) {
                tipsText.text = "最高可领取200元"
                actionButton.text = "立即抢购"
            }
            data?.let {
                // If the user has no invest card status, this returns from updateCardStatus
                // itself. The card keeps whatever it showed before, including tipsText.
                val investCardUserStatus = it.investCardUserStatus ?: return
                // 兜底隐藏 完成icon
                actionButton.visibility = View.VISIBLE
                doneIcon.visibility = View.GONE

                // Statuses 0 and 2 get the app-colour style. Status 1 depends on
                // todayReceiveStatus: 1 uses the dark style, and 2 hides the button and shows the
                // done icon. Any other value keeps the reset above with the previous text.
                when (val status = investCardUserStatus.status) {
                    0, 2 -> {
                        actionButton.text = investCardUserStatus.todayTips
                        actionButton.setTextColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
                        actionButton.setBackgroundResource(com.norteria.kapaiougdt00.R.drawable.bg_gdfsg)
                    }

                    1 -> {
                        if (investCardUserStatus.todayReceiveStatus == 1) {
                            actionButton.text = investCardUserStatus.todayTips
                            actionButton.setTextColor(Color.parseColor("#191B1B"))
                            actionButton.setBackgroundResource(com.norteria.kapaiougdt00.R.drawable.bg_gdfsg1)
                        }

                        if (investCardUserStatus.todayReceiveStatus == 2) {
                            actionButton.text = investCardUserStatus.todayTips
                            actionButton.visibility = View.GONE
                            doneIcon.visibility = View.VISIBLE
                            actionButton.setTextColor(ResExpFun.getColorById(com.norteria.webgame.R.color.appColor))
                            actionButton.setBackgroundResource(com.norteria.kapaiougdt00.R.drawable.bg_gdfsg)
                        }
                    }
                }
                // Set for every non-null status, whichever branch ran.
                tipsText.text = investCardUserStatus.receivedPtbTips
            }
        }

    }
}
