/*
 * Pairs a thumbnail path with a local path, and both must be given at construction.
 */
package com.ds.bean

class PictureSelectorBean {
    var thumUrl = ""
    var localUrl = ""

    constructor(thumUrl: String, localUrl: String) {
        this.thumUrl = thumUrl
        this.localUrl = localUrl
    }
}
