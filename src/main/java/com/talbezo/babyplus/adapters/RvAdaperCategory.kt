/*
 * Shows categories in a RecyclerView, each cell with its name, an image loaded by Glide and a
 * background colour that cycles through five colours by position. Tapping a cell opens
 * CategoryProductsActivity with that category attached as an intent extra. The holder reads its
 * position through adapterPosition both when binding and when clicking, so each cell and the
 * category it opens stay matched to categoryList.
 */
package com.talbezo.babyplus.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talbezo.babyplus.R
import com.talbezo.babyplus.activity.category_products.CategoryProductsActivity
import com.talbezo.babyplus.models.category.CategoryList
import com.talbezo.babyplus.utility.AppContants

/**
 * context is used for Glide, colour lookup and starting activities; categoryList is read by
 * position and never changed here.
 */
class RvAdaperCategory(
    val context: Context,
    val categoryList: List<CategoryList>
) : RecyclerView.Adapter<RvAdaperCategory.ProductsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.category_single, parent, false)
        return ProductsViewHolder(view)
    }

    override fun getItemCount() = categoryList.size

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        holder.bindItems(categoryList[holder.adapterPosition])
    }

    inner class ProductsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * The views are looked up on every bind rather than kept in the holder, so each bind
         * repeats the findViewById calls.
         */
        fun bindItems(category: CategoryList) {
            val llMainLayout = itemView.findViewById<LinearLayout>(R.id.llMainLayout)
            val ivCategoryIcon = itemView.findViewById<ImageView>(R.id.ivCategoryIcon)
            val tvCategoryName = itemView.findViewById<TextView>(R.id.tvCategoryName)
            tvCategoryName.text = category.categoryName
            Glide.with(context).load(category.image_url).into(ivCategoryIcon)
            // Colours repeat every five rows: position 7 gives 7 % 5 = 2, which is green, and
            // position 10 gives 0, which is red. Kotlin's % keeps the sign of the left side, so
            // only a negative position such as -1 gives -1 and falls through to the else branch
            // with yellow.
            when {
                adapterPosition % 5 == 0 -> {
                    llMainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dahboard_red
                        )
                    )
                }
                adapterPosition % 5 == 1 -> {
                    llMainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dashboard_blue
                        )
                    )
                }
                adapterPosition % 5 == 2 -> {
                    llMainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dashboard_green
                        )
                    )
                }
                adapterPosition % 5 == 3 -> {
                    llMainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dashboard_pink
                        )
                    )
                }
                adapterPosition % 5 == 4 -> {
                    llMainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dashboard_purple
                        )
                    )
                }
                else -> {
                    llMainLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.dashboard_yellow
                        )
                    )
                }
            }


        }

        /**
         * One listener is registered per holder when it is created, and onClick looks up the
         * category at click time, so a recycled holder opens its current item.
         */
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val intent = Intent(context, CategoryProductsActivity::class.java)
            // The adapter holds a plain Context, and starting an activity from a non-Activity
            // context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The CategoryList object itself goes into the extra, so the receiving activity reads
            // it back under the AppContants.mCategory key.
            intent.putExtra(AppContants.mCategory, (categoryList[adapterPosition]))
            context.startActivity(intent)

        }

    }
}
