// Stand-in for BannerViewPager's indicator (com.zhpan.indicator.option.IndicatorOptions): the options an
// indicator view is drawn with (only passed around by the callers).
package com.zhpan.indicator.option

class IndicatorOptions
