/*
 * Holds 935 named int constants, one per field, with no methods and no instance state; callers
 * read them as StringIds.name. The values rise by one in the ASCII order of the field names, from
 * 2131755008 for Error up to 2131755951 for the last field, and nine values inside that span are
 * never used. Most fields are constant variables, and the compiler copies their literal values
 * into every class that reads them. Six are blank finals assigned by the static initializer at the
 * end, so reading one of those from another class is a real field read that first runs this
 * class's initialization.
 */
package app.resources;

/**
 * The class is final and declares no constructor, so it gets the implicit public no-argument one.
 * Every member is a static int, so an instance would carry nothing. Each field is public, static
 * and final, so a value can be changed only by editing this file, never at run time.
 */
public final class StringIds {
  /**
   * Error comes first because names are sorted by character code: uppercase letters (65 to 90)
   * come before the underscore (95), which comes before lowercase letters (97 to 122). Because
   * this field has a literal initializer it is a compile-time constant. A class that reads
   * StringIds.Error gets 2131755008 baked into its own bytecode. Changing the number here without
   * recompiling that class leaves it using the old value.
   */
  public static final int Error = 2131755008;
  
  /**
   * Error and NetworkError are the only names that start with an uppercase letter, so they hold
   * the two lowest values, 2131755008 and 2131755009. A new name must be slotted into the ordering
   * to keep the values rising with the names.
   */
  public static final int NetworkError = 2131755009;
  
  /**
   * Names that start with an underscore and a digit are compared as text, not as numbers. The
   * digit characters (48 to 57) sort below every letter, so this run of _1 through _50 holds the
   * values 2131755010 to 2131755018.
   */
  public static final int _1 = 2131755010;
  
  /**
   * _10 gets 2131755011, between _1 (2131755010) and _100 (2131755012). The comparison is
   * character by character, and "_1" is a prefix of "_10", which is a prefix of "_100". A shorter
   * prefix always sorts first, so _2 can only follow once the "_1" names are used up.
   */
  public static final int _10 = 2131755011;
  
  public static final int _100 = 2131755012;
  
  /**
   * _2 gets 2131755013, after _100, because its second character '2' is greater than '1'.
   * Numerically smaller names such as _2 therefore end up with higher values than _100. Any code
   * that expects these values to grow with the number in the name would get the wrong order.
   */
  public static final int _2 = 2131755013;
  
  public static final int _200 = 2131755014;
  
  public static final int _3 = 2131755015;
  
  public static final int _4 = 2131755016;
  
  public static final int _5 = 2131755017;
  
  /**
   * _50 gets 2131755018 and sorts after _5 because "_5" is its prefix. It is the last of the
   * digit-named fields; the next field starts the lowercase names after the underscore.
   */
  public static final int _50 = 2131755018;
  
  /**
   * _and opens the underscore-and-letter names (_and, _points, _seats, _stops, _trips). They
   * follow the digit names because 'a' (97) is greater than every digit character. That places
   * them at 2131755019 through 2131755023.
   */
  public static final int _and = 2131755019;
  
  public static final int _points = 2131755020;
  
  public static final int _seats = 2131755021;
  
  public static final int _stops = 2131755022;
  
  public static final int _trips = 2131755023;
  
  /**
   * The abc_ names follow the underscore-led names because '_' (95) is less than 'a' (97).
   * abc_action_bar_home_description holds 2131755024, the value just after _trips's 2131755023.
   */
  public static final int abc_action_bar_home_description = 2131755024;
  
  public static final int abc_action_bar_up_description = 2131755025;
  
  public static final int abc_action_menu_overflow_description = 2131755026;
  
  public static final int abc_action_mode_done = 2131755027;
  
  public static final int abc_activity_chooser_view_see_all = 2131755028;
  
  public static final int abc_activitychooserview_choose_application = 2131755029;
  
  public static final int abc_capital_off = 2131755030;
  
  /**
   * abc_capital_off (2131755030) comes before abc_capital_on (2131755031). The names agree through
   * "abc_capital_o", and then 'f' is less than 'n'. Pairs like this get adjacent values only
   * because nothing else sorts between them.
   */
  public static final int abc_capital_on = 2131755031;
  
  public static final int abc_menu_alt_shortcut_label = 2131755032;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131755033;
  
  public static final int abc_menu_delete_shortcut_label = 2131755034;
  
  public static final int abc_menu_enter_shortcut_label = 2131755035;
  
  public static final int abc_menu_function_shortcut_label = 2131755036;
  
  public static final int abc_menu_meta_shortcut_label = 2131755037;
  
  public static final int abc_menu_shift_shortcut_label = 2131755038;
  
  public static final int abc_menu_space_shortcut_label = 2131755039;
  
  public static final int abc_menu_sym_shortcut_label = 2131755040;
  
  public static final int abc_prepend_shortcut_label = 2131755041;
  
  public static final int abc_search_hint = 2131755042;
  
  public static final int abc_searchview_description_clear = 2131755043;
  
  public static final int abc_searchview_description_query = 2131755044;
  
  public static final int abc_searchview_description_search = 2131755045;
  
  public static final int abc_searchview_description_submit = 2131755046;
  
  public static final int abc_searchview_description_voice = 2131755047;
  
  public static final int abc_shareactionprovider_share_with = 2131755048;
  
  public static final int abc_shareactionprovider_share_with_application = 2131755049;
  
  public static final int abc_toolbar_collapse_description = 2131755050;
  
  /**
   * about comes after every abc_ name: the third characters differ, and 'o' is greater than 'c'.
   * So about gets 2131755051, one more than abc_toolbar_collapse_description's 2131755050.
   */
  public static final int about = 2131755051;
  
  public static final int about_us = 2131755052;
  
  public static final int acc_label_card_number = 2131755053;
  
  public static final int acc_label_expiry_date = 2131755054;
  
  public static final int accept_request = 2131755055;
  
  public static final int acceptance_rate = 2131755056;
  
  public static final int account = 2131755057;
  
  public static final int account_details = 2131755058;
  
  public static final int account_name_company_or_personal = 2131755059;
  
  public static final int account_number = 2131755060;
  
  public static final int achieve_your_target = 2131755061;
  
  public static final int action_settings = 2131755062;
  
  public static final int add_card = 2131755063;
  
  public static final int add_contacts = 2131755064;
  
  public static final int add_credit_debit_card = 2131755065;
  
  public static final int add_money = 2131755066;
  
  public static final int add_profile_picture = 2131755067;
  
  public static final int add_review = 2131755068;
  
  public static final int add_vehicle = 2131755069;
  
  public static final int address = 2131755070;
  
  public static final int age = 2131755071;
  
  public static final int all_files = 2131755072;
  
  public static final int all_images = 2131755073;
  
  public static final int all_photos = 2131755074;
  
  public static final int all_videos = 2131755075;
  
  /**
   * alpha_only holds 2131755076. The next value, 2131755077, belongs to app_name below, but it is
   * not written on that line. It is set in the static initializer at the end of the class.
   */
  public static final int alpha_only = 2131755076;
  
  /**
   * app_name is a blank final: no initializer here, and the static initializer assigns it
   * 2131755077. That makes it a normal static field, not a constant variable. It cannot appear as
   * a switch case label or in an annotation value, and other classes read it at run time instead
   * of inlining it. Its value still fits the ascending sequence between alpha_only and
   * app_usage_charges.
   */
  public static final int app_name;
  
  /**
   * app_usage_charges picks the literal sequence back up at 2131755078. That is one above
   * app_name's 2131755077, which the static initializer assigns. The rising order holds whether a
   * value is written inline or set later.
   */
  public static final int app_usage_charges = 2131755078;
  
  public static final int appbar_scrolling_view_behavior = 2131755079;
  
  /**
   * application_build_s (2131755080) sorts before application_version_s (2131755081) because 'b'
   * is less than 'v'. Both come after appbar_scrolling_view_behavior: the names agree through
   * "app", and then 'l' is greater than 'b'.
   */
  public static final int application_build_s = 2131755080;
  
  public static final int application_version_s = 2131755081;
  
  public static final int apply_discount = 2131755082;
  
  /**
   * The appupdater_ names come after apply_discount: both begin "app", and then 'u' is greater
   * than 'l'. They run from 2131755083 to 2131755094 in alphabetical order of their suffixes.
   */
  public static final int appupdater_btn_disable = 2131755083;
  
