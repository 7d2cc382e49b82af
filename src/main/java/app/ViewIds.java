/*
 * Holds 846 named int constants in one final class, each set to a literal between 2131296256 and
 * 2131297165. The class has no methods and no mutable state: other code reads the fields directly,
 * and because each field is a compile-time constant, its number is copied into every caller when
 * that caller is compiled. Values rise strictly in listing order, so no two fields share a number,
 * and any group of them can serve as separate case labels in one switch. Names are ordered by
 * character code, so names that start with an uppercase letter come first and numeric suffixes
 * sort as text, not by number.
 */
package app;

/**
 * The class is final, so no subclass can add or hide a constant. Every member is static, so
 * callers write ViewIds.X and never need an instance. An edited value reaches a caller only when
 * that caller is recompiled. Class files built against the old number keep it, and they will then
 * disagree with code built against the new one.
 */
public final class ViewIds {
  /**
   * ADD through Worm take 55 consecutive values, 2131296256 up to 2131296310, with no integer
   * skipped. Case matters here: ADD (2131296256) and add (2131296375) are separate fields with
   * different numbers, so code that picks one by spelling must match the case exactly.
   */
  public static final int ADD = 2131296256;
  
  public static final int ALT = 2131296257;
  
  public static final int ARABIC = 2131296258;
  
  public static final int BENGALI = 2131296259;
  
  /**
   * Both follows BENGALI because comparison is by character code. 'E' (69) sorts before 'o' (111),
   * so BENGALI gets 2131296259 and Both gets 2131296260. Then 'o' before 'u' places Butt at
   * 2131296261, ahead of CCW.
   */
  public static final int Both = 2131296260;
  
  public static final int Butt = 2131296261;
  
  public static final int CCW = 2131296262;
  
  public static final int CHINESE_SIMPLIFIED = 2131296263;
  
  public static final int CHINESE_TRADITIONAL = 2131296264;
  
  public static final int CTRL = 2131296265;
  
  public static final int CW = 2131296266;
  
  /**
   * ClassicSpinner (2131296267) comes after CW (2131296266) because its second character 'l' (108)
   * sorts after 'W' (87). In the same way, lowercase-led tails sort after all-uppercase tails
   * throughout this block.
   */
  public static final int ClassicSpinner = 2131296267;
  
  public static final int ENGLISH = 2131296268;
  
  /**
   * End (2131296269) and end (2131296471) differ only in case. Their values differ, so a switch
   * may list both as separate cases without a duplicate-label compile error.
   */
  public static final int End = 2131296269;
  
  public static final int FRENCH = 2131296270;
  
  public static final int FUNCTION = 2131296271;
  
  /**
   * FishSpinner (2131296272) follows FUNCTION (2131296271) because 'i' (105) sorts after 'U' (85).
   * FivePulse and FourPulse then follow by their third and second letters.
   */
  public static final int FishSpinner = 2131296272;
  
  public static final int FivePulse = 2131296273;
  
  public static final int FourPulse = 2131296274;
  
  public static final int GERMAN = 2131296275;
  
  public static final int GUJARATI = 2131296276;
  
  public static final int HEBREW = 2131296277;
  
  public static final int HINDI = 2131296278;
  
  public static final int INDONESIA = 2131296279;
  
  public static final int JAPANESE = 2131296280;
  
  public static final int KOREAN = 2131296281;
  
  public static final int LineSpinner = 2131296282;
  
  public static final int META = 2131296283;
  
  /**
   * MPContainer, MPMOLPayUI and MPMainUI hold 2131296284 to 2131296286. MPMOLPayUI precedes
   * MPMainUI because 'O' (79) sorts before 'a' (97), even though the two share the prefix MPM.
   */
  public static final int MPContainer = 2131296284;
  
  public static final int MPMOLPayUI = 2131296285;
  
  public static final int MPMainUI = 2131296286;
  
  /**
   * MULTIPLY (2131296287) and multiply (2131296696) are distinct fields, 409 apart. Choosing the
   * wrong case compiles, because both exist, but it compares against a different number.
   */
  public static final int MULTIPLY = 2131296287;
  
  /**
   * None (2131296288) and none (2131296699) are distinct fields with distinct values. Neither one
   * is zero or negative, so neither can be mistaken for an unset int.
   */
  public static final int None = 2131296288;
  
  public static final int PORTUGUESE = 2131296289;
  
  public static final int Percent = 2131296290;
  
  public static final int PhoneWave = 2131296291;
  
  public static final int RUSSIAN = 2131296292;
  
  public static final int Radar = 2131296293;
  
  public static final int Round = 2131296294;
  
  /**
   * SCREEN (2131296295) and screen (2131296795) differ only in case, and their values are 500
   * apart.
   */
  public static final int SCREEN = 2131296295;
  
  public static final int SHIFT = 2131296296;
  
  public static final int SPANISH = 2131296297;
  
  /**
   * SRC_ATOP, SRC_IN and SRC_OVER take the three consecutive values 2131296298 to 2131296300.
   * Their lowercase twins further down take 2131296833 to 2131296835, so within each triple the
   * order matches, but the two triples never share a number.
   */
  public static final int SRC_ATOP = 2131296298;
  
  public static final int SRC_IN = 2131296299;
  
  public static final int SRC_OVER = 2131296300;
  
  public static final int SYM = 2131296301;
  
  /**
   * Sharingan, Square and Start follow SYM because lowercase second letters sort after every
   * uppercase one: 'h', 'q' and 't' all exceed 'Y' (89).
   */
  public static final int Sharingan = 2131296302;
  
  public static final int Square = 2131296303;
  
  /**
   * Start (2131296304) and start (2131296837) are separate fields. The same holds for Text
   * (2131296305) and text (2131296858) just below.
   */
  public static final int Start = 2131296304;
  
  public static final int Text = 2131296305;
  
  public static final int ThreePulse = 2131296306;
  
  public static final int TwinFishesSpinner = 2131296307;
  
  public static final int Value = 2131296308;
  
  /**
   * Whirlpool and Worm close the uppercase-led run at 2131296309 and 2131296310. The next value,
   * 2131296311, starts the lowercase names with no integer skipped between the runs.
   */
  public static final int Whirlpool = 2131296309;
  
  public static final int Worm = 2131296310;
  
  /**
   * The first lowercase-led name takes 2131296311, which is Worm plus one. From here on, names go
   * by the same character-code order: digits (48–57) come before uppercase, then '_' (95), then
   * lowercase.
   */
  public static final int accessibility_action_clickable_span = 2131296311;
  
  /**
   * accessibility_custom_action_0 to _31 are 32 fields that fill the consecutive values 2131296312
   * to 2131296343. They are ordered as text, so an id cannot be found as action_0 plus the suffix.
   * For example, action_10 is action_0 + 2 (2131296314), and action_2 is action_0 + 12
   * (2131296324).
   */
  public static final int accessibility_custom_action_0 = 2131296312;
  
  public static final int accessibility_custom_action_1 = 2131296313;
  
  /**
   * action_10 through action_19 come right after action_1 because "1" is a prefix of "10" and so
   * sorts first. That gives them 2131296314 to 2131296323 before action_2 appears.
   */
  public static final int accessibility_custom_action_10 = 2131296314;
  
