/*
 * Holds the notification screen's views: a pull-to-refresh container, a shimmer placeholder, the
 * list and an empty-state row, each found by id under root.
 */
package com.talbezo.babyplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import io.supercharge.shimmerlayout.ShimmerLayout;

import com.talbezo.babyplus.R;

/** Hand-written in place of the binding that the data-binding compiler makes for layout/fragment_notification.xml. */
public class FragmentNotificationBinding extends LayoutBinding {
    public final SwipeRefreshLayout SwipeRefresh;
    public final ShimmerLayout parentShimmerLayout;
    public final RecyclerView rvNotification;
    public final LinearLayout llEmptyLayout;

    public FragmentNotificationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The capitalised field name matches its id, SwipeRefresh, as spelled in the layout.
        SwipeRefresh = root.findViewById(R.id.SwipeRefresh);
        parentShimmerLayout = root.findViewById(R.id.parentShimmerLayout);
        rvNotification = root.findViewById(R.id.rvNotification);
        // Missing ids leave fields null rather than failing here.
        llEmptyLayout = root.findViewById(R.id.llEmptyLayout);
    }
}
