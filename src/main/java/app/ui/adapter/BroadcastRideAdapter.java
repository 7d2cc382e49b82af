/*
 * Lists broadcast rides in a RecyclerView with an optional loading row at the end. A null entry in
 * rides marks that row: getItemViewType turns it into the progress type, onCreateViewHolder
 * inflates the progress layout with no item binding, and onBindViewHolder skips it. Paging goes
 * addLoadingFooter, then removeLoadingFooter and addRides when the next page arrives. Item rows
 * open a confirm dialog through AcceptRideClickListener, which ends in the subclass's
 * onRideSelected.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.StringIds;
import app.databinding.FragmentBaseBinding;
import app.databinding.TripDetailBindingBase;

import com.telteren.bookingnormal.ui.models.BroadcastAPIModel;
import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BroadcastRideAdapter extends RecyclerView.Adapter<BroadcastRideAdapter.BroadcastViewHolder> {
    /**
     * Shared with AcceptRideClickListener, which reads rides and context directly; may hold one
     * null entry for the footer.
     */
    List<BroadcastAPIModel.Upcomming> rides;
    Context context;
    private final int viewTypeProgress = 1;
    private final int viewTypeItem = 2;
    private String currencySymbol;
    private boolean isRoundedFare;

    protected BroadcastRideAdapter(Context context, ArrayList<BroadcastAPIModel.Upcomming> rides) {
        this.context = context;
        this.rides = rides;
        // Fare rounding and the currency symbol are read once here, so a preference changed later
        // shows only in a newly built adapter.
        AppPrefs appPrefs = new AppPrefs(this.context);
        this.isRoundedFare = appPrefs.getBoolean("is_rounded_fare", false);
        this.currencySymbol = CurrencyUtils.getCurrencySymbol(appPrefs);
    }

    public void addLoadingFooter() {
        rides.add(null);
        // Size is read after the add, so the footer sits at size minus 1.
        notifyItemInserted(rides.size() - 1);
    }

    @Override
    public int getItemCount() {
        return rides.size();
    }

    public int getItemViewType(int position) {
        if (rides.get(position) == null) {
            return viewTypeProgress;
        }

        return viewTypeItem;
    }

    public void addRides(List<BroadcastAPIModel.Upcomming> models) {
        // The size before the add is the first new index: 10 rides plus 5 new gives an insert of 5
        // starting at 10. A footer still in the list stays in front of the new rides, so remove it
        // first.
        int end = rides.size();

        rides.addAll(models);
        notifyItemRangeInserted(end, models.size());
    }

    public void removeLoadingFooter() {
        // Expects at least one entry; only a trailing null is removed, so calling this with no
        // footer leaves the list alone.
        if (rides.get(rides.size() - 1) == null) {
            rides.remove(rides.size() - 1);
            // After the removal the size equals the old footer index: with 5 entries the footer
            // sat at 4 and the new size is 4.
            notifyItemRemoved(rides.size());
        }
    }

    class BroadcastViewHolder extends RecyclerView.ViewHolder {
        TripDetailBindingBase binding;

        BroadcastViewHolder(@NonNull FragmentBaseBinding base) {
            super(base.getRoot());
        }

        BroadcastViewHolder(TripDetailBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvHeader.setOnClickListener(new AcceptRideClickListener(this, BroadcastRideAdapter.this));
        }
    }

    @NonNull
    @Override
    public BroadcastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        if (type == viewTypeProgress) {
            FragmentBaseBinding base = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_content_progress, parent, false);
            return new BroadcastViewHolder(base);
        }

        TripDetailBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_broadcast_rides, parent, false);
        return new BroadcastViewHolder(binding);
    }

    public void clear() {
        rides.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BroadcastViewHolder holder, int position) {
        // Progress footer holders have no item binding
        if (holder.binding != null) {
            BroadcastAPIModel.Upcomming model = rides.get(position);
            Ride ride = model.getRide();

            holder.binding.tvSubheader.setText(PriceFormatter.format(isRoundedFare,
                    ride.getFare().getTotalFare(), currencySymbol));
            // Builds the date, a space, the at string, a space and the 12-hour time, all from the
            // one request time.
            holder.binding.tvDescription.setText(MessageFormat.format("{0}{1}{2}{3}{4}", DateUtils.format(ride.getRequest_time(), "EEE, MMM dd"),
                    context.getString(StringIds.space), context.getString(StringIds.at), context.getString(StringIds.space), DateUtils.format(ride.getRequest_time(), "hh:mm aa")));
            holder.binding.tvSelected.setText(MessageFormat.format("{0}{1}", "#", ride.getTripNumber()));
            // The origin address goes in tvDuration and the destination in tvPrice; tvNoOfRides
            // gets the user's first and last name.
            holder.binding.tvDuration.setText(ride.getLocation().getOrigin().getLocation());
            holder.binding.tvPrice.setText(ride.getLocation().getDestination().getLocation());
            holder.binding.tvNoOfRides.setText(MessageFormat.format("{0}{1}{2}", model.getUser().getFirstName(),
                    context.getString(StringIds.space), model.getUser().getLastName()));
        }
    }

    /**
     * Called only after the user confirms in the accept dialog, with the position and ride
     * captured when the dialog opened.
     */
    protected abstract void onRideSelected(int position, Ride ride, BroadcastAPIModel.Upcomming.User user);
}
