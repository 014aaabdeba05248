/*
 * Masks a number for display by keeping its first three and last two characters and replacing the
 * middle with four asterisks.
 */
package com.solmevik.home.ui.hornowall.platformcontribution

/**
 * 隐藏号码中间部分，只保留前3位和后2位
 *
 * 代码执行流程
 * 1.调用maskMobile方法传入一个号码
 * 2.长度不超过5位直接返回，否则进入下一步
 * 3.调用正则表达式的replace方法，regex是由我们规则生成的正则表达式
 * 4.replace方法替换指定生成之后的正则表达式得到一个目标结果
 */
fun maskMobile(mobiles: String): String {
    val length = mobiles.length
    // For example, "13812345678" becomes "138****78", and a six-character input such as "123456"
    // becomes "123****56".
    return if (length > 5) { // 长度不超过5位直接显示
        //正则表达式中，(用于分组匹配
        val regex = "(.{3}).*(.{2})".toRegex()
        // 使用正则表达式替换号码中间位置为****
        mobiles.replace(regex, "$1****$2")
    } else {
        mobiles
    }
}
