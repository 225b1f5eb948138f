/*
 * Gives the category products screen its four views, each found once by id under the root when the
 * binding is built.
 */
package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/activity_category_products.xml. */
public class ActivityCategoryProductsBinding extends LayoutBinding {
    public final TextView tvProductCategory;
    public final ProgressBar progressBar;
    public final ShimmerLayout parentShimmerLayout;
    public final RecyclerView rvProductList;

    public ActivityCategoryProductsBinding(Object bindingComponent, View root) {
        // The superclass tags root with this binding before the lookups run.
        super(bindingComponent, root);
        // findViewById searches root and its descendants; an id missing from the layout leaves its
        // field null.
        tvProductCategory = root.findViewById(R.id.tvProductCategory);
        progressBar = root.findViewById(R.id.progressBar);
        parentShimmerLayout = root.findViewById(R.id.parentShimmerLayout);
        rvProductList = root.findViewById(R.id.rvProductList);
    }
}
