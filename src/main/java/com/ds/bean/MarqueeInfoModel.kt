/*
 * Mutable holder for one marquee entry. Every property has a default, so an empty instance can be
 * created and then filled field by field.
 */
package com.ds.bean

class MarqueeInfoModel {

    var giftMoney = 0

    var grade = ""

    var gradelevel = ""

    var gradename = ""

    var popupType = ""
    var bzImg = ""
    var sex = ""
    var content = ""
    var rtype = ""
    var dsuid = ""
    var name = ""
    var headimgurl = ""
    var pdsuid = ""
    var pname = ""
    var pheadimgurl = ""
    var psex = ""
    var giftcount = ""
    var giftname = ""
    var gifturl = ""
    var rewardnum = ""
    var giftduration = ""
    var img = ""
    var gameid = ""
    var roomid = ""
    var goodid = ""
    var sendnum = ""
    var roomname = ""
    /**
     * roomName is a separate property from roomname, and each keeps its own value.
     */
    var roomName = ""
    var way = ""
    var path = ""
    var action = ""
    var name1 = ""
    var name2 = ""
    var lovename = ""
    /**
     * Unlike the other strings, showtype starts as "1" rather than empty.
     */
    var showtype = "1"
    var stype = ""
    var cassettenumber = ""

    var summoney = ""
    var bar_type = ""
    var barid = ""

    var roomtype = ""
    /**
     * Starts as an empty array, never null.
     */
    var info = arrayOf<alcohol>()
}
