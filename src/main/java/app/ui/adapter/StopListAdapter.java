/*
 * Lists the stops of a route, each row showing its arrival time, pickup and drop-off counts,
 * distance and address. The row at selectedPosition is drawn as the current stop with the stored
 * distance label. Every other row shows a dash for distance and, once visited, a disabled overlay
 * with how late or early the arrival was. The selection is set through setSelectedPosition or from
 * within the package, and the labels through setLabels, which redraws all rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.StringIds;
import app.databinding.StopItemBinding;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.utils.DateUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class StopListAdapter extends RecyclerView.Adapter<StopListAdapter.StopViewHolder> {

    private List<RouteDetailModel.Stop> stops;
    private String etaText = "-";
    private String distanceText = "-";
    private Context context;
    /**
     * Index of the row drawn as the current stop; package-private so classes in this package, such
     * as the row listener, can reach it.
     */
    int selectedPosition;

    protected StopListAdapter(Context context) {
        this.context = context;
        this.stops = new ArrayList<>();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not redraw; rows change only on the next bind or notify call.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class StopViewHolder extends RecyclerView.ViewHolder {
        private StopItemBinding binding;

        StopViewHolder(StopItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new SelectedPositionClickListener(this, StopListAdapter.this));
        }
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    public void clear() {
        stops.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StopItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.raw_item_route_stop, parent, false);
        return new StopViewHolder(binding);
    }

    public void addStops(List<RouteDetailModel.Stop> models) {
        int end = this.stops.size();
        this.stops.addAll(models);
        notifyItemRangeInserted(end, models.size());
    }

    @Override
    public void onBindViewHolder(@NonNull StopViewHolder holder, int position) {
        RouteDetailModel.Stop stop = this.stops.get(position);

        // A null passenger list counts as zero.
        int pickupCount = 0;
        int dropCount = 0;
        if (stop.getPickupPass() != null) {
            pickupCount = stop.getPickupPass().size();
        }
        if (stop.getDropoffPass() != null) {
            dropCount = stop.getDropoffPass().size();
        }

        holder.binding.tvArrivalTime.setText(DateUtils.format(stop.getLocation().getArrival_time(), "hh:mm aa"));

        Calendar et = Calendar.getInstance();
        et.setTimeInMillis(stop.getLocation().getArrival_time() * 1000L);
        long endTime = et.getTimeInMillis();

        holder.binding.tvPickupCount.setText(context.getString(StringIds.pick_count, String.valueOf(pickupCount)));
        holder.binding.tvDropCount.setText(context.getString(StringIds.drop_count, String.valueOf(dropCount)));

        // Each path sets every view it changes, because holders are reused across positions.
        if(position == selectedPosition) {
            holder.binding.viewStop.setVisibility(View.VISIBLE);
            holder.binding.tvDistance.setText(MessageFormat.format("{0} {1}", distanceText, context.getString(StringIds.km_only)));
            holder.binding.viewDisableLayout.setVisibility(View.GONE);
        }
        else {
            // Unselected rows show a dash before the km label instead of a distance.
            holder.binding.tvDistance.setText("-"+ context.getString(StringIds.km_only));
            holder.binding.viewStop.setVisibility(View.GONE);
            // Status 3: the stop has been visited, show how late or early it was
            if(3 == stop.getLocation().getStatus()) {
                holder.binding.viewDisableLayout.setVisibility(View.VISIBLE);
                // Equal times count as Early: with a planned time of 600 and actual 900 the stop
                // is Late, with actual 600 it is Early.
                String type = stop.getLocation().getArrival_time() < stop.getLocation().getActual_arrival_time()?"Late":"Early";
                // This replaces the clock time set above with the gap between planned and actual
                // arrival.
                holder.binding.tvArrivalTime.setText(MessageFormat.format("{0} {1}", DateUtils.formatDuration(stop.getLocation().getArrival_time(), stop.getLocation().getActual_arrival_time()), type));
            }
            else {
                holder.binding.viewDisableLayout.setVisibility(View.GONE);
            }
        }

        holder.binding.tvStopName.setText(stop.getLocation().getLocationAddress());
    }

    /**
     * Abstract hook for a tap on a stop, given the row's adapter position.
     */
    public abstract void onStopClicked(int adapterPosition);

    /**
     * Stores both labels and redraws every row, so the selected row picks up the new distance.
     */
    public void setLabels(String etaText, String distanceText) {
        this.etaText = etaText;
        this.distanceText = distanceText;
        notifyDataSetChanged();
    }
}
