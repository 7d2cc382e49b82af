/*
 * Shows a shuttle stop's passengers in a list, in one of two modes chosen by the arguments from
 * newInstance. In pick mode the header with the select-all and submit controls is shown, and
 * passengers are fetched from shuttle/getpassenger through GetPassengerCallback. Submitting sends
 * the selected booking ids to shuttle/setpassenger, and SetPassengerCallback then closes the
 * activity. In view mode the header is hidden and the passenger list passed in is shown as is.
 * Rows use RouteStopUserAdapter, which can call dialPassenger.
 */
package app.earnings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.RecyclerHeaderBindingBase;
import app.resources.base.BaseFragment;
import app.ui.adapter.SelectableUserAdapter;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class PassengerListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in setupRecyclerView, so it is null until onCreateView runs; the callbacks read it
     * directly.
     */
    SelectableUserAdapter adapter;
    RecyclerHeaderBindingBase binding;
    /**
     * Chooses between server loading with selection (true) and a read-only list from the arguments
     * (false).
     */
    private boolean isForPickPassenger;
    private String locationId;
    /**
     * Starts empty, so it is still a list when no arguments were set; onCreate otherwise replaces
     * it with the "list" argument.
     */
    private ArrayList<RouteDetailModel.Stop.User> passengers = new ArrayList<>();
    private String tripId;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * Keys written here must match the ones read in onCreate; note "locationID" and "tripID" with
     * capital ID.
     */
    public static Fragment newInstance(String tripId, String locationId, boolean isForPickPassenger, ArrayList<RouteDetailModel.Stop.User> passengers) {
        Fragment passengerListFragment = new PassengerListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForPickPassenger", isForPickPassenger);
        bundle.putString("locationID", locationId);
        bundle.putString("tripID", tripId);
        // The list goes in as a Serializable, so the User elements must be serializable for the
        // Bundle to be saved.
        bundle.putSerializable("list", passengers);
        passengerListFragment.setArguments(bundle);
        return passengerListFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.isForPickPassenger = arguments.getBoolean("isForPickPassenger");
            this.passengers = (ArrayList) arguments.getSerializable("list");
            this.tripId = arguments.getString("tripID");
            this.locationId = arguments.getString("locationID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with the host activity's inflater rather than the one passed in.
        this.binding = (RecyclerHeaderBindingBase) DataBindingUtil.inflate(LayoutInflater.from(this.activity), LayoutIds.fragment_shuttle_passenger_list, viewGroup, false);
        setupRecyclerView();
        // setupRecyclerView must run first, because both branches use the adapter.
        if (this.isForPickPassenger) {
            this.binding.headerLayout.setVisibility(0);
            loadPassengers();
        } else {
            // 8 is View.GONE, which hides the selection header in read-only mode.
            this.binding.headerLayout.setVisibility(8);
            this.adapter.addUsers(this.passengers);
            // In pick mode this empty check runs later, in GetPassengerCallback once the load
            // returns.
            if (this.adapter.getItemCount() == 0) {
                this.binding.tvError.setVisibility(0);
            }
        }
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.binding.recyclerView.getContext(), 1);
        this.binding.recyclerView.addItemDecoration(dividerItemDecoration);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list; rows arrive through addUsers from either mode.
        this.adapter = new RouteStopUserAdapter(this, new ArrayList(), LayoutIds.row_shuttle_item_passenger);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.tvFirstLabel.setOnClickListener(this);
        this.binding.tvSecondLabel.setOnClickListener(this);
    }

    /**
     * trip_id and location_id pick the stop; null ids from missing arguments are still put into
     * the map.
     */
    private void loadPassengers() {
        ApiRequest apiRequest = new ApiRequest(this.activity, "shuttle/getpassenger");
        // The request's own progress is turned off; progress is driven from the callback's
        // onFinished and hidden on either outcome.
        apiRequest.setShowProgress(false);
        apiRequest.setCallback(new GetPassengerCallback(this));
        HashMap hashMap = new HashMap();
        hashMap.put("trip_id", this.tripId);
        hashMap.put("location_id", this.locationId);
        apiRequest.execute(hashMap);
    }

    /**
     * str is the selected booking id string from the adapter, sent as one booking_id value with
     * the trip id.
     */
    private void submitBooking(String str) {
        ApiRequest apiRequest = new ApiRequest(this.activity, "shuttle/setpassenger");
        apiRequest.setShowProgress(false);
        apiRequest.setCallback(new SetPassengerCallback(this));
        HashMap hashMap = new HashMap();
        hashMap.put("trip_id", this.tripId);
        hashMap.put("booking_id", str);
        apiRequest.execute(hashMap);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btnSelectAll) {
            // Toggles selection, and the label always names the next action: after selecting all
            // it reads "de-select all".
            if (this.adapter.allSelected()) {
                this.adapter.selectAll(false);
                this.binding.tvFirstLabel.setText(getString(StringIds.select_all));
            } else {
                this.adapter.selectAll(true);
                this.binding.tvFirstLabel.setText(getString(StringIds.de_select_all));
            }
        } else if (view.getId() == ViewIds.btnSubmit) {
            // An empty selection shows a validation message instead of sending the request.
            if (TextUtils.isEmpty(this.adapter.getSelectedBookingIds())) {
                this.messageHelper.showMessage(view, getString(StringIds.val_passenger));
            } else {
                submitBooking(this.adapter.getSelectedBookingIds());
            }
        }
    }

    /**
     * A null user is ignored. The URI joins dial code and number with nothing between them, e.g.
     * dial code "91" and number "12345" give "tel:9112345".
     */
    void dialPassenger(RouteDetailModel.Stop.User user) {
        if (user != null) {
            String str = "tel:" + user.getDialCode() + user.getPhoneNo();
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse(str));
            startActivity(intent);
        }
    }
}
