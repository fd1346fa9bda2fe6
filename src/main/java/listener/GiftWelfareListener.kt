package listener

/**
 * 游戏详情礼包福利列表的监听；列表只展示，不回调任何事件
 */
interface GiftWelfareListener