  public static final int accessibility_custom_action_11 = 2131296315;
  
  public static final int accessibility_custom_action_12 = 2131296316;
  
  public static final int accessibility_custom_action_13 = 2131296317;
  
  public static final int accessibility_custom_action_14 = 2131296318;
  
  public static final int accessibility_custom_action_15 = 2131296319;
  
  public static final int accessibility_custom_action_16 = 2131296320;
  
  public static final int accessibility_custom_action_17 = 2131296321;
  
  public static final int accessibility_custom_action_18 = 2131296322;
  
  public static final int accessibility_custom_action_19 = 2131296323;
  
  /**
   * action_2 (2131296324) follows action_19 (2131296323): comparing the first suffix character,
   * '2' exceeds '1', whatever follows it.
   */
  public static final int accessibility_custom_action_2 = 2131296324;
  
  public static final int accessibility_custom_action_20 = 2131296325;
  
  public static final int accessibility_custom_action_21 = 2131296326;
  
  public static final int accessibility_custom_action_22 = 2131296327;
  
  public static final int accessibility_custom_action_23 = 2131296328;
  
  public static final int accessibility_custom_action_24 = 2131296329;
  
  public static final int accessibility_custom_action_25 = 2131296330;
  
  public static final int accessibility_custom_action_26 = 2131296331;
  
  public static final int accessibility_custom_action_27 = 2131296332;
  
  public static final int accessibility_custom_action_28 = 2131296333;
  
  public static final int accessibility_custom_action_29 = 2131296334;
  
  /**
   * action_3 (2131296335) sits between action_29 (2131296334) and action_30 (2131296336). "3"
   * sorts after "29" because '3' exceeds '2', and before "30" because it is a prefix of "30".
   */
  public static final int accessibility_custom_action_3 = 2131296335;
  
  public static final int accessibility_custom_action_30 = 2131296336;
  
  public static final int accessibility_custom_action_31 = 2131296337;
  
  public static final int accessibility_custom_action_4 = 2131296338;
  
  public static final int accessibility_custom_action_5 = 2131296339;
  
  public static final int accessibility_custom_action_6 = 2131296340;
  
  public static final int accessibility_custom_action_7 = 2131296341;
  
  public static final int accessibility_custom_action_8 = 2131296342;
  
  /**
   * action_9 takes the highest of the 32 values, 2131296343, although 31 is the largest suffix.
   * action0 then continues at 2131296344 with no integer skipped.
   */
  public static final int accessibility_custom_action_9 = 2131296343;
  
  /**
   * action0 sorts before actionCancelRide because '0' (48) is below 'C' (67). The camel-case
   * action names come before action_add_money because uppercase letters are below '_' (95), and
   * actions (2131296373) follows action_text (2131296372) because 's' (115) exceeds '_'.
   */
  public static final int action0 = 2131296344;
  
  public static final int actionCancelRide = 2131296345;
  
  public static final int actionChat = 2131296346;
  
  public static final int actionHelp = 2131296347;
  
  public static final int actionMap = 2131296348;
  
  public static final int actionMessage = 2131296349;
  
  public static final int actionReferHistory = 2131296350;
  
  public static final int actionSignIn = 2131296351;
  
  public static final int action_add_money = 2131296352;
  
  public static final int action_bar = 2131296353;
  
  public static final int action_bar_activity_content = 2131296354;
  
  public static final int action_bar_container = 2131296355;
  
  public static final int action_bar_root = 2131296356;
  
  public static final int action_bar_spinner = 2131296357;
  
  public static final int action_bar_subtitle = 2131296358;
  
  public static final int action_bar_title = 2131296359;
  
  public static final int action_container = 2131296360;
  
  public static final int action_context_bar = 2131296361;
  
  public static final int action_divider = 2131296362;
  
  public static final int action_done = 2131296363;
  
  public static final int action_dummy = 2131296364;
  
  public static final int action_image = 2131296365;
  
  public static final int action_menu_divider = 2131296366;
  
  public static final int action_menu_presenter = 2131296367;
  
  public static final int action_mode_bar = 2131296368;
  
  public static final int action_mode_bar_stub = 2131296369;
  
  public static final int action_mode_close_button = 2131296370;
  
  public static final int action_select = 2131296371;
  
  public static final int action_text = 2131296372;
  
  public static final int actions = 2131296373;
  
  public static final int activity_chooser_view_content = 2131296374;
  
  /**
   * add (2131296375) is the lowercase twin of ADD (2131296256). The two are 119 apart and must not
   * be used interchangeably.
   */
  public static final int add = 2131296375;
  
  public static final int adjust_height = 2131296376;
  
  public static final int adjust_width = 2131296377;
  
  public static final int alertTitle = 2131296378;
  
  public static final int all = 2131296379;
  
  public static final int always = 2131296380;
  
  public static final int amu_text = 2131296381;
  
  public static final int appbar_layout = 2131296382;
  
  public static final int async = 2131296383;
  
  public static final int auto = 2131296384;
  
  public static final int barChart = 2131296385;
  
  public static final int beginning = 2131296386;
  
  public static final int blocking = 2131296387;
  
  public static final int bold = 2131296388;
  
  public static final int bottom = 2131296389;
  
  public static final int bottomOverlay = 2131296390;
  
  public static final int bottomSheet = 2131296391;
  
  public static final int browser_actions_header_text = 2131296392;
  
  public static final int browser_actions_menu_item_icon = 2131296393;
  
  public static final int browser_actions_menu_item_text = 2131296394;
  
  public static final int browser_actions_menu_items = 2131296395;
  
  public static final int browser_actions_menu_view = 2131296396;
  
  /**
   * btnAcceptRequest and btnAddContacts take 2131296397 and 2131296398, but btnCancel takes
   * 2131296400. No field here holds 2131296399, so code must name each field rather than step from
   * one neighbour to the next by adding one.
   */
  public static final int btnAcceptRequest = 2131296397;
  
  public static final int btnAddContacts = 2131296398;
  
  public static final int btnCancel = 2131296400;
  
  public static final int btnCompleteTrip = 2131296401;
  
  public static final int btnContinue = 2131296402;
  
  public static final int btnDone = 2131296403;
  
  public static final int btnGo = 2131296404;
  
  public static final int btnGoOnline = 2131296405;
  
  public static final int btnLeaveQueue = 2131296406;
  
  public static final int btnLocation = 2131296407;
  
  /**
   * btnOk is 2131296409, two above btnLocation (2131296407). No field here holds 2131296408, so
   * neighbours are not always one apart.
   */
  public static final int btnOk = 2131296409;
  
  public static final int btnPaymentDone = 2131296410;
  
  public static final int btnRegister = 2131296411;
  
  public static final int btnSave = 2131296412;
  
  public static final int btnSelectAll = 2131296413;
  
  public static final int btnShare = 2131296414;
  
  public static final int btnStartTrip = 2131296415;
  
  public static final int btnSubmit = 2131296416;
  
  public static final int btnSubscriptionRenew = 2131296417;
  
  /**
   * btn_next (2131296418) follows btnSubscriptionRenew (2131296417) because '_' (95) sorts after
   * 'S' (83). buttonPanel follows btn_next because 'u' exceeds 't'.
   */
  public static final int btn_next = 2131296418;
  
