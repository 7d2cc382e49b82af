/*
 * Shows ended incentives as cards, marking each as achieved or missed by comparing trips made with
 * the trip target. The currency and the fare-rounding flag are read once from preferences when the
 * adapter is created. Each holder installs one click listener that reads this adapter's incentives
 * list and calls the subclass's onIncentiveClick.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ColorIds;
import app.DrawableRes;
import app.StringIds;
import app.databinding.IncentivesBaseBinding;

import com.telteren.bookingnormal.ui.models.IncentivesEndedAPIModel;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class IncentivesEndedAdapter extends RecyclerView.Adapter<IncentivesEndedAdapter.IncentiveEndedViewHolder> {
    /**
     * Package-visible because IncentiveEndedClickListener reads it. Count and bind treat null as
     * empty, but addIncentives needs a non-null list.
     */
    ArrayList<IncentivesEndedAPIModel.Incentive> incentives;
    private int layoutRes;
    private Activity activity;
    private String currencyCode;
    private boolean roundFare;

    protected IncentivesEndedAdapter(ArrayList<IncentivesEndedAPIModel.Incentive> incentives, int layoutRes, Activity activity) {
        this.incentives = incentives;
        this.layoutRes = layoutRes;
        this.activity = activity;
        AppPrefs prefs = new AppPrefs(activity);
        currencyCode = CurrencyUtils.getCurrency(prefs);
        // Read only here, so changing the preference has no effect until a new adapter is made.
        roundFare = prefs.getBoolean("is_rounded_fare", false);
    }

    @Override
    public int getItemCount() {
        return incentives == null ? 0 : incentives.size();
    }

    public void addIncentives(List<IncentivesEndedAPIModel.Incentive> incentives) {
        int index = this.incentives.size();
        this.incentives.addAll(incentives);
        // The insert range starts at the old size. For example, with 5 items, adding 3 notifies
        // positions 5 to 7 only.
        notifyItemRangeInserted(index, incentives.size());
    }

    @Override
    public IncentiveEndedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // layoutRes must be a layout whose binding class is IncentivesBaseBinding, or the inflate
        // fails.
        IncentivesBaseBinding binding = DataBindingUtil.inflate(inflater, layoutRes, parent, false);
        return new IncentiveEndedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IncentiveEndedViewHolder holder, int position) {
        if (incentives == null || position < 0 || position >= incentives.size()) {
            return;
        }
        holder.bind(incentives.get(position));
    }

    public abstract void onIncentiveClick(IncentivesEndedAPIModel.Incentive incentive);

    class IncentiveEndedViewHolder extends RecyclerView.ViewHolder {
        IncentivesBaseBinding binding;

        IncentiveEndedViewHolder(IncentivesBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Attached once at creation. The listener resolves the position at tap time, so
            // rebinding does not need a new listener.
            this.binding.getRoot().setOnClickListener(new IncentiveEndedClickListener(this, IncentivesEndedAdapter.this));
        }

        public void bind(IncentivesEndedAPIModel.Incentive incentive) {
            // All three ticks are set on every bind, so a recycled card always starts from the
            // same images.
            binding.incentivesLayout.firstTickImage.setImageResource(DrawableRes.ic_tick);
            binding.incentivesLayout.thirdTickImage.setImageResource(DrawableRes.ic_tick);
            binding.incentivesLayout.secondTickImage.setImageResource(DrawableRes.ic_tick);
            // Meeting the target exactly counts as achieved. For example, 10 trips against a
            // target of 10 is achieved, and 9 is missed.
            if (incentive.getNoOfTrips() >= incentive.getNoOfTripsTarget()) {
                binding.priceGreyText.setText(StringIds.target_achieved);
                // The amount goes into titleText here and into priceText in the missed branch.
                // Each branch hides the other view so a recycled card shows only one.
                binding.titleText.setText(PriceFormatter.format(roundFare, incentives.get(getAdapterPosition()).getAmount(), currencyCode));
                binding.titleText.setVisibility(View.VISIBLE);
                binding.priceText.setVisibility(View.GONE);
                binding.leftLayout.setBackgroundColor(ContextCompat.getColor(activity, ColorIds.colorLowYellow));
            } else {
                binding.priceGreyText.setText(StringIds.target_missed);
                binding.priceText.setText(PriceFormatter.format(roundFare, incentives.get(getAdapterPosition()).getAmount(), currencyCode));
                binding.priceText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                binding.titleText.setBackground(ContextCompat.getDrawable(activity, DrawableRes.ic_ribbon_grey));
                binding.leftLayout.setBackgroundColor(ContextCompat.getColor(activity, ColorIds.colorLowGrey));
            }

            binding.incentivesLayout.tripsText.setText(String.valueOf(incentive.getNoOfTrips()));
            // For example, 7 trips gives "7" followed by the slash string.
            binding.incentivesLayout.tripsSlashText.setText(MessageFormat.format("{0}{1}", String.valueOf(incentive.getNoOfTrips()), activity.getString(StringIds.slash)));
            binding.incentivesLayout.tripsTargetText.setText(String.valueOf(incentive.getNoOfTripsTarget()));
            binding.incentivesLayout.onlineHoursText.setText(String.valueOf(incentive.getTotalOnlineHours()));
            binding.incentivesLayout.onlineHoursSlashText.setText(MessageFormat.format("{0}{1}", String.valueOf(incentive.getTotalOnlineHours()), activity.getString(StringIds.slash)));
            binding.incentivesLayout.onlineHoursTargetText.setText(String.valueOf(incentive.getTotalOnlineHoursTarget()));
            // The match ignores case, and any other value (including null) hides the rating row.
            // Hiding it also resets a recycled card that showed one before.
            if ("Y".equalsIgnoreCase(incentive.getIsRatingBased())) {
                binding.incentivesLayout.ratingText.setText(String.valueOf(incentive.getRating()));
                binding.incentivesLayout.ratingSlashText.setText(MessageFormat.format("{0}{1}", String.valueOf(incentive.getRating()), activity.getString(StringIds.slash)));
                binding.incentivesLayout.ratingTargetText.setText(String.valueOf(incentive.getRatingTarget()));
                binding.incentivesLayout.ratingLayout.setVisibility(View.VISIBLE);
            } else {
                binding.incentivesLayout.ratingLayout.setVisibility(View.GONE);
            }
        }
    }
}
