/*
 * Shows the user's favourite products and lets them be removed or opened. Each card binds the
 * image, the SKU, the name, a favourite icon and a price prefixed with AED. Tapping the icon sends
 * a REMOVE request with the user's token from WesternSP. Only on a success status is the product
 * dropped from productList, the list redrawn and OnUpdateUI told the new count. Tapping anywhere
 * else on the card opens ProductDetailsActivity.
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
import com.talbezo.babyplus.interfaces.OnUpdateUI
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

class RvAdapterFavourites(
    val context: Context,
    val productList: MutableList<ProductList>,
    val updateUI: OnUpdateUI
) :
    RecyclerView.Adapter<RvAdapterFavourites.ProductsViewHolder>() {
    /**
     * Supplies the user token sent with each remove request.
     */
    val sp = WesternSP(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.products_single, parent, false)
        return ProductsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        holder.bindItems()
    }

    inner class ProductsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        fun bindItems() {
            val product = productList[adapterPosition]
            val tvProductName: TextView = itemView.findViewById(R.id.tvProductName)
            val tvProductDescription: TextView = itemView.findViewById(R.id.tvProductDescription)
            val tvProductPrice: TextView = itemView.findViewById(R.id.tvProductPrice)
            val ivFavourite: ImageView = itemView.findViewById(R.id.ivFavourite)
            val tvShop: TextView = itemView.findViewById(R.id.tvShop)
            val ivProductImage: ImageView = itemView.findViewById(R.id.ivProductImage)
            Glide.with(context).load(product.image_url).into(ivProductImage)
            tvProductName.text = product.sellerSku
            tvProductDescription.text = product.productName
            // Every card shows the favourite drawable, since every item in this list is a
            // favourite.
            ivFavourite.setImageDrawable(context.resources.getDrawable(R.drawable.ic_favourites))
            // For "NA" the price text is cleared, so a recycled view shows no earlier price.
            if (!product.outdoor_price.equals("NA")) {
                // A price of 25 shows as "AED 25".
                tvProductPrice.text = "AED " + product.outdoor_price
            } else tvProductPrice.text = ""
            ivFavourite.setOnClickListener(this)
        }

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * One listener serves both the icon and the whole card, so the clicked view's id picks the
         * action. Any id other than ivFavourite, such as the card itself, opens the details
         * screen.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.ivFavourite -> {
                    removeFromFavourites(productList[adapterPosition])
                }
                else -> {
                    val intent = Intent(context, ProductDetailsActivity::class.java)
                    intent.putExtra(AppContants.mArticle, (productList[adapterPosition]))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }


        }

    }

    /**
     * The product object is captured before the asynchronous call, so the removal targets that
     * product even if positions shift before the reply arrives.
     */
    private fun removeFromFavourites(product: ProductList) {
        val api = ApiClient.getClient().create(ApiInterface::class.java)
        val body = AddOrRemoveFavouriteRequest()
        body.operation = "REMOVE"
        body.sellerSku = product.sellerSku
        val call = api.postAddOrRemoveFavourites(sp.userToken, body)
        call.enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                // Both an HTTP 2xx and a body status of 200 are required. Any other reply leaves
                // the list unchanged and shows nothing.
                if (response.isSuccessful && response.body()?.status == 200) {
                    // remove drops the first element equal to product, and notifyDataSetChanged
                    // then rebinds every row. updateUI then receives the new size, for example 2
                    // after one of 3 favourites is removed.
                    productList.remove(product)
                    notifyDataSetChanged()
                    Toast.makeText(context, "Removed from favourites", Toast.LENGTH_SHORT).show()
                    updateUI.updateUI(productList.size)
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                // A network failure only shows a toast; the list stays as it was.
                Utils.toast(context, t.localizedMessage)
            }
        })
    }
}