  public static final int buttonPanel = 2131296419;
  
  public static final int cancel_action = 2131296420;
  
  public static final int card_number_label = 2131296421;
  
  public static final int center = 2131296422;
  
  public static final int center_horizontal = 2131296423;
  
  public static final int center_vertical = 2131296424;
  
  public static final int chat_etMessage = 2131296425;
  
  public static final int chat_ivSend = 2131296426;
  
  public static final int chat_relFooter = 2131296427;
  
  public static final int chat_rvList = 2131296428;
  
  /**
   * checkbox (2131296429) and checked (2131296430) share the prefix "check". They are ordered at
   * the fifth character, 'b' before 'e', and their values differ by one.
   */
  public static final int checkbox = 2131296429;
  
  public static final int checked = 2131296430;
  
  public static final int chronometer = 2131296431;
  
  public static final int circleProgressBar = 2131296432;
  
  public static final int circleView = 2131296433;
  
  public static final int clip_horizontal = 2131296434;
  
  public static final int clip_vertical = 2131296435;
  
  public static final int closeBtn = 2131296436;
  
  /**
   * collapseActionView is 2131296438, two above closeBtn (2131296436). No field here holds
   * 2131296437.
   */
  public static final int collapseActionView = 2131296438;
  
  public static final int container = 2131296439;
  
  public static final int content = 2131296440;
  
  public static final int contentPanel = 2131296441;
  
  public static final int coordinator = 2131296442;
  
  public static final int countryCodeHolder = 2131296443;
  
  public static final int country_code_picker_listview = 2131296444;
  
  public static final int country_code_picker_search = 2131296445;
  
  public static final int crash_reporting_present = 2131296446;
  
  public static final int custom = 2131296447;
  
  public static final int customPanel = 2131296448;
  
  public static final int cvDropOffLocation = 2131296449;
  
  public static final int cvManualRide = 2131296450;
  
  public static final int cvNavigate = 2131296451;
  
  public static final int cvOnlineOffline = 2131296452;
  
  public static final int cvPickup = 2131296453;
  
  public static final int dark = 2131296454;
  
  public static final int dataBinding = 2131296455;
  
  public static final int decor_content_parent = 2131296456;
  
  public static final int default_activity_button = 2131296457;
  
  public static final int design_bottom_sheet = 2131296458;
  
  public static final int design_menu_item_action_area = 2131296459;
  
  public static final int design_menu_item_action_area_stub = 2131296460;
  
  public static final int design_menu_item_text = 2131296461;
  
  public static final int design_navigation_view = 2131296462;
  
  public static final int dialog_button = 2131296463;
  
  public static final int disableHome = 2131296464;
  
  public static final int down = 2131296465;
  
  public static final int drawer = 2131296466;
  
  public static final int dsvCabTypes = 2131296467;
  
  public static final int editText_search = 2131296468;
  
  public static final int edit_query = 2131296469;
  
  public static final int empty_view = 2131296470;
  
  public static final int end = 2131296471;
  
  public static final int end_padder = 2131296472;
  
  public static final int enterAlways = 2131296473;
  
  public static final int enterAlwaysCollapsed = 2131296474;
  
  /**
   * The et-prefixed camel-case names span 2131296475 to 2131296514 with 23 fields over 40 values.
   * 17 integers in that span belong to no field here: 2131296477, 2131296480, 2131296484,
   * 2131296490–2131296497, 2131296501, 2131296503, 2131296505, 2131296508–2131296509 and
   * 2131296513.
   */
  public static final int etAccountName = 2131296475;
  
  public static final int etAccountNumber = 2131296476;
  
  public static final int etAmount = 2131296478;
  
  public static final int etBankName = 2131296479;
  
  public static final int etCVV = 2131296481;
  
  public static final int etCardHolder = 2131296482;
  
  public static final int etCardNumber = 2131296483;
  
  public static final int etConfirmPassword = 2131296485;
  
  public static final int etEmail = 2131296486;
  
  public static final int etExpiryDate = 2131296487;
  
  public static final int etExpiryMonth = 2131296488;
  
  public static final int etExpiryYear = 2131296489;
  
  /**
   * etFare (2131296498) is 9 above etExpiryYear (2131296489). The eight integers between them are
   * held by no field, the widest such stretch so far.
   */
  public static final int etFare = 2131296498;
  
  public static final int etFirstName = 2131296499;
  
  public static final int etLastName = 2131296500;
  
  public static final int etMessage = 2131296502;
  
  public static final int etNewPassword = 2131296504;
  
  public static final int etOTP = 2131296506;
  
  public static final int etOldPassword = 2131296507;
  
  public static final int etPhone = 2131296510;
  
  public static final int etPhoneNo = 2131296511;
  
  public static final int etPoints = 2131296512;
  
  public static final int etReview = 2131296514;
  
  /**
   * et_card_number (2131296516) follows etReview (2131296514) because '_' sorts after every
   * uppercase letter. No field here holds 2131296515.
   */
  public static final int et_card_number = 2131296516;
  
  public static final int et_cvc_number = 2131296517;
  
  public static final int et_expiry_date = 2131296518;
  
  public static final int exitUntilCollapsed = 2131296519;
  
  public static final int expand_activities_button = 2131296520;
  
  public static final int expanded_menu = 2131296521;
  
  public static final int expiry_date_label = 2131296522;
  
  public static final int fab = 2131296523;
  
  public static final int fabClose = 2131296524;
  
  public static final int fab_label = 2131296525;
  
  public static final int fastscroll = 2131296526;
  
  public static final int file_iv = 2131296527;
  
  public static final int file_name_tv = 2131296528;
  
  public static final int file_size_tv = 2131296529;
  
  public static final int file_type_tv = 2131296530;
  
  public static final int fill = 2131296531;
  
  public static final int fill_horizontal = 2131296532;
  
  public static final int fill_vertical = 2131296533;
  
  public static final int filled = 2131296534;
  
  public static final int fixed = 2131296535;
  
  /**
   * The fl-prefixed names run from 2131296536 to 2131296543. folder_count then jumps to
   * 2131296546, so 2131296544 and 2131296545 are held by no field here.
   */
  public static final int flAutoReject = 2131296536;
  
  public static final int flCircle = 2131296537;
  
  public static final int flDropPassenger = 2131296538;
  
  public static final int flMain = 2131296539;
  
  public static final int flOnlineOffline = 2131296540;
  
  public static final int flPickupPassenger = 2131296541;
  
  public static final int flQueue = 2131296542;
  
  public static final int flRight = 2131296543;
  
  public static final int folder_count = 2131296546;
  
  public static final int folder_title = 2131296547;
  
  public static final int forever = 2131296548;
  
  public static final int frameLayoutNavigationScreen = 2131296549;
  
  public static final int frame_container = 2131296550;
  
  public static final int framelayout_main = 2131296551;
  
  public static final int ghost_view = 2131296552;
  
  public static final int give_us_a_review_landmine_button = 2131296553;
  
  public static final int give_us_a_review_landmine_main_layout = 2131296554;
  
  public static final int give_us_a_review_landmine_text_1 = 2131296555;
  
