/*
 * Builds an empty list and its empty-state line each time the view is made, then sends one request
 * for the ongoing incentives. OngoingIncentivesCallback parses the answer and calls
 * showIncentives, which replaces the rows, hands the model's user to the adapter and shows the
 * empty line only when no rows remain. The callback reads binding directly, so the request goes
 * out only after the view is inflated and the adapter is attached.
 */
package app.booking.driver.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telteren.bookingnormal.ui.models.IncentivesOnGoingModelAPI;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

import app.LayoutIds;
import app.StringIds;
import app.databinding.RecyclerErrorBinding2;
import app.resources.base.BaseFragment;

/**
 * The incentives running now (driver/ongoingincentives), each with its targets and how far the
 * driver has come (trips, online hours, rating); the first tab of the incentives screen.
 */
public class OngoingIncentivesFragment extends BaseFragment {

    RecyclerErrorBinding2 binding;

    /**
     * A new, empty adapter is made with each view, so rows from an earlier view are not kept.
     */
    OngoingIncentiveListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_incentives_on_going, container, false);
        adapter = new OngoingIncentiveListAdapter(new ArrayList<>(), LayoutIds.raw_item_incentives_on_going, activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.errorText.setText(StringIds.no_incentives_added_yet);
        // Hidden until a load finishes, so it does not appear while the request is still running.
        binding.errorText.setVisibility(View.GONE);
        loadIncentives();
        return binding.getRoot();
    }

    private void loadIncentives() {
        ApiRequest request = new ApiRequest(activity, "driver/ongoingincentives");
        request.setCallback(new OngoingIncentivesCallback(this));
        request.execute(new HashMap<>());
    }

    /** Lists the loaded incentives; the error line says when there are none. */
    final void showIncentives(IncentivesOnGoingModelAPI model) {
        // Clearing first means a repeated answer replaces the rows instead of adding to them.
        adapter.clearIncentives();
        adapter.setUser(model.getUser());
        if (model.getIncentive() != null) {
            adapter.addIncentives(model.getIncentive());
        }
        // Example: a null incentive list clears the rows and adds none, so the count is 0 and the
        // line is shown.
        binding.errorText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
