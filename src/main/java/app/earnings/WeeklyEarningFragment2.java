/*
 * Shows a driver's earnings for one week at a time. When the views are set up, an 8-entry list of
 * weeks is built, and weekIndex picks the entry shown. The two arrow buttons move that index and
 * reload. Each load posts the week's start and end, in epoch seconds, to one of three earning
 * endpoints. The endpoint depends on the earning type from the event bus and the rental and
 * outstation flags in preferences. showEarnings fills the totals and replaces the trip list.
 */
package app.earnings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.LayoutIds;
import app.ViewIds;
import app.databinding.WeeklySummaryBinding;
import app.events.EarningUpdateEvent;
import app.events.EventBus;
import app.ui.adapter.EarningsSummaryAdapter;
import app.resources.base.BaseFragment;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.bookingnormal.ui.models.WeekModel;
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

public class WeeklyEarningFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Earning type from the latest EarningUpdateEvent; it stays 0 until one arrives.
     */
    int earningType = 0;
    /**
     * Index into weeks of the week on screen; 0 is the first entry built, and higher values are
     * earlier weeks.
     */
    private int weekIndex = 0;
    private ArrayList<WeekModel> weeks;
    /**
     * Shared cursor for createWeek; each call moves it, so the week list depends on the order of
     * calls.
     */
    private Calendar calendar;

    WeeklySummaryBinding binding;

    private EarningsSummaryAdapter adapter;
    /**
     * Posts type "w" with the selected week's bounds to driver/earning, and
     * EarningListFirstCallback receives the reply. Needs weeks built by setupViews first.
     */
    private void loadDriverEarnings() {
        ApiRequest request = new ApiRequest(context, "driver/earning");
        request.setCallback(new EarningListFirstCallback(this));
        WeekModel week = weeks.get(weekIndex);

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "w");
        params.put("start_date", String.valueOf(week.getStartDate()));
        params.put("end_date", String.valueOf(week.getEndDate()));
        request.execute(params);
    }

    /**
     * Same request against outstation/earning, answered by EarningListThirdCallback.
     */
    private void loadOutstationEarnings() {
        ApiRequest request = new ApiRequest(context, "outstation/earning");
        request.setCallback(new EarningListThirdCallback(this));
        WeekModel week = weeks.get(weekIndex);

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "w");
        params.put("start_date", String.valueOf(week.getStartDate()));
        params.put("end_date", String.valueOf(week.getEndDate()));
        request.execute(params);
    }

    /**
     * Same request against rental/earning, answered by EarningListSecondCallback.
     */
    private void loadRentalEarnings() {
        ApiRequest request = new ApiRequest(context, "rental/earning");
        request.setCallback(new EarningListSecondCallback(this));
        WeekModel week = weeks.get(weekIndex);

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "w");
        params.put("start_date", String.valueOf(week.getStartDate()));
        params.put("end_date", String.valueOf(week.getEndDate()));
        request.execute(params);
    }

    private void setupViews() {
        // The calendar must exist before buildWeeks, because createWeek moves it.
        calendar = Calendar.getInstance();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.rvTrips.getContext(), DividerItemDecoration.VERTICAL);
        binding.rvTrips.addItemDecoration(dividerItemDecoration);
        adapter = new EarningTripAdapter(this,
                new ArrayList<>(), LayoutIds.row_item_earning_weekly, activity);
        binding.rvTrips.setAdapter(adapter);
        binding.ivWeekNext.setOnClickListener(this);
        binding.ivWeekPrev.setOnClickListener(this);
        // The screen starts at index 0, the newest week, so ivWeekNext has nowhere to go and is
        // hidden.
        binding.ivWeekNext.setVisibility(View.GONE);
        buildWeeks();
        binding.tvWeekTitle.setText(weeks.get(weekIndex).getWeekTitle());
    }

    // Index 0 is the upcoming week, the following entries go back one week each.
    private void buildWeeks() {
        weeks = new ArrayList<>();
        // The +7 step lands the shared calendar on next week's Monday, which becomes this entry's
        // end, so the range starts at this week's Monday.
        weeks.add(createWeek(7));

        // Seven more entries, each ending on the Monday seven days before the previous end, for
        // eight in all (indexes 0 to 7).
        for (int i = 0;i < 7;i++) {
            weeks.add(createWeek(-7));
        }
    }

    /**
     * Moves one step toward index 0 and reloads driver earnings. ivWeekNext, which calls this, is
     * hidden whenever the index is 0, so the index never drops below 0.
     */
    private void showPreviousWeek() {
        weekIndex --;
        binding.tvWeekTitle.setText(weeks.get(weekIndex).getWeekTitle());
        loadDriverEarnings();

        if (weekIndex == 0) {
            binding.ivWeekNext.setVisibility(View.GONE);
        } else {
            binding.ivWeekNext.setVisibility(View.VISIBLE);
        }

        // Re-evaluated here too, so ivWeekPrev, hidden at index 7, reappears after stepping back
        // from it.
        if (weekIndex == weeks.size() - 1) {
            binding.ivWeekPrev.setVisibility(View.GONE);
        } else {
            binding.ivWeekPrev.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves one step toward older weeks and reloads driver earnings. ivWeekPrev is hidden at the
     * last index, so the index cannot run past the end of weeks.
     */
    private void showNextWeek() {
        weekIndex ++;
        binding.tvWeekTitle.setText(weeks.get(weekIndex).getWeekTitle());
        loadDriverEarnings();

        if (weekIndex == weeks.size() - 1) {
            binding.ivWeekPrev.setVisibility(View.GONE);
        } else {
            binding.ivWeekPrev.setVisibility(View.VISIBLE);
        }

        // After any step away from 0, the newer-week arrow is shown again.
        if (weekIndex >= 1) {
            binding.ivWeekNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The isRegistered check keeps a repeated attach from registering the fragment twice;
        // onDestroy undoes the registration.
        if (!EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().register(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // ivWeekPrev raises weekIndex toward older weeks and ivWeekNext lowers it, because higher
        // indexes hold earlier weeks.
        if (viewId == ViewIds.ivWeekPrev) {
            showNextWeek();
        } else if (viewId == ViewIds.ivWeekNext) {
            showPreviousWeek();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_summary_weekly, container, false);

        setupViews();
        // The first load always asks for driver earnings of week 0, whatever the earning type.
        loadDriverEarnings();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {

        // Paired with the registration in onAttach, and guarded so a fragment that is not
        // registered is left alone.
        if (EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().unregister(this);

        super.onDestroy();
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so loads start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarningUpdate(EarningUpdateEvent event) {
        Logger.debug("EarningUpdate Weekly Event Bus : " + event.getType());
        earningType = event.getType();
        // With both rental and outstation enabled, type 1 loads rental and type 2 loads
        // outstation. With only rental enabled, type 1 loads rental. Otherwise type 1 loads
        // outstation, so both flags "N" with type 1 gives outstation earnings. Every other type, 0
        // included, loads driver earnings.
        if ("Y".equalsIgnoreCase(preferences.getString("is_rental", "N"))
                && "Y".equalsIgnoreCase(preferences.getString("is_outstation", "N"))) {
            switch (event.getType()){
                case 0:
                    loadDriverEarnings();
                    break;
                case 1:
                    loadRentalEarnings();
                    break;
                case 2:
                    loadOutstationEarnings();
                    break;
                default:
                    loadDriverEarnings();
                    break;
            }
        } else if ("Y".equalsIgnoreCase(preferences.getString("is_rental", "N"))) {
            switch (event.getType()){
                case 0:
                    loadDriverEarnings();
                    break;
                case 1:
                    loadRentalEarnings();
                    break;
                default:
                    loadDriverEarnings();
                    break;
            }
        } else {
            switch (event.getType()){
                case 0:
                    loadDriverEarnings();
                    break;
                case 1:
                    loadOutstationEarnings();
                    break;
                default:
                    loadDriverEarnings();
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Moves the shared calendar by weekNumber days, then snaps it to Monday 00:00:00.000 of the
     * week it landed in. That Monday is the week's end, and the start is seven days earlier; both
     * are returned in epoch seconds. Example: a call with 7 on Wednesday the 10th moves to
     * Wednesday the 17th and snaps to Monday the 15th. The start is then Monday the 8th, and the
     * title is "8 - 15" plus the month of the 15th.
     */
    private WeekModel createWeek(int weekNumber) {
        calendar.add(Calendar.DAY_OF_WEEK, weekNumber);
        // With Monday as the first day, snapping a Sunday goes back six days to its own Monday
        // rather than forward to the next one.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // HOUR 0 with AM sets midnight on the 12-hour fields.
        calendar.set(Calendar.AM_PM, Calendar.AM);

        String to = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        Calendar fromCal = Calendar.getInstance();
        fromCal.setTimeInMillis(calendar.getTimeInMillis());
        fromCal.add(Calendar.DAY_OF_WEEK, -7);
        String from = String.valueOf(fromCal.get(Calendar.DAY_OF_MONTH));

        // Only the end date's month is shown, so a week crossing months reads like "28 - 4"
        // followed by the later month.
        String weekTitle = from + " - " +
                to + " " + DateUtils.format(calendar.getTimeInMillis() / 1000L, "MMM");

        return new WeekModel(weekTitle, fromCal.getTimeInMillis()/1000, calendar.getTimeInMillis()/1000);
    }

    final void showEarnings(EarningModel earningModel) {
        // A null model leaves the current figures and trip list as they are.
        if (earningModel == null)
            return;

        // Amounts use the stored rounding flag (false when unset) and the currency read from
        // preferences.
        binding.tvTotalEarning.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), earningModel.getEarning().getTotal(), CurrencyUtils.getCurrency(preferences)));
        binding.tvCompletedRides.setText(String.valueOf(earningModel.getEarning().getCompletedRides()));
        binding.tvOnlineTime.setText(DateUtils.formatDuration(earningModel.getOnline_time()));
        binding.tvCashEarning.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), earningModel.getEarning().getCash(), CurrencyUtils.getCurrency(preferences)));

        // The trip list is replaced, not appended, so each week shows only its own trips.
        adapter.clear();
        adapter.addTrips(earningModel.getTrips());
    }



}