  public static final int give_us_a_review_landmine_text_2 = 2131296556;
  
  public static final int glide_custom_view_target_tag = 2131296557;
  
  public static final int group_divider = 2131296558;
  
  public static final int home = 2131296559;
  
  public static final int homeAsUp = 2131296560;
  
  public static final int horizontal = 2131296561;
  
  public static final int hybrid = 2131296562;
  
  public static final int icon = 2131296563;
  
  public static final int icon_group = 2131296564;
  
  public static final int icon_only = 2131296565;
  
  public static final int ifRoom = 2131296566;
  
  public static final int image = 2131296567;
  
  public static final int imageView_arrow = 2131296568;
  
  public static final int image_flag = 2131296569;
  
  /**
   * included is 2131296570 and included_bottom_sheet is 2131296572. "included" sorts first because
   * it is a prefix of the longer name, and 2131296571 is held by no field here.
   */
  public static final int included = 2131296570;
  
  public static final int included_bottom_sheet = 2131296572;
  
  public static final int included_earnings = 2131296573;
  
  public static final int included_received_payment = 2131296574;
  
  public static final int info = 2131296575;
  
  public static final int italic = 2131296576;
  
  public static final int item_touch_helper_previous_elevation = 2131296577;
  
  public static final int ivAddManualRide = 2131296578;
  
  public static final int ivCall = 2131296579;
  
  public static final int ivCardType = 2131296580;
  
  public static final int ivClose = 2131296581;
  
  public static final int ivCurrentLoc = 2131296582;
  
  public static final int ivDirectionPickup = 2131296583;
  
  public static final int ivDocument = 2131296584;
  
  public static final int ivDone = 2131296585;
  
  public static final int ivDoneCard = 2131296586;
  
  public static final int ivDoneCash = 2131296587;
  
  public static final int ivDownArrow = 2131296588;
  
  public static final int ivDriverImage = 2131296589;
  
  public static final int ivFlag = 2131296590;
  
  public static final int ivIcon = 2131296591;
  
  /**
   * ivMenu (2131296594) is 3 above ivIcon (2131296591). Two integers between them belong to no
   * field here.
   */
  public static final int ivMenu = 2131296594;
  
  public static final int ivMinimumRides = 2131296595;
  
  public static final int ivNavigation = 2131296596;
  
  public static final int ivNoTrips = 2131296597;
  
  public static final int ivPickContact = 2131296598;
  
  public static final int ivProfilePicture = 2131296599;
  
  public static final int ivRatingOnline = 2131296600;
  
  public static final int ivTick = 2131296601;
  
  public static final int ivTimeOnline = 2131296602;
  
  public static final int ivToll = 2131296603;
  
  public static final int ivTripImage = 2131296604;
  
  public static final int ivType = 2131296605;
  
  public static final int ivUploaded = 2131296606;
  
  public static final int ivUserImage = 2131296607;
  
  public static final int ivWeekNext = 2131296609;
  
  public static final int ivWeekPrev = 2131296610;
  
  /**
   * iv_card_icon (2131296612) follows ivWeekPrev (2131296610) by the '_'-after-uppercase rule. No
   * field here holds 2131296611.
   */
  public static final int iv_card_icon = 2131296612;
  
  public static final int iv_photo = 2131296613;
  
  public static final int iv_pickup = 2131296614;
  
  /**
   * labeled is 2131296616, two above iv_pickup (2131296614). The '_' names of the iv group end
   * before any name starting with 'l'.
   */
  public static final int labeled = 2131296616;
  
  public static final int largeLabel = 2131296617;
  
  public static final int lay_down = 2131296618;
  
  public static final int layout_slide_menu = 2131296619;
  
  public static final int lblHint = 2131296620;
  
  public static final int left = 2131296621;
  
  public static final int left_bottom = 2131296622;
  
  public static final int left_top = 2131296623;
  
  public static final int light = 2131296624;
  
  public static final int linBottom = 2131296625;
  
  public static final int linCancelRide = 2131296626;
  
  public static final int linCancellationCharges = 2131296627;
  
  public static final int linCard = 2131296628;
  
  public static final int linDistance = 2131296629;
  
  public static final int linExtraCharges = 2131296630;
  
  public static final int linFooter = 2131296631;
  
  public static final int linIncentives = 2131296632;
  
  public static final int linLeft = 2131296633;
  
  public static final int linLocHome = 2131296634;
  
  public static final int linLowBalance = 2131296635;
  
  public static final int linMain = 2131296636;
  
  public static final int linMiddle = 2131296637;
  
  public static final int linPassenger = 2131296638;
  
  public static final int linPickup = 2131296639;
  
  public static final int linProfile = 2131296640;
  
  public static final int linRating = 2131296641;
  
  public static final int linRight = 2131296642;
  
  public static final int linShuttle = 2131296643;
  
  public static final int linSubscriptionExpired = 2131296644;
  
  public static final int linTime = 2131296645;
  
  public static final int linTimeBased = 2131296646;
  
  public static final int linTolls = 2131296647;
  
  public static final int line1 = 2131296648;
  
  public static final int line3 = 2131296649;
  
  public static final int linear_flag_border = 2131296650;
  
  public static final int linear_flag_holder = 2131296651;
  
  public static final int listMode = 2131296652;
  
  public static final int list_item = 2131296653;
  
  public static final int llBottom = 2131296654;
  
  public static final int llCall = 2131296655;
  
  public static final int llCard = 2131296656;
  
  public static final int llCash = 2131296657;
  
  /**
   * llDelete (2131296659) is two above llCash (2131296657). llMain at 2131296666 likewise skips
   * one value after llLastTrip (2131296664).
   */
  public static final int llDelete = 2131296659;
  
  public static final int llDocument = 2131296660;
  
  public static final int llDropOffLocation = 2131296661;
  
  public static final int llEarnings = 2131296662;
  
  public static final int llIncentive = 2131296663;
  
  public static final int llLastTrip = 2131296664;
  
  public static final int llMain = 2131296666;
  
  public static final int llMoreOptions = 2131296667;
  
  public static final int llNewRequest = 2131296668;
  
  public static final int llNoContact = 2131296669;
  
  public static final int llNotes = 2131296670;
  
  public static final int llOTPKiosk = 2131296671;
  
  public static final int llOngoing = 2131296672;
  
  public static final int llPassenger = 2131296673;
  
  public static final int llPoints = 2131296674;
  
  public static final int llRating = 2131296675;
  
  public static final int llSOS = 2131296676;
  
  public static final int llSettings = 2131296677;
  
  public static final int llShuttleDetail = 2131296678;
  
  public static final int llSwitchServiceType = 2131296679;
  
  public static final int llToolBar = 2131296680;
  
  public static final int llTopBar = 2131296681;
  
  public static final int llTripInfo = 2131296682;
  
  /**
   * map (2131296684) is two above llTripInfo (2131296682). mapView follows map directly because
   * "map" is a prefix of it.
   */
  public static final int map = 2131296684;
  
  public static final int mapView = 2131296685;
  
  public static final int marquee = 2131296686;
  
  public static final int masked = 2131296687;
  
  public static final int material_target_prompt_view = 2131296688;
  
  public static final int media_actions = 2131296689;
  
  public static final int message = 2131296690;
  
