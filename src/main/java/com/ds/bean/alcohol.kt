/*
 * Holds two strings, alcoholname and count, both empty until set; count is kept as text.
 */
package com.ds.bean

class alcohol {
    var alcoholname = ""
    var count = ""
}
