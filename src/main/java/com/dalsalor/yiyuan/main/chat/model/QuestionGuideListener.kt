/*
 * Focus callback that shows the model's helper guide on every call, whatever the focus flag.
 */
package com.dalsalor.yiyuan.main.chat.model

class QuestionGuideListener(
    private val model: ChartInputModel
) : Function1<Boolean, Unit> {

    override fun invoke(hasFocus: Boolean) {
        ChartInputModel.showHelperGuide(model)
    }


}
