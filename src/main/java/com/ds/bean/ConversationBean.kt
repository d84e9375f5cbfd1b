package com.ds.bean

/**
 * One message as Lua and H5 get it (JSON): the field names are the keys IMManager sends for a received
 * message. nowCount/maxCount place it in a history answered one message at a time.
 */
class ConversationBean(
    val targetId: String?,
    val objectName: String?,
    val messageId: Int,
    val UId: String?,
    val expansion: Map<String, String>?,
    val receivedTime: Long,
    val sentTime: Long,
    val readTime: Long,
    val messageDirection: String?,
    val sentStatus: String?,
    val senderUserId: String?,
    val conversationType: String?,
    val content: MessageBean,
    var nowCount: Int,
    var maxCount: Int
)
