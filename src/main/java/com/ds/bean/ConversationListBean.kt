package com.ds.bean

/**
 * One conversation of a list as Lua and H5 get it (JSON): its latest message under the keys IMManager
 * sends for a message (messageId, expansion, content ...), plus the conversation's title, unread count,
 * pin and notification status ("1" notify, "0" not).
 */
class ConversationListBean(
    val targetId: String?,
    val objectName: String?,
    val conversationTitle: String?,
    val unreadMessageCount: Int,
    val isTop: Boolean,
    val expansion: Map<String, String>?,
    val receivedTime: Long,
    val sentTime: Long,
    val messageId: Int,
    val conversationType: String?,
    val senderUserId: String?,
    val notificationStatus: String?,
    val content: MessageBean
)
