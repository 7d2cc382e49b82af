/*
 * Lists reviews with an optional comment, a whole-number rating and a date, using a fixed row
 * layout. A null list from the caller is replaced by an empty one, so getItemCount and binding
 * need no null checks. There is a single view type, and every row is a ReviewViewHolder.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.databinding.RatingItemBaseBinding;

import com.telteren.bookingnormal.ui.models.Reviews;
import com.telteren.core.utils.DateUtils;

import java.util.ArrayList;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Reviews> reviews;

    public ReviewsAdapter(ArrayList<Reviews> reviews) {
        if (reviews != null)
            this.reviews = reviews;
        else
            this.reviews = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    /**
     * Every holder comes from onCreateViewHolder as a ReviewViewHolder, so the cast in the next
     * line holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReviewViewHolder) holder).bind(reviews.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RatingItemBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                LayoutIds.row_ratings,
                parent,
                false);
        return new ReviewViewHolder(binding);
    }

    private class ReviewViewHolder extends RecyclerView.ViewHolder {
        RatingItemBaseBinding binding;

        ReviewViewHolder(RatingItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Reviews review) {
            // An empty or null review hides the comment with GONE; the other branch sets VISIBLE
            // again because a recycled holder may have been hidden by an earlier row.
            if (TextUtils.isEmpty(review.getReview())) {
                binding.commentText.setVisibility(View.GONE);
            } else {
                binding.commentText.setVisibility(View.VISIBLE);
                binding.commentText.setText(
                        TextUtils.isEmpty(review.getReview()) ?
                                "" : review.getReview()
                );
            }
            // intValue drops the fraction, so a rate of 4.7 shows as 4.
            binding.ratingText.setText(String.valueOf(review.getRate().intValue()));
            // An exception from DateUtils is printed and not rethrown, so the rest of the row
            // still shows and dateTimeText keeps whatever it held before. The pattern uses 24-hour
            // time.
            try {
                binding.dateTimeText.setText(DateUtils.format(
                        review.getDate(),
                        "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
