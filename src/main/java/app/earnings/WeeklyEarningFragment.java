/*
 * Shows a driver's earnings one week at a time. It offers a header to step between eight weeks, a
 * bar chart of per-day amounts, and a summary of totals, cash, card and fare parts. onCreateView
 * builds the week ranges and sets up the chart, and unless the driver is a rental one it requests
 * the current week. Requests go to the driver, rental or outstation earning endpoint with type "w"
 * for a week or "t" for one day; each request hands this fragment to a callback object that calls
 * back into methods such as bindEarningSummary. earningType is set by EarningUpdateEvent through
 * the event bus registered in onAttach; it chooses the endpoint for later week steps and chart
 * taps, while showingWeek decides which trip list the right column opens.
 */
package app.earnings;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.resources.base.BaseFragment;
import app.taxi.driver.ColorIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.EarningsBaseBinding;
import app.events.EarningUpdateEvent;
import app.events.EventBus;
import app.taxi.driver.layout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripsListDayWiseActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripsListWeekWiseActivity;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.bookingnormal.ui.models.WeekModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;
import com.telteren.core.utils.FontManager;
import com.telteren.core.utils.Logger;
import com.telteren.core.widget.XYMarkerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeeklyEarningFragment extends BaseFragment implements OnChartValueSelectedListener, View.OnClickListener {
    EarningsBaseBinding binding;
    private Calendar calendar;
    private BarChart chart;
    /**
     * Index 0 is Monday through 6 for Sunday, the same indices groupByDay uses as keys and
     * drawChart uses as bar x values.
     */
    static final String[] DAY_LABELS = new String[]{"M", "T", "W", "T", "F", "S", "S"};
    /**
     * Built once by buildWeeks. Index 0 is the current Monday-to-Monday week and indices 1 to 7
     * are the seven weeks before it, newest first.
     */
    private ArrayList<WeekModel> weeks;
    /**
     * Position in weeks, where 0 is the current week and larger values are older weeks; it is kept
     * in range only by hiding the navigation buttons at each end.
     */
    private int weekIndex = 0;
    /**
     * True after a week request and false after a day request; onClick uses it to open either the
     * week-wise or the day-wise trip list.
     */
    private boolean showingWeek;
    /**
     * Source of the earnings. 0 is the driver's own; 1 means rental when is_rental is "Y" and
     * outstation otherwise; 2 means outstation only when both the rental and outstation flags are
     * "Y". Any other case falls back to the driver's earnings.
     */
    private int earningType = 0;
    /**
     * The last parsed response, assigned by OutstationEarningCallback before it binds the summary;
     * it stays null until such a response arrives.
     */
    EarningModel earningModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout.fragment_earnings_weekly, container, false);
        // Must run before loadDriverWeek, which reads weeks.get(weekIndex) from the list this call
        // builds.
        setupWeekHeader();
        setupChart();
        // Only non-rental drivers get the first week loaded here; with is_rental "Y" nothing is
        // requested until onEarningUpdate, reload or a week step.
        if ("N".equalsIgnoreCase(preferences.getString("is_rental", "N"))) {
            loadDriverWeek();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadDriverWeek() {
        // Set before the request so that the right column opens the week-wise list for this range.
        showingWeek = true;
        ApiRequest request = new ApiRequest(activity, "driver/earning");
        request.setCallback(new DriverWeekEarningCallback(this));
        WeekModel week = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        // Week query: the bounds are the Monday-to-Monday pair from weeks, both in seconds.
        params.put("type", "w");
        params.put("start_date", String.valueOf(week.getStartDate()));
        params.put("end_date", String.valueOf(week.getEndDate()));
        request.execute(params);
    }

    private void setupWeekHeader() {
        // This one calendar is shared and moved by every buildWeek call, so it must start at the
        // current time before buildWeeks runs.
        calendar = Calendar.getInstance();
        buildWeeks();
        binding.weekText.setText(weeks.get(weekIndex).getWeekTitle());
        binding.previousWeekButton.setOnClickListener(this);
        binding.nextWeekButton.setOnClickListener(this);
        // The header starts on the newest week, so there is no newer week to move to.
        binding.nextWeekButton.setVisibility(View.GONE);
        binding.rightColumn.setOnClickListener(this);
        // The surge row of the fare breakdown is made visible only when surge pricing is enabled;
        // otherwise it keeps its layout visibility.
        if (preferences.getBoolean("surge_price_enable", false)) {
            binding.fareBreakdown.surgeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void buildWeeks() {
        weeks = new ArrayList<>();
        // The +7 step first lands the calendar on next week's Monday, which becomes the end of
        // week 0. Each -7 step after that moves the end back one week, adding seven older weeks
        // for eight in all.
        weeks.add(buildWeek(7));
        for (int i = 0; i < 7; i++) {
            weeks.add(buildWeek(-7));
        }
    }

    /**
     * Moves the shared calendar by offset days, snaps it to Monday 00:00 of that week and uses it
     * as the end of the range; the start is the Monday seven days earlier. Example: called with 7
     * on Wednesday the 10th, the calendar goes to Wednesday the 17th and then to Monday the 15th.
     * The week therefore runs from the 8th to the 15th and is titled "8 - 15" plus the month of
     * the 15th.
     */
    private WeekModel buildWeek(int offset) {
        calendar.add(Calendar.DAY_OF_WEEK, offset);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the first day of the week, this picks the Monday of the week holding the
        // date, so a Sunday moves back six days rather than forward one.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // HOUR is the 12-hour field, so together with AM_PM set to AM below, this gives midnight.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        String endDate = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(calendar.getTimeInMillis());
        c2.add(Calendar.DAY_OF_WEEK, -7);
        // Month and year come from the end Monday, so a range crossing a month boundary is titled
        // with the later month.
        String monthTitle = DateUtils.format(calendar.getTimeInMillis() / 1000L, "MMM, yyyy");
        String weekTitle = c2.get(Calendar.DAY_OF_MONTH) + " - " + endDate + " " + monthTitle;
        // Start and end are stored in seconds; onValueSelected multiplies the start by 1000 to get
        // milliseconds back.
        return new WeekModel(weekTitle, c2.getTimeInMillis() / 1000, calendar.getTimeInMillis() / 1000);
    }

    private void loadSelectedWeek() {
        // Routes a week change to the endpoint that matches earningType; for example, type 2 for a
        // rental driver without the outstation flag falls through to the driver week.
        boolean rental = "Y".equalsIgnoreCase(preferences.getString("is_rental", "N"));
        boolean outstation = "Y".equalsIgnoreCase(preferences.getString("is_outstation", "N"));
        if (earningType == 1 && rental) {
            loadRentalWeek();
        } else if ((earningType == 1 && !rental) || (earningType == 2 && rental && outstation)) {
            loadOutstationWeek();
        } else {
            loadDriverWeek();
        }
    }

    private void showPreviousWeek() {
        // Moves to a newer week by lowering the index, loads it, and then refreshes both buttons:
        // next is hidden at the current week and previous at the oldest.
        weekIndex--;
        binding.weekText.setText(weeks.get(weekIndex).getWeekTitle());
        loadSelectedWeek();
        if (weekIndex == 0) {
            binding.nextWeekButton.setVisibility(View.GONE);
        } else {
            binding.nextWeekButton.setVisibility(View.VISIBLE);
        }
        if (weekIndex == weeks.size() - 1) {
            binding.previousWeekButton.setVisibility(View.GONE);
        } else {
            binding.previousWeekButton.setVisibility(View.VISIBLE);
        }
    }

    private void showNextWeek() {
        // Moves toward older weeks; hiding the previous button at the last index keeps this in range.
        weekIndex++;
        binding.weekText.setText(weeks.get(weekIndex).getWeekTitle());
        loadSelectedWeek();
        if (weekIndex == weeks.size() - 1) {
            binding.previousWeekButton.setVisibility(View.GONE);
        } else {
            binding.previousWeekButton.setVisibility(View.VISIBLE);
        }
        // After an increment the index is at least 1, so a newer week always exists and the next
        // button is shown.
        if (weekIndex >= 1) {
            binding.nextWeekButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes every summary field from one model, formatting each amount with the rounded-fare
     * preference and the stored currency symbol.
     */
    void bindEarningSummary(EarningModel model) {
        // A null model leaves the previous figures on screen.
        if (model == null) {
            return;
        }
        // Total
        binding.totalText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                model.getEarning().getTotal(), CurrencyUtils.getCurrencySymbol(preferences)));
        // Cash
        binding.earningsReceivedPayment.cashText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                model.getEarning().getCash(), CurrencyUtils.getCurrencySymbol(preferences)));
        // Card
        binding.earningsReceivedPayment.cardText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                model.getEarning().getBankDeposit(), CurrencyUtils.getCurrencySymbol(preferences)));
        // Total Fare
        binding.fareBreakdown.totalText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                model.getEarning().getTotal(), CurrencyUtils.getCurrencySymbol(preferences)));
        // Surge
        binding.fareBreakdown.surgeText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                model.getEarning().getSurge(), CurrencyUtils.getCurrencySymbol(preferences)));
        // Fee
        binding.fareBreakdown.feeText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                model.getEarning().getFee(), CurrencyUtils.getCurrencySymbol(preferences)));
        // Tax
        binding.fareBreakdown.taxText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                model.getEarning().getTax(), CurrencyUtils.getCurrencySymbol(preferences)));
        // Tolls
        binding.fareBreakdown.tollsText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                model.getEarning().getTolls(), CurrencyUtils.getCurrencySymbol(preferences)));
        // Discount
        double _discount =
                model.getEarning().getDiscount()
                + model.getEarning().getAdditionalDiscount();
        // The discount shown is the normal discount plus the additional discount.
        binding.fareBreakdown.discountText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                _discount, CurrencyUtils.getCurrencySymbol(preferences)));
        // Total Fare = total + Discount - (tax + tolls + fee)
        double _totalFare =
                model.getEarning().getTotal() + _discount
                        - (model.getEarning().getTax()
                        + model.getEarning().getTolls()
                        + model.getEarning().getFee());
        // Example: total 120, discount 10, tax 8, tolls 2 and fee 5 give 120 + 10 - 15 = 115.
        binding.totalFareText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                _totalFare, CurrencyUtils.getCurrencySymbol(preferences)));
        // Total Online Time
        binding.onlineTimeText.setText(
                DateUtils.formatDuration(model.getOnline_time()));
        // Total Trips
        binding.totalTripsText.setText(
                String.valueOf(model.getEarning().getCompletedRides()));
        // Total cash collected
        binding.totalCashCollectedText.setText(PriceFormatter.format(
                preferences.getBoolean("is_rounded_fare", false),
                model.getEarning().getCash(), CurrencyUtils.getCurrencySymbol(preferences)));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // A tap on ivWeekPrev raises weekIndex to an older week, while ivWeekNext lowers it to a
        // newer one.
        if (viewId == ViewIds.ivWeekPrev) {
            showNextWeek();
        } else if (viewId == ViewIds.ivWeekNext) {
            showPreviousWeek();
        } else if (viewId == ViewIds.linRight) {
            // Week mode passes the whole selected range. Day mode needs the last response and
            // takes the day from its first trip's request time, so that response must hold at
            // least one trip.
            if (showingWeek) {
                TripsListWeekWiseActivity.start(context, weeks.get(weekIndex), earningType);
            } else {
                if (earningModel != null) {
                    TripsListDayWiseActivity.start(context,
                            earningModel.getTrips().get(0).getRequestTime(),
                            earningType);
                }
            }
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // e.getX() is one of the bar indices 0 to 6 built in drawChart, so it also indexes
        // DAY_LABELS.
        Logger.log(DAY_LABELS[(int) e.getX()] + " = " + e.getY());
        // A bar with no earnings starts no request.
        if (e.getY() == 0) {
            return;
        }
        WeekModel week = weeks.get(weekIndex);
        Calendar _c = GregorianCalendar.getInstance();
        // Week starts are stored in seconds, hence the multiplication to milliseconds.
        _c.setTimeInMillis(week.getStartDate() * 1000);
        // Calendar is lenient by default, so a day past the month's end rolls over. Example: a
        // week starting Monday the 29th in a 30-day month, with bar 3 (Thursday), gives day 32,
        // which becomes the 2nd of the next month.
        _c.set(Calendar.DAY_OF_MONTH,
                _c.get(Calendar.DAY_OF_MONTH) + (int) e.getX());
        Logger.log(DateUtils.format(_c.getTimeInMillis() / 1000L, "EEE, dd MMM yy"));
        // Uses the same source rules as loadSelectedWeek, but each case asks for the single tapped
        // day.
        if ("Y".equalsIgnoreCase(preferences.getString("is_rental", "N")) &&
                "Y".equalsIgnoreCase(preferences.getString("is_outstation", "N"))) {
            switch (earningType) {
                case 1:
                    loadRentalDay(_c);
                    break;
                case 2:
                    loadOutstationDay(_c);
                    break;
                default:
                    loadDriverDay(_c);
            }
        } else if ("Y".equalsIgnoreCase(preferences.getString("is_rental", "N"))) {
            switch (earningType) {
                case 1:
                    loadRentalDay(_c);
                    break;
                default:
                    loadDriverDay(_c);
            }
        } else {
            switch (earningType) {
                case 1:
                    loadOutstationDay(_c);
                    break;
                default:
                    loadDriverDay(_c);
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * This method is used for initial chart setup
     */
    private void setupChart() {
        Context context = this.context;
        chart = binding.barChart;
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be drawn
        chart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(false);
        // X-AXIS Values
        chart.getXAxis().setValueFormatter(new DayAxisFormatter(this));
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ContextCompat.getColor(context, ColorIds.colorTextPrimary));
        xAxis.setTypeface(FontManager.getInstance().getFont(context,
                getString(StringIds.font_regular)));
        xAxis.setTextSize(12);
        // Y-AXIS Values
        YAxis leftAxis = chart.getAxisLeft();
        // Overridden by the later setLabelCount(3, true), which forces exactly three labels on the
        // left axis.
        leftAxis.setLabelCount(8, false);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawGridLines(false);
        // The axis starts at zero, so bar heights are compared from a zero baseline.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        XYMarkerView mv = new XYMarkerView(context);
        // The marker's unit is the currency symbol followed by the space string.
        mv.setUnit(CurrencyUtils.getCurrencySymbol(preferences) + getString(StringIds.space));
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * This method is used to draw bar chart
     */
    void drawChart(EarningModel earningModel) {
        // A null model draws nothing and leaves the previous bars in place.
        if (earningModel == null) {
            return;
        }
        chart.invalidate();
        ArrayList<BarEntry> values = new ArrayList<>();
        // groupByDay always returns keys 0 to 6, so the get in the loop below never yields null
        // for these indices.
        HashMap<Integer, Double> groupMap =
                groupByDay(earningModel.getTrips());
        logMap(groupMap);
        for (int i = 0; i < DAY_LABELS.length; i++) {
            float val = groupMap.get(i).floatValue();
            values.add(new BarEntry(i, val));
        }
        // Once a data set exists, its values are replaced in place and the chart is notified; only
        // the first draw builds the data set with its color and bar width.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData()
                    .getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "Bar Chart Data");
            set1.setDrawIcons(false);
            set1.setColor(
                    ContextCompat.getColor(context, ColorIds.colorBlue));
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setDrawValues(false);
            data.setValueTextColor(
                    ContextCompat.getColor(context, ColorIds.colorBlue));
            // Bar width is in x-axis units, so with one unit per day each bar fills half of its
            // slot.
            data.setBarWidth(0.5f);
            chart.setData(data);
        }
    }

    /**
     * Maps each trip to a weekday index by its English short day name; amounts of several trips
     * on one day are added together. Unknown names are skipped.
     */
    private HashMap<Integer, Double> groupByDay(List<EarningModel.Trip> trips) {
        HashMap<Integer, Double> groupMap =
                new HashMap<>();
        // All seven days are seeded with 0 so that days without trips still get a bar.
        groupMap.put(0, 0d);
        groupMap.put(1, 0d);
        groupMap.put(2, 0d);
        groupMap.put(3, 0d);
        groupMap.put(4, 0d);
        groupMap.put(5, 0d);
        groupMap.put(6, 0d);
        for (EarningModel.Trip t : trips) {
            // Example: a trip whose request time formats as "Tue" becomes "TUE" and adds its final
            // amount to key 1, so two Tuesday trips of 12.5 and 7.5 leave 20.0 there.
            String dayOfTheWeek =
                    DateUtils.format(t.getRequestTime(),
                            "E").toUpperCase();
            switch (dayOfTheWeek) {
                case "MON":
                    groupMap.put(0, groupMap.get(0) + t.getFinalAmount());
                    break;
                case "TUE":
                    groupMap.put(1, groupMap.get(1) + t.getFinalAmount());
                    break;
                case "WED":
                    groupMap.put(2, groupMap.get(2) + t.getFinalAmount());
                    break;
                case "THU":
                    groupMap.put(3, groupMap.get(3) + t.getFinalAmount());
                    break;
                case "FRI":
                    groupMap.put(4, groupMap.get(4) + t.getFinalAmount());
                    break;
                case "SAT":
                    groupMap.put(5, groupMap.get(5) + t.getFinalAmount());
                    break;
                case "SUN":
                    groupMap.put(6, groupMap.get(6) + t.getFinalAmount());
                    break;
                default:
                    break;
            }
        }
        return groupMap;
    }

    /**
     * Logs each entry as "key = value" in the map's iteration order.
     */
    public static void logMap(Map map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            Logger.log(pair.getKey() + " = " + pair.getValue());
        }
    }

    private void loadDriverDay(Calendar c) {
        // Cleared so that the right column opens the day-wise list for this day.
        showingWeek = false;
        ApiRequest request = new ApiRequest(activity, "driver/earning");
        request.setCallback(new DriverDayEarningCallback(this));
        // The same start-of-day value divided by 1000 is sent as both start_date and end_date, and
        // type "t" marks a single-day query.
        long timeInSeconds = DateUtils.getStartOfDay(c.getTimeInMillis());
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "t");
        params.put("start_date", String.valueOf(timeInSeconds / 1000));
        params.put("end_date", String.valueOf(timeInSeconds / 1000));
        request.execute(params);
    }

    /**
     * Same week query as loadDriverWeek, sent to the rental endpoint with its own callback.
     */
    private void loadRentalWeek() {
        showingWeek = true;
        ApiRequest request = new ApiRequest(activity, "rental/earning");
        request.setCallback(new RentalWeekEarningCallback(this));
        WeekModel week = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "w");
        params.put("start_date", String.valueOf(week.getStartDate()));
        params.put("end_date", String.valueOf(week.getEndDate()));
        request.execute(params);
    }

    /**
     * Rental counterpart of loadDriverDay: one start-of-day value is sent as both bounds, with
     * type "t".
     */
    private void loadRentalDay(Calendar c) {
        showingWeek = false;
        ApiRequest request = new ApiRequest(activity, "rental/earning");
        request.setCallback(new RentalDayEarningCallback(this));
        long timeInSeconds = DateUtils.getStartOfDay(c.getTimeInMillis());
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "t");
        params.put("start_date", String.valueOf(timeInSeconds / 1000));
        params.put("end_date", String.valueOf(timeInSeconds / 1000));
        request.execute(params);
    }

    /**
     * Outstation counterpart of loadDriverWeek, using the same week bounds and type "w".
     */
    private void loadOutstationWeek() {
        showingWeek = true;
        ApiRequest request = new ApiRequest(activity, "outstation/earning");
        request.setCallback(new OutstationWeekEarningCallback(this));
        WeekModel week = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "w");
        params.put("start_date", String.valueOf(week.getStartDate()));
        params.put("end_date", String.valueOf(week.getEndDate()));
        request.execute(params);
    }

    private void loadOutstationDay(Calendar c) {
        showingWeek = false;
        ApiRequest request = new ApiRequest(activity, "outstation/earning");
        // This callback parses the response, stores it in earningModel and binds the summary,
        // which lets the right column open the day list from its first trip.
        request.setCallback(new OutstationEarningCallback(this));
        long timeInSeconds = DateUtils.getStartOfDay(c.getTimeInMillis());
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "t");
        params.put("start_date", String.valueOf(timeInSeconds / 1000));
        params.put("end_date", String.valueOf(timeInSeconds / 1000));
        request.execute(params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Guarded so that attaching again does not register twice; onDestroy removes the
        // registration.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarningUpdate(EarningUpdateEvent event) {
        Logger.log("EarningUpdate Weekly Event Bus : " + event.getType());
        // Stored before loading so that later week steps and chart taps query the same source as
        // this event.
        earningType = event.getType();
        if ("Y".equalsIgnoreCase(preferences.getString("is_rental", "N")) &&
                "Y".equalsIgnoreCase(preferences.getString("is_outstation", "N"))) {
            switch (event.getType()) {
                case 0:
                    loadDriverWeek();
                    break;
                case 1:
                    loadRentalWeek();
                    break;
                case 2:
                    loadOutstationWeek();
                    break;
                default:
                    loadDriverWeek();
                    break;
            }
        } else if ("Y".equalsIgnoreCase(preferences.getString("is_rental", "N"))) {
            switch (event.getType()) {
                case 0:
                    loadDriverWeek();
                    break;
                case 1:
                    loadRentalWeek();
                    break;
                default:
                    loadDriverWeek();
                    break;
            }
        } else {
            switch (event.getType()) {
                case 0:
                    loadDriverWeek();
                    break;
                case 1:
                    loadOutstationWeek();
                    break;
                default:
                    loadDriverWeek();
                    break;
            }
        }
    }

    @Override
    public void reload() {
        loadDriverWeek();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        super.onDestroy();
    }

}
