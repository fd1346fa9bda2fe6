/*
 * Full-screen notice that shows the names of new-user gift games as one line of text, with a close
 * button that only dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.bean.main.NewUserGiftGameBean
import com.dalsalor.yiyuan.databinding.DialogNotJoinGameBinding

class NotJoinGameDialog(
    context: Context,
    val newUserGiftGames: List<NewUserGiftGameBean>
) : BaseFullScreenDialog<DialogNotJoinGameBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setClickListeners()
        showGameNames()
    }

    fun showGameNames() {
        val gameNameTextBuilder = StringBuilder()

        // A full-width comma goes between names but not after the last one. Three games A, B and C
        // give "A，B，C", and an empty list leaves the text empty.
        for (i in newUserGiftGames.indices) {
            gameNameTextBuilder.append(newUserGiftGames[i].gameName)
            if (i < newUserGiftGames.lastIndex) {
                gameNameTextBuilder.append("，")
            }
        }
        binding.tvGameNames.text = gameNameTextBuilder.toString()
    }

    fun setClickListeners() {
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun createBinding(): DialogNotJoinGameBinding {
        return DialogNotJoinGameBinding.inflate(layoutInflater)
    }

}
