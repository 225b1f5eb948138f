/*
 * Shows a fixed list of notification items in a RecyclerView, one notification_single row each.
 * onCreateViewHolder inflates a row and onBindViewHolder passes it to the holder. The holder then
 * looks up its own item by adapterPosition and fills the title, subtitle, body and image. The
 * adapter does not change the list it is given.
 */
package com.talbezo.babyplus.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talbezo.babyplus.R
import com.talbezo.babyplus.models.notification.NotificationListItem

class RvAdapterNotification(val context: Context, val list: List<NotificationListItem>)
    : RecyclerView.Adapter<RvAdapterNotification.ProductsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.notification_single, parent, false)
        return ProductsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        // The position argument is ignored; bindItems reads the row's current adapterPosition from
        // the list itself.
        holder.bindItems()
    }

    inner class ProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        fun bindItems() {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvSubTitle = itemView.findViewById<TextView>(R.id.tvSubTitle)
            val tvBody = itemView.findViewById<TextView>(R.id.tvBody)
            val ivImage = itemView.findViewById<ImageView>(R.id.ivImage)

            // The declared type is nullable, so every field below is read with safe calls.
            val item: NotificationListItem? = list[adapterPosition]
            tvTitle.text = item?.title
            tvSubTitle.text = item?.subtitle
            tvBody.text = item?.body

            // A Glide load starts only for a non-null, non-empty image; otherwise ivImage is
            // cleared of an earlier row's image.
            if (!item?.image.isNullOrEmpty()) {
                // Glide is tied to the adapter's context, not to the row's view, so the context
                // given to the constructor sets how long the load lives.
                Glide.with(context)
                        .load(item?.image)
                        .into(ivImage)
            } else Glide.with(context).clear(ivImage)
        }

        override fun onClick(v: View?) {

        }

    }
}
