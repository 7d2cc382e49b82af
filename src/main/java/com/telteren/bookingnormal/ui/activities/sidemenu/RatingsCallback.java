/*
 * Fills RatingsActivity's screen from the ratings response. Success parses the body with Gson into
 * a RatingsAPIModel and sets a new RatingsAdapter over its reviews on the recycler view. It writes
 * total trips, rated trips and rating as text. It then derives two figures from those strings: the
 * share of trips reviewed, shown as a percentage on the circular progress, and the rating shown on
 * the rating bar. Failure hides progress and shows the server's message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;

import app.LayoutIds;
import app.StringIds;
import app.ui.adapter.RatingsAdapter;

import com.telteren.bookingnormal.ui.models.RatingsAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

class RatingsCallback implements ResponseCallback {
    final RatingsActivity activity;

    RatingsCallback(RatingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress(activity.getString(StringIds.please_wait));
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
        RatingsAPIModel ratingsAPIModel = gson.fromJson(jsonObject.toString(), RatingsAPIModel.class);
        List<RatingsAPIModel.Review> reviews = ratingsAPIModel.getReviews();
        RatingsAdapter adapter = new RatingsAdapter(reviews, LayoutIds.raw_ratings_tabs);
        activity.binding.recyclerView.setAdapter(adapter);
        // The raw strings are shown as they arrive; the numeric widgets below use separately
        // parsed floats.
        activity.binding.totalTripsText.setText(ratingsAPIModel.getMyrating().getTotal_trips());
        activity.binding.ratedTripsText.setText(ratingsAPIModel.getMyrating().getTotalReviews());
        float total_trips;
        float total_reviews;

        // Null or empty counts become 0 instead of being parsed, because Float.parseFloat throws
        // on empty text.
        if (TextUtils.isEmpty(ratingsAPIModel.getMyrating().getTotal_trips())) {
            total_trips = 0;
        } else {
            total_trips = Float.parseFloat(ratingsAPIModel.getMyrating().getTotal_trips());
        }

        if (TextUtils.isEmpty(ratingsAPIModel.getMyrating().getTotalReviews())) {
            total_reviews = 0;
        } else {
            total_reviews = Float.parseFloat(ratingsAPIModel.getMyrating().getTotalReviews());
        }

        // With zero trips the percentage is skipped to avoid dividing by zero, and the circle
        // keeps whatever value it had. For example, 40 trips and 30 reviews gives 30 / 40 * 100 =
        // 75.
        if (total_trips > 0) {
            activity.binding.circleProgress.setValue((total_reviews / (total_trips)) * 100);
        }

        activity.binding.ratingsText.setText(ratingsAPIModel.getMyrating().getRatings());
        float total_ratings;

        // The same empty-to-zero rule applies here, so an empty rating sets the bar to 0.
        if (TextUtils.isEmpty(ratingsAPIModel.getMyrating().getRatings())) {
            total_ratings = 0;
        } else {
            total_ratings = Float.parseFloat(ratingsAPIModel.getMyrating().getRatings());
        }
        activity.binding.ratingBar.setRating(total_ratings);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
