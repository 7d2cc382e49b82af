/*
 * Maps each string resource name to a fixed int constant, with the names in alphabetical order and
 * the values rising by one. The constants are static final with constant initializers, so Java
 * copies their values into any class that reads them. A changed value only reaches those classes
 * once they are recompiled too.
 */
package app;

public final class StringRes {

    /**
     * The values are consecutive from here, so spanish, the last of the forty-one entries, is
     * 2131689472 + 40 = 2131689512.
     */
    public static final int a_new_lang_tamplate = 2131689472;
    /**
     * The entries prefixed amu_ form one unbroken run of twenty values, from this one through
     * amu_visibility_ground_overlay.
     */
    public static final int amu_ballon_gx_prefix = 2131689473;
    public static final int amu_basic_folder = 2131689474;
    public static final int amu_basic_placemark = 2131689475;
    public static final int amu_cdata = 2131689476;
    public static final int amu_default_balloon = 2131689477;
    public static final int amu_document_nest = 2131689478;
    public static final int amu_draw_order_ground_overlay = 2131689479;
    public static final int amu_extended_data = 2131689480;
    public static final int amu_ground_overlay = 2131689481;
    public static final int amu_ground_overlay_color = 2131689482;
    public static final int amu_inline_style = 2131689483;
    public static final int amu_multigeometry_placemarks = 2131689484;
    public static final int amu_multiple_placemarks = 2131689485;
    public static final int amu_nested_folders = 2131689486;
    public static final int amu_nested_multigeometry = 2131689487;
    public static final int amu_poly_style_boolean_alpha = 2131689488;
    public static final int amu_poly_style_boolean_numeric = 2131689489;
    public static final int amu_unknwown_folder = 2131689490;
    public static final int amu_unsupported = 2131689491;
    public static final int amu_visibility_ground_overlay = 2131689492;
    /**
     * Language-named entries start here, but the alphabetical order mixes them with other names
     * such as map_style and the sound entries, so their values are not one unbroken block.
     */
    public static final int arabic = 2131689493;
    public static final int bengali = 2131689494;
    public static final int chinese_simplified = 2131689495;
    public static final int chinese_traditional = 2131689496;
    public static final int english = 2131689497;
    public static final int french = 2131689498;
    public static final int german = 2131689499;
    public static final int gujarati = 2131689500;
    public static final int hebrew = 2131689501;
    public static final int hindi = 2131689502;
    public static final int indonesia = 2131689503;
    public static final int japanese = 2131689504;
    public static final int korean = 2131689505;
    public static final int map_style = 2131689506;
    public static final int new_request_sound = 2131689507;
    public static final int notification_sound = 2131689508;
    public static final int places_keep = 2131689509;
    public static final int portuguese = 2131689510;
    public static final int russian = 2131689511;
    public static final int spanish = 2131689512;
}
