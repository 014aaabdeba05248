/*
 * Holds two string ids, tab_id and choice_id, both starting empty.
 */
package com.solmevik.discover.model

class TaskChoiceBean {
    //选择的选项卡
    var tab_id:String = ""
    //选中的其中一个选项
    var choice_id:String = ""
}
