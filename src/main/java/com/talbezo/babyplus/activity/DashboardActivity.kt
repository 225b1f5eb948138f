/*
 * Hosts the main screen as a five-page ViewPager linked to a tab strip. onCreate sets full-screen
 * window flags and binds the layout, then builds the pager in a fixed order. First the adapter
 * receives its five fragments, then the tab strip is linked to the pager, which creates one tab
 * per page. Next each tab gets an icon view, and finally the starting page is read from the
 * launching intent. The icon step only works once the tabs already exist.
 */
package com.talbezo.babyplus.activity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talbezo.babyplus.R
import com.talbezo.babyplus.databinding.ActivityMainBinding
import com.talbezo.babyplus.fragments.FavouritesFragment
import com.talbezo.babyplus.fragments.HomeFragment
import com.talbezo.babyplus.fragments.NotificationFragment
import com.talbezo.babyplus.fragments.ProfileFragment
import com.talbezo.babyplus.fragments.SearchFragment
import com.talbezo.babyplus.utility.AppContants

class DashboardActivity : WesternBaseActivity() {
    lateinit var mBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) //set layout fullscreen


        val attributes = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cutout-mode field exists only from API 28 (P), hence the version check;
            // SHORT_EDGES lets the window extend into a notch on the short edges of the screen.
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } //Check for device's notch settings and apply
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setupUI(findViewById(R.id.parent))
        handleEvents()
    }

    private fun handleEvents() {
        handleViewPager()
    }

    private fun handleViewPager() {
        setupViewPager(mBinding.viewpager)
        mBinding.slidingTabs.setupWithViewPager(mBinding.viewpager)

        setupTabIcons()

        // The tab index passed under AppContants.mTAB_POSITION picks the opening page. When the
        // intent has no extras or no such entry, the expression is null and page 0, the home
        // fragment, is shown.
        mBinding.viewpager.currentItem = intent.extras?.get(AppContants.mTAB_POSITION) as Int? ?: 0
    }

    private fun setupTabIcons() {
        val tabIcons = intArrayOf(
            R.drawable.anim_home,
            R.drawable.anim_search,
            R.drawable.anim_bell,
            R.drawable.anim_fav,
            R.drawable.anim_account
        )
        // Indices 0..4 match the five pages added in setupViewPager. getTabAt returns null for a
        // missing tab, so the loop relies on setupWithViewPager having already created all five.
        for (i in 0..4) {
            val customView = LayoutInflater.from(this).inflate(R.layout.custom_tab, null)
            customView.findViewById<ImageView>(R.id.ivIcon)
                .setImageDrawable(resources.getDrawable(tabIcons[i]))
            mBinding.slidingTabs.getTabAt(i)!!.customView = customView
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFrag(HomeFragment(), "ONE")
        adapter.addFrag(SearchFragment(), "TWO")
        adapter.addFrag(NotificationFragment(), "THREE")
        adapter.addFrag(FavouritesFragment(), "FOUR")
        adapter.addFrag(ProfileFragment(), "FIVE")
        viewPager.adapter = adapter
    }

    /**
     * Two parallel lists keep each fragment and its title at the same index, because addFrag
     * always appends to both. The page count comes from the fragment list. The fragments are
     * created once in setupViewPager, and getItem hands back those same instances.
     */
    private inner class ViewPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

    }
}
