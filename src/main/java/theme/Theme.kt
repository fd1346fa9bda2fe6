package theme

import com.dalsalor.yiyuan.databinding.DialogClassifyPagerAllTagBinding
import com.dalsalor.yiyuan.databinding.ItemLabelNormalBinding
import com.dalsalor.yiyuan.databinding.NewLabelLayoutBinding

/** The package styles of [app.theme], under the names the tag views and the tag dialog use. */
fun applyNewLabelStyle(binding: NewLabelLayoutBinding) = app.theme.applyNewLabelStyle(binding)

fun applyLabelNormalStyle(binding: ItemLabelNormalBinding) = app.theme.applyLabelNormalStyle(binding)

fun DialogClassifyPagerAllTagBinding.applyTheme() = app.theme.applyClassifyDialogStyle(this)
