/*
 * Holds the settings screen's views as public final fields that a subclass fills once through the
 * protected constructor, in parameter order. The class keeps no binding state of its own. Its one
 * piece of wiring is registering the included toolbar binding so that it is rebound with this
 * screen. Every entry except the two LinearLayout rows and the included toolbar is a
 * CustomTextView, which callers reach directly through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Settings: one entry for each account screen, the language row and the pages about the service.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar layout, not a view, so it carries its own rebind
     * cycle.
     */
    public final app.databinding.ToolbarTitleBaseBinding toolbarInclude;
    public final com.telteren.core.widget.CustomTextView tvEditProfile;
    public final com.telteren.core.widget.CustomTextView tvEditBankDetails;
    public final com.telteren.core.widget.CustomTextView tvUploadDocs;
    public final com.telteren.core.widget.CustomTextView tvChangePassword;
    /**
     * Unlike the text entries this one is a LinearLayout, so callers get the row container rather
     * than a text view.
     */
    public final android.widget.LinearLayout llSwitchServiceType;
    public final com.telteren.core.widget.CustomTextView tvSubscription;
    public final com.telteren.core.widget.CustomTextView tvSummary;
    public final com.telteren.core.widget.CustomTextView tvNotifications;
    public final com.telteren.core.widget.CustomTextView tvEmergencyContacts;
    public final android.widget.LinearLayout relLanguage;
    public final com.telteren.core.widget.CustomTextView languageText;
    public final com.telteren.core.widget.CustomTextView tvAboutUs;
    public final com.telteren.core.widget.CustomTextView tvTerms;
    public final com.telteren.core.widget.CustomTextView tvPrivacyPolicy;
    public final com.telteren.core.widget.CustomTextView tvFAQ;
    public final com.telteren.core.widget.CustomTextView tvContactUs;

    /**
     * localFieldCount is passed up unchanged and tells ViewDataBinding how many observable fields
     * the subclass tracks. The views after it must come in the same order as the fields, since
     * each parameter is stored into the field of the same name.
     */
    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount
            , app.databinding.ToolbarTitleBaseBinding toolbarInclude
            , com.telteren.core.widget.CustomTextView tvEditProfile
            , com.telteren.core.widget.CustomTextView tvEditBankDetails
            , com.telteren.core.widget.CustomTextView tvUploadDocs
            , com.telteren.core.widget.CustomTextView tvChangePassword
            , android.widget.LinearLayout llSwitchServiceType
            , com.telteren.core.widget.CustomTextView tvSubscription
            , com.telteren.core.widget.CustomTextView tvSummary
            , com.telteren.core.widget.CustomTextView tvNotifications
            , com.telteren.core.widget.CustomTextView tvEmergencyContacts
            , android.widget.LinearLayout relLanguage
            , com.telteren.core.widget.CustomTextView languageText
            , com.telteren.core.widget.CustomTextView tvAboutUs
            , com.telteren.core.widget.CustomTextView tvTerms
            , com.telteren.core.widget.CustomTextView tvPrivacyPolicy
            , com.telteren.core.widget.CustomTextView tvFAQ
            , com.telteren.core.widget.CustomTextView tvContactUs
    ) {
        super(bindingComponent, root, localFieldCount);
        // Assigned before setContainedBinding, which is given the field; the other order would
        // pass null instead of the toolbar binding.
        this.toolbarInclude = toolbarInclude;
        // The included layout rebinds and follows the lifecycle owner with this one.
        setContainedBinding(this.toolbarInclude);
        this.tvEditProfile = tvEditProfile;
        this.tvEditBankDetails = tvEditBankDetails;
        this.tvUploadDocs = tvUploadDocs;
        this.tvChangePassword = tvChangePassword;
        this.llSwitchServiceType = llSwitchServiceType;
        this.tvSubscription = tvSubscription;
        this.tvSummary = tvSummary;
        this.tvNotifications = tvNotifications;
        this.tvEmergencyContacts = tvEmergencyContacts;
        this.relLanguage = relLanguage;
        this.languageText = languageText;
        this.tvAboutUs = tvAboutUs;
        this.tvTerms = tvTerms;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvFAQ = tvFAQ;
        this.tvContactUs = tvContactUs;
    }
}
