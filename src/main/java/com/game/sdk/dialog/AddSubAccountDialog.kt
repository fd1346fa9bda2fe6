/*
 * Shows a dialog where the user types a nickname and creates a sub-account. jump opens it only
 * from an AppCompatActivity. Add sends the typed text and the token to AddSubAccountTask. The
 * task's callback either toasts the error, or reopens SubAccountDialog with the returned list,
 * stores that list on the shared login user and closes. The nickname field accepts only Chinese
 * characters, ASCII letters and digits through an input filter, and a text watcher restores the
 * previous text when the weighted length goes past 24. Back reopens SubAccountDialog with the list
 * this dialog was given.
 */
package com.game.sdk.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.game.sdk.bean.AddSubAccountBean
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.bean.SubAccountBean
import com.game.sdk.databinding.ASdkDialogAddSubAccountBinding
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.manager.FinAppProcessDataManager
import com.game.sdk.task.AddSubAccountTask
import com.game.sdk.ui.DialogUtil
import com.game.sdk.utils.ToastUtils
import java.util.regex.Pattern

/**
 * @description 添加小号弹窗
 */


class AddSubAccountDialog(
    val mContext: Context,
    val token: String,
    val username: String,
    val gameUserList: List<SubAccountBean>,
    val miniGameInfo: MiniGameInfo,
) :
    BaseDialogFragment<ASdkDialogAddSubAccountBinding>(), View.OnClickListener {


    /**
     * Result handler for AddSubAccountTask; on failure it only toasts, so the dialog stays open
     * for another try.
     */
    private val addCallBack = object : IBaseCallBack<AddSubAccountBean> {
        override fun onFail(msg: String) {
            DialogUtil.getInstance().toast(mContext, msg)
        }

        override fun onSuccess(params: AddSubAccountBean) {
            DialogUtil.getInstance().dismissDialog()
            // Reopens the list dialog with the username and list taken from the task result, not
            // the ones this dialog was created with.
            SubAccountDialog.jump(
                mContext,
                params.username,
                token,
                params.subAccountList,
                miniGameInfo
            )
            // Keeps the shared login user's list in step with the new one; nothing is stored when
            // loginUser is null.
            FinAppProcessDataManager.loginUser?.gameUserList = params.subAccountList
            ToastUtils.showToast(mContext, "创建成功")
            dismiss()
        }
    }

    companion object {
        fun jump(
            context: Context,
            username: String?,
            token: String?,
            gameUserList: MutableList<SubAccountBean>,
            miniGameInfo: MiniGameInfo,
        ) {
            // Only an AppCompatActivity provides the supportFragmentManager used to show the
            // dialog; any other Context does nothing. A null token or username becomes an empty
            // string, and the fragment tag is the companion object's class name.
            when (context) {
                is AppCompatActivity -> {
                    AddSubAccountDialog(
                        context,
                        token ?: "",
                        username ?: "",
                        gameUserList,
                        miniGameInfo
                    ).show(
                        context.supportFragmentManager,
                        javaClass.name
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Text as it was before the latest edit, saved by the watcher so that an over-long change can
     * be undone.
     */
    private var originNickName = ""

    //中文正则
    private val chPattern = Pattern.compile("[\\u4e00-\\u9fa5]+")

    //数字英文字母正则
    private val enPattern = Pattern.compile("[a-zA-Z0-9]+")

    //输入框限制字符正则
    private val inputPattern = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z0-9]+")

    /**
     * 昵称限制字符数
     * 一个中文两个字符，一个字母或一个数字一个字符
     */
    private val LIMIT_CHAR_COUNT = 24

    //输入框过滤器
    private val nickFilters = arrayOf<InputFilter>(

        object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                // Each inserted chunk is kept only if every character in it is Chinese, a letter
                // or a digit; otherwise the whole chunk is dropped, so pasting ab! inserts
                // nothing. A deletion passes an empty source, which fails the match but returns
                // the same empty text, so deleting still works.
                return if (inputPattern.matcher(source).matches()) {
                    null
                } else ""
            }
        }
    )

    //输入框监听
    var nickWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Runs before each change, so originNickName holds the text as it was before this
            // change.
            originNickName = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Example: nine Chinese characters (18) plus seven letters (7) give 25, which is over
            // 24, so the field is reset to the saved text. setText runs the watcher again with
            // that older text.
            if (charCount(s) > LIMIT_CHAR_COUNT) {
                mBinding?.inputNickName?.setText(originNickName)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * 获取限制字符数
     * @param s 输入的字符
     */
    private fun charCount(s: CharSequence?): Int {
        // Counts each Chinese character as 2 and each letter or digit as 1; other characters add
        // nothing. For example, 小号ab1 gives 2*2 + 3 = 7.
        var count = 0
        val ch = chPattern.matcher(s)
        val enNum = enPattern.matcher(s)
        while (ch?.find() == true) {
            count += 2 * ch.group().length
        }
        while (enNum.find()) {
            count += enNum.group().length
        }
        return count
    }

    //初始化UI
    private fun initView() {
        // Back presses and outside touches do not close the dialog; it closes through the success
        // callback or the title bar back button.
        isCancelable = false
        mBinding?.apply {
            add.setOnClickListener(this@AddSubAccountDialog)
            titleBar.back.setOnClickListener(this@AddSubAccountDialog)
            // The filter rejects bad characters as they are entered, and the watcher then checks
            // the length of what got through.
            inputNickName.addTextChangedListener(nickWatcher)
            inputNickName.filters = nickFilters
        }
    }

    //填充UI数据
    private fun setViewData() {
        mBinding?.titleBar?.title?.text = "添加小号"
    }

    /**
     * super runs first so the base class sets up the window; the binding already exists because
     * onCreateView runs before this.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        setViewData()
    }


    //控件点击
    override fun onClick(v: View) {
        when (v) {
            mBinding?.add -> {
                //创建小号
                DialogUtil.getInstance().toast(mContext, "正在创建小号...")
                // Sends the current nickname and the token; the dialog stays open until the
                // callback answers.
                AddSubAccountTask(addCallBack, mBinding?.inputNickName?.text.toString(), token).postExecute()
            }
            // Back reopens the list dialog with the list this dialog received, then closes.
            mBinding?.titleBar?.back -> {
                //关闭
                SubAccountDialog.jump(mContext, username, token, gameUserList, miniGameInfo)
                dismiss()
            }
        }
    }

    //设置宽高
    override fun setWinMatchParent(): Boolean {
        // Wraps content instead of using the base class's full-screen window.
        return false
    }

    override fun createBinding(inflater: LayoutInflater): ASdkDialogAddSubAccountBinding {
        return ASdkDialogAddSubAccountBinding.inflate(inflater)
    }
}
