/*
 * Holds the daily summary views as public final fields: the date, total, trip count, online time
 * and cash collected texts, two LinearLayout containers and a RecyclerView. A subclass passes each
 * view to the protected constructor, which stores it once. Unlike the toolbar screens, this class
 * registers no contained binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

public abstract class DailySummaryBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;
    public final LinearLayout middleLayout;
    public final RecyclerView recyclerView;
    public final CustomTextView dateText;
    public final CustomTextView onlineTimeText;
    public final CustomTextView totalText;
    public final CustomTextView cashCollectedText;
    public final CustomTextView totalTripsText;

    protected DailySummaryBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout leftLayout
            , LinearLayout middleLayout
            , RecyclerView recyclerView
            , CustomTextView dateText
            , CustomTextView onlineTimeText
            , CustomTextView totalText
            , CustomTextView cashCollectedText
            , CustomTextView totalTripsText
            ) {
        // localFieldCount is forwarded unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.middleLayout = middleLayout;
        this.recyclerView = recyclerView;
        this.dateText = dateText;
        this.onlineTimeText = onlineTimeText;
        this.totalText = totalText;
        this.cashCollectedText = cashCollectedText;
        this.totalTripsText = totalTripsText;
    }

}
