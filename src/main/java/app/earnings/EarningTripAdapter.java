/*
 * Lists earning summaries for WeeklyEarningFragment2, with rows drawn by EarningsSummaryAdapter.
 * Tapping a trip opens EarningDetailActivity with that trip and the fragment's earningType. The
 * type is read when the tap happens, so a later type change is honoured.
 */
package app.earnings;

import android.app.Activity;

import app.ui.adapter.EarningsSummaryAdapter;

import com.telteren.bookingnormal.ui.activities.sidemenu.EarningDetailActivity;
import com.telteren.bookingnormal.ui.models.EarningModel;

import java.util.ArrayList;

class EarningTripAdapter extends EarningsSummaryAdapter {
    final WeeklyEarningFragment2 fragment;

    EarningTripAdapter(WeeklyEarningFragment2 weeklyEarningFragment2, ArrayList arrayList, int i, Activity activity) {
        super(arrayList, i, activity);
        this.fragment = weeklyEarningFragment2;
    }

    @Override
    public void onTripSelected(EarningModel.Trip trip) {
        EarningDetailActivity.start(this.fragment.activity, trip, this.fragment.earningType);
    }
}