  public static final int middle = 2131296691;
  
  public static final int mini = 2131296692;
  
  public static final int monospace = 2131296693;
  
  public static final int mtrl_child_content_container = 2131296694;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296695;
  
  public static final int multiply = 2131296696;
  
  public static final int navigation_header_container = 2131296697;
  
  public static final int never = 2131296698;
  
  public static final int none = 2131296699;
  
  public static final int normal = 2131296700;
  
  public static final int notification_background = 2131296701;
  
  public static final int notification_main_column = 2131296702;
  
  public static final int notification_main_column_container = 2131296703;
  
  /**
   * off (2131296704) sorts before on (2131296705) because 'f' is below 'n'. Their values are
   * adjacent, so a range check between them would match only these two.
   */
  public static final int off = 2131296704;
  
  public static final int on = 2131296705;
  
  public static final int onAttachStateChangeListener = 2131296706;
  
  public static final int onDateChanged = 2131296707;
  
  /**
   * The four otp_*_edit_text fields are in text order, four, one, three, two, with values
   * 2131296708 to 2131296711. Their numeric order therefore does not follow the words in their
   * names.
   */
  public static final int otp_four_edit_text = 2131296708;
  
  public static final int otp_one_edit_text = 2131296709;
  
  public static final int otp_three_edit_text = 2131296710;
  
  public static final int otp_two_edit_text = 2131296711;
  
  public static final int otp_view = 2131296712;
  
  public static final int outline = 2131296713;
  
  public static final int parallax = 2131296714;
  
  public static final int parentPanel = 2131296715;
  
  public static final int parent_matrix = 2131296716;
  
  public static final int pbProgress = 2131296717;
  
  public static final int pin = 2131296718;
  
  /**
   * The place_autocomplete_* names (2131296719–2131296726) sort before places_autocomplete_*
   * (2131296727–2131296744) because '_' (95) is below 's' (115). Each field in one set is a
   * separate constant from its counterpart in the other.
   */
  public static final int place_autocomplete_clear_button = 2131296719;
  
  public static final int place_autocomplete_powered_by_google = 2131296720;
  
  public static final int place_autocomplete_prediction_primary_text = 2131296721;
  
  public static final int place_autocomplete_prediction_secondary_text = 2131296722;
  
  public static final int place_autocomplete_progress = 2131296723;
  
  public static final int place_autocomplete_search_button = 2131296724;
  
  public static final int place_autocomplete_search_input = 2131296725;
  
  public static final int place_autocomplete_separator = 2131296726;
  
  public static final int places_autocomplete_action_bar = 2131296727;
  
  public static final int places_autocomplete_back_button = 2131296728;
  
  public static final int places_autocomplete_clear_button = 2131296729;
  
  public static final int places_autocomplete_edit_text = 2131296730;
  
  public static final int places_autocomplete_error = 2131296731;
  
  public static final int places_autocomplete_error_message = 2131296732;
  
  public static final int places_autocomplete_error_progress = 2131296733;
  
  public static final int places_autocomplete_list = 2131296734;
  
  public static final int places_autocomplete_overlay_content = 2131296735;
  
  public static final int places_autocomplete_overlay_root = 2131296736;
  
  public static final int places_autocomplete_powered_by_google = 2131296737;
  
  public static final int places_autocomplete_prediction_primary_text = 2131296738;
  
  public static final int places_autocomplete_prediction_secondary_text = 2131296739;
  
  public static final int places_autocomplete_progress = 2131296740;
  
  public static final int places_autocomplete_search_button = 2131296741;
  
  public static final int places_autocomplete_search_input = 2131296742;
  
  public static final int places_autocomplete_separator = 2131296743;
  
  public static final int places_autocomplete_try_again = 2131296744;
  
  public static final int preferenceDivider = 2131296745;
  
  public static final int progress_bar = 2131296746;
  
  public static final int progress_bar_text = 2131296747;
  
  public static final int progress_circular = 2131296748;
  
  public static final int progress_horizontal = 2131296749;
  
  public static final int pullToRefresh = 2131296750;
  
  public static final int pull_out = 2131296751;
  
  public static final int radio = 2131296752;
  
  public static final int ratings = 2131296753;
  
  public static final int recycler = 2131296754;
  
  public static final int recycler_countryDialog = 2131296755;
  
  public static final int recyclerview = 2131296756;
  
  public static final int relExpiresOn = 2131296757;
  
  /**
   * relLanguage (2131296759) is two above relExpiresOn (2131296757). No field here holds
   * 2131296758.
   */
  public static final int relLanguage = 2131296759;
  
  public static final int relMain = 2131296760;
  
  public static final int relSurge = 2131296761;
  
  public static final int right = 2131296762;
  
  public static final int right_bottom = 2131296763;
  
  public static final int right_icon = 2131296764;
  
  public static final int right_side = 2131296765;
  
  public static final int right_top = 2131296766;
  
  public static final int rlClickConsumer = 2131296767;
  
  public static final int rlNoTrips = 2131296768;
  
  public static final int rlUserImage = 2131296769;
  
  /**
   * root_view (2131296771) is two above rlUserImage (2131296769). No field here holds 2131296770.
   */
  public static final int root_view = 2131296771;
  
  public static final int row_chat_tvDate = 2131296772;
  
  public static final int row_chat_tvMessage = 2131296773;
  
  public static final int row_chat_tvTime = 2131296774;
  
  public static final int row_icon = 2131296775;
  
  public static final int row_program_item_linBody = 2131296776;
  
  public static final int row_program_item_relHeader = 2131296777;
  
  public static final int row_program_item_relType = 2131296778;
  
  public static final int row_title = 2131296779;
  
  public static final int rvContacts = 2131296780;
  
  public static final int rvIssue = 2131296781;
  
  public static final int rvLanguage = 2131296782;
  
  public static final int rvNotifications = 2131296783;
  
  public static final int rvPoints = 2131296784;
  
  public static final int rvReferHistory = 2131296785;
  
  public static final int rvRewards = 2131296786;
  
  public static final int rvStops = 2131296787;
  
  public static final int sans = 2131296788;
  
  public static final int satellite = 2131296789;
  
  public static final int save_image_matrix = 2131296790;
  
  public static final int save_non_transition_alpha = 2131296791;
  
  public static final int save_scale_type = 2131296792;
  
  public static final int sbOnlineOffline = 2131296793;
  
  /**
   * screen (2131296795) is two above sbOnlineOffline (2131296793), and it differs from SCREEN
   * (2131296295) only by case.
   */
  public static final int screen = 2131296795;
  
  public static final int scroll = 2131296796;
  
  public static final int scrollIndicatorDown = 2131296797;
  
  public static final int scrollIndicatorUp = 2131296798;
  
  public static final int scrollView = 2131296799;
  
  public static final int scrollable = 2131296800;
  
  public static final int search = 2131296801;
  
  public static final int search_badge = 2131296802;
  
  public static final int search_bar = 2131296803;
  
  public static final int search_button = 2131296804;
  
  public static final int search_close_btn = 2131296805;
  
  public static final int search_edit_frame = 2131296806;
  
  public static final int search_go_btn = 2131296807;
  
  public static final int search_mag_icon = 2131296808;
  