  public static final int appupdater_btn_dismiss = 2131755084;
  
  public static final int appupdater_btn_update = 2131755085;
  
  public static final int appupdater_channel = 2131755086;
  
  public static final int appupdater_channel_name = 2131755087;
  
  public static final int appupdater_update_available = 2131755088;
  
  public static final int appupdater_update_available_description_dialog = 2131755089;
  
  /**
   * appupdater_update_available_description_dialog_before_release_notes (2131755090) comes right
   * after appupdater_update_available_description_dialog. The shorter name is its prefix, and the
   * longer name sorts before ..._notification because "_b" sorts before "n" ('_' is less than
   * 'n').
   */
  public static final int appupdater_update_available_description_dialog_before_release_notes = 2131755090;
  
  public static final int appupdater_update_available_description_notification = 2131755091;
  
  public static final int appupdater_update_available_description_snackbar = 2131755092;
  
  public static final int appupdater_update_not_available = 2131755093;
  
  public static final int appupdater_update_not_available_description = 2131755094;
  
  public static final int are_you_sure_you_want_to_cancel_this_request = 2131755095;
  
  public static final int are_you_the_owner = 2131755096;
  
  public static final int arr = 2131755097;
  
  /**
   * arrived (2131755098) comes before arrived_ (2131755099). A name is always smaller than any
   * longer name it is a prefix of, so the trailing-underscore form always follows the plain one
   * directly unless another name shares that prefix.
   */
  public static final int arrived = 2131755098;
  
  public static final int arrived_ = 2131755099;
  
  /**
   * as_texi_metered_fare sorts before at: after 'a', the second characters are 's' and 't'. The
   * name is used as written; the sort only cares about its characters.
   */
  public static final int as_texi_metered_fare = 2131755100;
  
  public static final int at = 2131755101;
  
  public static final int attachments_num = 2131755102;
  
  public static final int attachments_title_text = 2131755103;
  
  public static final int auto_detailing_is_the_performance = 2131755104;
  
  public static final int autoreject_message = 2131755105;
  
  public static final int average = 2131755106;
  
  public static final int bank_deposit = 2131755107;
  
  public static final int bank_details = 2131755108;
  
  public static final int bank_name = 2131755109;
  
  public static final int base_fare = 2131755110;
  
  public static final int body_color = 2131755111;
  
  public static final int booking_fee = 2131755112;
  
  public static final int bottom_sheet_behavior = 2131755113;
  
  public static final int brand = 2131755114;
  
  public static final int broadcast = 2131755115;
  
  public static final int broadcast_trips = 2131755116;
  
  public static final int bus_station_list = 2131755117;
  
  public static final int by = 2131755118;
  
  public static final int cab_fare = 2131755119;
  
  /**
   * call, camera, can_t_go and cancel run in that order. At the third character 'l' < 'm' < 'n'.
   * can_t_go then precedes cancel because '_' (95) is less than 'c' (99), which gives 2131755120
   * to 2131755123.
   */
  public static final int call = 2131755120;
  
  public static final int camera = 2131755121;
  
  public static final int can_t_go = 2131755122;
  
  public static final int cancel = 2131755123;
  
  public static final int cancel_by_user = 2131755124;
  
  public static final int cancel_request_message = 2131755125;
  
  public static final int cancel_request_title = 2131755126;
  
  /**
   * cancel_ride (2131755127) and cancel_ride_ (2131755128) follow the same prefix rule as arrived
   * and arrived_. cancel_trip then follows at 2131755129 because 't' is greater than 'r'.
   */
  public static final int cancel_ride = 2131755127;
  
  public static final int cancel_ride_ = 2131755128;
  
  public static final int cancel_trip = 2131755129;
  
  public static final int cancellation_charges = 2131755130;
  
  public static final int cancellation_rate = 2131755131;
  
  public static final int cancellation_reason = 2131755132;
  
  /**
   * cancelled, cancelled_trips, card_holder: "cancelled" is a prefix of "cancelled_trips", and
   * "car" sorts after "can" because 'r' is greater than 'n'. This gives 2131755133 to 2131755135.
   */
  public static final int cancelled = 2131755133;
  
  public static final int cancelled_trips = 2131755134;
  
  public static final int card_holder = 2131755135;
  
  public static final int card_number = 2131755136;
  
  public static final int card_number_hint = 2131755137;
  
  public static final int cash = 2131755138;
  
  public static final int cash_collected = 2131755139;
  
  public static final int change = 2131755140;
  
  public static final int change_password = 2131755141;
  
  public static final int change_password_message = 2131755142;
  
  public static final int character_counter_content_description = 2131755143;
  
  public static final int character_counter_pattern = 2131755144;
  
  public static final int chat = 2131755145;
  
  public static final int chat_with_passenger = 2131755146;
  
  public static final int check_in_detail_option_camera = 2131755147;
  
  public static final int check_in_detail_option_gallery = 2131755148;
  
  public static final int check_option = 2131755149;
  
  public static final int choose_language = 2131755150;
  
  public static final int city = 2131755151;
  
  public static final int city_cab_fee = 2131755152;
  
  public static final int close = 2131755153;
  
  public static final int collect_cash = 2131755154;
  
  public static final int collect_cash_from = 2131755155;
  
  /**
   * color holds 2131755156. The next field, common_google_play_services_enable_button, holds
   * 2131755158. No field of this class holds 2131755157, so the values are unique and rising but
   * not contiguous.
   */
  public static final int color = 2131755156;
  
  /**
   * Fields from here on are one higher than a gap-free count from Error would give, because
   * 2131755157 was skipped. Code must not compute a field's value from its position in the class.
   */
  public static final int common_google_play_services_enable_button = 2131755158;
  
  public static final int common_google_play_services_enable_text = 2131755159;
  
  public static final int common_google_play_services_enable_title = 2131755160;
  
  public static final int common_google_play_services_install_button = 2131755161;
  
  public static final int common_google_play_services_install_text = 2131755162;
  
  public static final int common_google_play_services_install_title = 2131755163;
  
  public static final int common_google_play_services_notification_channel_name = 2131755164;
  
  public static final int common_google_play_services_notification_ticker = 2131755165;
  
  public static final int common_google_play_services_unknown_issue = 2131755166;
  
  public static final int common_google_play_services_unsupported_text = 2131755167;
  
  public static final int common_google_play_services_update_button = 2131755168;
  
  public static final int common_google_play_services_update_text = 2131755169;
  
  public static final int common_google_play_services_update_title = 2131755170;
  
  public static final int common_google_play_services_updating_text = 2131755171;
  
  public static final int common_google_play_services_wear_update_text = 2131755172;
  
  public static final int common_open_on_phone = 2131755173;
  
  /**
   * common_signin_button_text (2131755174) precedes common_signin_button_text_long (2131755175) by
   * the prefix rule. Both follow common_open_on_phone because 's' is greater than 'o'.
   */
  public static final int common_signin_button_text = 2131755174;
  
  public static final int common_signin_button_text_long = 2131755175;
  
  public static final int complete = 2131755176;
  
  public static final int complete_all_target_to_get_rewards = 2131755177;
  
  public static final int complete_ride = 2131755178;
  
  public static final int complete_trip = 2131755179;
  
  public static final int completed_trip = 2131755180;
  
  public static final int confirm = 2131755181;
  
  public static final int confirm_accept_broadcast_trip_msg = 2131755182;
  
  public static final int confirm_password = 2131755183;
  
  public static final int confirm_start_schedule_ride_msg = 2131755184;
  
  public static final int contact_us = 2131755185;
  
  public static final int corporate_new_request = 2131755186;
  
  public static final int country_code = 2131755187;
  
  public static final int create_account = 2131755188;
  
  public static final int credit = 2131755189;
  
  public static final int credit_debit_card = 2131755190;
  
  public static final int currency = 2131755191;
  
  public static final int currency_us_dollar = 2131755192;
  
  public static final int current_city = 2131755193;
  
  public static final int current_state = 2131755194;
  
  public static final int current_stop = 2131755195;
  
  public static final int cvc = 2131755196;
  
  public static final int cvc_amex_hint = 2131755197;
  
  public static final int cvc_number_hint = 2131755198;
  
  public static final int cvv = 2131755199;
  
