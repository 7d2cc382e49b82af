/*
 * Shows broadcast rides in a RecyclerView, with a null entry in the list standing for a loading
 * row at the end. The list belongs to the caller and is kept by reference, so changes made through
 * it show through here, and each mutating method sends the matching notify call. Each ride row
 * gets an accept control whose tap opens a confirmation dialog. A confirmed accept reaches the
 * subclass through onAcceptRequest with the row position, ride and user.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.StringIds;
import app.databinding.FragmentBaseBinding;
import app.databinding.TripDetailBindingBase;

import com.telteren.bookingnormal.ui.models.BroadcastOutstationAPIModel;
import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BroadcastRidesAdapter extends RecyclerView.Adapter<BroadcastRidesAdapter.BroadcastRideViewHolder> {
    Context context;
    /**
     * Kept by reference from the constructor. A null element marks the loading row, and the
     * listeners in this package read rides from it by adapter position.
     */
    ArrayList<BroadcastOutstationAPIModel.Upcomming> rides;
    private String currency;
    /**
     * Read once from preferences in the constructor and passed to PriceFormatter for every fare,
     * so a later change to the preference does not reach this adapter.
     */
    private boolean roundedFare;
    private final int progressViewType = 1;
    private final int rideViewType = 2;

    protected BroadcastRidesAdapter(Context context, ArrayList<BroadcastOutstationAPIModel.Upcomming> rides) {
        this.context = context;
        this.rides = rides;
        AppPrefs appPrefs = new AppPrefs(this.context);
        roundedFare = appPrefs.getBoolean("is_rounded_fare", false);
        currency = CurrencyUtils.getCurrency(appPrefs);
    }

    public void addLoadingItem() {
        rides.add(null);
        notifyItemInserted(rides.size() - 1);
    }

    @Override
    public int getItemCount() {
        return rides.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rides.get(position) == null ? progressViewType : rideViewType;
    }

    /**
     * Appends after the current last item, so a loading placeholder should be removed first.
     * Otherwise it stays mid-list, where removeLoadingItem, which checks only the last entry, no
     * longer finds it.
     */
    public void addRides(List<BroadcastOutstationAPIModel.Upcomming> users) {
        int positionStart = this.rides.size();
        this.rides.addAll(users);
        notifyItemRangeInserted(positionStart, users.size());
    }

    public void removeLoadingItem() {
        if (rides.get(rides.size() - 1) == null) {
            rides.remove(rides.size() - 1);
            // After the removal, the size equals the placeholder's old index: with five entries
            // the null sits at 4, and the size drops to 4.
            notifyItemRemoved(rides.size());
        }
    }

    @Override
    public BroadcastRideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == progressViewType) {
            // Progress rows get a holder whose trip binding stays null, and onBindViewHolder uses
            // that null to skip them.
            FragmentBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_content_progress, parent, false);
            return new BroadcastRideViewHolder(binding);
        }
        TripDetailBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_broadcast_rides, parent, false);
        return new BroadcastRideViewHolder(binding);

    }

    public void clearRides() {
        rides.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BroadcastRideViewHolder holder, int position) {
        if (holder.binding != null) {
            BroadcastOutstationAPIModel.Upcomming upcomming = rides.get(position);
            Ride ride = upcomming.getRide();
            holder.binding.tvSubheader.setText(PriceFormatter.format(roundedFare, ride.getFare().getTotalFare(), currency));
            // Joins the request day, the space and 'at' strings, and the request clock time, with
            // both parts formatted from the same timestamp.
            String time = MessageFormat.format("{0}{1}{2}{3}{4}", DateUtils.format(ride.getRequest_time(), "EEE, MMM dd"),
                    context.getString(StringIds.space), context.getString(StringIds.at), context.getString(StringIds.space), DateUtils.format(ride.getRequest_time(), "hh:mm aa"));
            holder.binding.tvDescription.setText(time);
            // Prefixes the trip number with a hash sign, so trip number 42 shows as #42.
            holder.binding.tvSelected.setText(MessageFormat.format("{0}{1}", "#", ride.getTripNumber()));
            holder.binding.tvDuration.setText(ride.getLocation().getOrigin().getLocation());
            holder.binding.tvPrice.setText(ride.getLocation().getDestination().getLocation());
            holder.binding.tvNoOfRides.setText(MessageFormat.format("{0}{1}{2}", upcomming.getUser().getFirstName(), context.getString(StringIds.space), upcomming.getUser().getLastName()));
        }

    }

    /**
     * Called by the dialog's positive-button listener with the position and data captured when the
     * dialog opened.
     */
    protected abstract void onAcceptRequest(int position, Ride ride, BroadcastOutstationAPIModel.Upcomming.User user);

    class BroadcastRideViewHolder extends RecyclerView.ViewHolder {
        TripDetailBindingBase binding;

        BroadcastRideViewHolder(FragmentBaseBinding binding) {
            super(binding.getRoot());
        }

        BroadcastRideViewHolder(TripDetailBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Wires the accept control once per holder. The listener reads the row from the holder
            // when tapped, not from a stored position.
            binding.tvHeader.setOnClickListener(new AcceptRequestClickListener(this, BroadcastRidesAdapter.this));
        }
    }
}
