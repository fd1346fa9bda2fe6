/*
 * Checks that the reward ranking screen, opened through its start helper with a post id, lists the
 * rewarder from a stubbed ranking page. A plain host activity calls start, and the intent it
 * started is replayed into a real RewardRankingActivity. The test then polls the ranking list
 * until a row with the nickname appears.
 */
package com.dalsalor.yiyuan.main.community.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubRule
import apistub.withText
import com.dalsalor.yiyuan.app.BTApp
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A post's reward ranking lists its rewarders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class RewardRankingActivityTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun theRankingListsTheRewarders() {
        // A single page (totalPages 1) holding one rewarder, 阿星, with a rewardCoinSum of 20 and an
        // empty identity list.
        api.answer("community/commentRewardRanking/getlist.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1," +
            "\"result\":[{\"nickName\":\"阿星\",\"openid\":\"o-1\",\"rewardCoinSum\":20,\"memberIdentityList\":[]}]}}")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RewardRankingActivity.start(host, "501")
        // The intent taken from the host's shadow is the one start built, so the screen is created
        // with the extras start put in, including the post id 501.
        val screen = Robolectric.buildActivity(RewardRankingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val rows = screen.findViewById<RecyclerView>(R.id.rv_reward_ranking)
        // The ranking arrives after the screen is created, so the test polls until a row with the
        // nickname is bound before asserting.
        ApiStubRule.idleUntil { rows.withText("阿星") != null }
        assertNotNull(rows.withText("阿星"))
    }
}