  public static final int search_plate = 2131296809;
  
  public static final int search_src_text = 2131296810;
  
  public static final int search_voice_btn = 2131296811;
  
  /**
   * The five seekBar fields sort as text, Five, Four, One, Three, Two, and take 2131296812 to
   * 2131296816. seekBarOne is therefore 2131296814, not the lowest of the five.
   */
  public static final int seekBarFive = 2131296812;
  
  public static final int seekBarFour = 2131296813;
  
  public static final int seekBarOne = 2131296814;
  
  public static final int seekBarThree = 2131296815;
  
  public static final int seekBarTwo = 2131296816;
  
  public static final int select_dialog_listview = 2131296817;
  
  public static final int selected = 2131296818;
  
  public static final int serif = 2131296819;
  
  public static final int shortcut = 2131296820;
  
  public static final int showCustom = 2131296821;
  
  public static final int showHome = 2131296822;
  
  public static final int showTitle = 2131296823;
  
  public static final int smallLabel = 2131296824;
  
  public static final int snackbar_action = 2131296825;
  
  public static final int snackbar_text = 2131296826;
  
  public static final int snap = 2131296827;
  
  /**
   * spacer (2131296829) is two above snap (2131296827). No field here holds 2131296828.
   */
  public static final int spacer = 2131296829;
  
  public static final int spinner = 2131296830;
  
  public static final int spinnerWeeks = 2131296831;
  
  public static final int split_action_bar = 2131296832;
  
  /**
   * src_atop, src_in and src_over take 2131296833 to 2131296835, which is 535 above their
   * uppercase twins at 2131296298 to 2131296300.
   */
  public static final int src_atop = 2131296833;
  
  public static final int src_in = 2131296834;
  
  public static final int src_over = 2131296835;
  
  public static final int standard = 2131296836;
  
  public static final int start = 2131296837;
  
  public static final int status_bar_latest_event_content = 2131296838;
  
  public static final int stretch = 2131296839;
  
  public static final int submenuarrow = 2131296840;
  
  public static final int submit_area = 2131296841;
  
  public static final int swServiceType = 2131296842;
  
  public static final int swipe = 2131296843;
  
  public static final int tabIncentives = 2131296844;
  
  public static final int tabMode = 2131296845;
  
  public static final int tabShuttle = 2131296846;
  
  public static final int tabs = 2131296847;
  
  public static final int tabsEarnings = 2131296848;
  
  public static final int tag_accessibility_actions = 2131296849;
  
  public static final int tag_accessibility_clickable_spans = 2131296850;
  
  public static final int tag_accessibility_heading = 2131296851;
  
  public static final int tag_accessibility_pane_title = 2131296852;
  
  public static final int tag_screen_reader_focusable = 2131296853;
  
  public static final int tag_transition_group = 2131296854;
  
  public static final int tag_unhandled_key_event_manager = 2131296855;
  
  public static final int tag_unhandled_key_listeners = 2131296856;
  
  public static final int terrain = 2131296857;
  
  public static final int text = 2131296858;
  
  public static final int text2 = 2131296859;
  
  public static final int textSpacerNoButtons = 2131296860;
  
  public static final int textSpacerNoTitle = 2131296861;
  
  /**
   * textView_code (2131296863) is two above textSpacerNoTitle (2131296861). No field here holds
   * 2131296862.
   */
  public static final int textView_code = 2131296863;
  
  public static final int textView_countryName = 2131296864;
  
  public static final int textView_noresult = 2131296865;
  
  public static final int textView_selectedCountry = 2131296866;
  
  public static final int textView_title = 2131296867;
  
  public static final int textWatcher = 2131296868;
  
  public static final int text_input_password_toggle = 2131296869;
  
  public static final int textinput_counter = 2131296870;
  
  public static final int textinput_error = 2131296871;
  
  public static final int textinput_helper_text = 2131296872;
  
  /**
   * The five ti-prefixed names run from 2131296873 to 2131296877. The til names follow them
   * because 'l' (108) sorts after 'C' and 'E'.
   */
  public static final int tiCVV = 2131296873;
  
  public static final int tiCardHolder = 2131296874;
  
  public static final int tiCardNumber = 2131296875;
  
  public static final int tiExpiryMonth = 2131296876;
  
  public static final int tiExpiryYear = 2131296877;
  
  /**
   * The til names span 2131296878 to 2131296912, with 24 fields over 35 values. Eleven integers in
   * that span belong to no field: 2131296880, 2131296883–2131296884, 2131296888–2131296895,
   * 2131296899, 2131296901, 2131296903, 2131296906–2131296907 and 2131296911. An et field and the
   * til field of the same suffix are not a fixed distance apart: etAccountName to tilAccountName
   * is 403, but etFare to tilFare is 398.
   */
  public static final int tilAccountName = 2131296878;
  
  public static final int tilAccountNumber = 2131296879;
  
  public static final int tilAmount = 2131296881;
  
  public static final int tilBankName = 2131296882;
  
  public static final int tilConfirmPassword = 2131296885;
  
  public static final int tilEmail = 2131296886;
  
  public static final int tilExpiryDate = 2131296887;
  
  /**
   * tilFare (2131296896) is 9 above tilExpiryDate (2131296887), with eight integers in between
   * held by no field.
   */
  public static final int tilFare = 2131296896;
  
  public static final int tilFirstName = 2131296897;
  
  public static final int tilLastName = 2131296898;
  
  public static final int tilMessage = 2131296900;
  
  public static final int tilNewPassword = 2131296902;
  
  public static final int tilOTP = 2131296904;
  
  public static final int tilOldPassword = 2131296905;
  
  public static final int tilPhone = 2131296908;
  
  public static final int tilPhoneNo = 2131296909;
  
  public static final int tilPoints = 2131296910;
  
  public static final int tilReview = 2131296912;
  
  /**
   * time (2131296914) is two above tilReview (2131296912). time sorts after til because 'm'
   * exceeds 'l'.
   */
  public static final int time = 2131296914;
  
  public static final int title = 2131296915;
  
  public static final int titleDividerNoCustom = 2131296916;
  
  public static final int title_template = 2131296917;
  
  public static final int toolbar = 2131296918;
  
  public static final int top = 2131296919;
  
  public static final int topPanel = 2131296920;
  
  public static final int touch_outside = 2131296921;
  
  public static final int transition_current_scene = 2131296922;
  
  public static final int transition_layout_save = 2131296923;
  
  public static final int transition_position = 2131296924;
  
  public static final int transition_scene_layoutid_cache = 2131296925;
  
  public static final int transition_transform = 2131296926;
  
  public static final int transparent_bg = 2131296927;
  
  /**
   * The tv camel-case names run from tvAboutUs (2131296928) to tvWonText (2131297134): 200 fields
   * over 207 values. The seven integers held by no field are 2131296975, 2131296989, 2131297000,
   * 2131297010, 2131297058, 2131297069 and 2131297099.
   */
  public static final int tvAboutUs = 2131296928;
  
  public static final int tvAddMoney = 2131296929;
  
  public static final int tvAmount = 2131296930;
  