  /**
   * d holds 2131755200, followed by d_min and d_min_away. These come before dash because the
   * second character '_' (95) is less than 'a' (97). A one-letter name is the smallest name that
   * starts with that letter.
   */
  public static final int d = 2131755200;
  
  public static final int d_min = 2131755201;
  
  public static final int d_min_away = 2131755202;
  
  public static final int dash = 2131755203;
  
  public static final int date_and_time = 2131755204;
  
  public static final int date_of_birth = 2131755205;
  
  public static final int days = 2131755206;
  
  public static final int de_select_all = 2131755207;
  
  /**
   * deducted holds 2131755208, and define_appupdater below holds 2131755210. No field uses
   * 2131755209. This is the second skip in the sequence, so from here on values are two above a
   * gap-free count.
   */
  public static final int deducted = 2131755208;
  
  /**
   * define_appupdater sorts after deducted because after "de" 'f' is greater than 'd'. delete then
   * follows at 2131755211 because after "de" 'l' is greater than 'f'.
   */
  public static final int define_appupdater = 2131755210;
  
  public static final int delete = 2131755211;
  
  public static final int delete_card_message = 2131755212;
  
  public static final int delete_contact_note = 2131755213;
  
  public static final int dep = 2131755214;
  
  public static final int details = 2131755215;
  
  public static final int did_t_get_the_code = 2131755216;
  
  public static final int discount_added = 2131755217;
  
  public static final int discount_minus = 2131755218;
  
  public static final int discount_plus = 2131755219;
  
  public static final int discount_success = 2131755220;
  
  public static final int discounts = 2131755221;
  
  public static final int distance = 2131755222;
  
  public static final int distance_covered = 2131755223;
  
  public static final int do_you_have_e_hailing_insurance = 2131755224;
  
  public static final int do_you_have_existing_e_pv = 2131755225;
  
  public static final int doc_link_not_found = 2131755226;
  
  public static final int document_validation = 2131755227;
  
  public static final int documents = 2131755228;
  
  public static final int dollar = 2131755229;
  
  public static final int dollar_sign = 2131755230;
  
  public static final int done = 2131755231;
  
  /**
   * dot (2131755232) comes before driver (2131755233): after 'd', the second characters are 'o'
   * and 'r'. The driver_ names that follow are ordered by their suffixes, and driver_licence comes
   * before driver_license because 'c' is less than 's'.
   */
  public static final int dot = 2131755232;
  
  public static final int driver = 2131755233;
  
  public static final int driver_allowance_per_day = 2131755234;
  
  public static final int driver_licence = 2131755235;
  
  public static final int driver_licence_back = 2131755236;
  
  public static final int driver_licence_front = 2131755237;
  
  /**
   * driver_license (2131755238) and driver_license_expiry_date (2131755239) follow the prefix
   * rule. driver_s_license_type comes next because after "driver_" 's' is greater than 'l'.
   */
  public static final int driver_license = 2131755238;
  
  public static final int driver_license_expiry_date = 2131755239;
  
  public static final int driver_s_license_type = 2131755240;
  
  public static final int drop_count = 2131755241;
  
  public static final int drop_off = 2131755242;
  
  public static final int drop_off_address = 2131755243;
  
  public static final int drop_off_location = 2131755244;
  
  public static final int drop_off_not_set = 2131755245;
  
  public static final int drop_off_passenger = 2131755246;
  
  public static final int drop_passengers = 2131755247;
  
  public static final int dsv_ex_msg_adapter_wrong_recycler = 2131755248;
  
  public static final int dsv_ex_msg_dont_set_lm = 2131755249;
  
  public static final int duration = 2131755250;
  
  public static final int duration_in_days = 2131755251;
  
  /**
   * e_hailing (2131755252) comes before edit (2131755255) even though its name looks longer. The
   * second character '_' (95) is less than 'd' (100). The e_hailing_ names fill the values in
   * between.
   */
  public static final int e_hailing = 2131755252;
  
  public static final int e_hailing_experience = 2131755253;
  
  /**
   * e_hailing_insurance_is_required_by_july_2019 is an identifier like any other. The digits in
   * its name affect only its sort position, after e_hailing_experience because 'i' is greater than
   * 'e'.
   */
  public static final int e_hailing_insurance_is_required_by_july_2019 = 2131755254;
  
  public static final int edit = 2131755255;
  
  public static final int edit_bank_details = 2131755256;
  
  public static final int edit_profile = 2131755257;
  
  /**
   * ehailing_insurance_expiry_date (2131755258) sits after edit_profile, because after 'e' 'h' is
   * greater than 'd'. So the two spellings, e_hailing and ehailing, land far apart in both
   * position and value.
   */
  public static final int ehailing_insurance_expiry_date = 2131755258;
  
  public static final int email = 2131755259;
  
  public static final int email_hint = 2131755260;
  
  public static final int email_mobile = 2131755261;
  
  public static final int emergency_contacts = 2131755262;
  
  public static final int end_date = 2131755263;
  
  /**
   * ended (2131755264) comes before english (2131755265): after "en", 'd' is less than 'g'. The
   * long run of enter_ names follows because after "en" 't' is greater than 'g'.
   */
  public static final int ended = 2131755264;
  
  public static final int english = 2131755265;
  
  public static final int enter_amount = 2131755266;
  
  public static final int enter_amount_withdraw = 2131755267;
  
  public static final int enter_in_queue = 2131755268;
  
  public static final int enter_in_queue_message = 2131755269;
  
  public static final int enter_location = 2131755270;
  
  public static final int enter_mobile_number = 2131755271;
  
  public static final int enter_otp = 2131755272;
  
  public static final int enter_pickup_location = 2131755273;
  
  public static final int enter_points_to_redeem = 2131755274;
  
  public static final int enter_queue = 2131755275;
  
  public static final int enter_queue_confirmation_message = 2131755276;
  
  /**
   * enter_the_4_digit_code (2131755277) is a prefix of enter_the_4_digit_code_sent_to_you_at
   * (2131755278), so the two get consecutive values.
   */
  public static final int enter_the_4_digit_code = 2131755277;
  
  public static final int enter_the_4_digit_code_sent_to_you_at = 2131755278;
  
  public static final int enter_the_amount_to_be_transferred = 2131755279;
  
  public static final int enter_toll_amount = 2131755280;
  
  public static final int enter_your_meter_fare_here = 2131755281;
  
  /**
   * err_connecting_api (2131755282) opens the err_ names. They sort after
   * enter_your_meter_fare_here because 'r' is greater than 'n', and the err_please_enter_ names
   * inside the group are ordered by what follows that shared prefix.
   */
  public static final int err_connecting_api = 2131755282;
  
  public static final int err_enter_valid_card_number = 2131755283;
  
  public static final int err_invalid_card = 2131755284;
  
  public static final int err_invalid_expiry_date = 2131755285;
  
  public static final int err_please_enter_card_cvc = 2131755286;
  
  public static final int err_please_enter_card_expiry = 2131755287;
  
  public static final int err_please_enter_card_number = 2131755288;
  
  public static final int err_please_enter_subject = 2131755289;
  
  /**
   * error_please_enter_otp comes after every err_ name: the names agree through "err", and then
   * 'o' (111) is greater than '_' (95).
   */
  public static final int error_please_enter_otp = 2131755290;
  
  public static final int est_fare = 2131755291;
  
  public static final int est_fare_colon = 2131755292;
  
  public static final int evp = 2131755293;
  
  public static final int evp_no = 2131755294;
  
  public static final int excel_title = 2131755295;
  
  public static final int excellent = 2131755296;
  
  public static final int expires_on = 2131755297;
  
  public static final int expiry = 2131755298;
  
  public static final int expiry_date = 2131755299;
  
  public static final int expiry_date_hint = 2131755300;
  
  public static final int expiry_month = 2131755301;
  
  public static final int expiry_year = 2131755302;
  
  public static final int extra_charges = 2131755303;
  
  public static final int extra_distance = 2131755304;
  
  public static final int extra_time = 2131755305;
  
  /**
   * The fab_prompt_ and fab_transformation_ names hold 2131755306 to 2131755313.
   * fab_prompt_manual_ride_primary comes before ..._secondary because 'p' is less than 's'.
   */
  public static final int fab_prompt_manual_ride_primary = 2131755306;
  
