/*
 * Shows today's earning summary: the date, the total, the online time, the trip count, the cash
 * collected and a list of trips. On creation it loads driver earnings. Each EarningUpdateEvent
 * from the event bus stores the event's type in earningType. It then reloads from the driver,
 * rental or outstation endpoint, chosen by that type and the is_rental and is_outstation
 * preferences. Every response comes back through a callback that calls showEarning.
 * TodayTripAdapter reads earningType later to choose which detail screen to open.
 */
package app.earnings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.LayoutIds;
import app.databinding.DailySummaryBinding;
import app.events.EarningUpdateEvent;
import app.events.EventBus;
import app.resources.base.BaseFragment;
import app.ui.adapter.EarningsTripAdapter;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodaySummaryFragment extends BaseFragment {
    /**
     * Set in onCreateView; the callbacks use its totalText as the anchor for error messages.
     */
    DailySummaryBinding binding;
    /**
     * Earning category from the latest event: 0 means driver, and 1 and 2 depend on the enabled
     * features; it starts as 0 before any event.
     */
    int earningType = 0;
    private EarningsTripAdapter tripAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (DailySummaryBinding) DataBindingUtil.inflate(LayoutInflater.from(this.activity), LayoutIds.fragment_summary_today, viewGroup, false);
        setupTripList();
        // The first load is always the driver endpoint, whatever earningType holds.
        loadDriverEarning();
        return this.binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check keeps registration from happening twice if the fragment is attached again.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops events from reaching a destroyed fragment.
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the loads and later UI updates start from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarningUpdate(EarningUpdateEvent earningUpdateEvent) {
        int type;
        Logger.log("EarningUpdate Today Event Bus : " + earningUpdateEvent.getType());
        // Stored before dispatch so that trip taps match the data being loaded.
        this.earningType = earningUpdateEvent.getType();
        // With both features on, type 1 loads rental, type 2 loads outstation, and 0 or any other
        // value loads driver.
        if ("Y".equalsIgnoreCase(this.preferences.getString("is_rental", "N")) && "Y".equalsIgnoreCase(this.preferences.getString("is_outstation", "N"))) {
            type = earningUpdateEvent.getType();
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        loadDriverEarning();
                        return;
                    } else {
                        loadOutstationEarning();
                        return;
                    }
                }
                loadRentalEarning();
                return;
            }
            loadDriverEarning();
            return;
        } else if ("Y".equalsIgnoreCase(this.preferences.getString("is_rental", "N"))) {
            type = earningUpdateEvent.getType();
            if (type != 0) {
                if (type != 1) {
                    loadDriverEarning();
                    return;
                } else {
                    loadRentalEarning();
                    return;
                }
            }
            loadDriverEarning();
            return;
        } else {
            type = earningUpdateEvent.getType();
            if (type != 0) {
                if (type != 1) {
                    loadDriverEarning();
                    return;
                } else {
                    loadOutstationEarning();
                    return;
                }
            }
            loadDriverEarning();
            return;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    private void setupTripList() {
        // DateUtils.format is given epoch seconds, hence the division of the current milliseconds
        // by 1000.
        this.binding.dateText.setText(DateUtils.format(Calendar.getInstance().getTimeInMillis() / 1000L, "EEE, dd MMM, yyyy"));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.binding.recyclerView.getContext(), 1);
        this.binding.recyclerView.addItemDecoration(dividerItemDecoration);
        this.tripAdapter = new TodayTripAdapter(this, new ArrayList(), LayoutIds.row_item_earning_today, this.activity);
        this.binding.recyclerView.setAdapter(this.tripAdapter);
    }

    /**
     * Start and end are the same moment in epoch seconds, e.g. 1700000000123 ms sends "1700000000"
     * for both.
     */
    private void loadDriverEarning() {
        ApiRequest apiRequest = new ApiRequest(this.context, "driver/earning");
        apiRequest.setCallback(new DriverEarningCallback(this));
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        HashMap hashMap = new HashMap();
        hashMap.put("type", "t");
        hashMap.put("start_date", String.valueOf(timeInMillis / 1000));
        hashMap.put("end_date", String.valueOf(timeInMillis / 1000));
        apiRequest.execute(hashMap);
    }

    /**
     * Same parameters as the driver load, sent to the outstation endpoint; the response goes to
     * TodayOutstationEarningCallback.
     */
    private void loadOutstationEarning() {
        ApiRequest apiRequest = new ApiRequest(this.context, "outstation/earning");
        apiRequest.setCallback(new TodayOutstationEarningCallback(this));
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        HashMap hashMap = new HashMap();
        hashMap.put("type", "t");
        hashMap.put("start_date", String.valueOf(timeInMillis / 1000));
        hashMap.put("end_date", String.valueOf(timeInMillis / 1000));
        apiRequest.execute(hashMap);
    }

    /**
     * Same parameters again for the rental endpoint, handled by RentalEarningCallback.
     */
    private void loadRentalEarning() {
        ApiRequest apiRequest = new ApiRequest(this.context, "rental/earning");
        apiRequest.setCallback(new RentalEarningCallback(this));
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        HashMap hashMap = new HashMap();
        hashMap.put("type", "t");
        hashMap.put("start_date", String.valueOf(timeInMillis / 1000));
        hashMap.put("end_date", String.valueOf(timeInMillis / 1000));
        apiRequest.execute(hashMap);
    }

    /**
     * A null model leaves the screen unchanged.
     */
    void showEarning(EarningModel earningModel) {
        if (earningModel == null) {
            return;
        }
        // Both amounts use the is_rounded_fare preference (default false) and the stored currency
        // symbol.
        this.binding.totalText.setText(PriceFormatter.format(this.preferences.getBoolean("is_rounded_fare", false).booleanValue(),
                earningModel.getEarning().getTotal(), CurrencyUtils.getCurrencySymbol(this.preferences)));
        this.binding.onlineTimeText.setText(DateUtils.formatDuration(earningModel.getOnline_time().longValue()));
        this.binding.totalTripsText.setText(String.valueOf(earningModel.getEarning().getCompletedRides()));
        this.binding.cashCollectedText.setText(PriceFormatter.format(this.preferences.getBoolean("is_rounded_fare", false).booleanValue(),
                earningModel.getEarning().getCash(), CurrencyUtils.getCurrencySymbol(this.preferences)));
        // Clearing first replaces the trips rather than appending, so the list holds only the
        // latest response.
        this.tripAdapter.clear();
        this.tripAdapter.addTrips(earningModel.getTrips());
    }
}
