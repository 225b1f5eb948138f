/*
 * Checks the product details screen: it loads details by SKU and shows barcode, price, images and
 * feature text per colour variant. It also opens the image viewer and toggles the favourite heart
 * only for a logged-in user. open passes a minimal article, loaded waits for the reply to fill the
 * barcode, and the other helpers read the binding.
 */
package com.talbezo.babyplus.activity.product_details

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.talbezo.babyplus.Host
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.ViewImageActivity2
import com.talbezo.babyplus.models.product_list.ProductList
import com.talbezo.babyplus.utility.AppContants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProductDetailsActivityTest {
    /**
     * The name is a placeholder: the description shown after loading comes from the server, not
     * from this article.
     */
    private fun open(sku: String, price: String = "29.00", fav: Boolean = false): ProductDetailsActivity {
        val article = ProductList().apply { sellerSku = sku; productName = "?"; outdoor_price = price; is_favourite = fav }
        return Host.open(ProductDetailsActivity::class.java,
            Intent(Host.app, ProductDetailsActivity::class.java).putExtra(AppContants.mArticle, article))
    }
    /**
     * A non-empty barcode marks that the details reply has been bound.
     */
    private fun ProductDetailsActivity.loaded() = apply { Host.waitFor { mBinding.tvBarcode.text.isNotEmpty() } }
    private fun ProductDetailsActivity.heart() = shadowOf(mBinding.ivFav.drawable).createdFromResId
    private fun ProductDetailsActivity.shown() = mBinding.tvProductDetails.text.toString()
    private fun ProductDetailsActivity.tab(i: Int) = mBinding.tabLayoutDetails.getTabAt(i)!!.select()

    @Test
    fun twoVariantProductShowsDetailsSwitchesColourOpensViewerAndGoesBack() {
        val screen = open("SKU-1001")
        val b = screen.loaded().mBinding
        val progress = ShadowDialog.getLatestDialog()
        // The loading dialog must be a ProgressDialog and be dismissed once the details are shown.
        assertTrue(progress is ProgressDialog && !progress.isShowing)
        assertEquals(listOf("SKU-1001", "Soft Spout Sippy Cup", "AED 29.00", "2000000010011", "Blue cup, 200 ml."),
            listOf(b.tvArticle, b.tvArticleDesc, b.tvPrice, b.tvBarcode, b.tvProductDetails).map { it.text.toString() })
        assertEquals(R.drawable.ic_un_fav, screen.heart())
        // The blue variant has three images, and the tab layout holds one tab per image.
        assertEquals(3, b.viewPager.adapter!!.count); assertEquals(3, b.tabLayout.tabCount)
        val colours = (0 until b.llColorSelection.childCount).map { b.llColorSelection.getChildAt(it) as TextView }
        assertEquals(listOf("Blue", "Pink"), colours.map { it.text.toString() })
        screen.tab(1)
        // The second tab shows the dimension line and then each feature, every entry followed by a
        // blank line.
        assertEquals("Product Dimension(LxBxH)    (9x7x15)cm\n\nSoft silicone spout\n\nRemovable handles\n\n", screen.shown())

        b.viewPager.getChildAt(0).performClick()
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(ViewImageActivity2::class.java.name, viewer.component!!.className)
        // The viewer receives all of the selected variant's image URLs, in order.
        assertEquals(listOf("blue-1", "blue-2", "blue-side").map { Host.server.baseUrl() + "images/sku-1001-$it.png" },
            viewer.getStringArrayListExtra(AppContants.mURLs))

        // Picking Pink switches barcode, images and features, and the details area shows the
        // description again though the second tab was selected. Pink has one image and one
        // feature.
        colours[1].performClick()
        assertEquals("2000000010028", b.tvBarcode.text.toString())
        assertEquals("Pink cup, 200 ml.", screen.shown())
        assertEquals(1, b.viewPager.adapter!!.count)
        screen.tab(1)
        assertEquals("Product Dimension(LxBxH)    (9x7x15)cm\n\nSoft silicone spout\n\n", screen.shown())

        screen.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun oneVariantProductHidesColourRowAndNaPriceShowsNoPrice() {
        val screen = open("SKU-1006", price = "NA", fav = true).loaded()
        val b = screen.mBinding
        assertEquals(R.drawable.ic_favourites, screen.heart())
        assertEquals(View.GONE, b.llColor.visibility)
        // A price of "NA" must be shown as empty text.
        assertEquals("", b.tvPrice.text.toString())
    }

    @Test
    fun heartTogglesForUserOnceServerAgreesAndGuestIsRefused() {
        val guest = open("SKU-1002").loaded()
        // As a guest, the tap is let settle and the heart stays empty.
        guest.mBinding.ivFav.performClick(); Host.settle()
        assertEquals(R.drawable.ic_un_fav, guest.heart())

        val token = Host.loggedIn("heart@example.org")
        // Reads the user's favourites straight from the server after each toggle, so the icon and
        // the server's list must agree.
        val favs = { Host.post("fetch-favourite-products/", "{}", token = token)["product_list"].toString() }
        val user = open("SKU-1002").loaded()
        for ((icon, listed) in listOf(R.drawable.ic_favourites to true, R.drawable.ic_un_fav to false)) {
            user.mBinding.ivFav.performClick()
            Host.waitFor { user.heart() == icon }
            assertEquals(listed, favs().contains("SKU-1002"))
        }
    }
}
