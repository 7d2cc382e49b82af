/*
 * Lists a driver's upcoming shuttle trips in a recycler, fetched page by page from the
 * shuttle/driverupcomming endpoint. onCreateView inflates the layout and wires the layout manager,
 * a scroll listener and the adapter, then requests the first page. UpcomingTripsCallback,
 * UpcomingTripsScrollListener and UpcomingTripsFragmentAdapter each receive this fragment, so they
 * share its fields, such as the paging counters, the loading flags and the listener set through
 * setListener. newInstance passes the current location through the arguments bundle, which
 * onCreate reads back.
 */
package app.earnings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.base.BaseFragment;
import app.databinding.RecyclerErrorFrameBindingBase;
import app.taxi.driver.layout;
import app.ui.adapter.UpcomingTripAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleMyTripsListActivity;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class ShuttleUpcomingTripsFragment extends BaseFragment {
    RecyclerErrorFrameBindingBase binding;
    LatLng currentLocation;
    UpcomingTripAdapter tripsAdapter;
    LinearLayoutManager layoutManager;
    ShuttleMyTripsListActivity.OnTripSelectedListener listener;
    boolean isLoading;
    /**
     * Set when the server marks a page as the last one (is_last "Y"); no more pages are asked for.
     */
    boolean isLastPage;
    /**
     * Sent as the "start" parameter of each request; it begins at 0, so the first call asks for
     * the first page.
     */
    int startOffset = 0;
    /**
     * Sent as the "limit" parameter; with this default each request asks for up to 10 trips.
     */
    int pageLimit = 10;
    int totalCount;
    int pageSize = 5;
    int lastItemCount;
    String orderFlag = "Y";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to 0, giving the point 0,0; with no arguments at all,
            // currentLocation stays null.
            currentLocation = new LatLng(bundle.getDouble("currentLat", 0), bundle.getDouble("currentLong", 0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout.fragment_shuttle_my_trip_upcoming, container, false);
        // Runs before loadTrips, so the recycler already has its adapter and scroll listener when
        // the request is sent.
        setupRecyclerView();
        loadTrips();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    final void loadTrips() {
        ApiRequest request = new ApiRequest(context, "shuttle/driverupcomming");
        // No progress indicator is shown for this request, unlike the default of the earnings
        // requests.
        request.setShowProgress(false);
        request.setCallback(new UpcomingTripsCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(startOffset));
        params.put("limit", String.valueOf(pageLimit));
        request.execute(params);
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addOnScrollListener(new UpcomingTripsScrollListener(this));
        tripsAdapter = new UpcomingTripsFragmentAdapter(this, context);
        binding.recycler.setAdapter(tripsAdapter);
    }

    /**
     * Latitude and longitude go into the arguments bundle so that onCreate can read them back,
     * including when the system recreates the fragment.
     */
    public static ShuttleUpcomingTripsFragment newInstance(LatLng latLng) {
        ShuttleUpcomingTripsFragment fragment = new ShuttleUpcomingTripsFragment();
        Bundle args = new Bundle();
        args.putDouble("currentLat", latLng.latitude);
        args.putDouble("currentLong", latLng.longitude);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ShuttleMyTripsListActivity.OnTripSelectedListener listener) {
        this.listener = listener;
    }
}
