/*
 * Runs the account-cancellation confirmation screen, where the user enters an SMS code if a phone
 * is bound or a password otherwise. Tapping the hint text requests an SMS code and locks that
 * control for a 60-second countdown shown through the view model. Tapping next with a non-empty
 * field opens a confirmation dialog whose confirm action submits the cancellation and routes to
 * the result screen through the host activity. The binding, dialog and timer are shared fields
 * that onDestroyView releases.
 */
package com.dalsalor.yiyuan.main.user.logout.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean
import com.dalsalor.yiyuan.databinding.FragmentLogoutConfirmBinding
import com.dalsalor.yiyuan.dialog.logout.LogoutConfirmDialog
import com.dalsalor.yiyuan.main.user.logout.activity.LogoutMainActivity
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.launch

class LogoutConfirmFragment: BTBaseFragment() {

    /**
     * The cast throws if the fragment is hosted by any activity other than LogoutMainActivity.
     */
    private val activity:LogoutMainActivity by lazy {
        requireActivity() as LogoutMainActivity
    }

    private val viewModel:LogoutViewModel by viewModels()

    var binding: FragmentLogoutConfirmBinding? = null

    private var dialog:LogoutConfirmDialog? = null

    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The timer exists before the binding, so its onFinish reaches the view only through a
        // null-checked binding.
        createCountDownTimer()
        binding= FragmentLogoutConfirmBinding.inflate(layoutInflater)
        binding?.viewModel = viewModel
        viewModel.updateAccountInfo()
        initView()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Dismissing the dialog and cancelling the timer stop later confirm taps and countdown
        // ticks from acting after the view is gone.
        dialog?.dismiss()
        dialog = null
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        activity.setTitle(getString(R.string.string_account_security))
    }

    /**
     * 创建发送验证码的倒计时
     */
    private fun createCountDownTimer() {
        // Runs for 60000 ms and ticks every 1000 ms; integer division turns a remaining 42500 ms
        // into the label "42".
        timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.codeButtonText.set((millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                // Re-enables the send control that sendSms disabled and restores the send label.
                binding?.hintText?.isEnabled = true
                viewModel.codeButtonText.set(getString(R.string.string_get_sms))
            }
        }
    }

    /**
     * 初始化View
     */
    private fun initView(){

        binding?:return

        binding?.next?.bindInputs(binding!!.password)

        binding?.next?.setOnClickListener {

            // The empty-field message follows the same phone-bound rule as the hint, so it names
            // whichever input the field expects.
            if (TextUtils.isEmpty(binding!!.password.text.toString())){
                if (AppSessionHelper.isBindPhone()){
                    showErrorMsg(getString(R.string.string_write_sms))
                }else{
                    showErrorMsg(getString(R.string.string_write_password))
                }
                return@setOnClickListener
            }
            showConfirmDialog()
        }

        binding?.hintText?.setOnClickListener {
            sendSms()
        }

        binding?.password?.hint =
            if (AppSessionHelper.isBindPhone()) getString(R.string.string_write_sms) else getString(R.string.string_write_password)

        // Phone-bound accounts get a numeric keyboard for the SMS code; otherwise the text is
        // masked as a password.
        binding?.password?.inputType =
            if (AppSessionHelper.isBindPhone()){
                InputType.TYPE_CLASS_NUMBER
            }else{
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
    }


    /**
     * 发送短信
     */
    private fun sendSms(){

        // The control is locked and the countdown started before the request returns, so it stays
        // locked for the full minute even when sending fails.
        binding?.hintText?.isEnabled = false
        timer?.start()
        lifecycleScope.launch {

            val result = viewModel.getSmsCode()
            // A null result is shown as a system error, code 0 as a success toast, and any other
            // code as the server's message.
            if (result != null){
                if (result.code == 0){
                    showToast_(getString(R.string.string_send_success))
                    return@launch
                }
                showErrorMsg(result.message)
                return@launch
            }
            showErrorMsg(getString(R.string.string_system_error))
        }
    }

    /**
     * 展示注销确认弹窗
     */
    private fun showConfirmDialog(){
        // A new dialog is built on every tap, replacing the previous reference.
        dialog = LogoutConfirmDialog(requireContext())
        dialog?.setOnConfirmListener {
            dialog?.dismiss()
            lifecycleScope.launch {
                //提交注销
                val verifyResult = viewModel.accountLogout(binding?.password?.text.toString())
                if (verifyResult ==null){
                    showErrorMsg(getString(R.string.string_system_error))
                    return@launch
                }

                // Code 0 opens the success result and then ends the session; code 2 opens the
                // failure result with its data; any other code shows the server message.
                when(verifyResult.code){
                    0 ->{
                        navigateToResult(true)
                        //注销成功，退出登录
                        AppSessionHelper.logout(activity)
                    }
                    2 -> navigateToResult(false,verifyResult.data)

                    else -> showErrorMsg(verifyResult.message)
                }
            }
        }
        dialog?.show()
    }

    /**
     * 跳转到结果页
     */
    private fun navigateToResult(success:Boolean,data:LogoutResultBean? = null){
        activity.toNext(LogoutResultFragment.create(success,data),"LogoutResultFragment")
    }

    companion object{

        fun newInstance(): BTBaseFragment {
            return LogoutConfirmFragment()
        }
    }

}
