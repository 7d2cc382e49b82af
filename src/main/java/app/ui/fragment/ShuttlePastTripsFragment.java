/*
 * Shows the driver's past shuttle trips in a RecyclerView, fetched ten at a time. onCreateView
 * builds the list, its scroll listener and its adapter, then asks for the first page.
 * PastTripsScrollListener asks for each later page, and PastTripsCallback hands each answer to
 * showTrips. The paging fields are package-visible because those two classes read and set them:
 * isLoading and isLastPage decide whether another request goes out, and startOffset moves forward
 * by each page's size.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

import app.LayoutIds;
import app.StringIds;
import app.databinding.RecyclerTextBinding;
import app.resources.base.BaseFragment;

/**
 * The shuttle trips the driver has already run (shuttle/driverpast), loaded page by page as the
 * list scrolls; the second tab of the shuttle trips screen.
 */
public class ShuttlePastTripsFragment extends BaseFragment {

    /**
     * Null until onCreateView runs; PastTripsCallback checks it before using an answer.
     */
    RecyclerTextBinding binding;

    PastTripsListAdapter tripsAdapter;

    LinearLayoutManager layoutManager;

    /**
     * The scroll listener reads this flag so that no page is asked for while another one is on its
     * way; PastTripsCallback clears it when an answer or a failure arrives.
     */
    boolean isLoading;

    /** Set once the server marks a page as the last one (is_last "Y"). */
    boolean isLastPage;

    /** Trips already loaded, sent as "start" of the next page. */
    int startOffset = 0;

    /** Rows asked for per page. */
    final int pageLimit = 10;

    /** The next page is asked for when fewer rows than this are left below the last one shown. */
    final int pageSize = 5;

    public static ShuttlePastTripsFragment newInstance() {
        return new ShuttlePastTripsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_shuttle_my_trip_past, container, false);
        // The scroll listener reads this manager's item count and last visible position to decide
        // when to load.
        layoutManager = new LinearLayoutManager(context);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addOnScrollListener(new PastTripsScrollListener(this));
        tripsAdapter = new PastTripsListAdapter(context);
        binding.recycler.setAdapter(tripsAdapter);
        // The empty-list text is set here but stays hidden until showTrips finds no rows at all.
        binding.tvError.setText(StringIds.no_trips_found);
        binding.tvError.setVisibility(View.GONE);
        // The first page goes out with startOffset 0.
        loadTrips();
        return binding.getRoot();
    }

    final void loadTrips() {
        // The list shows its own state, so no progress dialog.
        ApiRequest request = new ApiRequest(context, "shuttle/driverpast");
        request.setShowProgress(false);
        request.setCallback(new PastTripsCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // Both values are sent as strings. For example, start "10" and limit "10" ask for the
        // second page after a full first one.
        params.put("start", String.valueOf(startOffset));
        params.put("limit", String.valueOf(pageLimit));
        request.execute(params);
    }

    /** Adds a loaded page; the error line says when there are no trips at all. */
    final void showTrips(ShuttleUpcomingAPIModel model) {
        // A missing is_last does not match "Y", so it counts as not last and the list keeps asking
        // as it scrolls.
        isLastPage = "Y".equalsIgnoreCase(model.getIsLast());
        if (model.getTrips() != null) {
            tripsAdapter.addTrips(model.getTrips());
            // The offset grows by the number of rows actually received. For example, a short page
            // of 4 after a full page of 10 makes the next start 14.
            startOffset += model.getTrips().size();
        }
        binding.tvError.setVisibility(tripsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
