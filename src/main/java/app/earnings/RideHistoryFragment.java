/*
 * Every endpoint path here begins with the prefix given at construction. onCreateView inflates the
 * layout, makes a Handler and attaches the adapter, scroll listener and refresh listener, each
 * handed this fragment. It then loads from offset 0. Paging state is kept in package-private
 * fields that those helpers can reach. loadPage sends offset with PAGE_SIZE, and every request
 * gets a fresh callback object built on this fragment.
 */
package app.earnings;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

import app.LayoutIds;
import app.StringIds;
import app.databinding.RefreshListBaseBinding;
import app.resources.base.BaseFragment;

/**
 * The outstation tab of the broadcast trips: the open outstation trips any driver may take
 * (outstation/broadcast, paged, pull to refresh, reloaded every 30 s), each with an Accept
 * (outstation/broadcastaccept) that books it for this driver and opens the upcoming trips.
 * The normal-trip tab is the same list over the trip/ endpoints.
 */
public class RideHistoryFragment extends BaseFragment {

    /** The endpoints' prefix: "outstation" or "trip". */
    private final String prefix;

    /**
     * The public no-argument constructor uses the outstation endpoints; a subclass picks other
     * endpoints through the protected one.
     */
    public RideHistoryFragment() {
        this("outstation");
    }

    protected RideHistoryFragment(String prefix) {
        this.prefix = prefix;
    }

    /** Rows asked for per page. */
    private static final int PAGE_SIZE = 20;

    /** fragment_broadcast_trip's binding: swipeRefresh (the root), recyclerView, tvMessage (tvError). */
    RefreshListBaseBinding binding;

    /**
     * Created with an empty list in onCreateView; rows are added later by the page callbacks.
     */
    RideListAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * Created in onCreateView on the thread running it, so runnables posted to it run on that
     * thread.
     */
    Handler handler;

    /** The reload HistoryCallback schedules after each page. */
    Runnable pollRunnable = new PollRunnable(this);

    /** Rows already loaded, sent as "start" of the next page. */
    int offset = 0;

    /**
     * Never changed within this class; the helper objects given this fragment are left to keep it.
     */
    boolean isLoading = false;

    /**
     * Starts false, so paging is open until something sets it.
     */
    boolean isLastPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_broadcast_trip, container, false);
        handler = new Handler();
        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RideListAdapter(this, activity, new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new InfiniteScrollListener(this));
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        // The empty-list text is set once here and starts hidden.
        binding.tvMessage.setText(StringIds.no_trips_found);
        binding.tvMessage.setVisibility(View.GONE);
        // Fragment fields outlive onDestroyView, so a recreated view would keep the old offset
        // without this reset.
        offset = 0;
        // Called last, once the adapter and listeners exist, so the answer has a list to fill.
        loadPage();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // No reload may run once the list is gone.
        handler.removeCallbacks(pollRunnable);
        super.onDestroyView();
    }

    /** Loads the page that starts at offset (0 reloads the whole list). */
    final void loadPage() {
        // A call that comes after the fragment is detached, for example from a queued reload,
        // sends nothing.
        if (!isAdded()) {
            return;
        }
        // With the default prefix this path is outstation/broadcast.
        ApiRequest request = new ApiRequest(activity, prefix + "/broadcast");
        request.setCallback(new HistoryCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // Example: with offset 40 this sends start=40 and limit=20, asking for rows 40 to 59.
        params.put("start", String.valueOf(offset));
        params.put("limit", String.valueOf(PAGE_SIZE));
        request.execute(params);
    }

    /** Takes the open trip for this driver. */
    final void acceptRide(String tripId) {
        ApiRequest request = new ApiRequest(activity, prefix + "/broadcastaccept");
        request.setCallback(new RideAcceptCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // The id is sent exactly as given; an empty or null id is not checked here.
        params.put("trip_id", tripId);
        request.execute(params);
    }
}
