/*
 * Shows a full-screen, swipeable gallery of images fetched from URLs passed in the intent.
 * onCreate reads the URL list and looks up the views, then links the tab strip to the pager and
 * assigns an ImageAdapter. Each page the adapter creates starts its own LoadImage task, which
 * downloads the image, halves its size in the background and sets it on that page's
 * TouchImageView. The single progress bar is shown at the start of each load and hidden at the end
 * of each one.
 */
package com.talbezo.babyplus.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.talbezo.babyplus.R
import com.talbezo.babyplus.custom.TouchImageView
import com.talbezo.babyplus.utility.AppContants
import java.io.InputStream
import java.net.URL

class ViewImageActivity2 : AppCompatActivity(), View.OnClickListener {
    var viewPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    lateinit var urlList: ArrayList<String>
    var bitmap: Bitmap? = null
    lateinit var pbProgress: ProgressBar
    var ivClose: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_image2)
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        val bundle = intent.extras
        if (bundle != null) {
            // handleEvents reads urlList, so the launching intent must carry the list under
            // AppContants.mURLs.
            urlList = bundle.getStringArrayList(AppContants.mURLs) as ArrayList<String>
        }

        initViews()
        handleEvents()
    }

    private fun handleEvents() {
        // With autoRefresh set to true, the tab strip listens for adapter changes, so setting the
        // adapter on the next line still fills it with one tab per URL.
        tabLayout?.setupWithViewPager(viewPager, true)

        viewPager?.adapter = ImageAdapter(applicationContext, urlList)
    }

    private fun initViews() {
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)
        ivClose = findViewById(R.id.ivClose)
        ivClose?.setOnClickListener(this)
        pbProgress = findViewById(R.id.pbProgress)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                onBackPressed()
            }
        }
    }

    internal inner class ImageAdapter(internal var context: Context, internal var url: List<String>) :
            PagerAdapter() {

        override fun getCount(): Int {
            return url.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Each call builds a new view and starts a new download, so a page that the pager destroys
         * and later recreates is fetched again. The view itself is returned as the page key, which
         * is why isViewFromObject compares the two directly.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val img = TouchImageView(context)
            img.scaleType = ImageView.ScaleType.FIT_CENTER
            LoadImage(img).execute(url[position])
            container.addView(img, 0)
            return img
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        private inner class LoadImage(img: TouchImageView) :
                AsyncTask<String, String?, Bitmap?>() {
            internal var img: TouchImageView? = img

            override fun onPreExecute() {
                super.onPreExecute()
                pbProgress.visibility = View.VISIBLE
            }

            /**
             * Any failure opening or decoding the stream is printed and leaves bitmap null, and so
             * does a stream that BitmapFactory cannot decode. The task then returns null, and
             * onPostExecute leaves the page empty but still hides the progress bar.
             */
            override fun doInBackground(vararg args: String): Bitmap? {
                bitmap = null
                try {
                    bitmap = (URL(args[0]).content as InputStream).use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val loaded = bitmap ?: return null
                return getResizedBitmap(loaded, loaded.height / 2, loaded.width / 2)
            }

            /**
             * Scales by newWidth/width and newHeight/height through a matrix. For an image 1200
             * wide by 800 high called with newHeight 400 and newWidth 600, both factors are 0.5
             * and the result is 600 by 400.
             */
            fun getResizedBitmap(bm: Bitmap, newHeight: Int, newWidth: Int): Bitmap? {
                val width = bm.width
                val height = bm.height
                val scaleWidth = newWidth.toFloat() / width
                val scaleHeight = newHeight.toFloat() / height
                // CREATE A MATRIX FOR THE MANIPULATION
                val matrix = Matrix()
                // RESIZE THE BIT MAP
                matrix.postScale(scaleWidth, scaleHeight)

                // "RECREATE" THE NEW BITMAP
                return Bitmap.createBitmap(
                    bm, 0, 0, width, height, matrix, false
                )
            }

            override fun onPostExecute(image: Bitmap?) {
                if (image != null) {
                    img!!.setImageBitmap(image)
                }
                pbProgress.visibility = View.GONE
            }
        }

    }
}
