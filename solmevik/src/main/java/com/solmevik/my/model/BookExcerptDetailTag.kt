package com.solmevik.my.model

/**
 * 书摘标签
 */
class BookExcerptDetailTag(var name: String = "")
