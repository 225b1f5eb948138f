package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.databinding.ViewDataBinding;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/activity_category_products.xml. */
public class ActivityCategoryProductsBinding extends ViewDataBinding {
    public final TextView tvProductCategory;
    public final ProgressBar progressBar;
    public final ShimmerLayout parentShimmerLayout;
    public final RecyclerView rvProductList;

    public ActivityCategoryProductsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvProductCategory = root.findViewById(R.id.tvProductCategory);
        progressBar = root.findViewById(R.id.progressBar);
        parentShimmerLayout = root.findViewById(R.id.parentShimmerLayout);
        rvProductList = root.findViewById(R.id.rvProductList);
        setRootTag(root);
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