  public static final int fab_prompt_manual_ride_secondary = 2131755307;
  
  public static final int fab_prompt_online_primary = 2131755308;
  
  public static final int fab_prompt_online_secondary = 2131755309;
  
  public static final int fab_prompt_wallet_primary = 2131755310;
  
  public static final int fab_prompt_wallet_secondary = 2131755311;
  
  public static final int fab_transformation_scrim_behavior = 2131755312;
  
  public static final int fab_transformation_sheet_behavior = 2131755313;
  
  public static final int facebook_app_id = 2131755314;
  
  public static final int fair = 2131755315;
  
  public static final int faq = 2131755316;
  
  public static final int fare = 2131755317;
  
  public static final int fare_summary = 2131755318;
  
  public static final int fastscroll__app_name = 2131755319;
  
  public static final int favorite_address = 2131755320;
  
  public static final int fcm_fallback_notification_channel_label = 2131755321;
  
  /**
   * female holds 2131755322, and first_name below holds 2131755324. 2131755323 is not used by any
   * field, which is the third skip in the sequence.
   */
  public static final int female = 2131755322;
  
  /**
   * first_name sorts after female because after 'f' 'i' is greater than 'e'. The font_ names
   * follow at 2131755325 to 2131755330 because after 'f' 'o' is greater than 'i'.
   */
  public static final int first_name = 2131755324;
  
  public static final int font_bold = 2131755325;
  
  public static final int font_extra_bold = 2131755326;
  
  public static final int font_light = 2131755327;
  
  public static final int font_medium = 2131755328;
  
  public static final int font_regular = 2131755329;
  
  public static final int font_semi_bold = 2131755330;
  
  public static final int for_completing_the_all_steps_to_registration = 2131755331;
  
  public static final int forgot = 2131755332;
  
  public static final int forgot_password = 2131755333;
  
  public static final int forgot_password_ = 2131755334;
  
  public static final int forgot_password_message = 2131755335;
  
  public static final int future_ride_new_request = 2131755336;
  
  /**
   * gallery holds 2131755337, and gender below holds 2131755339. 2131755338 is skipped, the fourth
   * skip.
   */
  public static final int gallery = 2131755337;
  
  public static final int gender = 2131755339;
  
  public static final int getting_current_location = 2131755340;
  
  public static final int getting_eta = 2131755341;
  
  public static final int go = 2131755342;
  
  public static final int go_inside = 2131755343;
  
  public static final int go_online = 2131755344;
  
  public static final int go_permission_settings = 2131755345;
  
  /**
   * good holds 2131755346, and google_map jumps to 2131755350. The three values 2131755347 to
   * 2131755349 belong to no field, so this is the widest break in the sequence.
   */
  public static final int good = 2131755346;
  
  /**
   * google_map sorts after good: after "goo", 'g' is greater than 'd'. google_maps_key follows
   * because "google_map" is its prefix.
   */
  public static final int google_map = 2131755350;
  
  /**
   * google_maps_key is the second blank final. The static initializer assigns it 2131755351, which
   * keeps the rising order after google_map's 2131755350. As a non-constant, it is read from this
   * class at run time by every caller.
   */
  public static final int google_maps_key;
  
  /**
   * great_to_nsee_you_again holds 2131755353. No field holds 2131755352, the value between
   * google_maps_key and this one, so this is the fifth point where the values skip.
   */
  public static final int great_to_nsee_you_again = 2131755353;
  
  public static final int guest = 2131755354;
  
  public static final int hello_blank_fragment = 2131755355;
  
  public static final int help = 2131755356;
  
  public static final int help_i_am = 2131755357;
  
  public static final int help_i_was = 2131755358;
  
  public static final int help_lost = 2131755359;
  
  public static final int help_unable = 2131755360;
  
  public static final int help_why = 2131755361;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131755362;
  
  public static final int hint_emergency_contact = 2131755363;
  
  public static final int hint_enter_comment = 2131755364;
  
  public static final int hint_zip_code = 2131755365;
  
  public static final int how_heard = 2131755366;
  
  public static final int how_was_your_experience = 2131755367;
  
  public static final int hype_fee = 2131755368;
  
  public static final int ic_passport = 2131755369;
  
  public static final int id = 2131755370;
  
  public static final int images = 2131755371;
  
  public static final int incentives = 2131755372;
  
  public static final int included_charges = 2131755373;
  
  public static final int insurance_expiry_date = 2131755374;
  
  public static final int insurance_name = 2131755375;
  
  public static final int interior_color = 2131755376;
  
  public static final int invite_friends = 2131755377;
  
  public static final int issue_detail = 2131755378;
  
  public static final int kindly_reply_in = 2131755379;
  
  /**
   * km (2131755380) is followed by km_decimal, km_distance, km_new and km_only. Their suffixes
   * sort d < n < o, and all of them are longer names with the prefix "km".
   */
  public static final int km = 2131755380;
  
  public static final int km_decimal = 2131755381;
  
  public static final int km_distance = 2131755382;
  
  public static final int km_new = 2131755383;
  
  public static final int km_only = 2131755384;
  
  public static final int know_about_hype_discount = 2131755385;
  
  public static final int language = 2131755386;
  
  public static final int last_name = 2131755387;
  
  public static final int last_trip = 2131755388;
  
  public static final int lbl_authorization = 2131755389;
  
  public static final int lbl_name = 2131755390;
  
  public static final int leave_from_queue = 2131755391;
  
  public static final int leave_from_queue_message = 2131755392;
  
  public static final int leave_message = 2131755393;
  
  public static final int leave_queue = 2131755394;
  
  public static final int let_s_make_travel_safer = 2131755395;
  
  public static final int let_s_pick_passenger = 2131755396;
  
  /**
   * The library_appupdater_ names mix in uppercase letters. library_appupdater_author (2131755397)
   * is a prefix of library_appupdater_authorWebsite (2131755398), so the inner capital W does not
   * change their order. library_appupdater_isOpenSource follows because 'i' is greater than 'a'.
   */
  public static final int library_appupdater_author = 2131755397;
  
  public static final int library_appupdater_authorWebsite = 2131755398;
  
  public static final int library_appupdater_isOpenSource = 2131755399;
  
  public static final int library_appupdater_libraryDescription = 2131755400;
  
  /**
   * library_appupdater_libraryName (2131755401) precedes libraryWebsite (2131755402): after
   * "library", 'N' is less than 'W'. library_appupdater_licenseId comes after both because after
   * "li" 'c' is greater than 'b'.
   */
  public static final int library_appupdater_libraryName = 2131755401;
  
  public static final int library_appupdater_libraryWebsite = 2131755402;
  
  public static final int library_appupdater_licenseId = 2131755403;
  
  public static final int library_appupdater_repositoryLink = 2131755404;
  
  public static final int log_out = 2131755405;
  
  public static final int logging_out = 2131755406;
  
  public static final int login = 2131755407;
  
  public static final int login_again = 2131755408;
  
  public static final int login_msg = 2131755409;
  
  public static final int low_balance = 2131755410;
  
  public static final int low_connection_msg = 2131755411;
  
  public static final int ltfrb_number = 2131755412;
  
  public static final int make_payment = 2131755413;
  
  public static final int male = 2131755414;
  
  public static final int manual = 2131755415;
  
  public static final int manufacturer = 2131755416;
  
  public static final int manufacturing_year = 2131755417;
  
  /**
   * map_box_key holds 2131755418 and, unlike google_maps_key, has a literal initializer. It is
   * therefore a compile-time constant and gets inlined into the classes that use it.
   */
  public static final int map_box_key = 2131755418;
  
  public static final int maximum_amount_transfer_msg = 2131755419;
  
  public static final int message = 2131755420;
  
  public static final int message_app_not_found = 2131755421;
  
  public static final int meter_fare = 2131755422;
  
  public static final int min = 2131755423;
  
  public static final int minimum_amount_transfer_msg = 2131755424;
  
  public static final int minimum_balance_transfer_msg = 2131755425;
  
  public static final int minimum_balance_withdraw_msg = 2131755426;
  
  public static final int minimum_fare = 2131755427;
  
  public static final int minimum_rides = 2131755428;
  
  public static final int mins_away = 2131755429;
  
  public static final int missing_contact = 2131755430;
  
  public static final int mobile = 2131755431;
  
