/*
 * All three properties default to empty strings, so UserDataBean() is valid.
 */
package com.ds.bean

class UserDataBean(var name: String = "", var headimgurl: String = "", var remarks: String = "")
