/*
 * A SpannableStringBuilder that turns words of its own text into clickable spans. Each applyLink
 * makes a fresh Link the current one, so setLinkColor and setLinkUrl must follow the applyLink
 * they belong to and come before the next one. Every link reports to the single listener given
 * with setTextView.
 */
package app.common.base.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A text with clickable links in it, such as the "terms and conditions" and "privacy policy" of
 * the registration form. For each link the caller names the words (setLinkText), makes them a
 * link (applyLink), then gives the link its colour and URL; a tap hands the URL to the listener.
 */
public class LinkTextBuilder extends SpannableStringBuilder {

    private final Context context;
    private OnLinkClickListener listener;
    /**
     * Must be set before applyLink, because a null text makes indexOf throw.
     */
    private String linkText;
    /** The link made by the last applyLink, which setLinkColor and setLinkUrl change. */
    private Link link;

    private LinkTextBuilder(Context context, String text) {
        super(text);
        this.context = context;
    }

    public static LinkTextBuilder create(Context context, String text) {
        return new LinkTextBuilder(context, text);
    }

    /**
     * The text view that shows this text; it is made to pass taps on to the links.
     */
    public void setTextView(TextView textView, OnLinkClickListener listener) {
        // One listener serves every link of this text; the method does not put the text into the
        // view.
        this.listener = listener;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    /**
     * Makes the first place where the link text stands a link; the text must appear word for
     * word.
     */
    public void applyLink() {
        // Only the first occurrence counts: in "terms and terms" with linkText "terms", start is 0
        // and the span covers 0 to 5.
        int start = toString().indexOf(linkText);
        // A new Link is made even when the text is not found; it is then attached nowhere, and
        // later colour and URL calls change only that loose link.
        link = new Link();
        if (start >= 0) {
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not pulled into the link.
            setSpan(link, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setLinkColor(int colorRes) {
        // Throws if no applyLink came first, since link is still null.
        link.color = ContextCompat.getColor(context, colorRes);
    }

    public void setLinkUrl(String url) {
        link.url = url;
    }

    /**
     * Told which link was tapped.
     */
    public interface OnLinkClickListener {
        void onLinkClicked(String url);
    }

    /**
     * One link: underlined in its colour, handing its URL to the listener when tapped.
     */
    private class Link extends ClickableSpan {
        String url;
        Integer color;

        @Override
        public void onClick(View widget) {
            // A tap before setTextView has given a listener is ignored.
            if (listener != null) {
                listener.onLinkClicked(url);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            // A null colour keeps the link colour and underline that ClickableSpan's own drawing
            // state sets.
            if (color != null) {
                paint.setColor(color);
            }
        }
    }
}
