package com.solmevik.youxihua

/** The two kinds of pre-loaded pages in [WebViewPool]: the youxihua pages and the site's others. */
enum class PageType {
    Youxihua,
    Normal
}
