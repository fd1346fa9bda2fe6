/*
 * Renders a new-user gift task card and keeps its countdown current. bindGiftState chooses the
 * button, state label, countdown and prices from downStatus, isGet, isBig and the two end times.
 * bind runs it once, and startCountdown reruns it every second until stopCountdown. showPrices
 * leaves the shown amount in currentPrice for the claim click report. The ticker and the rule
 * dialog do nothing until bind has stored a bean.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean
import com.dalsalor.yiyuan.databinding.ItemNewUserGiftBinding
import com.dalsalor.yiyuan.dialog.NotJoinGameDialog
import com.dalsalor.yiyuan.utils.RxUtils
import com.norteria.kapaiougdt00.R
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dalsalor.yiyuan.utils.extension.loadImage

class NewUserGiftViewHolder(private val binding: ItemNewUserGiftBinding) :
	RecyclerView.ViewHolder(binding.root) {
	private var giftBean: NewUserGiftBean? = null
    private var disposable : Disposable? = null

	private var currentPrice = 0L
    /**
     * Time of the last view report; it starts at 0, so the first startCountdown always reports.
     */
    private var lastReportTime = 0L

	init {
		binding.ivRule.setOnClickListener {
			showNotJoinDialog(it)
		}
	}

	private fun showNotJoinDialog(view : View){
		val bean = giftBean ?: return
		if (bean.notJoinGameList.isNotEmpty()) {
			NotJoinGameDialog(view.context,bean.notJoinGameList).show()
		}
	}

	private fun updateCountdown(millis: Long) {
		// More than a day (86,400,000 ms) shows days and hours in one text view: 90,000,000 ms
		// gives 1 day and 1 hour. Exactly one day or less uses the hour, minute and second boxes,
		// so 86,400,000 ms shows 24:00:00.
		if (millis > 1000 * 3600 * 24) {
			binding.llyCountdown.visibility = View.GONE
			binding.tvCountdown.visibility = View.VISIBLE
			val day = millis / (1000 * 3600 * 24)
			val hour = (millis % (1000 * 3600 * 24)) / (1000 * 3600)
			binding.tvCountdown.text = "$day" + "天" + hour.toString() + "小时"
		} else {
			binding.llyCountdown.visibility = View.VISIBLE
			binding.tvCountdown.visibility = View.GONE
			val hour = millis / (1000 * 3600)
			val minute = ((millis % (1000 * 3600)) / (1000 * 60))
			val second = ((millis % (1000 * 60)) / 1000)
			binding.tvHour.text = hour.twoDigits()
			binding.tvMinute.text = minute.twoDigits()
			binding.tvSecond.text = second.twoDigits()
		}
	}

	private fun bindGiftState(bean: NewUserGiftBean) {
		val context = itemView.context
        val currentTime = System.currentTimeMillis()
		// downStatus 2 is the finished branch: the button depends only on isGet, no countdown
		// shows, and isBig picks the boosted or normal price.
		if (bean.downStatus == 2) {
			if (bean.isGet) {
				//	已领取（按钮变灰）
				binding.btnGet.isEnabled = false
				binding.btnGet.text = "已领取"
                binding.btnGet.setTextColor(ContextCompat.getColor(context,R.color.color_bc7e7e))
			} else {
				//	未领取[按钮：领取]
				binding.btnGet.isEnabled = true
				binding.btnGet.text = "领取"
                binding.btnGet.setTextColor(Color.WHITE)
			}

			binding.llyCountdown.visibility = View.GONE
			binding.tvCountdown.visibility = View.GONE
			showPrices(bean, bean.isBig == 1)
			if (bean.isBig == 1) {
				binding.tvTaskState.text = "红包已膨胀"
			} else {
				binding.tvTaskState.text = "任务已完成 "
			}
		} else {
			binding.btnGet.isEnabled = false
			binding.btnGet.text = "未完成"
            binding.btnGet.setTextColor(ContextCompat.getColor(context,R.color.color_bc7e7e))
			// Unfinished tasks count down to bigEndTime with the boosted price while that window
			// is open, then count down to endTime with the normal price.
			if (currentTime < bean.bigEndTime) {
				//	红包限时膨胀[按钮：未完成]
				binding.tvTaskState.text = "红包限时膨胀 "
				updateCountdown(bean.bigEndTime - currentTime)
				showPrices(bean, true)
			} else {
				//	红包限时领取[按钮：未完成]
				binding.tvTaskState.text = "红包限时领取 "
				updateCountdown(bean.endTime  - currentTime)
				showPrices(bean, false)
			}
		}
	}

	/**
	 * Zero-pads single digits for the clock boxes: 5 becomes 05, and 12 stays 12.
	 */
	private fun Long.twoDigits(): String {
		return if (this < 10) {
			"0$this"
		} else {
			this.toString()
		}
	}

	private fun showPrices(bean: NewUserGiftBean, isBig: Boolean) {
		if (isBig) {
			binding.tvDiscardPrice.text = "${bean.normalGiftTotal}元"
			//中划线
			binding.tvDiscardPrice.paintFlags =
				binding.tvDiscardPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
			binding.tvCurrentPrice.text = "${bean.bigGiftTotal}元"
			binding.tvCurrentPrice.visibility = View.VISIBLE
			binding.tvDiscardPrice.visibility = View.VISIBLE
			currentPrice = bean.bigGiftTotal
		} else {
			binding.tvCurrentPrice.visibility = View.VISIBLE
			binding.tvDiscardPrice.visibility = View.GONE
			binding.tvCurrentPrice.text = "${bean.normalGiftTotal}元"
			currentPrice = bean.normalGiftTotal
		}
	}

	fun bind(data: NewUserGiftBean,listener : (NewUserGiftBean) -> Any) {
		val context = itemView.context
		binding.ivIcon.loadImage(data.awardIcon,ContextCompat.getDrawable(context,R.drawable.ic_red_packet))

		binding.tvTaskDesc.text = data.taskDesc
		giftBean = data
		bindGiftState(data)
		binding.btnGet.setOnClickListener {
			listener(data)
			GGSMD.trackHomeNewTaskClick(currentPrice)
		}
		binding.ivRule.visibility = if (data.notJoinGameList.isEmpty()) View.GONE else View.VISIBLE
	}

	/**
	 * 停止倒计时
	 */
	fun stopCountdown() {
		RxUtils.disposeQuietly(disposable)
	}

	/**
	 * 启动倒计时
	 */
	fun startCountdown() {
        // The running ticker is disposed first, so repeated calls keep only one. The interval
        // emits off the main thread, and observeOn moves each tick there before views change. The
        // empty error handler ignores failures.
        RxUtils.disposeQuietly(disposable)
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                giftBean?.run { bindGiftState(this) }
            },{})
		giftBean?.run {
			// isGet is checked before downStatus, so a claimed gift reports type 3. A finished but
			// unclaimed gift reports 2. Otherwise type is 1, with status 1 inside the boosted
			// window and 2 after it. The price follows the amount on show.
			val (type,status,price) = when{
                isGet -> {
					//	已领取[按钮：已领取]（变灰）
					Triple(3,0,if(isBig == 1) bigGiftTotal else normalGiftTotal)
                }
				downStatus == 2 -> {
					Triple(2,0,if(isBig == 1) bigGiftTotal else normalGiftTotal)
				}
				System.currentTimeMillis() < bigEndTime -> {
					Triple(1,1,bigGiftTotal)

				}
				else -> {
					Triple(1,2,normalGiftTotal)
				}
			}
			// 200毫秒内只上报一次
			if (lastReportTime < System.currentTimeMillis() - 200){
				lastReportTime = System.currentTimeMillis()
				GGSMD.trackHomeNewTaskView(type,status,price)
			}
		}
	}
}
