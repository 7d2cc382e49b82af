/*
 * Lists available rewards page by page, with a trailing null entry that stands for a progress row
 * while the next page loads. The adapter owns its list: clear empties it and redraws everything,
 * addRewards appends a page, and the footer methods add or drop the trailing null. Each reward row
 * shows its amount either as a price, using the rounding flag and currency symbol read from
 * preferences when the adapter is built, or as a whole number of points.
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
import app.databinding.TwoTextBinding;

import com.telteren.bookingnormal.ui.models.RewardsModel;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.RewardViewHolder> {
    private final int progressViewType = 1;
    private final int itemViewType = 2;
    private Context context;
    private List<RewardsModel.RewardModel> rewards;
    private boolean isRoundedFare;
    private String currencySymbol;

    public RewardsAdapter(Context context,AppPrefs appPrefs) {
        this.context = context;
        // The preference values are read once here, so later changes to them do not reach the rows
        // until a new adapter is built.
        rewards = new ArrayList<>();
        isRoundedFare = appPrefs.getBoolean("is_rounded_fare", false);
        currencySymbol = appPrefs.getString("company_currency_symbol", "$");
    }

    public void clear() {
        // Every position is gone, so the whole set is reported as changed instead of reporting a
        // range.
        rewards.clear();
        notifyDataSetChanged();
    }

    public void removeLoadingFooter() {
        // Only the last entry is checked, and the list must not be empty. After removal, the old
        // index equals the new size: with 8 rewards the footer sits at 8, and position 8 is
        // notified.
        if (rewards.get(rewards.size() - 1) == null) {
            rewards.remove(rewards.size() - 1);
            notifyItemRemoved(rewards.size());
        }
    }

    public void addLoadingFooter() {
        rewards.add(null);
        // Notified at the footer's own index, the last position.
        notifyItemInserted(rewards.size() - 1);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is what marks the footer; every real reward gets the item type.
        return (rewards.get(position) == null) ? progressViewType : itemViewType;
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == progressViewType) {
            // The progress holder keeps a null binding, which onBindViewHolder uses to skip it.
            FragmentBaseBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutIds.raw_item_content_progress,
                    parent,
                    false);
            return new RewardViewHolder(binding);
        } else {
            TwoTextBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutIds.raw_item_reward,
                    parent,
                    false);
            return new RewardViewHolder(binding);
        }
    }

    public void addRewards(List<RewardsModel.RewardModel> rewardList) {
        // The old size is the first inserted position: with 10 rewards and 10 new ones, positions
        // 10 to 19 are notified.
        int size = rewards.size();
        rewards.addAll(rewardList);
        notifyItemRangeInserted(size, rewardList.size());
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, final int position) {
        // A null binding marks the progress holder, which has nothing to fill in.
        if (holder.binding != null) {
            RewardsModel.RewardModel rewardModel = rewards.get(position);
            // Reward type 1 formats the amount as a price; any other type shows it as points,
            // where intValue drops the fraction, so 12.9 shows as 12 points.
            if (rewardModel.getRewardType() == 1)
                holder.binding.firstText.setText(PriceFormatter.format(isRoundedFare, rewardModel.getRewardAmountValue(), currencySymbol));
            else
                holder.binding.firstText.setText(context.getString(StringIds._points, rewardModel.getRewardAmountValue().intValue()));
        }
    }

    class RewardViewHolder extends RecyclerView.ViewHolder {
        TwoTextBinding binding;

        RewardViewHolder(TwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Leaves binding null, which tells onBindViewHolder that this is the progress row.
         */
        RewardViewHolder(FragmentBaseBinding binding) {
            super(binding.getRoot());
        }
    }
}