  /**
   * tvAmount10, tvAmount100, tvAmount200 and tvAmount50 are in text order, so the suffix 50 comes
   * last. Their values are 2131296931 to 2131296934, and tvAmount (2131296930) precedes them as a
   * prefix.
   */
  public static final int tvAmount10 = 2131296931;
  
  public static final int tvAmount100 = 2131296932;
  
  public static final int tvAmount200 = 2131296933;
  
  public static final int tvAmount50 = 2131296934;
  
  public static final int tvArrivalTime = 2131296935;
  
  public static final int tvArriveTimeNote = 2131296936;
  
  public static final int tvBaseFareLabel = 2131296937;
  
  public static final int tvBrandModel = 2131296938;
  
  public static final int tvBroadcast = 2131296939;
  
  public static final int tvCabType = 2131296940;
  
  public static final int tvCancel = 2131296941;
  
  public static final int tvCancellationCharges = 2131296942;
  
  public static final int tvCancellationChargesLabel = 2131296943;
  
  public static final int tvCancelled = 2131296944;
  
  public static final int tvCarColor = 2131296945;
  
  public static final int tvCarName = 2131296946;
  
  public static final int tvCarNo = 2131296947;
  
  public static final int tvCardNo = 2131296948;
  
  public static final int tvCash = 2131296949;
  
  public static final int tvChangePassword = 2131296950;
  
  public static final int tvChat = 2131296951;
  
  public static final int tvCode = 2131296952;
  
  public static final int tvCollectCash = 2131296953;
  
  public static final int tvComment = 2131296954;
  
  public static final int tvContactUs = 2131296955;
  
  public static final int tvContent = 2131296956;
  
  public static final int tvCredit = 2131296957;
  
  public static final int tvCurrency = 2131296958;
  
  public static final int tvDate = 2131296959;
  
  public static final int tvDateTime = 2131296960;
  
  public static final int tvDescription = 2131296961;
  
  public static final int tvDestinationLocation = 2131296962;
  
  public static final int tvDialCode = 2131296963;
  
  public static final int tvDiscount = 2131296964;
  
  public static final int tvDiscountAmount = 2131296965;
  
  public static final int tvDiscountType = 2131296966;
  
  public static final int tvDistance = 2131296967;
  
  public static final int tvDistanceLabel = 2131296968;
  
  public static final int tvDriverAllowance = 2131296969;
  
  public static final int tvDriverName = 2131296970;
  
  public static final int tvDriverStatus = 2131296971;
  
  public static final int tvDropCount = 2131296972;
  
  public static final int tvDropOffLocation = 2131296973;
  
  public static final int tvDuration = 2131296974;
  
  /**
   * tvEditBankDetails (2131296976) is two above tvDuration (2131296974). This is the first of the
   * seven skipped values in the tv run.
   */
  public static final int tvEditBankDetails = 2131296976;
  
  public static final int tvEditProfile = 2131296977;
  
  public static final int tvEmail = 2131296978;
  
  public static final int tvEmergencyContacts = 2131296979;
  
  public static final int tvError = 2131296980;
  
  public static final int tvEstFare = 2131296981;
  
  public static final int tvEta = 2131296982;
  
  public static final int tvEvpNo = 2131296983;
  
  public static final int tvExtraCharges = 2131296984;
  
  public static final int tvExtraChargesLabel = 2131296985;
  
  public static final int tvExtraRidesMessage = 2131296986;
  
  public static final int tvFAQ = 2131296987;
  
  public static final int tvFare = 2131296988;
  
  /**
   * tvGoogleMap (2131296990) is two above tvFare (2131296988). No field here holds 2131296989.
   */
  public static final int tvGoogleMap = 2131296990;
  
  public static final int tvHelp = 2131296991;
  
  public static final int tvHome = 2131296992;
  
  public static final int tvHypeFee = 2131296993;
  
  public static final int tvIncentives = 2131296994;
  
  public static final int tvIssue = 2131296995;
  
  public static final int tvItem = 2131296996;
  
  public static final int tvLTFRBNo = 2131296997;
  
  public static final int tvLanguage = 2131296998;
  
  public static final int tvLastTripTime = 2131296999;
  
  /**
   * tvLowBalanceMessage (2131297001) is two above tvLastTripTime (2131296999). No field here holds
   * 2131297000.
   */
  public static final int tvLowBalanceMessage = 2131297001;
  
  public static final int tvLowConnection = 2131297002;
  
  public static final int tvManual = 2131297003;
  
  public static final int tvManufacturer = 2131297004;
  
  public static final int tvMessage = 2131297005;
  
  public static final int tvMinimumFare = 2131297006;
  
  public static final int tvMinimumFareLabel = 2131297007;
  
  public static final int tvMobileNumber = 2131297008;
  
  public static final int tvMoreDetails = 2131297009;
  
  /**
   * tvName (2131297011) is two above tvMoreDetails (2131297009). No field here holds 2131297010.
   */
  public static final int tvName = 2131297011;
  
  public static final int tvNavigate = 2131297012;
  
  public static final int tvNextStop = 2131297013;
  
  public static final int tvNoItemsFound = 2131297014;
  
  public static final int tvNoOfRides = 2131297015;
  
  public static final int tvNotSubscribe = 2131297016;
  
  public static final int tvNotes = 2131297017;
  
  public static final int tvNotifications = 2131297018;
  
  public static final int tvNumber = 2131297019;
  
  public static final int tvNumberPlate = 2131297020;
  
  public static final int tvOnlineOffline = 2131297021;
  
  public static final int tvOnlineTime = 2131297022;
  
  public static final int tvPassengerName = 2131297023;
  
  public static final int tvPasswordNotice = 2131297024;
  
  public static final int tvPayment = 2131297025;
  
  public static final int tvPaymentMadeBy = 2131297026;
  
  public static final int tvPaymentMode = 2131297027;
  
  public static final int tvPaymentSuccess = 2131297028;
  
  public static final int tvPaymentSuccessMessage = 2131297029;
  
  public static final int tvPerNightCharges = 2131297030;
  
  public static final int tvPhone = 2131297031;
  
  public static final int tvPhoneNumber = 2131297032;
  
  public static final int tvPickUpLocation = 2131297033;
  
  public static final int tvPickupAddress = 2131297034;
  
  public static final int tvPickupCount = 2131297035;
  
  public static final int tvPrice = 2131297036;
  
  public static final int tvPriceGrey = 2131297037;
  
  public static final int tvPrivacyPolicy = 2131297038;
  
  public static final int tvProcessingBalance = 2131297039;
  
  public static final int tvPromoCode = 2131297040;
  
  public static final int tvQueueMessage = 2131297041;
  
  public static final int tvQueueNumber = 2131297042;
  
  public static final int tvQueueViewMore = 2131297043;
  
  public static final int tvRate = 2131297044;
  
  public static final int tvRatedTrips = 2131297045;
  
  public static final int tvRating = 2131297046;
  
  public static final int tvRatingOnline = 2131297047;
  
  /**
   * tvRatingOnline, tvRatingOnlineOnRight and tvRatingOnlineTarget take 2131297047 to 2131297049.
   * The shortest name comes first because it is a prefix of the other two, and 'O' (79) sorts
   * before 'T' (84).
   */
  public static final int tvRatingOnlineOnRight = 2131297048;
  
