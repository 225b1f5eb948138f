/*
 * Holds the product detail screen's twelve views, found by id under root once in the constructor.
 * Two separate tab layouts and two colour rows are kept, and only their names tell them apart.
 */
package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/activity_product_details.xml. */
public class ActivityProductDetailsBinding extends LayoutBinding {
    public final ImageView ivFav;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final ProgressBar pbProgress;
    public final TextView tvArticle;
    public final TextView tvArticleDesc;
    public final TextView tvPrice;
    public final LinearLayout llColor;
    public final LinearLayout llColorSelection;
    public final TabLayout tabLayoutDetails;
    public final TextView tvProductDetails;
    public final TextView tvBarcode;

    public ActivityProductDetailsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The field name differs from its id: the layout names this view iv_fav.
        ivFav = root.findViewById(R.id.iv_fav);
        // viewPager and tabLayout are separate fields; nothing here links the pager to its tabs.
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
        pbProgress = root.findViewById(R.id.pbProgress);
        tvArticle = root.findViewById(R.id.tvArticle);
        tvArticleDesc = root.findViewById(R.id.tvArticleDesc);
        tvPrice = root.findViewById(R.id.tvPrice);
        llColor = root.findViewById(R.id.llColor);
        llColorSelection = root.findViewById(R.id.llColorSelection);
        // A second TabLayout, distinct from tabLayout, with its own id.
        tabLayoutDetails = root.findViewById(R.id.tabLayoutDetails);
        tvProductDetails = root.findViewById(R.id.tvProductDetails);
        tvBarcode = root.findViewById(R.id.tvBarcode);
    }
}
