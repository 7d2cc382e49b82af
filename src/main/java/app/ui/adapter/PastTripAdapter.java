/*
 * Lists past shuttle trips from a list the adapter owns, which starts empty and grows only through
 * addTrips. Each row shows the route areas, addresses, start time, and stop and seat counts. A tap
 * anywhere on the row passes the trip at the tap-time position to the subclass through
 * onTripClick.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.StringIds;
import app.databinding.TripDetailsBindingBase;

import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.utils.DateUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class PastTripAdapter extends RecyclerView.Adapter<PastTripAdapter.PastTripViewHolder> {
    List<ShuttleUpcomingAPIModel.Trip> trips;
    private Context context;

    protected PastTripAdapter(Context context) {
        this.context = context;
        trips = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * New trips go after the existing ones, and only the added range is announced, so rows already
     * shown keep their views.
     */
    public void addTrips(List<ShuttleUpcomingAPIModel.Trip> trips) {
        int positionStart = this.trips.size();
        this.trips.addAll(trips);
        notifyItemRangeInserted(positionStart, trips.size());
    }

    @Override
    public PastTripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TripDetailsBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_shuttle_my_trip_past, parent, false);
        return new PastTripViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PastTripViewHolder holder, int position) {
        ShuttleUpcomingAPIModel.Trip trip = trips.get(position);
        // The title reads as pickup area, the 'to' string, then drop-off area, separated by single
        // spaces.
        holder.binding.tvTitle.setText(MessageFormat.format("{0} {1} {2}", trip.getPickupLocation().getArea(), context.getString(StringIds.to_), trip.getDropoffLocation().getArea()));
        holder.binding.tvSourceLocation.setText(trip.getPickupLocation().getLocationAddress());
        holder.binding.tvDestinationLocation.setText(trip.getDropoffLocation().getLocationAddress());
        holder.binding.tvTime.setText(DateUtils.format(trip.getStartTime(), "EEE dd MMM, h:mm a"));
        // The counts are filled into the format placeholders of the stops and seats strings.
        holder.binding.tvStopsCount.setText(context.getString(StringIds._stops, trip.getNo_of_stops()));
        holder.binding.tvSeats.setText(context.getString(StringIds._seats, trip.getNo_of_seat()));
    }

    public abstract void onTripClick(ShuttleUpcomingAPIModel.Trip trip);

    class PastTripViewHolder extends RecyclerView.ViewHolder {
        private TripDetailsBindingBase binding;

        PastTripViewHolder(TripDetailsBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One listener per holder. It looks up the position at click time, so a recycled
            // holder needs no new listener.
            binding.getRoot().setOnClickListener(new PastTripClickListener(this, PastTripAdapter.this));
        }
    }
}
