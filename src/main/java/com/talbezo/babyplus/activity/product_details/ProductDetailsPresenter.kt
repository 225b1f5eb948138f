/*
 * Loads one product's details for the article chosen earlier and fills the detail screen, toggles
 * that article's favourite state, and pages its images. selectedArticle must be set through
 * selectedArticle() before either network call, because both read it. postProductDetails enqueues
 * a request whose callback fills the text fields, builds one colour selector per variant when
 * there are several, and renders variant 0 through addMoreDetails. addMoreDetails installs an
 * ImageAdapter, whose pages each start a LoadImage task. Every LoadImage task writes the shared
 * bitmap field and shows or hides the one shared progress bar.
 */
package com.talbezo.babyplus.activity.product_details

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.AsyncTask
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.tabs.TabLayout
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.ViewImageActivity2
import com.talbezo.babyplus.models.favourites.add_remove.AddOrRemoveFavouriteRequest
import com.talbezo.babyplus.models.login.LoginResponse
import com.talbezo.babyplus.models.product_details.ProductDetailsRequest
import com.talbezo.babyplus.models.product_details.ProductDetailsResponse
import com.talbezo.babyplus.models.product_details.VariantsItem
import com.talbezo.babyplus.models.product_list.ProductList
import com.talbezo.babyplus.utility.AppContants
import com.talbezo.babyplus.utility.Utils
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import com.talbezo.babyplus.web_service.retrofit.ApiInterface

