/*
 * Shows the driver's upcoming rides in a RecyclerView, one row per entry of a list the adapter
 * shares with its caller. The constructor reads the fare rounding flag and the currency symbol
 * once from AppPrefs, so every row uses the same formatting until a new adapter is made. addRides
 * and clear change the list and tell the RecyclerView which rows moved. onBindViewHolder reads the
 * entry at a position and fills its row. Each holder gives its start button a click listener that
 * knows the holder and this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.StringIds;
import app.databinding.RawItemUpcomingRidesBinding;

import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.bookingnormal.ui.models.UpcomingAPIModel;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * List of the driver's upcoming (booked) rides: fare, time, trip number, pickup and drop-off and
 * the rider's name of each. Subclasses decide what the start button of a ride does through
 * onStartTrip.
 */
public abstract class UpcomingRidesAdapter extends RecyclerView.Adapter<UpcomingRidesAdapter.UpcomingRideViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so addRides and clear change the caller's list
     * too.
     */
    final List<UpcomingAPIModel.Upcomming> rides;
    final Context context;
    private final String currencySymbol;
    private final boolean isRoundedFare;

    /**
     * The rounding flag (false when never stored) and the currency symbol are read once here, so a
     * later change to either setting only shows in a new adapter.
     */
    protected UpcomingRidesAdapter(Context context, ArrayList<UpcomingAPIModel.Upcomming> rides) {
        this.context = context;
        this.rides = rides;
        AppPrefs appPrefs = new AppPrefs(context);
        this.isRoundedFare = appPrefs.getBoolean("is_rounded_fare", false);
        this.currencySymbol = CurrencyUtils.getCurrencySymbol(appPrefs);
    }

    @Override
    public int getItemCount() {
        return rides.size();
    }

    /**
     * Appends the rides after the shown ones.
     */
    public void addRides(ArrayList<UpcomingAPIModel.Upcomming> models) {
        // The first new row takes the old size as its position. For example, 4 shown rides plus 3
        // new ones announce rows 4 to 6 as inserted, and the first four are not rebound.
        int end = rides.size();
        rides.addAll(models);
        notifyItemRangeInserted(end, models.size());
    }

    /** Removes every ride shown. */
    public void clear() {
        // Every row goes at once, so the whole list is rebound rather than a range being announced
        // as removed.
        rides.clear();
        notifyDataSetChanged();
    }

    @Override
    public UpcomingRideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RawItemUpcomingRidesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LayoutIds.raw_item_upcoming_rides, parent, false);
        return new UpcomingRideViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UpcomingRideViewHolder holder, int position) {
        UpcomingAPIModel.Upcomming model = rides.get(position);
        Ride ride = model.getRide();
        // The total fare goes through PriceFormatter with the flag and symbol read in the
        // constructor, the same for every row.
        holder.binding.tvFare.setText(PriceFormatter.format(isRoundedFare, ride.getFare().getTotalFare(), currencySymbol));
        // "Mon, Jan 05 at 09:30 AM"
        holder.binding.tvDescription.setText(MessageFormat.format("{0}{1}{2}{3}{4}", DateUtils.format(ride.getRequest_time(), "EEE, MMM dd"),
                context.getString(StringIds.space), context.getString(StringIds.at), context.getString(StringIds.space),
                DateUtils.format(ride.getRequest_time(), "hh:mm aa")));
        // The trip number is shown after a leading "#".
        holder.binding.tvSelected.setText(MessageFormat.format("{0}{1}", "#", ride.getTripNumber()));
        holder.binding.tvDuration.setText(ride.getLocation().getOrigin().getLocation());
        holder.binding.tvPrice.setText(ride.getLocation().getDestination().getLocation());
        // The rider's name line is set only when the ride comes with a user; first and last name
        // are joined by the space string resource.
        if (model.getUser() != null) {
            holder.binding.tvNoOfRides.setText(MessageFormat.format("{0}{1}{2}", model.getUser().getFirstName(),
                    context.getString(StringIds.space), model.getUser().getLastName()));
        }
    }

    /**
     * Receives the row's position, its ride and that ride's user; the subclass decides what
     * starting the trip means.
     */
    protected abstract void onStartTrip(int position, Ride ride, UpcomingAPIModel.Upcomming.User user);

    class UpcomingRideViewHolder extends RecyclerView.ViewHolder {
        final RawItemUpcomingRidesBinding binding;

        UpcomingRideViewHolder(RawItemUpcomingRidesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is made once per holder and is given the holder and the adapter rather
            // than a fixed position, because a holder is rebound to other rows as the list
            // scrolls.
            binding.btnStartTrip.setOnClickListener(new UpcomingRideStartClickListener(this, UpcomingRidesAdapter.this));
        }
    }
}
