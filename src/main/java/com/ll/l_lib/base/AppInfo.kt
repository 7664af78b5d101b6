package com.ll.l_lib.base

object AppInfo {
    var appName = ""
    var appCompany = ""
    var icon = 0
}
