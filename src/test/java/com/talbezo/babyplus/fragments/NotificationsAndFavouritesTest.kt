/*
 * Checks the dashboard's notifications and favourites tabs against the test server: listing, pull
 * to refresh offline and back online, and the empty layout. It also covers removing favourites
 * with the heart, replies arriving after the screen is destroyed, and a refused removal. tab
 * returns the Robolectric controller for a dashboard on a given page, and favourite seeds
 * favourites straight through the server.
 */
package com.talbezo.babyplus.fragments

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talbezo.babyplus.Host
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.DashboardActivity
import com.talbezo.babyplus.activity.product_details.ProductDetailsActivity
import com.talbezo.babyplus.utility.AppContants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsAndFavouritesTest {
    /**
     * Returns the controller, not the activity, so tests can pause, resume, stop and destroy the
     * dashboard.
     */
    private fun tab(position: Int) = Robolectric.buildActivity(DashboardActivity::class.java,
        Intent(Host.app, DashboardActivity::class.java).putExtra(AppContants.mTAB_POSITION, position)).also { Host.server }.setup()

    private fun DashboardActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Adds each SKU to the user's favourites on the server, in the given order.
     */
    private fun favourite(token: String, vararg skus: String) = skus.forEach {
        Host.post("product-change-in-favourites/", "{\"operation\":\"ADD\",\"seller_sku\":\"$it\"}", token = token)
    }

    /** A pull to refresh, as the layout reports a finished pull to its listener. */
    private fun pull(view: View) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun notificationsListTheUsersMessagesAndPullToRefreshReloadsThem() {
        Host.loggedIn("notes@example.org")
        val screen = tab(2).get()
        val list = screen.findViewById<RecyclerView>(R.id.rvNotification)
        Host.waitFor { list.adapter?.itemCount == 3 }
        val row = list.row(0)
        assertEquals(listOf("Welcome", "Thanks for joining", "Browse our baby goods catalogue."),
            listOf(R.id.tvTitle, R.id.tvSubTitle, R.id.tvBody).map { row.findViewById<TextView>(it).text.toString() })
        assertEquals(false, screen.visible(R.id.llEmptyLayout))

        // With the network off the refresh fails and the empty layout must replace the list; back
        // online, the next pull restores the three rows.
        Host.offline {
            pull(screen.findViewById(R.id.SwipeRefresh))
            Host.waitFor { screen.visible(R.id.llEmptyLayout) }
            assertEquals(false, screen.visible(R.id.rvNotification))
        }
        pull(screen.findViewById(R.id.SwipeRefresh))
        Host.waitFor { screen.visible(R.id.rvNotification) && list.adapter?.itemCount == 3 }
        assertEquals(false, screen.visible(R.id.llEmptyLayout))
        // The loading shimmer must be gone as well.
        assertEquals(false, screen.visible(R.id.parentShimmerLayout))
    }

    @Test
    fun notificationsShowTheEmptyLayoutWhenThereAreNone() {
        // No user is logged in here, and the tab is expected to show only the empty layout.
        val screen = tab(2).get()
        Host.waitFor { screen.visible(R.id.llEmptyLayout) }
        assertEquals(false, screen.visible(R.id.rvNotification))
    }

    @Test
    fun favouritesListTheUsersAndTheHeartRemovesThemDownToTheEmptyLayout() {
        // Two favourites are seeded before the tab opens, so its first load lists them.
        favourite(Host.loggedIn("favs@example.org"), "SKU-2001", "SKU-1006")
        val screen = tab(3).get()
        val list = screen.findViewById<RecyclerView>(R.id.rvFavourites)
        Host.waitFor { list.adapter?.itemCount == 2 }
        Host.settle() // the tab asks twice, on creation and on resume: the later answer's list stays
        // A listed favourite must show a filled heart.
        assertEquals(R.drawable.ic_favourites, shadowOf(list.row(1).findViewById<ImageView>(R.id.ivFavourite).drawable).createdFromResId)
        list.row(1).performClick()
        assertEquals(ProductDetailsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Each pass taps the heart on the first row; the count falls from 2 to 1 to 0, and only at
        // 0 does the empty layout show.
        for (left in 1 downTo 0) {
            list.row(0).findViewById<View>(R.id.ivFavourite).performClick()
            Host.waitFor { list.adapter!!.itemCount == left }
            assertEquals(left == 0, screen.visible(R.id.llEmptyLayout))
            // SKU-1006's price is "NA": the row that showed SKU-2001's price now shows none
            if (left == 1) Host.waitFor { list.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<TextView>(R.id.tvProductPrice)?.text?.isEmpty() == true }
        }
        assertEquals(false, screen.visible(R.id.rvFavourites))
    }

    @Test
    fun repliesThatComeAfterTheDashboardClosedAreDropped() {
        favourite(Host.loggedIn("gone@example.org"), "SKU-2001")
        // Each dashboard is created, given a search where needed and destroyed while Host.held
        // keeps the replies back. Settling afterwards delivers them, and the test passes if that
        // raises nothing.
        Host.held {
            tab(1).apply { get().findViewById<SearchView>(R.id.svSearchView).setQuery("bottle", false) }.pause().stop().destroy()
            tab(3).pause().stop().destroy()
        }
        Host.settle()
    }

    @Test
    fun aRefusedRemovalChangesNothingAndOneRemovedElsewhereGoesOnReturn() {
        val token = Host.loggedIn("fav-keep@example.org")
        favourite(token, "SKU-2002")
        val dashboard = tab(3)
        val screen = dashboard.get()
        val list = screen.findViewById<RecyclerView>(R.id.rvFavourites)
        Host.waitFor { list.adapter?.itemCount == 1 }
        Host.settle()
        // An expired token makes the server refuse the removal, so the row must stay.
        Host.sp.setUserToken("JWT expired")
        list.row(0).findViewById<View>(R.id.ivFavourite).performClick()
        Host.settle()
        assertEquals(1, list.adapter!!.itemCount)

        // Removed on the server with the valid token; the pause and resume make the tab ask again,
        // and it must then show the empty layout.
        Host.post("product-change-in-favourites/", "{\"operation\":\"REMOVE\",\"seller_sku\":\"SKU-2002\"}", token = token)
        Host.sp.setUserToken(token)
        dashboard.pause().resume()
        Host.waitFor { screen.visible(R.id.llEmptyLayout) }
        assertEquals(false, screen.visible(R.id.rvFavourites))
    }
}
