package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

/**
 * The type List item base binding.
 */
public abstract class ListItemBaseBinding extends ViewDataBinding {
    /**
     * The Icon.
     */
    public final ImageView icon;
    /**
     * The Container.
     */
    public final LinearLayout container;
    /**
     * The Title text.
     */
    public final CustomTextView titleText;
    /**
     * The Subtitle text.
     */
    public final CustomTextView subtitleText;
    /**
     * The Top divider.
     */
    public final View topDivider;
    /**
     * The Bottom divider.
     */
    public final View bottomDivider;

    /**
     * Instantiates a new List item base binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     * @param localFieldCount  the local field count
     * @param icon             the icon
     * @param container        the container
     * @param titleText        the title text
     * @param subtitleText     the subtitle text
     * @param topDivider       the top divider
     * @param bottomDivider    the bottom divider
     */
    protected ListItemBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                  ImageView icon
            , LinearLayout container
            , CustomTextView titleText
            , CustomTextView subtitleText
            , View topDivider
            , View bottomDivider) {
        // Stores the list row views. There are no nested bindings, so subclasses manage only their
        // own flags.
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The dividers are plain Views, so any view type in those slots fits.
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
