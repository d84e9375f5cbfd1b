/*
 * Describes one chat message as a mutable record whose messageType tag depends on the constructor
 * that builds it: command, recallMessage, text, voice, img, or a caller-given objectName. Each
 * constructor sets only its own fields plus messageDirection, and every other field keeps its
 * default of empty string, zero or null. Content and extra each have a String form and a Map form
 * in separate properties, so readers must check both.
 */
package com.ds.bean

class MessageBean {

    //text文本 command指令 voice语音 img 图片
    var messageType = ""
    var extra = ""
    var content = ""
    var remoteUrl = ""
    var localUrl = ""
    var thumUrl = ""
    var voiceUrl = ""

    //自定义消息指令
    var name = ""
    var data = ""
    var messageDirection = ""
    var voiceDuration = 0

    //Map 形式的扩展与内容
    var extra1: Map<String, Any>? = null
    var content1:  Map<String, Any>? = null

    constructor()

    constructor(command: Int, name: String, data: String, messageDirection: String) {
        this.messageType = "command"
        this.name = name
        this.data = data
        this.messageDirection = messageDirection
    }

    /**
     * A single String argument selects this recall form, which stores nothing but the direction.
     */
    constructor(messageDirection: String) {
        this.messageType = "recallMessage"
        this.messageDirection = messageDirection
    }

    constructor(extra: String, content: String, messageDirection: String) {
        this.messageType = "text"
        this.extra = extra
        this.content = content
        this.messageDirection = messageDirection
    }

    constructor(extra: String, content: Map<String, Any>, messageDirection: String) {
        this.messageType = "text"
        this.extra = extra
        this.content1 = content
        this.messageDirection = messageDirection
    }
    /**
     * With four Strings, messageDirection comes first, unlike the three-String text form where it
     * comes last.
     */
    constructor(messageDirection: String, message: String, extra: String, objectName: String) {
        this.messageType = objectName
        this.content = message
        this.extra = extra
        this.messageDirection = messageDirection
    }
    constructor(messageDirection: String, message: String, extra: Map<String, Any>, objectName: String) {
        this.messageType = objectName
        this.content = message
        this.extra1 = extra
        this.messageDirection = messageDirection
    }

    /**
     * The Int in third position is what picks this voice form over the four-String one.
     */
    constructor(extra: String, voiceUrl: String, voiceDuration: Int, messageDirection: String) {
        this.messageType = "voice"
        this.extra = extra
        this.voiceUrl = voiceUrl
        this.voiceDuration = voiceDuration
        this.messageDirection = messageDirection
    }

    constructor(
        extra: String,
        remoteUrl: String,
        localUrl: String,
        thumUrl: String,
        messageDirection: String
    ) {
        this.messageType = "img"
        this.extra = extra
        this.remoteUrl = remoteUrl
        this.localUrl = localUrl
        this.thumUrl = thumUrl
        this.messageDirection = messageDirection
    }


}
