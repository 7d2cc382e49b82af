/*
 * Lists upcoming shuttle trips from a list the adapter owns, which starts empty and grows only
 * through addTrips. Rows show the route areas, addresses, start time, and stop and seat counts.
 * Each row wires three controls: the main layout and the start text both report the trip to
 * onTripClick, and the route text reports it to onTripAction. Each control uses the position at
 * tap time.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.StringIds;
import app.databinding.TripItemBinding;

import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.utils.DateUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class UpcomingTripAdapter extends RecyclerView.Adapter<UpcomingTripAdapter.UpcomingTripViewHolder> {
    List<ShuttleUpcomingAPIModel.Trip> trips;
    private Activity activity;

    protected UpcomingTripAdapter(Activity activity) {
        this.activity = activity;
        trips = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Only the added range is announced, starting at the old size: with 3 trips and 2 new ones,
     * rows 3 and 4 are inserted.
     */
    public void addTrips(List<ShuttleUpcomingAPIModel.Trip> trips) {
        int positionStart = this.trips.size();
        this.trips.addAll(trips);
        notifyItemRangeInserted(positionStart, trips.size());
    }

    @Override
    public UpcomingTripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TripItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_shuttle_my_trip_upcoming, parent, false);
        return new UpcomingTripViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UpcomingTripViewHolder holder, int position) {
        ShuttleUpcomingAPIModel.Trip trip = trips.get(position);
        // The title reads pickup area, the 'to' string, then drop-off area, with single spaces
        // between.
        holder.binding.titleText.setText(MessageFormat.format("{0} {1} {2}", trip.getPickupLocation().getArea(), activity.getString(StringIds.to_), trip.getDropoffLocation().getArea()));
        holder.binding.sourceText.setText(trip.getPickupLocation().getLocationAddress());
        holder.binding.destinationText.setText(trip.getDropoffLocation().getLocationAddress());
        // The start time shows the day name, day and month, then 12-hour time with an AM/PM
        // marker.
        holder.binding.timeText.setText(DateUtils.format(trip.getStartTime(), "EEE dd MMM, h:mm a"));
        holder.binding.stopsCountText.setText(activity.getString(StringIds._stops, trip.getNo_of_stops()));
        holder.binding.seatsText.setText(activity.getString(StringIds._seats, trip.getNo_of_seat()));
    }

    public abstract void onTripClick(ShuttleUpcomingAPIModel.Trip trip);

    public abstract void onTripAction(ShuttleUpcomingAPIModel.Trip trip);

    class UpcomingTripViewHolder extends RecyclerView.ViewHolder {
        private TripItemBinding binding;

        UpcomingTripViewHolder(TripItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // startText uses the detail listener class, which also calls onTripClick, so it acts
            // the same as a tap on the main layout.
            binding.mainLayout.setOnClickListener(new UpcomingTripClickListener(this, UpcomingTripAdapter.this));
            binding.startText.setOnClickListener(new UpcomingTripDetailClickListener(this, UpcomingTripAdapter.this));
            binding.routeText.setOnClickListener(new UpcomingTripActionListener(this, UpcomingTripAdapter.this));
        }
    }
}
