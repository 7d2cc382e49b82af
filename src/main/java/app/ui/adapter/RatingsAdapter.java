/*
 * Lists reviews, each row with an optional comment and a star rating, using a caller-given layout
 * that must inflate to RatingItemBinding2. The list is held by reference and is never changed
 * here. Rows are bound by position, with a guard for a null list or an index outside it, and a
 * null list counts as zero items.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RatingItemBinding2;

import com.telteren.bookingnormal.ui.models.RatingsAPIModel;

import java.util.List;

public class RatingsAdapter extends RecyclerView.Adapter<RatingsAdapter.RatingViewHolder> {
    private List<RatingsAPIModel.Review> ratings;
    private int layoutId;

    public RatingsAdapter(List<RatingsAPIModel.Review> ratings,
                          int layoutId) {
        this.ratings = ratings;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int position) {
        if (ratings == null || position < 0 || position >= ratings.size()) return;
        holder.bind(ratings.get(position));
    }

    @Override
    public int getItemCount() {
        return ratings == null ? 0 : ratings.size();
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RatingItemBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                layoutId,
                parent,
                false);
        return new RatingViewHolder(binding);
    }

    class RatingViewHolder extends RecyclerView.ViewHolder {
        RatingItemBinding2 binding;

        RatingViewHolder(RatingItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RatingsAPIModel.Review review) {
            // An empty or null review hides the comment with GONE so it takes no space; the other
            // branch sets VISIBLE again because a recycled holder may have been hidden by an
            // earlier row.
            if (TextUtils.isEmpty(review.getReview())) {
                binding.commentText.setVisibility(View.GONE);
            } else {
                binding.commentText.setVisibility(View.VISIBLE);
                binding.commentText.setText(
                        TextUtils.isEmpty(review.getReview()) ?
                                "" : review.getReview()
                );
            }
            // The rate is set on every bind, so no rating carries over from a recycled row; it is
            // converted to float for the bar.
            binding.ratingBar.setRating(review.getRate().floatValue());
        }
    }
}