import java.io.InputStream
import java.net.URL

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailsPresenter(val view: ProductDetailsActivity) : ProductDetailsContract.Presenter {
    /**
     * Lateinit, so reading it before selectedArticle() runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedArticle : ProductList
    /**
     * Scratch slot that every LoadImage task writes in doInBackground; it is shared by all pages
     * rather than held per task.
     */
    var bitmap : Bitmap? = null


    override fun postProductDetails() {
        view.showProgress()

        val ai = ApiClient.getClient().create(ApiInterface::class.java)

        val productDetailsRequest = ProductDetailsRequest()

        // The details request is keyed only by the seller SKU of the selected article.
        productDetailsRequest.articleNumber = selectedArticle.sellerSku

        val call: Call<ProductDetailsResponse> = ai.postProductDetails(productDetailsRequest)

        call.enqueue(object : Callback<ProductDetailsResponse?> {
            override fun onResponse(call: Call<ProductDetailsResponse?>, response: Response<ProductDetailsResponse?>) {
                view.dismissProgress()
                // Only a successful response with a non-null body and status 200 fills the screen;
                // any other outcome leaves it unchanged after the progress is dismissed.
                if (response.isSuccessful && response.body() != null){
                    if (response.body()!!.status == 200){
                        // Catches errors thrown while reading the body, such as indexing an empty
                        // variants list, and shows them as a toast instead of crashing.
                        try {
                            view.mBinding.tvArticle.text = response.body()!!.sellerSku

                            view.mBinding.tvArticleDesc.text = response.body()!!.productName

                            // Price comes from the article passed in, not from this response; a
                            // null or "NA" price leaves the field as it was.
                            if (selectedArticle.outdoor_price != null && selectedArticle.outdoor_price != "NA")
                                view.mBinding.tvPrice.text = "AED " + selectedArticle.outdoor_price

                            // The icon reflects the article's local flag, which
                            // addOrRemoveFavourites keeps in step after each confirmed toggle.
                            if (selectedArticle.is_favourite)
                                view.mBinding.ivFav.setImageDrawable(view.resources.getDrawable(R.drawable.ic_favourites))
                            else
                                view.mBinding.ivFav.setImageDrawable(view.resources.getDrawable(R.drawable.ic_un_fav))

                            val productDimensions = response.body()!!.dimensions
                            var productDimension = ""

                            // Built only when the length is non-empty; for L=10, B=5, H=3 and
                            // metric "cm" this gives "Product Dimension(LxBxH)    (10x5x3)cm".
                            if (productDimensions.productDimensionL.isNotEmpty()) {
                                productDimension = "Product Dimension(LxBxH)    ("+ productDimensions.productDimensionL + "x" + productDimensions.productDimensionB + "x" + productDimensions.productDimensionH + ")" + productDimensions.productDimensionLMetric
                            }
                            //Handle multiple color in product.
                            if (response.body()!!.variants.size > 1){
                                // One selector per variant, added in list order; a single variant
                                // hides the whole colour row instead.
                                for (i in 0..( response.body()!!.variants.size - 1)){
                                    addColorSelector("", response.body()!!.variants[i], productDimension)
                                }
                            }else{
                                view.mBinding.llColor.visibility = View.GONE
                            }
                            //default data on start of screen displaying
                            addMoreDetails(response.body()!!.variants[0], productDimension)

                        }catch (e : Exception){
                            Utils.toast(view, e.localizedMessage ?: e.toString())
                        }

                    }
                }

            }

            // Inflates without attaching (false) so the view can be added explicitly below; the
            // label is the variant's colour or "Default", and tapping it re-renders the screen for
            // that variant.
            private fun addColorSelector(colorCode: String, variantsItem: VariantsItem, dimension : String){
                val layoutInflater = LayoutInflater.from(view)
                val colorSelector = layoutInflater.inflate(R.layout.color_selector, view.mBinding.llColorSelection, false)

                val tvColorText = colorSelector.findViewById<TextView>(R.id.tvColorText)

                if (variantsItem.color.isNotEmpty())
                    tvColorText.text = variantsItem.color
                else
                    tvColorText.text = "Default"

                tvColorText.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        addMoreDetails(variantsItem, dimension)
                    }
                })

                view.mBinding.llColorSelection.addView(colorSelector)
            }

            private fun addMoreDetails(variants: VariantsItem, dimension: String){
                addImageToViewPager(variants)

                // This runs before the old tab listener is replaced, so it may still fire for the
                // previous variant; the description written just below overwrites whatever that
                // listener set.
                view.mBinding.tabLayoutDetails.selectTab(view.mBinding.tabLayoutDetails.getTabAt(0))

                // The flagged fromHtml overload exists from API 24; older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    view.mBinding.tvProductDetails.text = Html.fromHtml(variants.productDescription, Html.FROM_HTML_MODE_COMPACT)
                else
                    view.mBinding.tvProductDetails.text = Html.fromHtml(variants.productDescription)

                // An empty barcode leaves the previously shown barcode in place.
                if (variants.barcode.isNotEmpty())
                    view.mBinding.tvBarcode.text = variants.barcode
                //details of content; drops the listener of the variant shown before
                view.mBinding.tabLayoutDetails.clearOnTabSelectedListeners()
                view.mBinding.tabLayoutDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        if (tab.position == 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                view.mBinding.tvProductDetails.text = Html.fromHtml(variants.productDescription, Html.FROM_HTML_MODE_COMPACT)
                            else
                                view.mBinding.tvProductDetails.text = Html.fromHtml(variants.productDescription)
                        } else {
                            // Tab 1 shows the dimension line followed by each trimmed feature,
                            // each ending in a blank line: dimension D and features [" A ", "B"]
                            // give "D\n\nA\n\nB\n\n".
                            var stringBuilder = StringBuilder()
                            if (dimension.isNotEmpty()) {
                                stringBuilder.append(dimension + "\n\n")
                            }
                            // With no features the range 0..-1 is empty, so only the dimension (if
                            // any) is shown.
                            for (i in 0..(variants.productFeatures.size - 1)){
                                stringBuilder.append(variants.productFeatures[i].toString().trim() + "\n\n")
                            }
                            view.mBinding.tvProductDetails.text = stringBuilder.toString()
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }

            // Main images come before sub images, which fixes the page order in the pager and in
            // the full-screen viewer.
            private fun addImageToViewPager(variant : VariantsItem){
                val urlList = ArrayList<String>()
                for (i in 0..(variant.images.mainImages.size - 1)){
                    urlList.add(variant.images.mainImages[i])
                }

                for (i in 0..(variant.images.subImages.size - 1)){
                    urlList.add(variant.images.subImages[i])
                }

                // With no URLs the previous adapter stays installed and only the progress bar is
                // hidden.
                if (urlList.size > 0) {
                    view.mBinding.viewPager?.adapter = ImageAdapter(view, urlList)
                }
                else
                    view.mBinding.pbProgress.visibility = View.GONE

            }

            // Covers network errors and responses that could not be converted; the screen keeps
            // its current content.
            override fun onFailure(call: Call<ProductDetailsResponse?>, t: Throwable) {
                view.dismissProgress()
                Utils.toast(view, t.localizedMessage)
            }
        })

    }

    /**
     * The operation is chosen from the local flag; the flag and icon flip only after the server
     * returns status 200, so taps before that reply send the same operation again.
     */
    override fun addOrRemoveFavourites() {
        val ai = ApiClient.getClient().create(ApiInterface::class.java)
        val addOrRemoveFavouriteRequest = AddOrRemoveFavouriteRequest()

        if (selectedArticle.is_favourite){
            addOrRemoveFavouriteRequest.operation = "REMOVE"
        }else{
            addOrRemoveFavouriteRequest.operation = "ADD"
        }
        addOrRemoveFavouriteRequest.sellerSku = selectedArticle.sellerSku

        // The request is authorised with the stored user token from the activity's preferences.
        val call: Call<LoginResponse> = ai.postAddOrRemoveFavourites(view.sp.userToken, addOrRemoveFavouriteRequest)

        call.enqueue(object : Callback<LoginResponse> {
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                Utils.toast(view, t.localizedMessage)
            }

            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                if (response.isSuccessful && response.body() != null){
                    if (response.body()!!.status == 200){
                        if (selectedArticle.is_favourite) {
                            view.mBinding.ivFav.setImageDrawable(view.resources.getDrawable(R.drawable.ic_un_fav))
                            selectedArticle.is_favourite = false
                            Toast.makeText(view, "Removed from favourites", Toast.LENGTH_SHORT).show()
                        }else {
                            view.mBinding.ivFav.setImageDrawable(view.resources.getDrawable(R.drawable.ic_favourites))
                            selectedArticle.is_favourite = true
                            Toast.makeText(view, "Added to favourites", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }

    /**
     * Must be called before postProductDetails or addOrRemoveFavourites.
     */
    override fun selectedArticle(article: ProductList) {
        selectedArticle = article
    }

    /**
     * Inner so the image tasks can reach the presenter's view and shared bitmap field.
     */
    internal inner class ImageAdapter(internal var context: Context, internal var url: ArrayList<String>) : PagerAdapter() {

        override fun getCount(): Int {
            return url.size
        }

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER

            // Any page opens the viewer with the full URL list; the tapped position is not passed.
            imageView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    var intent = Intent(context, ViewImageActivity2::class.java)
                    intent.putStringArrayListExtra(AppContants.mURLs, url)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            })

            // Each instantiation downloads again, so a page recreated after being destroyed
            // reloads its image.
            LoadImage(imageView).execute(url[position])

            // The page is added at index 0 of the container; the pager positions it from its own
            // layout.
            container.addView(imageView, 0)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Downloads one image off the main thread and sets it on its page when done.
         */
        private inner class LoadImage(internal var img: ImageView) : AsyncTask<String?, String?, Bitmap?>() {

            override fun onPreExecute() {
                super.onPreExecute()
                // Every task shows the same progress bar, and whichever task finishes first hides
                // it.
                view.mBinding.pbProgress.visibility = View.VISIBLE
            }


            override fun doInBackground(vararg args: String?): Bitmap? {
                bitmap = null
                try {
                    // For an http(s) URL, content is an InputStream; use closes it, and
                    // decodeStream returns null for undecodable data.
                    bitmap = (URL(args[0]).content as InputStream).use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // download or decoding failed; onPostExecute skips a null image
                if (bitmap == null)
                    return null
                // Halves both sides with integer division: an 801x600 image (width x height) is
                // requested at 400x300.
                return getResizedBitmap(bitmap!!, bitmap!!.height/2, bitmap!!.width/2)
            }

            fun getResizedBitmap(bm: Bitmap, newHeight: Int, newWidth: Int): Bitmap {
                val width = bm.width
                val height = bm.height
                // Scale factors are the target size over the source size: 400/800 gives 0.5.
                val scaleWidth = newWidth.toFloat() / width
                val scaleHeight = newHeight.toFloat() / height
                val matrix = Matrix()
                matrix.postScale(scaleWidth, scaleHeight)
                // Draws the full source rectangle through the scaling matrix without filtering.
                return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
            }

            /**
             * Runs on the main thread, so touching the views here is allowed; a null image leaves
             * the page blank.
             */
            override fun onPostExecute(image: Bitmap?) {
                if (image != null) {
                    img.setImageBitmap(image)
                }
                view.mBinding.pbProgress.visibility = View.GONE
            }
        }
    }

}
