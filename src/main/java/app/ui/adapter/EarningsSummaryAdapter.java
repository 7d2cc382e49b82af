/*
 * Base adapter for a list of per-day earnings rows, each showing the day, the ride count and the
 * amount. The currency symbol and the rounding flag are read from the stored preferences once, in
 * the constructor, and used for every row. Rows are added with addTrips or wiped with clear, and a
 * tap is passed through EarningsSummaryRowClickListener, which reads trips directly, to the
 * subclass's onTripSelected.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowItemEarningWeeklyBinding;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter of a week's earnings, one row per day: the day, the number of trips and the
 * amount earned. Subclasses decide what a tap on a day does through onTripSelected.
 */
public abstract class EarningsSummaryAdapter extends RecyclerView.Adapter<EarningsSummaryAdapter.TripViewHolder> {
    /**
     * Package-visible so EarningsSummaryRowClickListener can read the tapped trip; when a list is
     * given it is used as is, not copied.
     */
    final List<EarningModel.Trip> trips;
    private final int layoutId;
    private final String currencySymbol;
    private final boolean roundFare;

    protected EarningsSummaryAdapter(ArrayList<EarningModel.Trip> trips, int layoutId, Activity activity) {
        // A null list starts the adapter empty.
        this.trips = trips != null ? trips : new ArrayList<>();
        this.layoutId = layoutId;
        // Symbol and rounding are read once here, so a change to these settings shows only in a
        // newly built adapter.
        AppPrefs prefs = new AppPrefs(activity);
        currencySymbol = CurrencyUtils.getCurrencySymbol(prefs);
        roundFare = prefs.getBoolean("is_rounded_fare", false);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    public void clear() {
        trips.clear();
        // notifyDataSetChanged redraws the whole list, since every row is gone.
        notifyDataSetChanged();
    }

    /**
     * Appends the trips after the shown ones; a null list adds nothing.
     */
    public void addTrips(List<EarningModel.Trip> list) {
        if (list == null) {
            return;
        }
        // The old size is where the new rows start: 7 shown plus 3 added reports rows 7 to 9 as
        // inserted.
        int size = trips.size();
        trips.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layoutId given by the subclass must inflate to RowItemEarningWeeklyBinding, whatever
        // the layout's look.
        RowItemEarningWeeklyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new TripViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TripViewHolder holder, int position) {
        EarningModel.Trip trip = trips.get(position);
        // Without a request time the date view is not set for this row.
        if (trip.getRequestTime() != null) {
            holder.binding.tvTripDateTime.setText(DateUtils.format(trip.getRequestTime(), "EEE, dd MMM"));
        }
        // The count is shown as a plain number, for example 4 rides as "4".
        holder.binding.tvNoOfRides.setText(String.valueOf(trip.getCount()));
        // The amount is formatted with the stored rounding flag and symbol, the same for every
        // row.
        holder.binding.tvTripFare.setText(PriceFormatter.format(roundFare, trip.getFinalAmount(), currencySymbol));
    }

    /**
     * Called with the tapped day's trip entry; what follows is up to the subclass.
     */
    public abstract void onTripSelected(EarningModel.Trip trip);

    class TripViewHolder extends RecyclerView.ViewHolder {
        final RowItemEarningWeeklyBinding binding;

        TripViewHolder(RowItemEarningWeeklyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One listener per holder; it reads the holder's position at tap time, so recycled
            // rows hit the right trip.
            binding.getRoot().setOnClickListener(new EarningsSummaryRowClickListener(this, EarningsSummaryAdapter.this));
        }
    }
}
