/*
 * Maps each of fourteen menu resource names to a fixed int constant. The names are in alphabetical
 * order, and the values rise by one from the first name to the last.
 */
package app;

public final class MenuRes {

    /**
     * This is the lowest value, so select_menu, the last entry, is exactly thirteen above it.
     */
    public static final int doc_picker_menu = 2131558400;
    public static final int media_detail_menu = 2131558401;
    public static final int menu_drop_off = 2131558402;
    public static final int menu_dummy = 2131558403;
    public static final int menu_earnings = 2131558404;
    public static final int menu_help = 2131558405;
    public static final int menu_map = 2131558406;
    public static final int menu_molpay = 2131558407;
    public static final int menu_refer = 2131558408;
    public static final int menu_registration = 2131558409;
    public static final int menu_trip_pickup = 2131558410;
    public static final int menu_wallet = 2131558411;
    public static final int picker_menu = 2131558412;
    public static final int select_menu = 2131558413;
}
