/*
 * Lists the stops of a route from a list the adapter owns. For each stop it shows the address,
 * pickup and drop-off counts, a status line with arrival time, and a distance and time estimate.
 * updateEta patches the estimate in place by writing into the stop object and rebinding that row.
 * Row styling is chosen from the stop location's status, and taps on a row go to a listener built
 * per holder.
 */
package app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ColorIds;
import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.databinding.TextRowsBinding;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.utils.DateUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class StopAdapter extends RecyclerView.Adapter<StopAdapter.StopViewHolder> {
    List<RouteDetailModel.Stop> stops;
    private Activity activity;
    /**
     * Stored and returned for callers only; binding and clicks here never read it.
     */
    private int selectedIndex;

    protected StopAdapter(Activity activity) {
        this.activity = activity;
        stops = new ArrayList<>();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    /**
     * Appended after the existing stops, with only the new range announced. Indexes used by
     * updateEta count from the start of the whole list.
     */
    public void addStops(List<RouteDetailModel.Stop> stops) {
        int positionStart = this.stops.size();
        this.stops.addAll(stops);
        notifyItemRangeInserted(positionStart, stops.size());
    }

    public RouteDetailModel.Stop getStop(int position) {
        return stops.get(position);
    }

    @Override
    public StopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextRowsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_shuttle_trip_detail_bottom, parent, false);
        return new StopViewHolder(binding);
    }

    public void clearStops() {
        stops.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StopViewHolder holder, int position) {
        RouteDetailModel.Stop stop = stops.get(position);
        // A null passenger list is shown as a count of zero.
        int pickupCount = stop.getPickupPass() == null ? 0 : stop.getPickupPass().size();
        int dropoffCount = stop.getDropoffPass() == null ? 0 : stop.getDropoffPass().size();
        holder.binding.sixthText.setText(stop.getLocation().getLocationAddress());
        holder.binding.fifthText.setText(activity.getString(StringIds.pick_count, String.valueOf(pickupCount)));
        holder.binding.secondText.setText(activity.getString(StringIds.drop_count, String.valueOf(dropoffCount)));
        String status;
        // Status 1 and 2 get their own styling, and any other value falls to the default branch.
        // Each branch sets the background and both text colours, so a recycled row never keeps
        // another stop's look.
        switch (stop.getLocation().getStatus()) {
            default:
                status = activity.getString(StringIds.prev_stop);
                holder.binding.getRoot().setBackgroundResource(DrawableRes.shape_rec_round_gray_border);
                holder.binding.fourthText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorTextSecondary));
                holder.binding.sixthText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorGrayShuttle));
                break;
            case 1:
                status = activity.getString(StringIds.next_stop);
                holder.binding.getRoot().setBackgroundResource(DrawableRes.shape_rectangle_blue_border);
                holder.binding.fourthText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorTextCab));
                holder.binding.sixthText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorTextBlue));
                break;
            case 2:
                status = activity.getString(StringIds.current_stop);
                holder.binding.getRoot().setBackgroundResource(DrawableRes.shape_rec_round_gray_border);
                holder.binding.fourthText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorPrimary));
                holder.binding.sixthText.setTextColor(ContextCompat.getColor(activity, ColorIds.colorTextCab));
                break;
        }
        // Status label, a comma and a space, then the arrival time as hours and minutes.
        String text = status + ", " + DateUtils.format(stop.getLocation().getArrival_time(), "hh:mm");
        holder.binding.fourthText.setText(text);
        // An empty or null distance shows dash placeholders for both distance and time, even if an
        // ETA time is set.
        if (TextUtils.isEmpty(stop.getEtaDistance())) {
            holder.binding.firstText.setText("-" + activity.getString(StringIds.km_only));
            holder.binding.thirdText.setText("-" + activity.getString(StringIds.min));
        } else {
            holder.binding.firstText.setText(MessageFormat.format("{0} {1}", stop.getEtaDistance(), activity.getString(StringIds.km_only)));
            // The ETA time is split as minutes: 135 gives 2 and 15 and shows as "2h 15m". The
            // fixed English locale keeps Western digits whatever the device locale.
            int hours = stop.getEtaTime() / 60;
            int minutes = stop.getEtaTime() % 60;
            holder.binding.thirdText.setText(String.format(Locale.ENGLISH, "%dh %dm", (hours), minutes));
        }
    }

    /**
     * inx must be a valid index into stops. The new values stay on the stop object until updated
     * again or until the list is cleared.
     */
    public void updateEta(int inx, int eta, String distance) {
        stops.get(inx).setEtaTime(eta);
        stops.get(inx).setEtaDistance(distance);
        notifyItemChanged(inx);
    }

    public abstract void onStopSelected(RouteDetailModel.Stop stop);

    class StopViewHolder extends RecyclerView.ViewHolder {
        private TextRowsBinding binding;

        StopViewHolder(TextRowsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new RouteStopClickListener(this, StopAdapter.this));
        }
    }
}