  public static final int mobile_money = 2131755432;
  
  public static final int model = 2131755433;
  
  public static final int momentum_incentive = 2131755434;
  
  public static final int msg_profile_updated = 2131755435;
  
  public static final int mtrl_chip_close_icon_content_description = 2131755436;
  
  public static final int my_documents = 2131755437;
  
  public static final int my_home = 2131755438;
  
  public static final int my_profile = 2131755439;
  
  public static final int name_on_card = 2131755440;
  
  public static final int navigate = 2131755441;
  
  public static final int navigate_via = 2131755442;
  
  public static final int new_password = 2131755443;
  
  public static final int new_password_notice = 2131755444;
  
  /**
   * new_request, next and next_shuttle_ride hold 2131755445 to 2131755447. After "ne", 'w' is less
   * than 'x', and next is a prefix of next_shuttle_ride. next_stop follows because 't' is greater
   * than 's'.
   */
  public static final int new_request = 2131755445;
  
  public static final int next = 2131755446;
  
  public static final int next_shuttle_ride = 2131755447;
  
  public static final int next_stop = 2131755448;
  
  /**
   * no holds 2131755449 and is a prefix of every no_ name that follows. Those run up to
   * no_upcoming_trips_found at 2131755473 and are ordered by their suffixes.
   */
  public static final int no = 2131755449;
  
  public static final int no_camera_exists = 2131755450;
  
  public static final int no_documents = 2131755451;
  
  public static final int no_files_found = 2131755452;
  
  public static final int no_incentives_added_yet = 2131755453;
  
  public static final int no_incentives_completed_yet = 2131755454;
  
  /**
   * no_internet is the third blank final. The static initializer assigns it 2131755455, between
   * no_incentives_completed_yet (2131755454) and no_models (2131755456). Since it is not a
   * constant variable, switch cases cannot match on it.
   */
  public static final int no_internet;
  
  /**
   * no_models resumes the literal values at 2131755456, one above no_internet's run-time
   * assignment, so no value repeats across the inline and static-block fields.
   */
  public static final int no_models = 2131755456;
  
  public static final int no_notifications = 2131755457;
  
  /**
   * no_of_bags through no_of_rides_remaining sort after no_models because after "no_" 'o' is
   * greater than 'm'. no_of_rides and no_of_rides_remaining follow the prefix rule at 2131755460
   * and 2131755461.
   */
  public static final int no_of_bags = 2131755458;
  
  public static final int no_of_days = 2131755459;
  
  public static final int no_of_rides = 2131755460;
  
  public static final int no_of_rides_remaining = 2131755461;
  
  public static final int no_passenger_found = 2131755462;
  
  public static final int no_points = 2131755463;
  
  public static final int no_ratings_yet = 2131755464;
  
  public static final int no_referrals = 2131755465;
  
  public static final int no_result_found = 2131755466;
  
  public static final int no_rewards = 2131755467;
  
  public static final int no_search_result = 2131755468;
  
  public static final int no_sim_detected = 2131755469;
  
  public static final int no_subscription_plans_found = 2131755470;
  
  public static final int no_thanks = 2131755471;
  
  public static final int no_trips_found = 2131755472;
  
  public static final int no_upcoming_trips_found = 2131755473;
  
  public static final int non_experience_document = 2131755474;
  
  public static final int none = 2131755475;
  
  public static final int not_now = 2131755476;
  
  public static final int notes = 2131755477;
  
  public static final int notifications = 2131755478;
  
  public static final int now_let_s_create_your_profile = 2131755479;
  
  public static final int nric_no = 2131755480;
  
  public static final int number_plate = 2131755481;
  
  /**
   * off (2131755482) precedes off_line (2131755483), which precedes offline_msg (2131755484).
   * After "off", '_' (95) is less than 'l' (108), so the underscore form sorts before the joined
   * spelling.
   */
  public static final int off = 2131755482;
  
  public static final int off_line = 2131755483;
  
  public static final int offline_msg = 2131755484;
  
  public static final int old_password = 2131755485;
  
  /**
   * on_going, on_going_shuttle_ride, on_trip, ongoing, online: once more '_' sorts before letters.
   * The "on_" names take 2131755486 to 2131755488 before ongoing gets 2131755489.
   */
  public static final int on_going = 2131755486;
  
  public static final int on_going_shuttle_ride = 2131755487;
  
  public static final int on_trip = 2131755488;
  
  public static final int ongoing = 2131755489;
  
  public static final int online = 2131755490;
  
  public static final int online_hours = 2131755491;
  
  public static final int or = 2131755492;
  
  public static final int otp_booking = 2131755493;
  
  public static final int otp_booking_title = 2131755494;
  
  public static final int otp_end_title = 2131755495;
  
  public static final int otp_instructions = 2131755496;
  
  public static final int otp_sent = 2131755497;
  
  public static final int otp_start_title = 2131755498;
  
  public static final int otp_verification = 2131755499;
  
  public static final int outstation_new_request = 2131755500;
  
  public static final int package_fare = 2131755501;
  
  public static final int passenger = 2131755502;
  
  public static final int passenger_type = 2131755503;
  
  public static final int passengers = 2131755504;
  
  public static final int passport = 2131755505;
  
  public static final int password = 2131755506;
  
  public static final int password_toggle_content_description = 2131755507;
  
  public static final int past = 2131755508;
  
  public static final int path_password_eye = 2131755509;
  
  public static final int path_password_eye_mask_strike_through = 2131755510;
  
  public static final int path_password_eye_mask_visible = 2131755511;
  
  public static final int path_password_strike_through = 2131755512;
  
  public static final int payment = 2131755513;
  
  public static final int payment_already_made = 2131755514;
  
  public static final int payment_and_earning = 2131755515;
  
  public static final int payment_done = 2131755516;
  
  public static final int payment_failed = 2131755517;
  
  public static final int payment_made_by = 2131755518;
  
  public static final int payment_made_by_card = 2131755519;
  
  public static final int payment_made_by_cash = 2131755520;
  
  /**
   * payment_made_by_cash (2131755520) and payment_made_by_cash_ (2131755521) are another name pair
   * that differs only by a trailing underscore, and they get consecutive values.
   */
  public static final int payment_made_by_cash_ = 2131755521;
  
  public static final int payment_made_by_corporate = 2131755522;
  
  public static final int payment_made_by_mobile_money_ = 2131755523;
  
  public static final int payment_made_by_wallet = 2131755524;
  
  public static final int payment_methods = 2131755525;
  
  public static final int payment_pending = 2131755526;
  
  public static final int pdf = 2131755527;
  
  public static final int pdf_title = 2131755528;
  
  public static final int pending = 2131755529;
  
  public static final int per_night_charges = 2131755530;
  
  public static final int percentage = 2131755531;
  
  public static final int permission_denied = 2131755532;
  
  public static final int permission_filepicker_rationale = 2131755533;
  
  public static final int permission_msg_location = 2131755534;
  
  public static final int permission_msg_storage_camera = 2131755535;
  
  public static final int personal_details = 2131755536;
  
  public static final int personal_information = 2131755537;
  
  public static final int petty_cash = 2131755538;
  
  public static final int phone_hint = 2131755539;
  
  public static final int pick_count = 2131755540;
  
  public static final int pick_location = 2131755541;
  
  public static final int pick_passengers = 2131755542;
  
  public static final int pick_up = 2131755543;
  
  public static final int pick_up_passenger = 2131755544;
  
  public static final int pickup_address = 2131755545;
  
  public static final int pickup_address_will_be_display_here = 2131755546;
  
  public static final int pickup_location = 2131755547;
  
  /**
   * place_autocomplete_ names (2131755548, 2131755549) come before places_ names: after "place",
   * '_' is less than 's'. The places_ group then runs to places_try_again at 2131755557.
   */
  public static final int place_autocomplete_clear_button = 2131755548;
  
  public static final int place_autocomplete_search_hint = 2131755549;
  
  public static final int places_autocomplete_clear_button = 2131755550;
  
  public static final int places_autocomplete_label = 2131755551;
  
  public static final int places_autocomplete_no_results_for_query = 2131755552;
  
  public static final int places_autocomplete_search_hint = 2131755553;
  
  public static final int places_cancel = 2131755554;
  
  public static final int places_powered_by_google = 2131755555;
  
