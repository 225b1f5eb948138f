/*
 * Checks the catalogue against the test server's data: the dashboard's five tabs and icons, the
 * home category grid, paged product lists with favourites, and the opening of product details.
 * Screens are opened through Host with intents carrying the extras the activities read. Rows are
 * examined through the row, text and icon helpers once Host.waitFor sees the adapter hold the
 * expected count. Host.settle lets later replies land too, so a count or page number can be
 * checked after them.
 */
package com.talbezo.babyplus.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.talbezo.babyplus.Host
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.category_products.CategoryProductsActivity
import com.talbezo.babyplus.activity.category_products.CategoryProductsPresenter
import com.talbezo.babyplus.activity.product_details.ProductDetailsActivity
import com.talbezo.babyplus.fragments.FavouritesFragment
import com.talbezo.babyplus.fragments.HomeFragment
import com.talbezo.babyplus.fragments.NotificationFragment
import com.talbezo.babyplus.fragments.ProfileFragment
import com.talbezo.babyplus.fragments.SearchFragment
import com.talbezo.babyplus.models.category.CategoryList
import com.talbezo.babyplus.models.product_list.ProductList
import com.talbezo.babyplus.utility.AppContants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * The tab extra is added only when a tab is given, so dashboard() covers a launch with no
     * extra, which must open page 0.
     */
    private fun dashboard(tab: Int? = null) = Host.open(DashboardActivity::class.java,
        Intent(Host.app, DashboardActivity::class.java).apply { tab?.let { putExtra(AppContants.mTAB_POSITION, it) } })

    /**
     * Opens the product list for a category built in the test, with id "1" and the name Feeding.
     */
    private fun feeding(): CategoryProductsActivity {
        val category = CategoryList().apply { categoryId = "1"; categoryName = "Feeding" }
        return Host.open(CategoryProductsActivity::class.java,
            Intent(Host.app, CategoryProductsActivity::class.java).putExtra(AppContants.mCategory, category))
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions not laid out, so the !! fails
     * the test when the row is off screen.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Yields the drawable resource id the image was created from, via Robolectric's shadow, so
     * icons compare as ids.
     */
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun dashboardHasFiveTabsWithIconsInOrderAndOpensTheTabTheExtraPicks() {
        val screen = dashboard()
        val pager = screen.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(0, pager.currentItem)
        // getItem is asked for each of the five positions and only the fragment classes are
        // compared, in order.
        assertEquals(listOf(HomeFragment::class, SearchFragment::class, NotificationFragment::class, FavouritesFragment::class, ProfileFragment::class),
            (0 until 5).map { (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it)::class })
        val tabs = screen.findViewById<TabLayout>(R.id.slidingTabs)
        assertEquals(listOf(R.drawable.anim_home, R.drawable.anim_search, R.drawable.anim_bell, R.drawable.anim_fav, R.drawable.anim_account),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.icon(R.id.ivIcon) })
        assertEquals(3, dashboard(3).findViewById<ViewPager>(R.id.viewpager).currentItem)
    }

    @Test
    fun homeShowsTheServersCategoriesInTwoColumnsAndATapOpensOne() {
        val screen = dashboard()
        val grid = screen.findViewById<RecyclerView>(R.id.rvCategory)
        // Four categories are expected from the server; their rows exist only once the reply has
        // been bound.
        Host.waitFor { grid.adapter?.itemCount == 4 }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        val colours = listOf(R.color.dahboard_red, R.color.dashboard_blue, R.color.dashboard_green, R.color.dashboard_pink)
        listOf("Feeding", "Bath Time", "Sleep", "Travel").forEachIndexed { i, name ->
            assertEquals(name, grid.row(i).text(R.id.tvCategoryName))
            assertEquals(ContextCompat.getColor(screen, colours[i]), (grid.row(i).background as ColorDrawable).color)
        }
        // The second row, Bath Time, must open the product list titled with its name.
        grid.row(1).performClick()
        val products = Host.follow(screen, CategoryProductsActivity::class.java)
        assertEquals("Bath Time", products.findViewById<TextView>(R.id.tvProductCategory).text)
    }

    @Test
    fun categoryProductsLoadPageByPageUntilTheLastAndOpenDetails() {
        val screen = feeding()
        assertEquals("Feeding", screen.findViewById<TextView>(R.id.tvProductCategory).text)
        val list = screen.findViewById<RecyclerView>(R.id.rvProductList)
        Host.waitFor { list.adapter?.itemCount ?: 0 >= 5 }
        val first = list.row(0)
        // The name field shows the SKU and the description field the product name; the price is
        // the currency prefix with two decimals.
        assertEquals(listOf("SKU-1001", "Soft Spout Sippy Cup", "AED 29.00"),
            listOf(first.text(R.id.tvProductName), first.text(R.id.tvProductDescription), first.text(R.id.tvProductPrice)))
        assertEquals(R.drawable.ic_un_fav, first.icon(R.id.ivFav))
        // Scrolling far past the end asks for the next page: the first page brought 5 rows and the
        // second 2, so 7 in all, with the progress bar hidden afterwards.
        list.scrollBy(0, 5000)
        Host.waitFor { list.adapter?.itemCount == 7 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progressBar).visibility)
        // A further scroll to the end, with every reply let through, must change neither the 7
        // rows nor pageNumber, which stands at 3 after two loaded pages.
        list.scrollBy(0, 5000)
        Host.settle()
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals(3, (screen.presenter as CategoryProductsPresenter).pageNumber)

        assertEquals("SKU-1006", list.row(5).text(R.id.tvProductName))
        // SKU-1006 is the product priced "NA", and its row must not show that text.
        assertFalse(list.row(5).text(R.id.tvProductPrice).contains("NA"))

        list.row(5).performClick()
        val article = shadowOf(screen).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, article.component!!.className)
        assertEquals("SKU-1006", (article.getSerializableExtra(AppContants.mArticle) as ProductList).sellerSku)
        screen.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(screen.isFinishing)
    }

    /**
     * A screen 300dp tall keeps the end of the first 5 rows out of sight, so no second page is
     * asked for until the test scrolls.
     */
    @Test
    @Config(qualifiers = "h300dp")
    fun aScrollAgainBeforeThePageComesAsksForItOnceAndRecycledRowsShowTheirOwnPrice() {
        val screen = feeding()
        val list = screen.findViewById<RecyclerView>(R.id.rvProductList)
        Host.waitFor { list.adapter?.itemCount ?: 0 >= 5 }
        Host.settle()
        assertEquals(5, list.adapter!!.itemCount) // the end is not in sight yet
        list.scrollBy(0, 5000) // asks for page 2
        list.smoothScrollBy(0, -1) // the scroll state changes and the list moves on while page 2 is on its way
        list.scrollBy(0, -1)
        Host.settle()
        // Two scroll events came while page 2 was pending, yet the count is 7, not 9, and
        // pageNumber is 3, so page 2 was added once.
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals(3, (screen.presenter as CategoryProductsPresenter).pageNumber)

        repeat(3) { // SKU-1006's "NA" comes into a row that showed a priced product
            list.scrollBy(0, 100)
            for (i in 0 until 7) list.findViewHolderForAdapterPosition(i)?.itemView?.let {
                // Rows are recycled as the list moves, so every visible row is checked: "AED
                // 29.00".take(3) is "AED", while position 5 must show empty text, not a price left
                // from a reused row.
                assertEquals(if (i == 5) "" else "AED", it.text(R.id.tvProductPrice).take(3))
            }
        }
    }

    @Test
    fun heartAddsAndRemovesTheFavouriteOnlyOnceTheServerConfirms() {
        val guest = feeding().findViewById<RecyclerView>(R.id.rvProductList)
        Host.waitFor { guest.adapter?.itemCount ?: 0 >= 5 }
        // With no user logged in, the tap is let fully settle and the heart must stay empty.
        guest.row(1).findViewById<View>(R.id.ivFav).performClick()
        Host.settle()
        assertEquals(R.drawable.ic_un_fav, guest.row(1).icon(R.id.ivFav))

        val token = Host.loggedIn("hearts@example.org")
        val list = feeding().findViewById<RecyclerView>(R.id.rvProductList)
        Host.waitFor { list.adapter?.itemCount ?: 0 >= 5 }
        Host.settle() // a second page asked for by the first layout lands before the taps
        // Reads the user's first page of favourites straight from the server, so each toggle is
        // checked there as well as on screen.
        val favourites = { Host.post("fetch-favourite-products/", "{\"page\":\"1\"}", token = token)["product_list"].asJsonArray.size() }
        list.row(1).findViewById<View>(R.id.ivFav).performClick()
        // The icon changes only once the server confirms, so the test waits for it before counting
        // favourites.
        Host.waitFor { list.row(1).icon(R.id.ivFav) == R.drawable.ic_favourites }
        assertEquals(1, favourites())
        list.row(1).findViewById<View>(R.id.ivFav).performClick()
        Host.waitFor { list.row(1).icon(R.id.ivFav) == R.drawable.ic_un_fav }
        assertEquals(0, favourites())
    }
}
