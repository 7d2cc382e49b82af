/*
 * Holds one rating row's rating bar and comment text as public final fields. They are set once
 * from the views a subclass passes in that order, and localFieldCount goes straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One rating row: the stars and the rider's comment.
 */
public abstract class RatingItemBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public final com.telteren.core.widget.CustomTextView commentText;

    protected RatingItemBinding2(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatRatingBar ratingBar
            , com.telteren.core.widget.CustomTextView commentText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ratingBar = ratingBar;
        this.commentText = commentText;
    }
}
