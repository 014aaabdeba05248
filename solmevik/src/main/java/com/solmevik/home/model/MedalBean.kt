package com.solmevik.home.model

/** The special medals answer: the medals in list. */
class MedalBean {
    var list: ArrayList<MedalListBean> = arrayListOf()
}
