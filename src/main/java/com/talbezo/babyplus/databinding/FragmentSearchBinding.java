/*
 * Holds the search screen's search box, its history block (container, list and clear text) and the
 * results list, found by id under root.
 */
package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/fragment_search.xml. */
public class FragmentSearchBinding extends LayoutBinding {
    /**
     * The AndroidX SearchView, not android.widget.SearchView; if the layout uses another class,
     * the assignment's cast fails.
     */
    public final SearchView svSearchView;
    public final LinearLayout llSearchHistory;
    public final ListView lvSearchHistory;
    public final TextView tvClearHistory;
    public final RecyclerView rvSearch;

    public FragmentSearchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        svSearchView = root.findViewById(R.id.svSearchView);
        llSearchHistory = root.findViewById(R.id.llSearchHistory);
        // A ListView, unlike the RecyclerView results list below.
        lvSearchHistory = root.findViewById(R.id.lvSearchHistory);
        tvClearHistory = root.findViewById(R.id.tvClearHistory);
        rvSearch = root.findViewById(R.id.rvSearch);
    }
}
