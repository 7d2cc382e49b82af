/*
 * Maps each layout resource id to the ViewDataBinding class that wraps an inflated view of that
 * layout. A static SparseIntArray turns the resource id into a dense index from 1 to 130.
 * getDataBinder splits that index into blocks of fifty and passes it to one of three switch
 * methods, which check the root view's tag string and construct the matching binding. A layout
 * missing from the table yields null, while a known layout with a missing or mismatched tag
 * throws. collectDependencies supplies two further mappers that the data binding library can also
 * consult.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityChatBinding;
import app.databinding.ActivityDispatcherPaymentInfoBinding;
import app.databinding.ActivityDropOffBinding2;
import app.databinding.ActivityEditBankDetailsBinding;
import app.databinding.ActivityFutureRideNewRequestNewBinding;
import app.databinding.ActivityHelpBinding;
import app.databinding.ActivityIncentivesBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityReferAFriendBinding;
import app.databinding.ActivityReferHistoryBinding;
import app.databinding.ActivityRenewSubscriptionBinding;
import app.databinding.CabSelectionBinding;
import app.databinding.ActivityRentalTripHistoryDetailBinding;
import app.databinding.ActivityRewardPointsBinding;
import app.databinding.ActivitySettingsBinding;
import app.databinding.ActivityShuttleMyTripsBinding;
import app.databinding.ActivityShuttlePassengerListBinding;
import app.databinding.ActivitySubmitBinding;
import app.databinding.TripDetailsBindingImpl;
import app.databinding.ButtonRecyclerBinding;
import app.databinding.PassengerTripItemBinding;
import app.databinding.CardFormBindingImpl;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.ChatRowBindingImpl;
import app.databinding.CheckItemBinding;
import app.databinding.ContactItemBindingImpl;
import app.databinding.ContactsBinding;
import app.databinding.DailySummaryBindingImpl;
import app.databinding.DialogAddReviewBinding;
import app.databinding.DialogAddTollBinding;
import app.databinding.DialogBindingImpl;
import app.databinding.DialogBookingCancelBinding;
import app.databinding.DialogOtpBinding;
import app.databinding.DialogRedeemPointsBinding;
import app.databinding.DialogRentalReceiptBinding2;
import app.databinding.DialogSuccessAddMoneyBinding;
import app.databinding.DriverHomeBindingImpl;
import app.databinding.DriverProfileBinding;
import app.databinding.EarningsBinding;
import app.databinding.EarningsBinding2;
import app.databinding.ProgramItemBinding;
import app.databinding.EarningsBindingImpl;
import app.databinding.FareDetailsBinding;
import app.databinding.FareDetailsBinding2;
import app.databinding.FareInputBinding;
import app.databinding.FareSummaryBinding;
import app.databinding.FragmentSummaryWeeklyBinding;
import app.databinding.IncentiveBindingImpl;
import app.databinding.IncentivesEndedBindingImpl;
import app.databinding.ItemFrameBinding;
import app.databinding.IssueDialogBinding;
import app.databinding.MapOptionsBindingImpl;
import app.databinding.OnlineStatsBindingImpl;
import app.databinding.LanguageBindingImpl;
import app.databinding.LayoutAppFloatingButtonBinding;
import app.databinding.LayoutAppFloatingCloseBinding;
import app.databinding.LayoutEarningsBottomBinding;
import app.databinding.LayoutEarningsFareBreakdownBinding;
import app.databinding.LayoutEarningsReceivedPaymentBinding;
import app.databinding.LayoutMarkerShuttlePositionPickupDropoffBinding;
import app.databinding.LayoutSlideMenuBinding;
import app.databinding.LayoutToolbarBinding;
import app.databinding.ListBinding;
import app.databinding.MapFragmentBinding;
import app.databinding.NewRideBinding;
import app.databinding.NotificationsBindingImpl;
import app.databinding.OnlineStatsBinding2;
import app.databinding.OtpScreenBindingImpl;
import app.databinding.PaymentBindingImpl;
import app.databinding.PaymentDoneBindingImpl;
import app.databinding.PickupDropBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ProgressBinding;
import app.databinding.ProgressDialogBindingImpl;
import app.databinding.PullToRefreshBinding;
import app.databinding.QueueBinding;
import app.databinding.RatingItemBinding;
import app.databinding.RatingsBindingImpl;
import app.databinding.RawItemShuttleTripDetailBottomBinding;
import app.databinding.RawItemUpcomingRidesBinding;
import app.databinding.RawRatingsTabsBinding;
import app.databinding.RecyclerErrorBinding;
import app.databinding.RecyclerErrorBindingImpl;
import app.databinding.RecyclerErrorBindingImpl2;
import app.databinding.RecyclerErrorBindingImpl3;
import app.databinding.RecyclerErrorFrameBinding;
import app.databinding.RecyclerErrorFrameBindingImpl;
import app.databinding.RewardCardBindingImpl;
import app.databinding.RewardsBinding;
import app.databinding.RideReceiptBindingImpl;
import app.databinding.RideRequestBinding;
import app.databinding.RideRequestBinding2;
import app.databinding.RowCardsBinding;
import app.databinding.RowChatSenderListBinding;
import app.databinding.RowEmergencyContactsBinding2;
import app.databinding.RowItemCancelReasonsBinding;
import app.databinding.RowItemDocumentUploadBinding;
import app.databinding.RowItemEarningTodayBinding;
import app.databinding.RowItemEarningWeeklyBinding;
import app.databinding.IconTickTitleBinding;
import app.databinding.DriverStatsBinding;
import app.databinding.RideAssignedBinding;
import app.databinding.SeekBarGroupBindingImpl;
import app.databinding.SelectAllBindingImpl;
import app.databinding.ServiceTypeBinding;
import app.databinding.StopItemBindingImpl;
import app.databinding.TripDetailBinding;
import app.databinding.StopsBindingImpl;
import app.databinding.SubscriptionBinding;
import app.databinding.TabsBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarCardBinding;
import app.databinding.ToolbarDescriptionBinding;
import app.databinding.ToolbarRecyclerBindingImpl;
import app.databinding.ToolbarRecyclerErrorBindingImpl;
import app.databinding.ToolbarRecyclerTextBindingImpl;
import app.databinding.ToolbarTitleCardBinding;
import app.databinding.TopupFormBindingImpl;
import app.databinding.TripDetailBindingImpl;
import app.databinding.TripDetailBindingImpl2;
import app.databinding.TripDetailsBinding;
import app.databinding.DescriptionDateBinding;
import app.databinding.TripItemBinding2;
import app.databinding.TripItemBindingImpl;
import app.databinding.UpcomingTripBindingImpl;
import app.databinding.UpdateDialogBinding;
import app.databinding.UserItemBindingImpl;
import app.databinding.WalletBindingImpl;
import app.databinding.WithdrawBindingImpl;
import app.databinding.WithdrawMoneyBinding;

import app.resources.CommonDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the shared static table, so one instance behaves like any other. Every
 * public entry point reads layoutIds first, and only then looks at the view. That order lets
 * unknown layouts be declined with null before any tag rules are applied. A new layout needs three
 * coordinated edits: a put in the static block, a case in the group method that owns its index,
 * and the matching binding import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id, valued by the dense index the switch statements use.
     * SparseIntArray.get returns 0 for an absent key, which is why indices start at 1: the value 0
     * is kept free to mean "not a layout of this mapper". The table is filled only in the static
     * initializer below, and no method here writes to it afterwards, so later calls only read it.
     */
    private static final SparseIntArray layoutIds;

    static {
        // The capacity of 130 matches the number of entries below. Each layout gets a dense index
        // from 1 to 130, with no gaps, and the group methods switch on that index. When a layout
        // is added or removed here, its case label in the matching group method must change too,
        // or lookups will reach the wrong binding or the default null.
        SparseIntArray sparseIntArray = new SparseIntArray(130);
        // The field is assigned before the puts, but both names refer to the same object, so the
        // entries land in layoutIds either way. The whole block runs once during class
        // initialization, which the JVM finishes before any other code can use the class.
        layoutIds = sparseIntArray;
        // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
        // these puts has no effect on lookups; only each key-to-index pair matters. If two
        // LayoutIds constants ever held the same value, the later put would silently replace the
        // earlier one, and the first layout would then resolve to the wrong case.
        sparseIntArray.put(LayoutIds.activity_add_card, 1);
        sparseIntArray.put(LayoutIds.activity_add_money, 2);
        sparseIntArray.put(LayoutIds.activity_broadcast_trip, 3);
        sparseIntArray.put(LayoutIds.activity_change_language, 4);
        sparseIntArray.put(LayoutIds.activity_change_password, 5);
        sparseIntArray.put(LayoutIds.activity_chat, 6);
        sparseIntArray.put(LayoutIds.activity_dispatcher_payment_info, 7);
        sparseIntArray.put(LayoutIds.activity_drop_off, 8);
        sparseIntArray.put(LayoutIds.activity_earning_detail, 9);
        sparseIntArray.put(LayoutIds.activity_earnings, 10);
        sparseIntArray.put(LayoutIds.activity_edit_bank_details, 11);
        sparseIntArray.put(LayoutIds.activity_edit_profile, 12);
        sparseIntArray.put(LayoutIds.activity_emergency_contact, 13);
        sparseIntArray.put(LayoutIds.activity_future_ride_new_request, 14);
        sparseIntArray.put(LayoutIds.activity_future_ride_new_request_new, 15);
        sparseIntArray.put(LayoutIds.activity_help, 16);
        sparseIntArray.put(LayoutIds.activity_incentives, 17);
        sparseIntArray.put(LayoutIds.activity_main, 18);
        sparseIntArray.put(LayoutIds.activity_my_profile, 19);
        sparseIntArray.put(LayoutIds.activity_my_subscription, 20);
        sparseIntArray.put(LayoutIds.activity_new_request, 21);
        sparseIntArray.put(LayoutIds.activity_notification_detail, 22);
        sparseIntArray.put(LayoutIds.activity_notifications, 23);
        sparseIntArray.put(LayoutIds.activity_otp_verification_kiosk, 24);
        sparseIntArray.put(LayoutIds.activity_outstation_trip_history_detail, 25);
        sparseIntArray.put(LayoutIds.activity_payment_info, 26);
        sparseIntArray.put(LayoutIds.activity_pick_up, 27);
        sparseIntArray.put(LayoutIds.activity_queue_ride_assigned, 28);
        sparseIntArray.put(LayoutIds.activity_queue_waiting, 29);
        sparseIntArray.put(LayoutIds.activity_ratings, 30);
        sparseIntArray.put(LayoutIds.activity_refer_a_friend, 31);
        sparseIntArray.put(LayoutIds.activity_refer_history, 32);
        sparseIntArray.put(LayoutIds.activity_renew_subscription, 33);
        sparseIntArray.put(LayoutIds.activity_rental_drop_off, 34);
        sparseIntArray.put(LayoutIds.activity_rental_payment_info, 35);
        sparseIntArray.put(LayoutIds.activity_rental_trip_history_detail, 36);
        sparseIntArray.put(LayoutIds.activity_reward_points, 37);
        sparseIntArray.put(LayoutIds.activity_rewards, 38);
        sparseIntArray.put(LayoutIds.activity_ride_assigned, 39);
        sparseIntArray.put(LayoutIds.activity_select_service_type, 40);
        sparseIntArray.put(LayoutIds.activity_settings, 41);
        sparseIntArray.put(LayoutIds.activity_shuttle_my_trips, 42);
        sparseIntArray.put(LayoutIds.activity_shuttle_passenger_list, 43);
        sparseIntArray.put(LayoutIds.activity_shuttle_route_stops, 44);
        sparseIntArray.put(LayoutIds.activity_shuttle_stop_detail, 45);
        sparseIntArray.put(LayoutIds.activity_shuttle_upcoming_detail, 46);
        sparseIntArray.put(LayoutIds.activity_subscription_detail, 47);
        sparseIntArray.put(LayoutIds.activity_summary, 48);
        sparseIntArray.put(LayoutIds.activity_transfer_money, 49);
        // Index 50 is the last one handled by bindLayoutsGroupOne. (50 - 1) / 50 gives 0 in
        // getDataBinder, so this layout stays in the first block even though 50 / 50 would be 1.
        sparseIntArray.put(LayoutIds.activity_trip_history_detail, 50);
        // Index 51 starts the second block: (51 - 1) / 50 = 1, which routes to
        // bindLayoutsGroupTwo. Moving an entry across this boundary means moving its case from one
        // group method to the other as well.
        sparseIntArray.put(LayoutIds.activity_trip_issue_list, 51);
        sparseIntArray.put(LayoutIds.activity_trips_list_day_wise, 52);
        sparseIntArray.put(LayoutIds.activity_trips_list_week_wise, 53);
        sparseIntArray.put(LayoutIds.activity_upcoming_trip, 54);
        sparseIntArray.put(LayoutIds.activity_upload_docs, 55);
        sparseIntArray.put(LayoutIds.activity_wallet, 56);
        sparseIntArray.put(LayoutIds.activity_withdraw_money, 57);
        // The dialog layouts take indices 58 to 71. They follow the same rule as every other
        // entry: the index, not the prefix of the layout name, decides which group method handles
        // it.
        sparseIntArray.put(LayoutIds.dialog_add_review, 58);
        sparseIntArray.put(LayoutIds.dialog_add_toll, 59);
        sparseIntArray.put(LayoutIds.dialog_booking_cancel, 60);
        sparseIntArray.put(LayoutIds.dialog_confirm_taxi_fare, 61);
        sparseIntArray.put(LayoutIds.dialog_for_cancel_reasons, 62);
        sparseIntArray.put(LayoutIds.dialog_otp, 63);
        sparseIntArray.put(LayoutIds.dialog_outstation_receipt, 64);
        sparseIntArray.put(LayoutIds.dialog_receipt, 65);
        sparseIntArray.put(LayoutIds.dialog_receipt_chart_price, 66);
        sparseIntArray.put(LayoutIds.dialog_redeem_points, 67);
        sparseIntArray.put(LayoutIds.dialog_rental_receipt, 68);
        sparseIntArray.put(LayoutIds.dialog_success_add_money, 69);
        sparseIntArray.put(LayoutIds.dialog_taxi_fare, 70);
        sparseIntArray.put(LayoutIds.dialog_update_app, 71);
        // The fragment layouts take indices 72 to 84, all inside the second block of fifty, so all
        // of their cases sit in bindLayoutsGroupTwo.
        sparseIntArray.put(LayoutIds.fragment_broadcast_trip, 72);
        sparseIntArray.put(LayoutIds.fragment_earnings_today, 73);
        sparseIntArray.put(LayoutIds.fragment_earnings_weekly, 74);
        sparseIntArray.put(LayoutIds.fragment_home_new, 75);
        sparseIntArray.put(LayoutIds.fragment_incentives_ended, 76);
        sparseIntArray.put(LayoutIds.fragment_incentives_on_going, 77);
        sparseIntArray.put(LayoutIds.fragment_ratings_tab_ratings, 78);
        sparseIntArray.put(LayoutIds.fragment_ratings_tab_reviews, 79);
        sparseIntArray.put(LayoutIds.fragment_shuttle_my_trip_past, 80);
        sparseIntArray.put(LayoutIds.fragment_shuttle_my_trip_upcoming, 81);
        sparseIntArray.put(LayoutIds.fragment_shuttle_passenger_list, 82);
        sparseIntArray.put(LayoutIds.fragment_summary_today, 83);
        sparseIntArray.put(LayoutIds.fragment_summary_weekly, 84);
        // The layout_ entries take 85 to 98. layout_earnings_fare_breakdown is not among them; it
        // sits at the very end with index 130, so entries are not strictly alphabetical. Lookups
        // never depend on that ordering.
        sparseIntArray.put(LayoutIds.layout_app_floating_button, 85);
        sparseIntArray.put(LayoutIds.layout_app_floating_close, 86);
        sparseIntArray.put(LayoutIds.layout_bottom_sheet_navigate, 87);
        sparseIntArray.put(LayoutIds.layout_bottom_sheet_shuttle_detail, 88);
        sparseIntArray.put(LayoutIds.layout_earnings_bottom, 89);
        sparseIntArray.put(LayoutIds.layout_earnings_received_payment, 90);
        sparseIntArray.put(LayoutIds.layout_incentives, 91);
        sparseIntArray.put(LayoutIds.layout_incentives_ended, 92);
        sparseIntArray.put(LayoutIds.layout_marker_shuttle_position, 93);
        sparseIntArray.put(LayoutIds.layout_marker_shuttle_position_pickup_dropoff, 94);
        sparseIntArray.put(LayoutIds.layout_slide_menu, 95);
        sparseIntArray.put(LayoutIds.layout_toolbar, 96);
        sparseIntArray.put(LayoutIds.layout_toolbar_with_elevation, 97);
        sparseIntArray.put(LayoutIds.layout_transparent_toolbar, 98);
        sparseIntArray.put(LayoutIds.map_layout, 99);
        // Index 100 is the last entry of the second block, since (100 - 1) / 50 = 1. The next
        // entry, index 101, gives (101 - 1) / 50 = 2 and is therefore handled by
        // bindLayoutsGroupThree.
        sparseIntArray.put(LayoutIds.raw_item_broadcast_rides, 100);
        sparseIntArray.put(LayoutIds.raw_item_content_progress, 101);
        sparseIntArray.put(LayoutIds.raw_item_incentives_ended, 102);
        sparseIntArray.put(LayoutIds.raw_item_incentives_on_going, 103);
        sparseIntArray.put(LayoutIds.raw_item_refer_history, 104);
        sparseIntArray.put(LayoutIds.raw_item_reward, 105);
        sparseIntArray.put(LayoutIds.raw_item_route_stop, 106);
        sparseIntArray.put(LayoutIds.raw_item_service_type, 107);
        sparseIntArray.put(LayoutIds.raw_item_shuttle_my_trip_past, 108);
        sparseIntArray.put(LayoutIds.raw_item_shuttle_my_trip_upcoming, 109);
        sparseIntArray.put(LayoutIds.raw_item_shuttle_trip_detail_bottom, 110);
        sparseIntArray.put(LayoutIds.raw_item_upcoming_rides, 111);
        sparseIntArray.put(LayoutIds.raw_ratings_tabs, 112);
        sparseIntArray.put(LayoutIds.row_cards, 113);
        sparseIntArray.put(LayoutIds.row_chat_receiver_list, 114);
        sparseIntArray.put(LayoutIds.row_chat_sender_list, 115);
        sparseIntArray.put(LayoutIds.row_emergency_contacts, 116);
        sparseIntArray.put(LayoutIds.row_issues, 117);
        sparseIntArray.put(LayoutIds.row_item_cancel_reasons, 118);
        sparseIntArray.put(LayoutIds.row_item_change_language, 119);
        sparseIntArray.put(LayoutIds.row_item_document_upload, 120);
        sparseIntArray.put(LayoutIds.row_item_earning_today, 121);
        sparseIntArray.put(LayoutIds.row_item_earning_weekly, 122);
        sparseIntArray.put(LayoutIds.row_item_notifications, 123);
        sparseIntArray.put(LayoutIds.row_item_payment_methods, 124);
        sparseIntArray.put(LayoutIds.row_item_subscription, 125);
        sparseIntArray.put(LayoutIds.row_item_wallet_activities, 126);
        sparseIntArray.put(LayoutIds.row_ratings, 127);
        sparseIntArray.put(LayoutIds.row_shuttle_item_passenger, 128);
        // Worked routing for this entry: index 129 gives (129 - 1) / 50 = 2, so it goes to
        // bindLayoutsGroupThree. The tag string in case 129 must match this layout name character
        // for character, or that case throws.
        sparseIntArray.put(LayoutIds.transparnt_toolbar_for_back, 129);
        // A new layout can be added after this line as index 131. Since (131 - 1) / 50 = 2, it
        // would also need a case 131 in bindLayoutsGroupThree. Index 151 would give 3, which
        // getDataBinder sends to its default and answers with null. Growing past 150 therefore
        // needs a fourth group method and a case 3 in the dispatch switch.
        sparseIntArray.put(LayoutIds.layout_earnings_fare_breakdown, 130);
    }

    /**
     * Handles dense indices 1 to 50. It receives the index from layoutIds rather than the raw
     * resource id, and a tag that getDataBinder has already checked for null. Each matching case
     * builds a fresh binding from the given component and root view; nothing is cached, so two
     * calls for the same view return two distinct objects.
     */
    private final ViewDataBinding bindLayoutsGroupOne(DataBindingComponent dataBindingComponent, View view, int layoutId, Object tag) {
        // Every case follows one shape: compare the tag with one fixed string, construct one
        // binding class on a match, otherwise throw. No case falls through to the next, because
        // each branch either returns or throws.
        switch (layoutId) {
            // Worked example: if layoutIds maps activity_add_card to 1, then getDataBinder
            // computes (1 - 1) / 50 = 0 and calls this method. This case then requires the root
            // view's tag to be exactly "layout/activity_add_card_0" before it returns a
            // CardFormBindingImpl.
            case 1:
                // The literal sits on the left of equals, so a null tag would simply compare false
                // here rather than raising NullPointerException. The comparison is exact and
                // case-sensitive; a tag with extra whitespace, different case or another numeric
                // suffix does not match.
                if ("layout/activity_add_card_0".equals(tag)) {
                    return new CardFormBindingImpl(dataBindingComponent, view);
                }
                // Reached when the index is known but the tag belongs to a different layout or
                // variant. It throws rather than returning null, which stops the lookup instead of
                // letting another mapper try. The message includes the received tag through string
                // concatenation, which calls its toString.
                throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
            // The class built for a layout is fixed by this case alone; the code does not link a
            // layout name to a binding class name in any other way. Replacing the class here
            // changes the type callers receive for activity_add_money, so any caller that casts
            // the result must change too.
            case 2:
                if ("layout/activity_add_money_0".equals(tag)) {
                    return new WithdrawMoneyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_broadcast_trip_0".equals(tag)) {
                    return new PullToRefreshBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_broadcast_trip is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_change_language_0".equals(tag)) {
                    return new LanguageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ChangePasswordBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_chat_0".equals(tag)) {
                    return new ActivityChatBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_dispatcher_payment_info_0".equals(tag)) {
                    return new ActivityDispatcherPaymentInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dispatcher_payment_info is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_drop_off_0".equals(tag)) {
                    return new ActivityDropOffBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_drop_off is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_earning_detail_0".equals(tag)) {
                    return new OnlineStatsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_earning_detail is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_earnings_0".equals(tag)) {
                    return new EarningsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_earnings is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_edit_bank_details_0".equals(tag)) {
                    return new ActivityEditBankDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_bank_details is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new ProfileEditBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_emergency_contact_0".equals(tag)) {
                    return new ContactsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_emergency_contact is invalid. Received: " + tag);
            // Cases 14 and 15 have tags that differ only by "_new" in the middle. Because equals
            // is exact, "layout/activity_future_ride_new_request_new_0" fails case 14's check.
            // Each view is therefore accepted only by the index its own layout resolves to.
            case 14:
                if ("layout/activity_future_ride_new_request_0".equals(tag)) {
                    return new RideRequestBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_future_ride_new_request is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_future_ride_new_request_new_0".equals(tag)) {
                    return new ActivityFutureRideNewRequestNewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_future_ride_new_request_new is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_help_0".equals(tag)) {
                    return new ActivityHelpBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_incentives_0".equals(tag)) {
                    return new ActivityIncentivesBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_incentives is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_my_profile_0".equals(tag)) {
                    return new DriverProfileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_my_subscription_0".equals(tag)) {
                    return new SubscriptionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_subscription is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_new_request_0".equals(tag)) {
                    return new NewRideBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_request is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_notification_detail_0".equals(tag)) {
                    return new ToolbarDescriptionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_notifications_0".equals(tag)) {
                    return new NotificationsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_otp_verification_kiosk_0".equals(tag)) {
                    return new OtpScreenBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_otp_verification_kiosk is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_outstation_trip_history_detail_0".equals(tag)) {
                    return new RideReceiptBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_outstation_trip_history_detail is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_payment_info_0".equals(tag)) {
                    return new PaymentDoneBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_info is invalid. Received: " + tag);
            // Indices 27, 34, 44 and 50 each construct a different class from the TripDetail and
            // TripDetails families. The case must construct exactly the class whose layout the
            // view was inflated from. A swapped constructor would be handed a view tree of another
            // layout.
            case 27:
                if ("layout/activity_pick_up_0".equals(tag)) {
                    return new TripDetailBindingImpl2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pick_up is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_queue_ride_assigned_0".equals(tag)) {
                    return new PassengerTripItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_queue_ride_assigned is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_queue_waiting_0".equals(tag)) {
                    return new QueueBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_queue_waiting is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_ratings_0".equals(tag)) {
                    return new RatingsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ratings is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_refer_a_friend_0".equals(tag)) {
                    return new ActivityReferAFriendBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_refer_a_friend is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_refer_history_0".equals(tag)) {
                    return new ActivityReferHistoryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_refer_history is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_renew_subscription_0".equals(tag)) {
                    return new ActivityRenewSubscriptionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_renew_subscription is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_rental_drop_off_0".equals(tag)) {
                    return new TripDetailsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rental_drop_off is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_rental_payment_info_0".equals(tag)) {
                    return new PaymentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rental_payment_info is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_rental_trip_history_detail_0".equals(tag)) {
                    return new ActivityRentalTripHistoryDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rental_trip_history_detail is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_reward_points_0".equals(tag)) {
                    return new ActivityRewardPointsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reward_points is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_rewards_0".equals(tag)) {
                    return new RewardsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_ride_assigned_0".equals(tag)) {
                    return new RideAssignedBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_ride_assigned is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_select_service_type_0".equals(tag)) {
                    return new ListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_service_type is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_shuttle_my_trips_0".equals(tag)) {
                    return new ActivityShuttleMyTripsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuttle_my_trips is invalid. Received: " + tag);
            // activity_shuttle_passenger_list here (index 43) and fragment_shuttle_passenger_list
            // (index 82, in bindLayoutsGroupTwo) are separate layouts with separate tags and
            // separate binding classes. A view tagged for one is rejected by the other's case.
            case 43:
                if ("layout/activity_shuttle_passenger_list_0".equals(tag)) {
                    return new ActivityShuttlePassengerListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuttle_passenger_list is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_shuttle_route_stops_0".equals(tag)) {
                    return new TripDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuttle_route_stops is invalid. Received: " + tag);
            case 45:
                if ("layout/activity_shuttle_stop_detail_0".equals(tag)) {
                    return new PickupDropBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuttle_stop_detail is invalid. Received: " + tag);
            case 46:
                if ("layout/activity_shuttle_upcoming_detail_0".equals(tag)) {
                    return new CabSelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_shuttle_upcoming_detail is invalid. Received: " + tag);
            case 47:
                if ("layout/activity_subscription_detail_0".equals(tag)) {
                    return new ActivitySubmitBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription_detail is invalid. Received: " + tag);
            case 48:
                if ("layout/activity_summary_0".equals(tag)) {
                    return new TabsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_summary is invalid. Received: " + tag);
            case 49:
                if ("layout/activity_transfer_money_0".equals(tag)) {
                    return new TopupFormBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_money is invalid. Received: " + tag);
            case 50:
                if ("layout/activity_trip_history_detail_0".equals(tag)) {
                    return new TripDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_trip_history_detail is invalid. Received: " + tag);
            // Reached only when this method is called with an index outside 1 to 50.
            // getDataBinder's block arithmetic only sends indices 1 to 50 here. The null would
            // only appear if an index were added to layoutIds without a case, or placed in the
            // wrong group method.
            default:
                return null;
        }
    }

    /**
     * Handles dense indices 51 to 100 in the same way as bindLayoutsGroupOne: one fixed tag per
     * case, one binding class per tag, and IllegalArgumentException for any other tag.
     * getDataBinder sends an index here exactly when (index - 1) / 50 equals 1.
     */
    private final ViewDataBinding bindLayoutsGroupTwo(DataBindingComponent dataBindingComponent, View view, int layoutId, Object tag) {
        // Cases must stay within 51 to 100. A case label outside that range would never be reached
        // through getDataBinder, because indices outside the range are routed to another group.
        switch (layoutId) {
            // Worked example: an index of 51 gives (51 - 1) / 50 = 1 in getDataBinder, which lands
            // here. The view must carry the tag "layout/activity_trip_issue_list_0" to receive a
            // ToolbarRecyclerBindingImpl.
            case 51:
                if ("layout/activity_trip_issue_list_0".equals(tag)) {
                    return new ToolbarRecyclerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_trip_issue_list is invalid. Received: " + tag);
            case 52:
                if ("layout/activity_trips_list_day_wise_0".equals(tag)) {
                    return new ToolbarRecyclerErrorBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_trips_list_day_wise is invalid. Received: " + tag);
            case 53:
                if ("layout/activity_trips_list_week_wise_0".equals(tag)) {
                    return new ToolbarRecyclerTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_trips_list_week_wise is invalid. Received: " + tag);
            case 54:
                if ("layout/activity_upcoming_trip_0".equals(tag)) {
                    return new UpcomingTripBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upcoming_trip is invalid. Received: " + tag);
            case 55:
                if ("layout/activity_upload_docs_0".equals(tag)) {
                    return new ButtonRecyclerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_upload_docs is invalid. Received: " + tag);
            case 56:
                if ("layout/activity_wallet_0".equals(tag)) {
                    return new WalletBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
            case 57:
                if ("layout/activity_withdraw_money_0".equals(tag)) {
                    return new WithdrawBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdraw_money is invalid. Received: " + tag);
            case 58:
                if ("layout/dialog_add_review_0".equals(tag)) {
                    return new DialogAddReviewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_review is invalid. Received: " + tag);
            case 59:
                if ("layout/dialog_add_toll_0".equals(tag)) {
                    return new DialogAddTollBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_toll is invalid. Received: " + tag);
            case 60:
                if ("layout/dialog_booking_cancel_0".equals(tag)) {
                    return new DialogBookingCancelBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_booking_cancel is invalid. Received: " + tag);
            // A dialog layout goes through the same tag check as an activity layout. Whatever
            // inflates it must produce a root view carrying this exact tag, or the call throws
            // instead of returning a binding.
            case 61:
                if ("layout/dialog_confirm_taxi_fare_0".equals(tag)) {
                    return new DialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_confirm_taxi_fare is invalid. Received: " + tag);
            case 62:
                if ("layout/dialog_for_cancel_reasons_0".equals(tag)) {
                    return new ProgressDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_for_cancel_reasons is invalid. Received: " + tag);
            case 63:
                if ("layout/dialog_otp_0".equals(tag)) {
                    return new DialogOtpBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_otp is invalid. Received: " + tag);
            case 64:
                if ("layout/dialog_outstation_receipt_0".equals(tag)) {
                    return new FareDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_outstation_receipt is invalid. Received: " + tag);
            case 65:
                if ("layout/dialog_receipt_0".equals(tag)) {
                    return new FareDetailsBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_receipt is invalid. Received: " + tag);
            case 66:
                if ("layout/dialog_receipt_chart_price_0".equals(tag)) {
                    return new FareSummaryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_receipt_chart_price is invalid. Received: " + tag);
            case 67:
                if ("layout/dialog_redeem_points_0".equals(tag)) {
                    return new DialogRedeemPointsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_redeem_points is invalid. Received: " + tag);
            case 68:
                if ("layout/dialog_rental_receipt_0".equals(tag)) {
                    return new DialogRentalReceiptBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rental_receipt is invalid. Received: " + tag);
            case 69:
                if ("layout/dialog_success_add_money_0".equals(tag)) {
                    return new DialogSuccessAddMoneyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_success_add_money is invalid. Received: " + tag);
            case 70:
                if ("layout/dialog_taxi_fare_0".equals(tag)) {
                    return new FareInputBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_taxi_fare is invalid. Received: " + tag);
            case 71:
                if ("layout/dialog_update_app_0".equals(tag)) {
                    return new UpdateDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
            // Indices 72, 76, 77 and 79 construct four different classes from the RecyclerError
            // family, one per layout. They are not interchangeable: each constructor expects the
            // view tree of its own layout.
            case 72:
                if ("layout/fragment_broadcast_trip_0".equals(tag)) {
                    return new RecyclerErrorBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_broadcast_trip is invalid. Received: " + tag);
            case 73:
                if ("layout/fragment_earnings_today_0".equals(tag)) {
                    return new EarningsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_earnings_today is invalid. Received: " + tag);
            case 74:
                if ("layout/fragment_earnings_weekly_0".equals(tag)) {
                    return new EarningsBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_earnings_weekly is invalid. Received: " + tag);
            case 75:
                if ("layout/fragment_home_new_0".equals(tag)) {
                    return new DriverHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
            case 76:
                if ("layout/fragment_incentives_ended_0".equals(tag)) {
                    return new RecyclerErrorBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_incentives_ended is invalid. Received: " + tag);
            case 77:
                if ("layout/fragment_incentives_on_going_0".equals(tag)) {
                    return new RecyclerErrorBindingImpl2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_incentives_on_going is invalid. Received: " + tag);
            case 78:
                if ("layout/fragment_ratings_tab_ratings_0".equals(tag)) {
                    return new SeekBarGroupBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ratings_tab_ratings is invalid. Received: " + tag);
            case 79:
                if ("layout/fragment_ratings_tab_reviews_0".equals(tag)) {
                    return new RecyclerErrorBindingImpl3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ratings_tab_reviews is invalid. Received: " + tag);
            case 80:
                if ("layout/fragment_shuttle_my_trip_past_0".equals(tag)) {
                    return new RecyclerErrorFrameBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shuttle_my_trip_past is invalid. Received: " + tag);
            case 81:
                if ("layout/fragment_shuttle_my_trip_upcoming_0".equals(tag)) {
                    return new RecyclerErrorFrameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shuttle_my_trip_upcoming is invalid. Received: " + tag);
            case 82:
                if ("layout/fragment_shuttle_passenger_list_0".equals(tag)) {
                    return new SelectAllBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_shuttle_passenger_list is invalid. Received: " + tag);
            case 83:
                if ("layout/fragment_summary_today_0".equals(tag)) {
                    return new DailySummaryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summary_today is invalid. Received: " + tag);
            case 84:
                if ("layout/fragment_summary_weekly_0".equals(tag)) {
                    return new FragmentSummaryWeeklyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summary_weekly is invalid. Received: " + tag);
            case 85:
                if ("layout/layout_app_floating_button_0".equals(tag)) {
                    return new LayoutAppFloatingButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_app_floating_button is invalid. Received: " + tag);
            case 86:
                if ("layout/layout_app_floating_close_0".equals(tag)) {
                    return new LayoutAppFloatingCloseBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_app_floating_close is invalid. Received: " + tag);
            case 87:
                if ("layout/layout_bottom_sheet_navigate_0".equals(tag)) {
                    return new MapOptionsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_navigate is invalid. Received: " + tag);
            case 88:
                if ("layout/layout_bottom_sheet_shuttle_detail_0".equals(tag)) {
                    return new StopsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_shuttle_detail is invalid. Received: " + tag);
            case 89:
                if ("layout/layout_earnings_bottom_0".equals(tag)) {
                    return new LayoutEarningsBottomBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_earnings_bottom is invalid. Received: " + tag);
            case 90:
                if ("layout/layout_earnings_received_payment_0".equals(tag)) {
                    return new LayoutEarningsReceivedPaymentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_earnings_received_payment is invalid. Received: " + tag);
            case 91:
                if ("layout/layout_incentives_0".equals(tag)) {
                    return new OnlineStatsBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_incentives is invalid. Received: " + tag);
            case 92:
                if ("layout/layout_incentives_ended_0".equals(tag)) {
                    return new DriverStatsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_incentives_ended is invalid. Received: " + tag);
            // The two marker layouts, 93 and 94, are distinct entries with distinct tags and
            // classes. A view tagged "layout/layout_marker_shuttle_position_0" matches only case
            // 93, even though the other tag begins with the same words.
            case 93:
                if ("layout/layout_marker_shuttle_position_0".equals(tag)) {
                    return new ItemFrameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_marker_shuttle_position is invalid. Received: " + tag);
            case 94:
                if ("layout/layout_marker_shuttle_position_pickup_dropoff_0".equals(tag)) {
                    return new LayoutMarkerShuttlePositionPickupDropoffBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_marker_shuttle_position_pickup_dropoff is invalid. Received: " + tag);
            case 95:
                if ("layout/layout_slide_menu_0".equals(tag)) {
                    return new LayoutSlideMenuBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_slide_menu is invalid. Received: " + tag);
            case 96:
                if ("layout/layout_toolbar_0".equals(tag)) {
                    return new LayoutToolbarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
            case 97:
                if ("layout/layout_toolbar_with_elevation_0".equals(tag)) {
                    return new ToolbarTitleCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar_with_elevation is invalid. Received: " + tag);
            case 98:
                if ("layout/layout_transparent_toolbar_0".equals(tag)) {
                    return new ToolbarCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_transparent_toolbar is invalid. Received: " + tag);
            case 99:
                if ("layout/map_layout_0".equals(tag)) {
                    return new MapFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for map_layout is invalid. Received: " + tag);
            // Index 100 is the highest value this method serves. Case 101 lives in
            // bindLayoutsGroupThree because (101 - 1) / 50 = 2.
            case 100:
                if ("layout/raw_item_broadcast_rides_0".equals(tag)) {
                    return new RideRequestBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_broadcast_rides is invalid. Received: " + tag);
            // As in the first group, this is reachable only if an index in 51 to 100 exists in
            // layoutIds without a case here. getDataBinder passes that null straight back to its
            // caller.
            default:
                return null;
        }
    }

    /**
     * Handles indices 101 to 130, which is the last group. Index 130 is the highest value stored
     * in layoutIds.
     */
    private final ViewDataBinding bindLayoutsGroupThree(DataBindingComponent dataBindingComponent, View view, int layoutId, Object tag) {
        // Cases run from 101 to 130. Any index from 131 to 150 also routes to this method, and
        // without its own case it falls to the default and yields null.
        switch (layoutId) {
            // Worked example: index 101 gives (101 - 1) / 50 = 2, so getDataBinder calls this
            // method. A view tagged "layout/raw_item_content_progress_0" then receives a
            // ProgressBinding.
            case 101:
                if ("layout/raw_item_content_progress_0".equals(tag)) {
                    return new ProgressBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_content_progress is invalid. Received: " + tag);
            case 102:
                if ("layout/raw_item_incentives_ended_0".equals(tag)) {
                    return new IncentivesEndedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_incentives_ended is invalid. Received: " + tag);
            case 103:
                if ("layout/raw_item_incentives_on_going_0".equals(tag)) {
                    return new IncentiveBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_incentives_on_going is invalid. Received: " + tag);
            case 104:
                if ("layout/raw_item_refer_history_0".equals(tag)) {
                    return new UserItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_refer_history is invalid. Received: " + tag);
            case 105:
                if ("layout/raw_item_reward_0".equals(tag)) {
                    return new RewardCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_reward is invalid. Received: " + tag);
            case 106:
                if ("layout/raw_item_route_stop_0".equals(tag)) {
                    return new StopItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_route_stop is invalid. Received: " + tag);
            case 107:
                if ("layout/raw_item_service_type_0".equals(tag)) {
                    return new ServiceTypeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_service_type is invalid. Received: " + tag);
            case 108:
                if ("layout/raw_item_shuttle_my_trip_past_0".equals(tag)) {
                    return new TripDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_shuttle_my_trip_past is invalid. Received: " + tag);
            case 109:
                if ("layout/raw_item_shuttle_my_trip_upcoming_0".equals(tag)) {
                    return new TripItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_shuttle_my_trip_upcoming is invalid. Received: " + tag);
            case 110:
                if ("layout/raw_item_shuttle_trip_detail_bottom_0".equals(tag)) {
                    return new RawItemShuttleTripDetailBottomBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_shuttle_trip_detail_bottom is invalid. Received: " + tag);
            case 111:
                if ("layout/raw_item_upcoming_rides_0".equals(tag)) {
                    return new RawItemUpcomingRidesBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_item_upcoming_rides is invalid. Received: " + tag);
            case 112:
                if ("layout/raw_ratings_tabs_0".equals(tag)) {
                    return new RawRatingsTabsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for raw_ratings_tabs is invalid. Received: " + tag);
            case 113:
                if ("layout/row_cards_0".equals(tag)) {
                    return new RowCardsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_cards is invalid. Received: " + tag);
            // The receiver row (114) and the sender row (115) are separate layouts with separate
            // tags. Each case accepts only its own tag, so a view inflated from one row layout is
            // never bound with the other row's class.
            case 114:
                if ("layout/row_chat_receiver_list_0".equals(tag)) {
                    return new ChatRowBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_chat_receiver_list is invalid. Received: " + tag);
            case 115:
                if ("layout/row_chat_sender_list_0".equals(tag)) {
                    return new RowChatSenderListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_chat_sender_list is invalid. Received: " + tag);
            case 116:
                if ("layout/row_emergency_contacts_0".equals(tag)) {
                    return new RowEmergencyContactsBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_emergency_contacts is invalid. Received: " + tag);
            case 117:
                if ("layout/row_issues_0".equals(tag)) {
                    return new IssueDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_issues is invalid. Received: " + tag);
            case 118:
                if ("layout/row_item_cancel_reasons_0".equals(tag)) {
                    return new RowItemCancelReasonsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_cancel_reasons is invalid. Received: " + tag);
            case 119:
                if ("layout/row_item_change_language_0".equals(tag)) {
                    return new CheckItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_change_language is invalid. Received: " + tag);
            case 120:
                if ("layout/row_item_document_upload_0".equals(tag)) {
                    return new RowItemDocumentUploadBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_document_upload is invalid. Received: " + tag);
            case 121:
                if ("layout/row_item_earning_today_0".equals(tag)) {
                    return new RowItemEarningTodayBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_earning_today is invalid. Received: " + tag);
            case 122:
                if ("layout/row_item_earning_weekly_0".equals(tag)) {
                    return new RowItemEarningWeeklyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_earning_weekly is invalid. Received: " + tag);
            case 123:
                if ("layout/row_item_notifications_0".equals(tag)) {
                    return new DescriptionDateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_notifications is invalid. Received: " + tag);
            case 124:
                if ("layout/row_item_payment_methods_0".equals(tag)) {
                    return new IconTickTitleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_payment_methods is invalid. Received: " + tag);
            case 125:
                if ("layout/row_item_subscription_0".equals(tag)) {
                    return new ProgramItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_subscription is invalid. Received: " + tag);
            case 126:
                if ("layout/row_item_wallet_activities_0".equals(tag)) {
                    return new TripItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_item_wallet_activities is invalid. Received: " + tag);
            case 127:
                if ("layout/row_ratings_0".equals(tag)) {
                    return new RatingItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_ratings is invalid. Received: " + tag);
            case 128:
                if ("layout/row_shuttle_item_passenger_0".equals(tag)) {
                    return new ContactItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_shuttle_item_passenger is invalid. Received: " + tag);
            // The tag literal here must equal the layout name exactly as LayoutIds spells it, plus
            // the "layout/" prefix and the "_0" suffix. Renaming the layout without updating this
            // string makes the case throw for every view.
            case 129:
                if ("layout/transparnt_toolbar_for_back_0".equals(tag)) {
                    return new ToolbarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for transparnt_toolbar_for_back is invalid. Received: " + tag);
            // Case 130 is the highest value stored in layoutIds. Its layout appears last in the
            // static block, not among the other layout_ entries, and its case sits at the end of
            // this switch to match.
            case 130:
                if ("layout/layout_earnings_fare_breakdown_0".equals(tag)) {
                    return new LayoutEarningsFareBreakdownBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_earnings_fare_breakdown is invalid. Received: " + tag);
            // Reached only when an index routed to this method has no case, for instance one added
            // to layoutIds as 131 without a case 131 here.
            default:
                return null;
        }
    }

    /**
     * The data binding library calls this with a layout resource id and that layout's root view.
     * It returns the binding for that layout, or null when this mapper has no entry for it. Unlike
     * the group methods it receives the raw resource id, and converts it to a dense index itself
     * before dispatching.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An absent key makes get return 0, the value never stored as an index. Worked example: a
        // layout id not among the 130 keys returns 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Returning null, not throwing, marks the layout as one this mapper does not serve. The
        // check runs before the tag is read, so a view from an unrelated layout is never asked for
        // its tag here. The <= test also covers negative values, although no put stores one.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is read only once and passed down to the group method, so every comparison in
        // one call sees the same object.
        Object tag = view.getTag();
        // A known layout whose root view has no tag cannot be checked against any case. This
        // throws a plain RuntimeException, a different type from the IllegalArgumentException the
        // group methods use for a wrong tag. A caller that wants to tell the two failures apart
        // can use the type.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // layouts are handled in groups of 50
        switch ((localizedLayoutId - 1) / 50) {
            // Block 0 covers dense indices 1 to 50. The localized index, not the resource id, is
            // passed on, because the group switches are written against the dense numbers.
            case 0:
                return bindLayoutsGroupOne(dataBindingComponent, view, localizedLayoutId, tag);
            // Block 1 covers dense indices 51 to 100 and passes the same component, view and tag
            // along unchanged.
            case 1:
                return bindLayoutsGroupTwo(dataBindingComponent, view, localizedLayoutId, tag);
            // Block 2 covers dense indices 101 to 150. Today only 101 to 130 have entries in
            // layoutIds.
            case 2:
                return bindLayoutsGroupThree(dataBindingComponent, view, localizedLayoutId, tag);
            // Reached only for indices above 150. None exist while layoutIds holds 130 entries, so
            // the null here covers growth of the table without a matching group method.
            default:
                return null;
        }
    }

    /**
     * Overload for a layout bound from several root views. For every layout in this mapper it
     * either returns null or throws; it never constructs a binding. A null result thus tells the
     * caller that no multi-root binding comes from this mapper.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view, int layoutId) {
        // The checks run left to right and stop at the first true one. view == null is tested
        // before view.length, and view.length == 0 before view[0], so neither a null array nor an
        // empty array is dereferenced. A known layout whose first root view carries any tag also
        // returns null.
        if (view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        // Only reached when the array has at least one view, the layout is in layoutIds and the
        // first view has no tag. That mirrors the null-tag rule of the single-view overload.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Lists the other mappers that the data binding library may also consult. Each call builds a
     * new list and new mapper instances. The list has no reference to this mapper, and callers
     * receive a plain mutable ArrayList.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 2 equals the number of add calls below, so the backing array
        // does not grow. Adding a third dependency still works; the list would simply resize once.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        // The androidx base adapters mapper is added first. The list keeps insertion order, so
        // this entry always comes before CommonDataBinderMapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Added second, after the base adapters mapper. It is created with its no-argument
        // constructor on each call, like the first entry.
        result.add(new CommonDataBinderMapper());
        // Returned as List<DataBinderMapper>, so callers see only the interface type, not
        // ArrayList.
        return result;
    }
}
