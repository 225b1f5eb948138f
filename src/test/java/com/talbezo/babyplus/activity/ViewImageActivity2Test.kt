/*
 * Checks the full-screen image viewer: it loads each given URL into a zoomable page, a pinch
 * scales the image, a drag moves it within bounds, and the close button finishes it. touch builds
 * synthetic multi-touch events and dispatches them to a TouchImageView. The view's scale and
 * translation are then read back from its image matrix with value.
 */
package com.talbezo.babyplus.activity

import android.content.Intent
import android.graphics.Matrix.MSCALE_X
import android.graphics.Matrix.MTRANS_X
import android.graphics.Matrix.MTRANS_Y
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.MotionEvent.*
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.talbezo.babyplus.Host
import com.talbezo.babyplus.R
import com.talbezo.babyplus.custom.TouchImageView
import com.talbezo.babyplus.utility.AppContants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewImageActivity2Test {
    /**
     * Builds one MotionEvent with a pointer per pair, ids 0 to n-1, so two pairs make a two-finger
     * event.
     */
    private fun TouchImageView.touch(action: Int, vararg xy: Pair<Float, Float>) {
        val props = Array(xy.size) { PointerProperties().apply { id = it } }
        val coords = Array(xy.size) { PointerCoords().apply { x = xy[it].first; y = xy[it].second } }
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }
    /**
     * Reads one of the image matrix's nine values, such as MSCALE_X or MTRANS_X.
     */
    private fun TouchImageView.value(i: Int) = FloatArray(9).also { imageMatrix.getValues(it) }[i]

    @Test
    fun viewerShowsHalvedPicturesZoomsByPinchPansByDragAndCloses() {
        val urls = ArrayList(listOf("a", "b").map { Host.server.baseUrl() + "images/$it.png" })
        val viewer = Host.open(ViewImageActivity2::class.java,
            Intent(Host.app, ViewImageActivity2::class.java).putStringArrayListExtra(AppContants.mURLs, urls))
        val pager = viewer.findViewById<ViewPager>(R.id.viewPager)
        val pages = { (0 until pager.childCount).map { pager.getChildAt(it) as TouchImageView } }
        Host.waitFor { pages().size == 2 && pages().all { it.drawable != null } }
        assertEquals(2, viewer.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // Each loaded bitmap is expected at 32 by 24 pixels.
        pages().forEach { with((it.drawable as BitmapDrawable).bitmap) { assertEquals(32 to 24, width to height) } }

        // The page at the pager's left edge is the one on screen.
        val img = pages().first { it.left == 0 }
        val fitted = img.value(MSCALE_X)
        val (cx, y) = img.width / 2f to img.height / 2f
        // Puts pointer index 1 into the action, 1 shl 8 = 256, marking the second finger as the
        // one going down or up.
        val pointer2 = 1 shl ACTION_POINTER_INDEX_SHIFT
        img.touch(ACTION_DOWN, cx - 100 to y)
        img.touch(ACTION_POINTER_DOWN or pointer2, cx - 100 to y, cx + 100 to y)
        // The fingers spread from 200 px apart to 2000, a tenfold spread. Yet the scale must end
        // at exactly four times the fitted scale, so zoom stops at that limit.
        for (d in listOf(120, 400, 700, 1000)) img.touch(ACTION_MOVE, cx - d to y, cx + d to y)
        img.touch(ACTION_POINTER_UP or pointer2, cx - 1000 to y, cx + 1000 to y)
        img.touch(ACTION_UP, cx - 1000 to y)
        assertEquals(fitted * 4, img.value(MSCALE_X), 0.01f)

        val x = img.value(MTRANS_X)
        img.touch(ACTION_DOWN, 10f to 10f)
        img.touch(ACTION_MOVE, 40f to 10f)
        assertEquals(x + 30, img.value(MTRANS_X), 0.01f)
        img.touch(ACTION_MOVE, 4000f to 4000f)
        img.touch(ACTION_UP, 4000f to 4000f)
        // A drag far past the edge leaves the translation at 0,0: the image's top-left corner
        // stops at the view's and goes no further.
        assertEquals(0f to 0f, img.value(MTRANS_X) to img.value(MTRANS_Y))

        viewer.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(viewer.isFinishing)
    }
}
