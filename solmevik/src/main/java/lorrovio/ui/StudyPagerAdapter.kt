/*
 * Feeds prebuilt fragments and their titles to a state-saving ViewPager adapter. The page count
 * comes from the titles, so both lists must line up, and a null manager or fragment list throws.
 */
package lorrovio.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StudyPagerAdapter(
    fm: FragmentManager?,
    private val titleList: ArrayList<String>,
    private val fragments: ArrayList<Fragment>?
) : FragmentStatePagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment =
        fragments?.get(position)!!

    override fun getCount(): Int = titleList.size

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence = titleList[position]

}
