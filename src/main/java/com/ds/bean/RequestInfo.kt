/*
 * Holds tid, ftoken and an untyped, nullable data payload, all mutable.
 */
package com.ds.bean

class RequestInfo {
    var tid: String = ""
    var ftoken: String =  ""
    var data: Any? = null
}