  public static final int places_search_error = 2131755556;
  
  public static final int places_try_again = 2131755557;
  
  public static final int play_video = 2131755558;
  
  public static final int please_enter = 2131755559;
  
  public static final int please_login_again = 2131755560;
  
  public static final int please_select_brand = 2131755561;
  
  public static final int please_select_model = 2131755562;
  
  public static final int please_select_vehicle = 2131755563;
  
  public static final int please_select_year = 2131755564;
  
  public static final int please_upload_car_photo = 2131755565;
  
  public static final int please_wait = 2131755566;
  
  public static final int pool_new_request = 2131755567;
  
  public static final int poor = 2131755568;
  
  public static final int position = 2131755569;
  
  public static final int ppt_title = 2131755570;
  
  public static final int prev_stop = 2131755571;
  
  public static final int privacy_policy = 2131755572;
  
  public static final int proceed = 2131755573;
  
  public static final int processing_balance = 2131755574;
  
  /**
   * profile_upcoming_trips holds 2131755575, and psv below holds 2131755577. 2131755576 goes
   * unused, the sixth skip. That brings the number of unused values inside the span to nine.
   */
  public static final int profile_upcoming_trips = 2131755575;
  
  /**
   * psv sorts after profile_upcoming_trips because after 'p' 's' is greater than 'r'.
   * queue_entered_area then follows at 2131755578.
   */
  public static final int psv = 2131755577;
  
  public static final int queue_entered_area = 2131755578;
  
  public static final int queue_number = 2131755579;
  
  public static final int queue_waiting = 2131755580;
  
  public static final int race = 2131755581;
  
  public static final int rate_now = 2131755582;
  
  public static final int rate_your_trip = 2131755583;
  
  public static final int rated_trips = 2131755584;
  
  public static final int ratings = 2131755585;
  
  public static final int ready_to_cab_driving = 2131755586;
  
  public static final int receipt = 2131755587;
  
  public static final int receipt_promo_code = 2131755588;
  
  public static final int received_payment = 2131755589;
  
  public static final int recharge_immediately = 2131755590;
  
  public static final int redeem = 2131755591;
  
  public static final int redeem_now = 2131755592;
  
  public static final int redeem_points = 2131755593;
  
  public static final int redeemed_on = 2131755594;
  
  public static final int redeemed_points_msg = 2131755595;
  
  public static final int refer_amount_ride = 2131755596;
  
  public static final int refer_and_earn = 2131755597;
  
  public static final int refer_friend_amount_ride = 2131755598;
  
  public static final int refer_friend_percent_ride = 2131755599;
  
  public static final int refer_friend_reward_message = 2131755600;
  
  public static final int refer_history = 2131755601;
  
  public static final int refer_message = 2131755602;
  
  public static final int refer_not_available_msg = 2131755603;
  
  public static final int refer_on_reg = 2131755604;
  
  public static final int refer_percent_ride = 2131755605;
  
  public static final int refer_share_message = 2131755606;
  
  public static final int referral_code = 2131755607;
  
  public static final int reg_msg_when_vehicle = 2131755608;
  
  public static final int register = 2131755609;
  
  public static final int register_msg = 2131755610;
  
  public static final int register_subscription_after_message = 2131755611;
  
  public static final int register_subscription_before_message = 2131755612;
  
  public static final int registration = 2131755613;
  
  public static final int registration_number = 2131755614;
  
  public static final int rejected = 2131755615;
  
  public static final int reload_page = 2131755616;
  
  public static final int remaining_points = 2131755617;
  
  public static final int renew_subscription = 2131755618;
  
  public static final int renew_subscription_msg = 2131755619;
  
  public static final int renew_subscription_success = 2131755620;
  
  public static final int rental_new_request = 2131755621;
  
  public static final int request_accepted = 2131755622;
  
  public static final int request_cancelled = 2131755623;
  
  public static final int request_cancelled_admin = 2131755624;
  
  public static final int request_sent = 2131755625;
  
  public static final int request_sent_message = 2131755626;
  
  public static final int request_sent_message_withdraw = 2131755627;
  
  public static final int resend = 2131755628;
  
  public static final int resend_code = 2131755629;
  
  public static final int resend_in = 2131755630;
  
  public static final int resending = 2131755631;
  
  public static final int return_time = 2131755632;
  
  public static final int reviews = 2131755633;
  
  public static final int rewards = 2131755634;
  
  public static final int ride_assigned = 2131755635;
  
  public static final int ride_cancel_message_backend = 2131755636;
  
  public static final int ride_cancelled = 2131755637;
  
  public static final int ride_completed = 2131755638;
  
  /**
   * ride_id (2131755639) and ride_id_ (2131755640) are consecutive by the prefix rule. rides
   * follows because after "ride", 's' (115) is greater than '_' (95).
   */
  public static final int ride_id = 2131755639;
  
  public static final int ride_id_ = 2131755640;
  
  public static final int rides = 2131755641;
  
  public static final int rides_completed = 2131755642;
  
  public static final int roadtax_expiry_date = 2131755643;
  
  /**
   * roue_details comes before round_trip_outstation_new_request: after "rou", 'e' is less than
   * 'n'. The name is taken as written and is placed only by its characters.
   */
  public static final int roue_details = 2131755644;
  
  public static final int round_trip_outstation_new_request = 2131755645;
  
  public static final int route = 2131755646;
  
  public static final int routes_and_stops = 2131755647;
  
  /**
   * s_reviews (2131755648) comes before save (2131755649): after 's', '_' (95) is less than 'a'
   * (97). It is the first of the s names even though its later letters look like they belong
   * further on.
   */
  public static final int s_reviews = 2131755648;
  
  public static final int save = 2131755649;
  
  public static final int save_this_card = 2131755650;
  
  public static final int saved_successfully = 2131755651;
  
  public static final int search = 2131755652;
  
  public static final int search_hint = 2131755653;
  
  public static final int search_menu_title = 2131755654;
  
  public static final int sec = 2131755655;
  
  public static final int select_a_problem = 2131755656;
  
  public static final int select_all = 2131755657;
  
  public static final int select_brand = 2131755658;
  
  public static final int select_cancel_reason = 2131755659;
  
  public static final int select_country = 2131755660;
  
  public static final int select_doc_text = 2131755661;
  
  public static final int select_expiry_date = 2131755662;
  
  public static final int select_licence_front_image = 2131755663;
  
  public static final int select_model = 2131755664;
  
  public static final int select_operational_area = 2131755665;
  
  public static final int select_operator = 2131755666;
  
  public static final int select_passenger_type = 2131755667;
  
  public static final int select_photo_text = 2131755668;
  
  public static final int select_service_type = 2131755669;
  
  public static final int select_subscription = 2131755670;
  
  public static final int select_user_image = 2131755671;
  
  public static final int select_vehicle_image = 2131755672;
  
  public static final int select_year = 2131755673;
  
  public static final int selected = 2131755674;
  
  public static final int send_otp = 2131755675;
  
  public static final int service_tax = 2131755676;
  
  public static final int service_type = 2131755677;
  
  /**
   * session_expired is the fourth blank final. The static initializer assigns it 2131755678,
   * between service_type (2131755677) and set_new_password (2131755679). Other classes read it at
   * run time, and reading it triggers StringIds's initialization if that has not happened yet.
   */
  public static final int session_expired;
  
  public static final int set_new_password = 2131755679;
  
  public static final int set_password_message = 2131755680;
  
  public static final int settings = 2131755681;
  
  public static final int shuttle = 2131755682;
  
  public static final int shuttle_end_message = 2131755683;
  
  public static final int shuttle_end_title = 2131755684;
  
  public static final int shuttle_next_trip = 2131755685;
  
  public static final int shuttle_ride = 2131755686;
  
  public static final int sign_in = 2131755687;
  
  public static final int sign_out = 2131755688;
  
  public static final int sign_up = 2131755689;
  
  /**
   * signin (2131755690) and signout (2131755691) follow sign_in, sign_out and sign_up, because
   * after "sign" '_' is less than 'i'. The joined and underscored spellings therefore get
   * separate, non-adjacent values.
   */
  public static final int signin = 2131755690;
  
  public static final int signout = 2131755691;
  
  public static final int signout_message = 2131755692;
  
  public static final int slash = 2131755693;
  
  public static final int sos = 2131755694;
  
