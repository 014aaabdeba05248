package com.solmevik.discover.model

class WeekLine {

    var date: Long = 0L  //时间
    /**
     * The default 0 means not studied, so an unset day reads as unstudied.
     */
    var status: Int = 0 //不显示 -1 未学习 0 正常 1

}
