/*
 * Lists product search results as cards showing the image, the SKU and the product name, with the
 * favourite icon hidden. A tap on a card first reports the product to the OnSelectedItem callback
 * and then opens ProductDetailsActivity with the product as an extra. The product for both binding
 * and clicking is read from productList at the holder's current adapterPosition.
 */
package com.talbezo.babyplus.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.product_details.ProductDetailsActivity
import com.talbezo.babyplus.interfaces.OnSelectedItem
import com.talbezo.babyplus.models.product_list.ProductList
import com.talbezo.babyplus.utility.AppContants

class RvAdapterCustomSearch(
    val context: Context,
    val productList: List<ProductList>,
    val onSelectedItem: OnSelectedItem
) :
    RecyclerView.Adapter<RvAdapterCustomSearch.ProductsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.products_single, parent, false)
        return ProductsViewHolder(view)
    }

    override fun getItemCount() = productList.size

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        holder.bindItems()
    }

    inner class ProductsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * The product is read at bind time from adapterPosition. tvProductName shows the SKU,
         * while tvProductDescription shows the product name.
         */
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
            // The favourite icon stays GONE in search results, so the click listener set on it
            // does not fire while it is hidden.
            ivFavourite.visibility = View.GONE
            ivFavourite.setOnClickListener(this)

        }

        init {
            // The whole card is clickable, and its clicks go to onClick in this holder.
            itemView.setOnClickListener(this)
        }

        /**
         * The callback runs before startActivity, so the listener sees the selection before the
         * details screen opens.
         */
        override fun onClick(v: View?) {
            onSelectedItem.onItemSelected(productList[adapterPosition])
            val intent = Intent(context, ProductDetailsActivity::class.java)
            // Needed because the adapter may hold a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(AppContants.mArticle, (productList[adapterPosition]))
            context.startActivity(intent)

        }

    }
}