  public static final int sos_message = 2131755695;
  
  public static final int space = 2131755696;
  
  public static final int start = 2131755697;
  
  public static final int start_date = 2131755698;
  
  public static final int start_ride_later_confirm_msg = 2131755699;
  
  public static final int start_trip = 2131755700;
  
  public static final int start_trip_confirmation_message = 2131755701;
  
  public static final int start_trip_notice = 2131755702;
  
  public static final int start_window_arrival_msg = 2131755703;
  
  public static final int started = 2131755704;
  
  public static final int starts = 2131755705;
  
  public static final int state = 2131755706;
  
  public static final int status_bar_notification_info_overflow = 2131755707;
  
  public static final int stop_detail = 2131755708;
  
  public static final int storage_error = 2131755709;
  
  /**
   * str_Ok (2131755710) comes before str_acceptance (2131755711) because uppercase 'O' (79) is
   * less than lowercase 'a' (97). Under this ordering a capitalised name can land far from where
   * an alphabetical list that ignores case would put it.
   */
  public static final int str_Ok = 2131755710;
  
  public static final int str_acceptance = 2131755711;
  
  public static final int str_active = 2131755712;
  
  public static final int str_all = 2131755713;
  
  public static final int str_allow = 2131755714;
  
  public static final int str_available_for_hire = 2131755715;
  
  public static final int str_cancel = 2131755716;
  
  public static final int str_cancellations = 2131755717;
  
  public static final int str_change = 2131755718;
  
  public static final int str_confirm = 2131755719;
  
  public static final int str_continue = 2131755720;
  
  public static final int str_critical_permission_denied = 2131755721;
  
  public static final int str_custom = 2131755722;
  
  public static final int str_earnings_php = 2131755723;
  
  public static final int str_existing_driver = 2131755724;
  
  public static final int str_finding_location = 2131755725;
  
  public static final int str_go_settings = 2131755726;
  
  public static final int str_incentives = 2131755727;
  
  public static final int str_logging_in = 2131755728;
  
  public static final int str_new_driver = 2131755729;
  
  /**
   * str_no_internet is the fifth blank final. The static initializer assigns it 2131755730, after
   * str_new_driver (2131755729). It is a separate field from no_internet and holds a different
   * value.
   */
  public static final int str_no_internet;
  
  public static final int str_pick_up_passengers_text = 2131755731;
  
  public static final int str_please_enter_description = 2131755732;
  
  public static final int str_please_enter_message = 2131755733;
  
  public static final int str_press_back_again = 2131755734;
  
  /**
   * str_something_went_wrong is the sixth and last blank final. The static initializer assigns it
   * 2131755735, between str_press_back_again (2131755734) and str_start_trip (2131755736).
   */
  public static final int str_something_went_wrong;
  
  /**
   * str_start_trip holds 2131755736 and is separate from start_trip (2131755700). The str_ prefix
   * puts it in a different part of the order, so the two names differ in value by 36.
   */
  public static final int str_start_trip = 2131755736;
  
  public static final int str_today = 2131755737;
  
  public static final int str_try = 2131755738;
  
  public static final int str_weekly = 2131755739;
  
  public static final int subject = 2131755740;
  
  public static final int submit = 2131755741;
  
  public static final int submit_documents_to_complete_setup = 2131755742;
  
  public static final int submit_rating = 2131755743;
  
  public static final int submit_request = 2131755744;
  
  public static final int subscribe = 2131755745;
  
  public static final int subscribe_now = 2131755746;
  
  public static final int subscribe_success = 2131755747;
  
  public static final int subscription = 2131755748;
  
  public static final int subscription_expired = 2131755749;
  
  public static final int subscription_extra_message = 2131755750;
  
  public static final int subscription_extra_message_before = 2131755751;
  
  public static final int subscription_price = 2131755752;
  
  public static final int subscription_validation = 2131755753;
  
  public static final int successful = 2131755754;
  
  public static final int surge = 2131755755;
  
  public static final int surge_applied = 2131755756;
  
  public static final int tab_earnings = 2131755757;
  
  public static final int tab_home = 2131755758;
  
  public static final int tab_profile = 2131755759;
  
  public static final int tab_ratings = 2131755760;
  
  public static final int tab_summary = 2131755761;
  
  public static final int tab_wallet = 2131755762;
  
  public static final int tap_on_any_plan_to_select_it = 2131755763;
  
  public static final int tap_to_accept = 2131755764;
  
  public static final int target = 2131755765;
  
  public static final int target_achieved = 2131755766;
  
  public static final int target_missed = 2131755767;
  
  public static final int tax = 2131755768;
  
  public static final int tax_minus = 2131755769;
  
  public static final int taxi = 2131755770;
  
  public static final int taxi_fare_confirmation_title = 2131755771;
  
  public static final int term_and = 2131755772;
  
  public static final int term_by_continue = 2131755773;
  
  public static final int term_privacy = 2131755774;
  
  public static final int term_terms_and_condition = 2131755775;
  
  public static final int term_to = 2131755776;
  
  public static final int terms_conditions = 2131755777;
  
  public static final int test_center_certification = 2131755778;
  
  public static final int thank_you = 2131755779;
  
  public static final int thanks_feedback = 2131755780;
  
  public static final int the_amount_will_be_deducted_from_your_wallet_please_make_sure_you_have_enough_balance = 2131755781;
  
  public static final int third_party = 2131755782;
  
  public static final int tillnow = 2131755783;
  
  public static final int time = 2131755784;
  
  public static final int time_online = 2131755785;
  
  /**
   * to_ (2131755786) comes before today_s (2131755787): after "to", '_' is less than 'd'. today_s
   * is in turn a prefix of today_s_earning and today_s_trip.
   */
  public static final int to_ = 2131755786;
  
  public static final int today_s = 2131755787;
  
  public static final int today_s_earning = 2131755788;
  
  public static final int today_s_trip = 2131755789;
  
  public static final int todo = 2131755790;
  
  public static final int toll_amount = 2131755791;
  
  public static final int toll_success_message = 2131755792;
  
  public static final int toll_tax_charges = 2131755793;
  
  public static final int tolls = 2131755794;
  
  public static final int tolls_minus = 2131755795;
  
  public static final int topup_added = 2131755796;
  
  public static final int topup_message = 2131755797;
  
  public static final int topup_success = 2131755798;
  
  public static final int total = 2131755799;
  
  public static final int total_balance = 2131755800;
  
  public static final int total_daily_earnings = 2131755801;
  
  public static final int total_earning = 2131755802;
  
  public static final int total_fare = 2131755803;
  
  public static final int total_points = 2131755804;
  
  public static final int total_redeemed_points = 2131755805;
  
  public static final int total_rewards = 2131755806;
  
  public static final int total_trips = 2131755807;
  
  public static final int total_weekly_earnings = 2131755808;
  
  public static final int transfer_dialog_message = 2131755809;
  
  public static final int transfer_dialog_title = 2131755810;
  
  public static final int transfer_money = 2131755811;
  
  public static final int transfer_money_underline = 2131755812;
  
  /**
   * The transition_ names mix in uppercase letters. transition_arrow comes first because 'a' (97)
   * is greater than no other leading character here. transition_ivFlag (2131755814) comes before
   * transition_llPhone because 'i' is less than 'l', and the inner capitals only decide ties that
   * never arise.
   */
  public static final int transition_arrow = 2131755813;
  
  public static final int transition_ivFlag = 2131755814;
  
  public static final int transition_llPhone = 2131755815;
  
  public static final int transition_tvCode = 2131755816;
  
  public static final int transition_tvMoving = 2131755817;
  
  public static final int transition_tvPhoneNo = 2131755818;
  
  public static final int trip_amount = 2131755819;
  
  public static final int trip_cancelled_message = 2131755820;
  
  public static final int trip_detail = 2131755821;
  
  public static final int trip_detail_desc = 2131755822;
  
  public static final int trip_fare = 2131755823;
  
  public static final int trip_fares = 2131755824;
  
  public static final int trip_history = 2131755825;
  
  public static final int trip_id = 2131755826;
  
  public static final int trip_type = 2131755827;
  
  public static final int trip_type_corporate = 2131755828;
  
  public static final int trip_type_normal = 2131755829;
  
  public static final int trip_type_outstation = 2131755830;
  
