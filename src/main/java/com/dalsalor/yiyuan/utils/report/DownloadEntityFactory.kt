/*
 * Builds DownloadEntity records from the various game beans. Most beans go through the shared
 * create method, which copies the download URL, icon, name, MD5, package name, type and name
 * prefix/suffix and sets status to 0. Separate helpers then stamp source details onto an entity.
 * applyFloatWindowDefaults marks the single-game float window, and applyEvent, used by
 * sendToGroupChat, records the chat room the entity came from.
 */
package com.dalsalor.yiyuan.utils.report

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.NumberUtils

/**
 * description: 构建DownloadEntity
 */
object DownloadEntityFactory {
    /**
     * Returns the object itself. JvmName makes Java callers see this getter as instanceRef()
     * instead of getInstance().
     */
    val instance: DownloadEntityFactory
        @JvmName("instanceRef") get() = this

    fun applyFloatWindowDefaults(entity: DownloadEntity) {
        // The sub type falls back to 0 when either the init model or its postSubType is null.
        entity.subType = InitDataManager.instance.initModel?.postSubType ?: 0
        entity.pagerName = "单游戏浮窗"
    }

    fun sendToGroupChat(entity: DownloadEntity, subType: Int) {
        // The current room id string is converted to the numeric event id, the room name becomes
        // the event name, and the page name is fixed to "群聊".
        applyEvent(
            entity,
            NumberUtils.parseInt(NimManager.getInstance().roomId),
            NimManager.getInstance().roomName,
            "群聊",
            subType
        )
    }

    /**
     * 根据GameTopicBean.DataBeanX.ContentListBean.DataBean对象创建DownloadEntity对象
     */
    fun fromTopic(
        gameId: Int,
        topicBean: GameTopicBean.DataBeanX.ContentListBean.DataBean
    ): DownloadEntity {
        // Topic beans carry no package type here, so 0 is passed for it.
        return create(
            gameId,
            topicBean.gameDownUrl,
            topicBean.gameIcon,
            topicBean.gameName,
            topicBean.md5code,
            topicBean.packageName,
            0,
            topicBean.gameNamePrefix,
            topicBean.gameNameSuffix
        )
    }

    /**
     * 根据DownloadDefaultBean对象创建DownloadEntity对象
     */
    fun fromDownloadDefault(downloadDefaultBean: DownloadDefaultBean): DownloadEntity {
        // Default-download beans supply no name prefix or suffix, so both are passed as empty
        // strings.
        return create(
            downloadDefaultBean.gameId,
            downloadDefaultBean.downloadUrl,
            downloadDefaultBean.gameIcon,
            downloadDefaultBean.gameName,
            downloadDefaultBean.md5code,
            downloadDefaultBean.packageName,
            downloadDefaultBean.packageType,
            "",
            ""
        )
    }

    /**
     * 根据GetImGameCardBean.Data对象创建DownloadEntity对象
     */
    fun fromGameCard(data: GetImGameCardBean.Data): DownloadEntity {
        // A null gameId throws at this call, while a null packageType becomes 0.
        return create(
            data.gameId!!,
            data.downloadUrl,
            data.gameIcon,
            data.gameName,
            data.md5code,
            data.packageName,
            data.packageType ?: 0,
            "",
            ""
        )
    }

    /**
     * 根据SingleSpreadGameBean对象创建DownloadEntity对象
     */
    fun fromSpreadGame(spreadGameBean: SingleSpreadGameBean): DownloadEntity {
        return create(
            spreadGameBean.gameId,
            spreadGameBean.downloadUrl,
            spreadGameBean.gameIcon,
            spreadGameBean.gameName,
            spreadGameBean.md5code,
            spreadGameBean.packageName,
            spreadGameBean.packageType,
            spreadGameBean.gameNamePrefix,
            spreadGameBean.gameNameSuffix,
        ).apply {
            // Entities built from spread games are always marked as coming from the single-game
            // float window, after the common fields are filled.
            applyFloatWindowDefaults(this)
        }
    }

    /**
     * 根据RedEnvelopeBean对象创建DownloadEntity对象
     */
    fun fromRedEnvelope(redEnvelopeBean: RedEnvelopeBean): DownloadEntity {
        return DownloadEntity().apply {
            // When imGoodGameVo is null, the returned entity keeps only DownloadEntity's own
            // defaults. Even when it is present, prefix and suffix are not set here, unlike in
            // create.
            redEnvelopeBean.imGoodGameVo?.let { imGoodGameBean ->
                this.gameId = imGoodGameBean.gameId
                this.url = imGoodGameBean.downloadUrl
                this.icon = imGoodGameBean.gameIcon
                this.gameName = imGoodGameBean.gameName
                this.md5 = imGoodGameBean.md5code
                this.packageName = imGoodGameBean.packageName
                this.packageType = imGoodGameBean.packageType
                this.status = 0
            }
        }
    }

    /**
     * 根据GameInfoResult.DataBean对象创建DownloadEntity对象
     */
    fun fromGameInfo(gameId: Int, gameInfo: GameInfoResult.DataBean): DownloadEntity {
        return create(
            gameId,
            gameInfo.downloadUrl,
            gameInfo.gameIcon,
            gameInfo.gameName,
            gameInfo.md5code,
            gameInfo.packageName,
            gameInfo.packageType,
            gameInfo.gameNamePrefix,
            gameInfo.gameNameSuffix
        )
    }

    fun create(
        gameId: Int,
        downloadUrl: String?,
        gameIcon: String?,
        gameName: String?,
        md5code: String?,
        packageName: String?,
        packageType: Int,
        gameNamePrefix: String,
        gameNameSuffix: String
    ): DownloadEntity {
        val downloadEntity = DownloadEntity()
        downloadEntity.gameId = gameId
        downloadEntity.url = downloadUrl
        downloadEntity.icon = gameIcon
        downloadEntity.gameName = gameName
        downloadEntity.md5 = md5code
        downloadEntity.packageName = packageName
        downloadEntity.packageType = packageType
        downloadEntity.gameNamePrefix = gameNamePrefix
        downloadEntity.gameNameSuffix = gameNameSuffix
        // Every entity built through create starts with status 0, whatever its source bean.
        downloadEntity.status = 0
        return downloadEntity
    }

    fun applyEvent(
        downloadEntity: DownloadEntity,
        eventId: Int,
        eventName: String,
        eventType: String,
        subType: Int
    ) {
        downloadEntity.apply {
            this.eventId = eventId
            this.eventName = eventName
            // The event type string is stored as the page name, which is how sendToGroupChat
            // records "群聊".
            this.pagerName = eventType
            this.subType = subType
        }
    }
}
