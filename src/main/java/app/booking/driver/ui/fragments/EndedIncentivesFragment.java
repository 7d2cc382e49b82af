/*
 * Builds an empty list and its empty-state line each time the view is made, then sends one request
 * for the ended incentives. EndedIncentivesCallback parses the answer and calls showIncentives,
 * which adds the rows and shows the empty line only when the list is still empty. The callback
 * reads binding directly, which is why the request goes out only after the view is inflated and
 * the adapter is attached.
 */
package app.booking.driver.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telteren.bookingnormal.ui.models.IncentivesEndedAPIModel;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

import app.LayoutIds;
import app.StringIds;
import app.databinding.RecyclerBaseBinding2;
import app.resources.base.BaseFragment;

/**
 * The incentives that have ended (driver/endedincentives), each marked achieved or missed with
 * the driver's trips, online hours and rating against its targets; the second tab of the
 * incentives screen.
 */
public class EndedIncentivesFragment extends BaseFragment {

    /** fragment_incentives_ended's binding; titleText is the layout's tvError line. */
    RecyclerBaseBinding2 binding;

    /**
     * A new, empty adapter is made with each view, so rows from an earlier view are not kept.
     */
    EndedIncentiveListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_incentives_ended, container, false);
        adapter = new EndedIncentiveListAdapter(new ArrayList<>(), LayoutIds.raw_item_incentives_ended, activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.titleText.setText(StringIds.no_incentives_completed_yet);
        // Hidden until a load finishes, so it does not appear while the request is still running.
        binding.titleText.setVisibility(View.GONE);
        loadIncentives();
        return binding.getRoot();
    }

    private void loadIncentives() {
        ApiRequest request = new ApiRequest(activity, "driver/endedincentives");
        request.setCallback(new EndedIncentivesCallback(this));
        request.execute(new HashMap<>());
    }

    /** Lists the loaded incentives; the error line says when there are none. */
    final void showIncentives(IncentivesEndedAPIModel model) {
        if (model.getIncentive() != null) {
            adapter.addIncentives(model.getIncentive());
        }
        // Example: a null or empty incentive list with no rows before it leaves the count at 0,
        // and the line is shown.
        binding.titleText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