  public static final int trip_type_rental = 2131755831;
  
  public static final int trips = 2131755832;
  
  public static final int txt_title = 2131755833;
  
  public static final int type = 2131755834;
  
  public static final int type_message_here = 2131755835;
  
  public static final int type_of_driver = 2131755836;
  
  public static final int type_your_message_here = 2131755837;
  
  /**
   * unlimited (2131755838) is a prefix of unlimited_days and unlimited_rides, so the three take
   * consecutive values. upcoming follows because after 'u' 'p' is greater than 'n'.
   */
  public static final int unlimited = 2131755838;
  
  public static final int unlimited_days = 2131755839;
  
  public static final int unlimited_rides = 2131755840;
  
  public static final int upcoming = 2131755841;
  
  public static final int upcoming_trip = 2131755842;
  
  public static final int upcoming_trips = 2131755843;
  
  public static final int update_available = 2131755844;
  
  public static final int update_available_msg = 2131755845;
  
  public static final int update_now = 2131755846;
  
  public static final int upload_documents = 2131755847;
  
  public static final int upload_here = 2131755848;
  
  public static final int upload_licence_photo = 2131755849;
  
  public static final int upload_photo = 2131755850;
  
  public static final int upload_your_documents = 2131755851;
  
  public static final int user_cancel_request_text = 2131755852;
  
  public static final int user_cancel_request_text_admin = 2131755853;
  
  public static final int user_not_found = 2131755854;
  
  public static final int user_rate = 2131755855;
  
  public static final int val_add_toll = 2131755856;
  
  public static final int val_age = 2131755857;
  
  public static final int val_color = 2131755858;
  
  public static final int val_complete_ride = 2131755859;
  
  public static final int val_date_picker = 2131755860;
  
  public static final int val_date_selection = 2131755861;
  
  public static final int val_expiry_date = 2131755862;
  
  public static final int val_manufacturer = 2131755863;
  
  public static final int val_max_value = 2131755864;
  
  public static final int val_number_plate = 2131755865;
  
  public static final int val_otp = 2131755866;
  
  public static final int val_otp_match = 2131755867;
  
  public static final int val_passenger = 2131755868;
  
  public static final int val_payment_option = 2131755869;
  
  public static final int val_registration_number = 2131755870;
  
  public static final int val_taxi_fare = 2131755871;
  
  public static final int validation_account_name = 2131755872;
  
  public static final int validation_account_number = 2131755873;
  
  public static final int validation_address = 2131755874;
  
  public static final int validation_amount = 2131755875;
  
  public static final int validation_bank_name = 2131755876;
  
  public static final int validation_city = 2131755877;
  
  public static final int validation_con_password_not_match = 2131755878;
  
  public static final int validation_confirm_password = 2131755879;
  
  public static final int validation_country_code = 2131755880;
  
  public static final int validation_email = 2131755881;
  
  public static final int validation_email_or_phone = 2131755882;
  
  public static final int validation_firstname = 2131755883;
  
  public static final int validation_insufficient_amount = 2131755884;
  
  public static final int validation_invalid_account_number = 2131755885;
  
  public static final int validation_invalid_city = 2131755886;
  
  public static final int validation_invalid_email = 2131755887;
  
  public static final int validation_invalid_password = 2131755888;
  
  public static final int validation_invalid_password_reg_ex = 2131755889;
  
  public static final int validation_invalid_phone = 2131755890;
  
  public static final int validation_invalid_points = 2131755891;
  
  public static final int validation_invalid_redeem_points = 2131755892;
  
  public static final int validation_lastname = 2131755893;
  
  public static final int validation_new_password = 2131755894;
  
  public static final int validation_old_password = 2131755895;
  
  public static final int validation_operational_area = 2131755896;
  
  public static final int validation_operator = 2131755897;
  
  public static final int validation_password = 2131755898;
  
  public static final int validation_phone = 2131755899;
  
  public static final int validation_points = 2131755900;
  
  public static final int validation_valid_amount = 2131755901;
  
  public static final int vehicle_assign = 2131755902;
  
  public static final int vehicle_assign_message = 2131755903;
  
  public static final int vehicle_detail = 2131755904;
  
  public static final int vehicle_documents = 2131755905;
  
  public static final int vehicle_insurance = 2131755906;
  
  public static final int vehicle_permit = 2131755907;
  
  public static final int vehicle_registration = 2131755908;
  
  public static final int vehicle_registration_back_press = 2131755909;
  
  public static final int vehicle_registration_first_back_press = 2131755910;
  
  public static final int vehicle_registration_msg = 2131755911;
  
  public static final int verify = 2131755912;
  
  public static final int verify_otp = 2131755913;
  
  public static final int version = 2131755914;
  
  public static final int videos = 2131755915;
  
  public static final int view = 2131755916;
  
  public static final int view_more = 2131755917;
  
  public static final int view_more_details = 2131755918;
  
  public static final int waiting_for_payment = 2131755919;
  
  public static final int wallet = 2131755920;
  
  public static final int wallet_activities = 2131755921;
  
  public static final int wallet_balance = 2131755922;
  
  public static final int way_bill = 2131755923;
  
  public static final int waze = 2131755924;
  
  public static final int weekly_earning = 2131755925;
  
  public static final int welcome_instruction = 2131755926;
  
  public static final int where_to = 2131755927;
  
  public static final int withdraw = 2131755928;
  
  public static final int withdraw_amount_exceeded_msg = 2131755929;
  
  public static final int withdraw_money = 2131755930;
  
  public static final int withdraw_money_title = 2131755931;
  
  public static final int word_title = 2131755932;
  
  public static final int write_a_review = 2131755933;
  
  public static final int year = 2131755934;
  
  /**
   * yelow_taxi_fee (2131755935) comes before yelowtaxi (2131755936): after "yelow", '_' (95) is
   * less than 't' (116). yes follows at 2131755937 because after "ye" 's' is greater than 'l'.
   */
  public static final int yelow_taxi_fee = 2131755935;
  
  public static final int yelowtaxi = 2131755936;
  
  public static final int yes = 2131755937;
  
  public static final int you_are_in_queue = 2131755938;
  
  public static final int you_are_successfully_added_in_the_queue = 2131755939;
  
  public static final int you_entered = 2131755940;
  
  public static final int you_have_not_subscribe_to_any_plans_please_subscribe_now_to_get_ride_requests = 2131755941;
  
  public static final int you_havent_made_any_transaction_yet = 2131755942;
  
  public static final int you_re_offline = 2131755943;
  
  public static final int you_re_online = 2131755944;
  
  public static final int you_won = 2131755945;
  
  public static final int your_current_state = 2131755946;
  
  public static final int your_feedback_help_us_to_improving_nour_services = 2131755947;
  
  public static final int your_have_rated = 2131755948;
  
  public static final int your_payment_have_been_received_successfully = 2131755949;
  
  public static final int your_payments = 2131755950;
  
  /**
   * This is the last and highest value, 2131755951. With Error at 2131755008 the span covers 944
   * values, of which 935 are used by fields and nine are skipped. A field added after this one in
   * sort order would take 2131755952 to keep the sequence rising.
   */
  public static final int your_subscription_has_been_expired_please_renew_your_subscription_for_new_booking_request = 2131755951;
  
  static {
    // Runs once when the class is initialized, before any code can read the blank finals. Each of
    // the six must be assigned exactly once here, or the class does not compile. app_name gets
    // 2131755077, the value alpha_only and app_usage_charges leave between them.
    app_name = 2131755077;
    // google_maps_key gets 2131755351, one above google_map and one below the unused 2131755352.
    google_maps_key = 2131755351;
    // no_internet gets 2131755455, the only value between no_incentives_completed_yet and
    // no_models.
    no_internet = 2131755455;
    // session_expired gets 2131755678, so service_type, session_expired and set_new_password read
    // 2131755677, 2131755678 and 2131755679.
    session_expired = 2131755678;
    // str_no_internet gets 2131755730, between str_new_driver's 2131755729 and
    // str_pick_up_passengers_text's 2131755731.
    str_no_internet = 2131755730;
    // str_something_went_wrong gets 2131755735, which completes the six assignments. Before this
    // block finishes, a read from another class waits for initialization, so no caller sees the
    // default 0.
    str_something_went_wrong = 2131755735;
  }
}