  public static final int tvRatingOnlineTarget = 2131297049;
  
  public static final int tvRatings = 2131297050;
  
  public static final int tvRedeem = 2131297051;
  
  public static final int tvReferAFriend = 2131297052;
  
  public static final int tvReferCode = 2131297053;
  
  public static final int tvReferMessage = 2131297054;
  
  public static final int tvRemainDistance = 2131297055;
  
  public static final int tvRemainMinutes = 2131297056;
  
  public static final int tvRemainingPoints = 2131297057;
  
  /**
   * tvReward (2131297059) is two above tvRemainingPoints (2131297057). No field here holds
   * 2131297058.
   */
  public static final int tvReward = 2131297059;
  
  public static final int tvRewards = 2131297060;
  
  public static final int tvRoute = 2131297061;
  
  public static final int tvSeats = 2131297062;
  
  public static final int tvSelected = 2131297063;
  
  public static final int tvServiceTax = 2131297064;
  
  public static final int tvServiceType = 2131297065;
  
  public static final int tvShuttle = 2131297066;
  
  public static final int tvShuttleTitle = 2131297067;
  
  public static final int tvSignOut = 2131297068;
  
  /**
   * tvSourceLocation (2131297070) is two above tvSignOut (2131297068). No field here holds
   * 2131297069.
   */
  public static final int tvSourceLocation = 2131297070;
  
  public static final int tvStart = 2131297071;
  
  public static final int tvStatus = 2131297072;
  
  public static final int tvStopName = 2131297073;
  
  public static final int tvStopsCount = 2131297074;
  
  public static final int tvSubject = 2131297075;
  
  public static final int tvSubscription = 2131297076;
  
  public static final int tvSubscriptionDuration = 2131297077;
  
  public static final int tvSubscriptionDurationRemaining = 2131297078;
  
  public static final int tvSubscriptionName = 2131297079;
  
  public static final int tvSubscriptionNoOfRides = 2131297080;
  
  public static final int tvSubscriptionNoOfRidesRemaining = 2131297081;
  
  public static final int tvSubscriptionPrice = 2131297082;
  
  public static final int tvSummary = 2131297083;
  
  public static final int tvSurge = 2131297084;
  
  public static final int tvSurgeApplied = 2131297085;
  
  public static final int tvTargetMinimumRidesOnRight = 2131297086;
  
  public static final int tvTax = 2131297087;
  
  public static final int tvTaxPlus = 2131297088;
  
  public static final int tvTerms = 2131297089;
  
  public static final int tvTime = 2131297090;
  
  public static final int tvTimeAway = 2131297091;
  
  public static final int tvTimeCounter = 2131297092;
  
  public static final int tvTimeDropOffLocation = 2131297093;
  
  public static final int tvTimeLabel = 2131297094;
  
  public static final int tvTimeOnline = 2131297095;
  
  public static final int tvTimeOnlineOnRight = 2131297096;
  
  public static final int tvTimeOnlineTarget = 2131297097;
  
  public static final int tvTimePickUpLocation = 2131297098;
  
  /**
   * tvTitle (2131297100) is two above tvTimePickUpLocation (2131297098). This is the last skipped
   * value in the tv run.
   */
  public static final int tvTitle = 2131297100;
  
  public static final int tvTolls = 2131297101;
  
  public static final int tvTollsAmount = 2131297102;
  
  public static final int tvTollsAmountLable = 2131297103;
  
  public static final int tvTopup = 2131297104;
  
  public static final int tvTotal = 2131297105;
  
  public static final int tvTotalCancelledTrips = 2131297106;
  
  public static final int tvTotalCashCollected = 2131297107;
  
  public static final int tvTotalFare = 2131297108;
  
  public static final int tvTotalMinimumRides = 2131297109;
  
  public static final int tvTotalMinimumRidesOnRight = 2131297110;
  
  public static final int tvTotalPoints = 2131297111;
  
  public static final int tvTotalRewards = 2131297112;
  
  public static final int tvTotalTrips = 2131297113;
  
  public static final int tvTransferMoney = 2131297114;
  
  public static final int tvTripDateTime = 2131297115;
  
  public static final int tvTripFare = 2131297116;
  
  public static final int tvTripId = 2131297117;
  
  public static final int tvTripType = 2131297118;
  
  public static final int tvUpcoming = 2131297119;
  
  public static final int tvUpdateLater = 2131297120;
  
  public static final int tvUpdateMsg = 2131297121;
  
  public static final int tvUpdateNow = 2131297122;
  
  public static final int tvUpdateTitle = 2131297123;
  
  public static final int tvUploadDocs = 2131297124;
  
  public static final int tvUploaded = 2131297125;
  
  public static final int tvUserRating = 2131297126;
  
  public static final int tvUsername = 2131297127;
  
  public static final int tvVersion = 2131297128;
  
  public static final int tvWallet = 2131297129;
  
  public static final int tvWalletBalance = 2131297130;
  
  public static final int tvWaze = 2131297131;
  
  public static final int tvWeek = 2131297132;
  
  public static final int tvWithdrawMoney = 2131297133;
  
  public static final int tvWonText = 2131297134;
  
  /**
   * unchecked (2131297135) and checked (2131296430) are separate fields 705 apart. No arithmetic
   * relation links them.
   */
  public static final int unchecked = 2131297135;
  
  public static final int uniform = 2131297136;
  
  public static final int unlabeled = 2131297137;
  
  public static final int up = 2131297138;
  
  public static final int useLogo = 2131297139;
  
  public static final int vertical = 2131297140;
  
  public static final int video_icon = 2131297141;
  
  public static final int viewDisableLayout = 2131297142;
  
  public static final int viewDisableMap = 2131297143;
  
  public static final int viewHolder = 2131297144;
  
  /**
   * viewLineMoreOptions (2131297146) is two above viewHolder (2131297144). No field here holds
   * 2131297145.
   */
  public static final int viewLineMoreOptions = 2131297146;
  
  public static final int viewPager = 2131297147;
  
  public static final int viewPickupLine = 2131297148;
  
  public static final int viewSelectedLayout = 2131297149;
  
  public static final int viewStop = 2131297150;
  
  public static final int view_map = 2131297151;
  
  public static final int view_offset_helper = 2131297152;
  
  public static final int visible = 2131297153;
  
  public static final int vpEarnings = 2131297154;
  
  public static final int vpIncentives = 2131297155;
  
  public static final int vpShuttle = 2131297156;
  
  /**
   * waveLoadingTarget (2131297158) is two above vpShuttle (2131297156). No field here holds
   * 2131297157.
   */
  public static final int waveLoadingTarget = 2131297158;
  
  public static final int webview = 2131297159;
  
  public static final int wide = 2131297160;
  
  public static final int window = 2131297161;
  
  public static final int withText = 2131297162;
  
  public static final int wrap_content = 2131297163;
  
  public static final int wrapperCall = 2131297164;
  
  /**
   * The last and highest value is 2131297165. That is 909 above ADD, so the range holds 910
   * integers: 846 are assigned to fields here, and 64 are not. A new constant must take a value no
   * field already holds, or switch statements listing both fields will fail to compile, and
   * comparisons will treat the two as equal.
   */
  public static final int wrapperDelete = 2131297165;
}
