/*
 * Robolectric tests of the dashboard's search tab, driven through its search box, result list and
 * history panel. Each test opens the dashboard on tab position 1, types a query, waits for the
 * result adapter to reach an expected size and picks a row, which must start the product details
 * screen. A fresh dashboard is then opened to check that the pick was kept in the search history,
 * where it can be replayed or cleared.
 */
package com.talbezo.babyplus.fragments

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.talbezo.babyplus.Host
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.DashboardActivity
import com.talbezo.babyplus.activity.product_details.ProductDetailsActivity
import com.talbezo.babyplus.models.product_list.ProductList
import com.talbezo.babyplus.utility.AppContants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    /**
     * Lazy, so the first activity opens on first use and box, results and pick always work on that
     * first instance, while later instances are read through next.
     */
    private val screen by lazy { searchTab() }
    private val box get() = screen.findViewById<SearchView>(R.id.svSearchView)
    private val results get() = screen.findViewById<RecyclerView>(R.id.rvSearch)

    /**
     * Each call builds a new dashboard activity with tab position 1 in its intent.
     */
    private fun searchTab() = Host.open(DashboardActivity::class.java,
        Intent(Host.app, DashboardActivity::class.java).putExtra(AppContants.mTAB_POSITION, 1))
    private fun DashboardActivity.history() = findViewById<View>(R.id.llSearchHistory).visibility

    /**
     * The row must already be laid out, or the holder lookup fails; the product name comes from
     * the extra handed to the details screen.
     */
    private fun pick(row: Int): String {
        val view = results.findViewHolderForAdapterPosition(row)!!.itemView
        view.performClick()
        val picked = shadowOf(screen).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, picked.component!!.className)
        Host.settle() // the history is written on a worker thread
        return (picked.getSerializableExtra(AppContants.mArticle) as ProductList).productName
    }

    @Test
    fun aPickedResultOpensItsDetailsAndComesBackFromTheHistoryToSearchAgain() {
        box.setQuery("bottle", false)
        Host.waitFor { results.adapter?.itemCount == 4 }
        val name = pick(0)
        assertEquals("Feeding Bottle 150 ml", name)

        // A second dashboard must show the history written by pick, newest entry first.
        val next = searchTab()
        assertEquals(View.VISIBLE, next.history())
        val entry = next.findViewById<ListView>(R.id.lvSearchHistory).getChildAt(0) as TextView
        assertEquals(name, entry.text)
        // Replaying an entry fills the box and searches the exact name, narrowing four results to
        // one and hiding the panel.
        entry.performClick()
        assertEquals(name, next.findViewById<SearchView>(R.id.svSearchView).query.toString())
        val rerun = next.findViewById<RecyclerView>(R.id.rvSearch)
        Host.waitFor { rerun.adapter?.itemCount == 1 }
        assertEquals(View.GONE, next.history())
    }

    @Test
    fun searchesFromThreeCharactersAndClearingEmptiesTheHistory() {
        assertEquals(View.GONE, screen.history())
        // Two characters start no search, so the adapter stays unset even after settling.
        box.setQuery("cu", false)
        Host.settle()
        assertNull(results.adapter)
        box.setQuery("cup", false)
        Host.waitFor { results.adapter?.itemCount == 1 }
        pick(0)

        val next = searchTab()
        assertEquals(View.VISIBLE, next.history())
        next.findViewById<View>(R.id.tvClearHistory).performClick()
        assertEquals(View.GONE, next.history())
        // A third dashboard after settling proves the clear was stored, not just hidden.
        Host.settle()
        assertEquals(View.GONE, searchTab().history())
    }
}
