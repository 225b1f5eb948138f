/*
 * Lists products in a RecyclerView and lets the user open a product or toggle it as a favourite.
 * setDatas fills completeProductList, and each holder binds from that list. A tap on ivFav goes
 * through onClick to addOrRemoveFavourites, which sends ADD or REMOVE with the stored user token.
 * On a status of 200 it flips the product's is_favourite flag, so later binds show the new icon.
 * Any other tap on the row starts ProductDetailsActivity with the product attached.
 */
package com.talbezo.babyplus.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.product_details.ProductDetailsActivity
import com.talbezo.babyplus.helper.WesternSP
import com.talbezo.babyplus.models.favourites.add_remove.AddOrRemoveFavouriteRequest
import com.talbezo.babyplus.models.login.LoginResponse
import com.talbezo.babyplus.models.product_list.ProductList
import com.talbezo.babyplus.utility.AppContants
import com.talbezo.babyplus.utility.Utils
import com.talbezo.babyplus.web_service.retrofit.ApiClient
import com.talbezo.babyplus.web_service.retrofit.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RvAdapterProducts(val context: Context) : RecyclerView.Adapter<RvAdapterProducts.ProductsViewHolder>() {
    /**
     * Supplies userToken, which is sent with every favourite request.
     */
    val sp = WesternSP(context)
    /**
     * The rows' backing list; nothing shown here removes items from it.
     */
    var completeProductList = java.util.ArrayList<ProductList>()

    /**
     * Appends rather than replaces, so items from earlier calls stay, and notifyDataSetChanged
     * rebinds every row.
     */
    fun setDatas(productList: List<ProductList>) {
        completeProductList.addAll(productList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.products_single, parent, false)
        return ProductsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return completeProductList.size
    }

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        // Binds from holder.adapterPosition rather than the position argument.
        holder.bindItems(completeProductList[holder.adapterPosition])
    }

    inner class ProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        fun bindItems(product: ProductList) {
            val tvProductName = itemView.findViewById<TextView>(R.id.tvProductName)
            val tvProductDescription = itemView.findViewById<TextView>(R.id.tvProductDescription)
            val tvProductPrice = itemView.findViewById<TextView>(R.id.tvProductPrice)
            val ivFav = itemView.findViewById<ImageView>(R.id.ivFav)
            val tvShop = itemView.findViewById<TextView>(R.id.tvShop)
            val ivProductImage = itemView.findViewById<ImageView>(R.id.ivProductImage)

            // The image is loaded for every product, with no empty-URL check.
            Glide.with(context).load(product.image_url).into(ivProductImage)
            tvProductName.text = product.sellerSku
            tvProductDescription.text = product.productName

            // The price text is set only when outdoor_price is not the literal "NA", and cleared
            // otherwise. For example, "49.00" shows as "AED 49.00".
            if (product.outdoor_price != "NA") {
                tvProductPrice.text = "AED " + product.outdoor_price
            } else tvProductPrice.text = ""

            // The icon is set on every bind because recycled rows would otherwise keep the
            // previous product's icon.
            if (product.is_favourite) ivFav.setImageDrawable(context.resources.getDrawable(R.drawable.ic_favourites))
            else ivFav.setImageDrawable(context.resources.getDrawable(R.drawable.ic_un_fav))

            // The whole row gets its listener once in init, but ivFav gets it on each bind; both
            // go to the same onClick.
            ivFav.setOnClickListener(this)

        }

        // The favourite icon toggles the favourite state; any other click opens the product details
        override fun onClick(v: View?) {
            when (v?.id) {
                // The current flag picks the operation: a product with is_favourite true sends
                // "REMOVE", and otherwise "ADD".
                R.id.ivFav -> if (completeProductList[adapterPosition].is_favourite)
                    addOrRemoveFavourites("REMOVE", completeProductList[adapterPosition], itemView.findViewById(R.id.ivFav))
                else
                    addOrRemoveFavourites("ADD", completeProductList[adapterPosition], itemView.findViewById(R.id.ivFav))

                else -> {
                    val mIntent = Intent(context, ProductDetailsActivity::class.java)
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The product object travels as the extra, so ProductList must be Parcelable
                    // or Serializable.
                    mIntent.putExtra(AppContants.mArticle, completeProductList[adapterPosition])
                    context.startActivity(mIntent)
                }

            }
        }

        private fun addOrRemoveFavourites(operation: String, product: ProductList, ivFav: ImageView) {
            // Each tap creates its own service instance from ApiClient.
            val ai = ApiClient.getClient().create(ApiInterface::class.java)
            val request = AddOrRemoveFavouriteRequest()
            request.operation = operation
            request.sellerSku = product.sellerSku
            val call = ai.postAddOrRemoveFavourites(sp.userToken, request)
            // Retrofit on Android delivers these callbacks on the main thread, so views and toasts
            // can be touched directly.
            call.enqueue(object : Callback<LoginResponse> {
                override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {

                    // An HTTP error or an empty body ends here with no message and no change to
                    // the flag or icon.
                    if (response.isSuccessful && response.body() != null) {
                        // The body's own status field is checked apart from the HTTP code; any
                        // value other than 200 is ignored silently.
                        if (response.body()!!.status == 200) {
                            // ivFav and product are the ones captured at tap time; the icon changes
                            // only while this row still shows that product, as a recycled row
                            // shows another.
                            val shown = completeProductList.getOrNull(adapterPosition) === product
                            if (operation == "ADD") {
                                if (shown) ivFav.setImageDrawable(context.resources.getDrawable(R.drawable.ic_favourites))
                                // The flag is updated even when the row no longer shows this
                                // product, so the next bind draws the right icon.
                                product.is_favourite = true
                                Toast.makeText(context, "Added to Favourites", Toast.LENGTH_SHORT).show()
                            } else {
                                if (shown) ivFav.setImageDrawable(context.resources.getDrawable(R.drawable.ic_un_fav))
                                product.is_favourite = false
                                Toast.makeText(context, "Removed from favourites", Toast.LENGTH_SHORT).show()

                            }
                        }
                    }
                }

                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    // Only transport failures reach here and show the throwable's localized
                    // message.
                    Utils.toast(context, t.localizedMessage)
                }
            })
        }
    }
}
