/*
 * Shows subscription plans as a single-choice list and reports the picked plan to the subclass.
 * Rows are inflated from a layout id the caller gives. The holder's bind fills in the title,
 * description, price, ride and day limits and a commission message. SubscriptionClickListener2
 * moves the checked flag in the shared subscriptions list and calls onSubscriptionSelected;
 * getSelectedId reads the same flags back.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ColorIds;
import app.StringIds;
import app.databinding.RelativeListBaseBinding;

import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;
import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel.Subscription;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class SubscriptionAdapter2 extends RecyclerView.Adapter<SubscriptionAdapter2.SubscriptionViewHolder> {
    ArrayList<SubscriptionListAPIModel.Subscription> subscriptions;
    /**
     * The layout must inflate to a RelativeListBaseBinding, or assigning the inflate result fails
     * at run time.
     */
    private int layoutId;
    private AppCompatActivity activity;
    /**
     * Index the next tap unchecks; with the default of 0 the list needs at least one plan before a
     * tap.
     */
    int selectedIndex = 0;
    private String currencySymbol;
    private boolean isRoundedFare;

    protected SubscriptionAdapter2(ArrayList<SubscriptionListAPIModel.Subscription> subscriptions, int layoutId, AppCompatActivity activity) {
        this.subscriptions = subscriptions;
        this.layoutId = layoutId;
        this.activity = activity;

        // Rounding and the currency symbol are read once, so later preference changes appear only
        // in a new adapter.
        AppPrefs appPrefs = new AppPrefs(this.activity);
        this.isRoundedFare = appPrefs.getBoolean("is_rounded_fare", false);
        this.currencySymbol = CurrencyUtils.getCurrencySymbol(appPrefs);
    }

    public int getItemCount() {
        return subscriptions == null ? 0 : subscriptions.size();
    }

    class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        RelativeListBaseBinding binding;

        SubscriptionViewHolder(RelativeListBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new SubscriptionClickListener2(this, SubscriptionAdapter2.this));
        }

        public void bind(Subscription subscription) {
            this.binding.relativeFirst.setBackgroundColor(ContextCompat.getColor(activity, ColorIds.colorPrimary));
            this.binding.tvLabel7.setText(subscription.getSubscriptionTitle());
            this.binding.tvLabel1.setText(subscription.getSubscriptionDescription());
            this.binding.tvLabel5.setText(PriceFormatter.format(isRoundedFare,
                    subscription.getPlanPrice(), currencySymbol));
            // INVISIBLE rather than GONE keeps the tick's space, so checked and unchecked rows
            // keep the same layout.
            this.binding.tvLabel6.setVisibility(subscription.isChecked() ? View.VISIBLE : View.INVISIBLE);
            // -1 means no limit
            if(subscription.getNumberOfRides().intValue() == -1) {
                // setText with a resource id looks the text up in the view's resources.
                this.binding.tvLabel4.setText(StringIds.unlimited_rides);
            }
            else {
                // MessageFormat formats a number with the locale's grouping, so 1000 rides shows
                // as 1,000 in an English locale.
                this.binding.tvLabel4.setText(MessageFormat.format("{0} {1}", subscription.getNumberOfRides(), activity.getString(StringIds.no_of_rides)));
            }
            if(subscription.getDurationInDays().intValue() == -1) {
                this.binding.tvLabel2.setText(StringIds.unlimited_days);
            }
            else {
                this.binding.tvLabel2.setText(MessageFormat.format("{0} {1}", subscription.getDurationInDays(), activity.getString(StringIds.no_of_days)));
            }
            // Price type 1 is a percentage commission, otherwise a fixed amount
            if(subscription.getPriceType().intValue() == 1) {
                // A commission of 10 reads as 10% here and, in the else branch, as the currency
                // symbol followed by 10.
                this.binding.tvLabel3.setText(activity.getString(StringIds.subscription_extra_message, subscription.getCommission() + "%"));
            }
            else {
                this.binding.tvLabel3.setText(activity.getString(StringIds.subscription_extra_message, currencySymbol + subscription.getCommission()));
            }

            // A plan with no limit on rides or days replaces the message just set with
            // subscription_extra_message_before, keeping the same percent or currency form.
            if(subscription.getNumberOfRides().intValue() == -1 && subscription.getDurationInDays().intValue() == -1) {
                if(subscription.getPriceType().intValue() == 1) {
                    this.binding.tvLabel3.setText(activity.getString(StringIds.subscription_extra_message_before, subscription.getCommission() + "%"));
                }
                else {
                    this.binding.tvLabel3.setText(activity.getString(StringIds.subscription_extra_message_before, currencySymbol + subscription.getCommission()));
                }
            }
        }
    }

    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RelativeListBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.layoutId, parent, false);
        return new SubscriptionViewHolder(binding);
    }

    /**
     * Needs a non-null list; new plans are appended, and the insert starts at the old size.
     */
    public void addSubscriptions(List<Subscription> models) {
        int end = this.subscriptions.size();
        this.subscriptions.addAll(models);
        notifyItemRangeInserted(end, models.size());
    }

    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        // The bounds check makes a stale position draw nothing instead of throwing.
        if (this.subscriptions != null && position >= 0 && position < this.subscriptions.size()) {
            holder.bind(subscriptions.get(position));
        }
    }

    public abstract void onSubscriptionSelected(Subscription subscription);

    /**
     * Returns the id of the first checked plan, or the string -1 when none is checked.
     */
    public String getSelectedId() {
        for (SubscriptionListAPIModel.Subscription subscription : this.subscriptions) {
            if (subscription.isChecked()) {
                return subscription.getId();
            }
        }
        return "-1";
    }
}
