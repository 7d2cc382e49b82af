/*
 * Lists wallet entries in a RecyclerView, inflating the row layout id the subclass passes in and
 * binding it through RideInfoBindingBase. The currency symbol and rounding flag are read once in
 * the constructor from AppPrefs. addWallets appends a page and clear removes everything, each
 * telling the RecyclerView what changed. Each holder makes its whole row a tap target with a
 * WalletClickListener, which reads the entry from this adapter's list at tap time and hands it to
 * onWalletSelected.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.StringIds;
import app.databinding.RideInfoBindingBase;

import com.telteren.bookingnormal.ui.models.WalletActivityModel;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter of the wallet history: one row per wallet entry with its description, amount,
 * status and date. Subclasses decide what a tap on an entry does through onWalletSelected.
 */
public abstract class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {
    /**
     * This field is package-visible so WalletClickListener can read the tapped entry. It is the
     * caller's list, changed in place by addWallets and clear.
     */
    ArrayList<WalletActivityModel.Wallet> wallets;
    /**
     * This is the layout inflated for every row. Its binding must be a RideInfoBindingBase, the
     * type onCreateViewHolder assigns it to.
     */
    private final int layoutId;
    private final String currencySymbol;
    private final boolean roundFare;

    protected WalletAdapter(ArrayList<WalletActivityModel.Wallet> wallets, int layoutId, Activity activity) {
        this.wallets = wallets;
        this.layoutId = layoutId;
        AppPrefs prefs = new AppPrefs(activity);
        currencySymbol = CurrencyUtils.getCurrencySymbol(prefs);
        roundFare = prefs.getBoolean("is_rounded_fare", false);
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    /**
     * Appends one page of entries after the shown ones.
     */
    public void addWallets(List<WalletActivityModel.Wallet> list) {
        // Appended rows start at the old size. For example, with 10 entries shown and a page of
        // 10, rows 10 to 19 are announced as inserted.
        int size = wallets.size();
        wallets.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    public void clear() {
        wallets.clear();
        notifyDataSetChanged();
    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RideInfoBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false);
        return new WalletViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, int position) {
        WalletActivityModel.Wallet wallet = wallets.get(position);
        holder.binding.tvTitle.setText(wallet.getDescription());
        holder.binding.tvPrice.setText(PriceFormatter.format(roundFare, wallet.getAmount(), currencySymbol));
        // The server sends the status as a letter: S went through, P is pending, F failed.
        String status = wallet.getStatus();
        // Any status other than the three letters is shown exactly as sent.
        if ("S".equals(status)) {
            holder.binding.tvSubtitle.setText(StringIds.successful);
        } else if ("P".equals(status)) {
            holder.binding.tvSubtitle.setText(StringIds.pending);
        } else if ("F".equals(status)) {
            holder.binding.tvSubtitle.setText(StringIds.payment_failed);
        } else {
            holder.binding.tvSubtitle.setText(status);
        }
        // The date line is set only for entries that have a top-up date.
        if (wallet.getTopupDate() != null) {
            holder.binding.tvDescription.setText(DateUtils.format(wallet.getTopupDate(), "dd MMM yyyy, h:mm aa"));
        }
    }

    /**
     * WalletClickListener calls this with the entry of the tapped row.
     */
    public abstract void onWalletSelected(WalletActivityModel.Wallet wallet);

    class WalletViewHolder extends RecyclerView.ViewHolder {
        RideInfoBindingBase binding;

        WalletViewHolder(RideInfoBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The tap target is the whole row, not a button inside it.
            binding.getRoot().setOnClickListener(new WalletClickListener(this, WalletAdapter.this));
        }
    }
}
