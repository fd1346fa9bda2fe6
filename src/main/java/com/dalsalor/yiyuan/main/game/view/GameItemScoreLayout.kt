/*
 * Shows one of two score layouts inside this FrameLayout, picked again on each bind. When the bean
 * has a choiceness tag icon, the label variant is inflated and loads that icon; otherwise the
 * plain score layout receives the bean, which may be null. setLabelImageRes only works after a
 * bind has inflated the label variant, since binding starts out null.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreBinding
import com.dalsalor.yiyuan.databinding.GameinfoItemScoreGameLabelBinding

class GameItemScoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the binding from the last inflate; only bindScoreData replaces it.
     */
    var binding: ViewBinding? = null
        private set

    fun setLabelImageRes(@DrawableRes res: Int) {
        if (binding is GameinfoItemScoreGameLabelBinding) {
            (binding as GameinfoItemScoreGameLabelBinding).qualityLabel.setResImage(res)
        }
    }

    fun bindScoreData(bean: GameInfoResult.DataBean?) {
        // Both variants apply this semi-bold font from assets to scoreText.
        val typeface = Typeface.createFromAsset(context.assets,"fonts/semiBold.ttf")
        // Inflating attaches to this view, so clearing first keeps one child per bind.
        this.removeAllViews()
        binding = if (bean != null && bean.hasChoicenessTagIcon()) {
            GameinfoItemScoreGameLabelBinding.inflate(LayoutInflater.from(context), this, true).apply {
                setGameInfo(bean)
                qualityLabel.setUrlImage(bean.choicenessTagIcon)
                scoreText.typeface = typeface
            }
        } else {
            GameinfoItemScoreBinding.inflate(LayoutInflater.from(context), this, true).apply {
                setData(bean)
                scoreText.typeface = typeface
            }
        }
    }
}
