/*
 * Holds the views of one trip entry as public final fields. They are the time, title, stop count,
 * seats, source, destination, route and start texts, and the main LinearLayout that contains them.
 * The protected constructor stores the views a subclass finds, and no contained binding is
 * registered.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class TripItemBinding extends ViewDataBinding {

    public final LinearLayout mainLayout;
    public final CustomTextView destinationText;
    public final CustomTextView routeText;
    public final CustomTextView seatsText;
    public final CustomTextView sourceText;
    public final CustomTextView startText;
    public final CustomTextView stopsCountText;
    public final CustomTextView timeText;
    public final CustomTextView titleText;

    protected TripItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout mainLayout
            , CustomTextView destinationText
            , CustomTextView routeText
            , CustomTextView seatsText
            , CustomTextView sourceText
            , CustomTextView startText
            , CustomTextView stopsCountText
            , CustomTextView timeText
            , CustomTextView titleText
            ) {
        // localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its table of
        // observed fields from it.
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.destinationText = destinationText;
        this.routeText = routeText;
        this.seatsText = seatsText;
        this.sourceText = sourceText;
        this.startText = startText;
        this.stopsCountText = stopsCountText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

}
