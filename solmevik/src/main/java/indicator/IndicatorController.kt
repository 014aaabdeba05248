/*
 * A ViewPager page-change listener that also takes indicator options and can be told to refresh.
 */
package indicator

import androidx.viewpager.widget.ViewPager
import com.zhpan.indicator.option.IndicatorOptions

interface IndicatorController : ViewPager.OnPageChangeListener {
    fun setIndicatorOptions(indicatorOptions: IndicatorOptions)
    fun refresh()
}
