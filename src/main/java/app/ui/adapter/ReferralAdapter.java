/*
 * Lists referral history: each row shows the referred user's name, phone number and photo, the
 * referral amount to two decimals and a short date. The list is held by reference and grows
 * through addReferrals. Row taps go through a ReferralClickListener, which reads the holder's
 * position at click time and hands the matching entry to the subclass's onReferralClicked. The
 * context from the constructor is used for the Glide requests made while binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.DrawableRes;
import app.LayoutIds;
import app.databinding.UserItemBinding;

import com.bumptech.glide.Glide;
import com.telteren.bookingnormal.ui.models.ReferralHistoryModel;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.ImageLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ReferralViewHolder> {
    /**
     * Package-private so ReferralClickListener can read the entry at the tapped position; a null
     * list counts as zero items.
     */
    ArrayList<ReferralHistoryModel> referrals;
    private Context context;

    protected ReferralAdapter(Context context,
                              ArrayList<ReferralHistoryModel> referrals) {
        this.context = context;
        this.referrals = referrals;
    }

    @Override
    public int getItemCount() {
        return referrals == null ? 0 : referrals.size();
    }

    public void addReferrals(List<ReferralHistoryModel> list) {
        // The old size is the first inserted position: with 8 referrals and 3 new ones, positions
        // 8 to 10 are notified. This needs a non-null list.
        int size = referrals.size();
        referrals.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    @Override
    public ReferralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is fixed here and must inflate to UserItemBinding.
        UserItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.raw_item_refer_history,
                parent,
                false);
        return new ReferralViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReferralViewHolder holder, int position) {
        if (referrals == null || position < 0 || position >= referrals.size()) return;
        holder.bind(referrals.get(position));
    }

    class ReferralViewHolder extends RecyclerView.ViewHolder {
        UserItemBinding binding;

        ReferralViewHolder(UserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One listener is made per holder, when it is created; because it reads the position
            // at click time, a recycled holder reports the row it now shows.
            binding.getRoot().setOnClickListener(new ReferralClickListener(this, ReferralAdapter.this));
        }

        public void bind(ReferralHistoryModel referral) {
            ReferralHistoryModel.UserDetail userDetail = referral.getUserDetail();
            // Each row starts from the placeholder photo, and without user details the name and
            // number are cleared, so a recycled holder shows nothing left over from an earlier row.
            Glide.with(context).clear(binding.userImage);
            binding.userImage.setImageResource(DrawableRes.ic_photo_placeholder);
            if (userDetail != null) {
                // MessageFormat joins the two parts with a space, and a null part is written as
                // the text null.
                binding.nameText.setText(MessageFormat.format("{0} {1}",
                        userDetail.getFirstName(),
                        userDetail.getLastName()));
                binding.mobileNumberText.setText(MessageFormat.format("{0} {1}",
                        userDetail.getDialCode(),
                        userDetail.getPhoneNo()));
                // The image is loaded into the same view that was cleared and given the
                // placeholder above.
                ImageLoader.loadImage(Glide.with(context), userDetail.getImage(), binding.userImage);
            } else {
                binding.nameText.setText("");
                binding.mobileNumberText.setText("");
            }
            binding.amountText.setText(
                    String.format(Locale.ENGLISH,
                            "%.2f",
                            referral.getReferralAmount()));
            // The pattern gives a two-digit day, short month name and two-digit year.
            binding.dateText.setText(DateUtils.format(
                    referral.getReferralDate(),
                    "dd MMM yy"));
        }
    }

    public abstract void onReferralClicked(ReferralHistoryModel referral);
}
