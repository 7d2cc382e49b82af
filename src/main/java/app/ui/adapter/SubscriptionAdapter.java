/*
 * Lists subscription plans; each row shows title, description, price, ride and day limits and a
 * note, with a marker on plans whose checked flag is set. Selection is single-choice:
 * SubscriptionClickListener clears the flag at selectedPosition, sets it on the tapped plan,
 * records that position, redraws the list and passes the plan to the subclass's
 * onSubscriptionSelected. getSelectedId returns the id of the first checked plan.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ColorIds;
import app.StringIds;
import app.databinding.RelativeListBaseBinding;

import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {
    ArrayList<SubscriptionListAPIModel.Subscription> subscriptions;
    /**
     * Index of the plan treated as checked. It starts at 0, so the first tap clears the flag of
     * plan 0; the flags and this index agree only if the list arrives with no plan, or only plan
     * 0, checked.
     */
    int selectedPosition = 0;
    private AppCompatActivity activity;
    private int layoutId;
    private boolean isRoundedFare;
    private String currencySymbol;

    protected SubscriptionAdapter(ArrayList<SubscriptionListAPIModel.Subscription> subscriptions,
                                  int layoutId,
                                  AppCompatActivity activity) {
        this.subscriptions = subscriptions;
        this.layoutId = layoutId;
        this.activity = activity;
        // The rounding flag and currency symbol are read once here, so later preference changes
        // are not seen by this adapter.
        AppPrefs appPrefs = new AppPrefs(activity);
        isRoundedFare = appPrefs.getBoolean("is_rounded_fare", false);
        currencySymbol = CurrencyUtils.getCurrencySymbol(appPrefs);
    }

    @Override
    public int getItemCount() {
        return subscriptions == null ? 0 : subscriptions.size();
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeListBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                layoutId,
                parent,
                false);
        return new SubscriptionViewHolder(binding);
    }

    public void addSubscriptions(List<SubscriptionListAPIModel.Subscription> list) {
        // The old size is the first inserted position: with 3 plans and 2 new ones, positions 3
        // and 4 are notified. This needs a non-null list.
        int size = subscriptions.size();
        subscriptions.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }


    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {

        // A null list or an index outside it leaves the row as it was instead of throwing.
        if (subscriptions == null || position < 0 || position >= subscriptions.size()) return;

        holder.bind(subscriptions.get(position));
    }

    class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        RelativeListBaseBinding binding;

        SubscriptionViewHolder(RelativeListBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new SubscriptionClickListener(this,
                    SubscriptionAdapter.this));
        }

        public void bind(SubscriptionListAPIModel.Subscription subscription) {
            binding.relativeFirst.setBackgroundColor(
                    ContextCompat.getColor(activity, ColorIds.colorPrimary));
            binding.tvLabel7.setText(subscription.getSubscriptionTitle());
            binding.tvLabel1.setText(subscription.getSubscriptionDescription());
            // The price uses the rounding flag and currency symbol read in the constructor.
            binding.tvLabel5.setText(PriceFormatter.format(
                    isRoundedFare,
                    subscription.getPlanPrice(), currencySymbol));
            // INVISIBLE rather than GONE keeps the marker's space, so checked and unchecked rows
            // have the same layout.
            binding.tvLabel6.setVisibility(subscription.isChecked() ? View.VISIBLE : View.INVISIBLE);

            // A ride count of -1 shows the unlimited text. Otherwise the count and label are
            // joined by a space, and MessageFormat groups digits by locale, so 1200 shows as 1,200
            // in an English locale.
            if (subscription.getNumberOfRides() == -1) {
                binding.tvLabel4.setText(StringIds.unlimited_rides);
            } else {
                binding.tvLabel4.setText(MessageFormat.format("{0} {1}",
                        subscription.getNumberOfRides(),
                        activity.getString(StringIds.no_of_rides)));
            }

            // A duration of -1 shows the unlimited text; otherwise the day count is formatted like
            // the ride count above.
            if (subscription.getDurationInDays() == -1) {
                binding.tvLabel2.setText(StringIds.unlimited_days);
            } else {
                binding.tvLabel2.setText(MessageFormat.format("{0} {1}",
                        subscription.getDurationInDays(),
                        activity.getString(StringIds.no_of_days)));
            }

            if (subscription.getPriceType() == 1) {
                binding.tvLabel3.setText(activity.getString(StringIds.register_subscription_after_message));
            } else {
                binding.tvLabel3.setText(activity.getString(StringIds.register_subscription_after_message));
            }

            // Only when both rides and days are -1 is the note set above replaced by the before
            // message.
            if (subscription.getNumberOfRides() == -1 && subscription.getDurationInDays() == -1) {
                if (subscription.getPriceType() == 1) {
                    binding.tvLabel3.setText(activity.getString(StringIds.register_subscription_before_message));
                } else {
                    binding.tvLabel3.setText(activity.getString(StringIds.register_subscription_before_message));
                }
            }
        }
    }

    public abstract void onSubscriptionSelected(SubscriptionListAPIModel.Subscription visitor);

    /**
     * Returns the id of the first checked plan, or the string -1 when none is checked. This needs
     * a non-null list, unlike getItemCount.
     */
    public String getSelectedId() {
        for (SubscriptionListAPIModel.Subscription subscription : subscriptions
        ) {
            if (subscription.isChecked()) {
                return subscription.getId();
            }
        }
        return "-1";
    }
}
