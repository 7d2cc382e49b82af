/*
 * Shows ongoing incentives. Each card holds the driver's current trips, online hours and rating,
 * plus one inflated row per target with its price, trip count, hours and optional rating. The
 * currency and rounding flag are fixed at construction. clearIncentives and addIncentives change
 * the shared list that the click listener reads through a holder's position.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.StringIds;
import app.databinding.OnlineStatsBaseBinding;
import app.databinding.SummaryBaseBinding2;

import com.telteren.bookingnormal.ui.models.IncentivesOnGoingModelAPI;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class IncentivesOnGoingAdapter extends RecyclerView.Adapter<IncentivesOnGoingAdapter.IncentiveOnGoingViewHolder> {
    private IncentivesOnGoingModelAPI.User user;
    ArrayList<IncentivesOnGoingModelAPI.Incentive> incentives;
    private int layoutRes;
    private Activity activity;
    private String currencyCode;
    private final boolean roundFare;

    protected IncentivesOnGoingAdapter(ArrayList<IncentivesOnGoingModelAPI.Incentive> incentives, int layoutRes, Activity activity) {
        this.incentives = incentives;
        this.layoutRes = layoutRes;
        this.activity = activity;
        AppPrefs prefs = new AppPrefs(activity);
        currencyCode = CurrencyUtils.getCurrency(prefs);
        roundFare = prefs.getBoolean("is_rounded_fare", false);
    }

    @Override
    public int getItemCount() {
        return incentives == null ? 0 : incentives.size();
    }

    public void clearIncentives(){
        incentives.clear();
        // The whole list is refreshed, because every former position is gone.
        notifyDataSetChanged();
    }
    @Override
    public IncentiveOnGoingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        SummaryBaseBinding2 binding = DataBindingUtil.inflate(inflater, layoutRes, parent, false);
        return new IncentiveOnGoingViewHolder(binding);
    }

    public void addIncentives(List<IncentivesOnGoingModelAPI.Incentive> incentives){
        int index = this.incentives.size();
        this.incentives.addAll(incentives);
        // For example, with 4 items, adding 2 notifies the inserted range of positions 4 and 5.
        notifyItemRangeInserted(index, incentives.size());
    }
    @Override
    public void onBindViewHolder(IncentiveOnGoingViewHolder holder, int position) {
        if (incentives == null || position < 0 || position >= incentives.size()){
            return;
        }
        holder.bind(incentives.get(position));
    }

    public void setUser(IncentivesOnGoingModelAPI.User user) {
        this.user = user;
    }

    public abstract void onIncentiveClick(IncentivesOnGoingModelAPI.Incentive incentive);

    class IncentiveOnGoingViewHolder extends RecyclerView.ViewHolder {
        SummaryBaseBinding2 binding;

        IncentiveOnGoingViewHolder(SummaryBaseBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new IncentivesOnGoingClickListener(this, IncentivesOnGoingAdapter.this));
        }

        public void bind(IncentivesOnGoingModelAPI.Incentive incentive) {
            binding.labelText.setText(incentive.getTitle());
            // The stats come from each incentive's own user, which must be non-null.
            IncentivesOnGoingModelAPI.User user = incentive.getUser();
            binding.subtitleText.setText(String.valueOf(user.getNoOfTrips()));
            binding.valueText.setText(String.valueOf(user.getOnlineHours()));
            binding.titleText.setText(String.valueOf(user.getDriverRating()));

            // Recycled holders keep the previous incentive's target rows. Without this, rows would
            // pile up on each bind.
            binding.thirdLayout.removeAllViews();
            List<IncentivesOnGoingModelAPI.Incentive.Target> targetList = incentive.getTargetList();

            // An incentive with no targets still shows the user stats, with an empty target area.
            if (targetList == null || targetList.isEmpty()){
                return;
            }

            for (int index = 0; index < targetList.size(); index++) {
                IncentivesOnGoingModelAPI.Incentive.Target target = targetList.get(index);
                // Passing true attaches each row to thirdLayout in list order.
                OnlineStatsBaseBinding statsBaseBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), LayoutIds.layout_incentives, this.binding.thirdLayout, true);
                // Targets are numbered from 1. Index 0 shows the target string, the space string,
                // then 1.
                statsBaseBinding.titleText.setText(MessageFormat.format("{0}{1}{2}", activity.getString(StringIds.target), activity.getString(StringIds.space), index + 1));
                statsBaseBinding.priceText.setText(PriceFormatter.format(roundFare, target.getIncentivePrice(), currencyCode));
                statsBaseBinding.totalMinimumRidesText.setText(String.valueOf(target.getNoOfTripsTarget()));
                statsBaseBinding.timeOnlineText.setText(String.valueOf(target.getOnlineHoursRequired()));

                if ("Y".equalsIgnoreCase(target.getIsRatingBased())){
                    statsBaseBinding.ratingText.setText(String.valueOf(target.getRating()));
                    statsBaseBinding.ratingLayout.setVisibility(View.VISIBLE);
                } else {
                    // the whole row goes, so its label does not stand without a figure
                    statsBaseBinding.ratingLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
