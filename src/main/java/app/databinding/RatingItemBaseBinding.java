package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

/**
 * The type Rating item base binding.
 */
public abstract class RatingItemBaseBinding extends ViewDataBinding {
    /**
     * The Rating bar.
     */
    public final AppCompatRatingBar ratingBar;
    /**
     * The Comment text.
     */
    public final CustomTextView commentText;
    /**
     * The Date time text.
     */
    public final CustomTextView dateTimeText;
    /**
     * The Rating text.
     */
    public final CustomTextView ratingText;

    /**
     * Instantiates a new Rating item base binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     * @param localFieldCount  the local field count
     * @param ratingBar        the rating bar
     * @param commentText      the comment text
     * @param dateTimeText     the date time text
     * @param ratingText       the rating text
     */
    protected RatingItemBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                    AppCompatRatingBar ratingBar
            , CustomTextView commentText
            , CustomTextView dateTimeText
            , CustomTextView ratingText) {
        // Holds the rating row widgets. No nested binding is registered, so subclasses only manage
        // their own dirty flags.
        super(bindingComponent, view, localFieldCount);
        // The fields are final and set once. Each parameter must be the view of the matching type
        // from the subclass's slot array.
        this.ratingBar = ratingBar;
        this.commentText = commentText;
        this.dateTimeText = dateTimeText;
        this.ratingText = ratingText;
    }
}
