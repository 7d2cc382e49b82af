/*
 * Pages through redeemed rewards, showing points and redeem date per row, with a progress row at
 * the end while the next page loads. The adapter owns its list, which starts empty. addRewards
 * appends a page, and addLoadingFooter and removeLoadingFooter add and drop a trailing null entry
 * that getItemViewType maps to the progress layout. Callers must remove the footer before adding
 * the next page, or the null stays mid-list as a progress row that removeLoadingFooter, which
 * checks only the last entry, will not remove.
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

import com.telteren.bookingnormal.ui.models.RedeemHistoryModel;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RewardHistoryAdapter extends RecyclerView.Adapter<RewardHistoryAdapter.RewardHistoryViewHolder> {
    private final int progressViewType = 1;
    private final int itemViewType = 2;
    private Context context;
    private List<RedeemHistoryModel.Reward> rewards;
    private boolean isRoundedFare;
    private String currencySymbol;

    public RewardHistoryAdapter(Context context,AppPrefs appPrefs) {
        this.context = context;
        rewards = new ArrayList<>();
        isRoundedFare = appPrefs.getBoolean("is_rounded_fare", false);
        currencySymbol = appPrefs.getString("company_currency_symbol", "$");
    }

    public void addRewards(List<RedeemHistoryModel.Reward> rewardList) {
        // The old size is the first inserted position: with 20 rewards and 10 new ones, positions
        // 20 to 29 are notified.
        int size = rewards.size();
        rewards.addAll(rewardList);
        notifyItemRangeInserted(size, rewardList.size());
    }

    /**
     * The footer is a null entry at the end. It is notified at its own index, size() - 1, so
     * with 5 rewards the footer sits at 5 and position 5 is notified.
     */
    public void addLoadingFooter() {
        rewards.add(null);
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
    public RewardHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == progressViewType) {
            // The progress holder is built from FragmentBaseBinding and keeps a null binding,
            // which onBindViewHolder uses to skip it.
            FragmentBaseBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutIds.raw_item_content_progress,
                    parent,
                    false);
            return new RewardHistoryViewHolder(binding);
        } else {
            TwoTextBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutIds.raw_item_reward,
                    parent,
                    false);
            return new RewardHistoryViewHolder(binding);
        }
    }

    public void removeLoadingFooter() {
        // Only the last entry is checked, and the list must not be empty. After removal, the old
        // index equals the new size: with 5 rewards the footer sits at 5, the size drops back to
        // 5, and position 5 is notified.
        if (rewards.get(rewards.size() - 1) == null) {
            rewards.remove(rewards.size() - 1);
            notifyItemRemoved(rewards.size());
        }
    }

    @Override
    public void onBindViewHolder(RewardHistoryViewHolder holder, final int position) {
        // A null binding marks the progress holder, which has nothing to fill in.
        if (holder.binding != null) {

            RedeemHistoryModel.Reward reward = rewards.get(position);
            // Both texts come from format strings: the redeem date, formatted with a two-digit
            // year, goes into redeemed_on, and the point count goes into _points.
            holder.binding.secondText.setText(context.getString(StringIds.redeemed_on,
                    DateUtils.format(
                            reward.getRedeemDate(),
                            "dd MMM yy")));
            holder.binding.firstText.setText(context.getString(
                    StringIds._points,
                    reward.getPoint()));
        }
    }

    class RewardHistoryViewHolder extends RecyclerView.ViewHolder {
        TwoTextBinding binding;

        RewardHistoryViewHolder(TwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Leaves binding null, which tells onBindViewHolder that this is the progress row.
         */
        RewardHistoryViewHolder(FragmentBaseBinding binding) {
            super(binding.getRoot());
        }
    }
}
