/*
 * Defines named int constants for dimension entries and has no methods or mutable state, so
 * callers only read a field and pass its int on wherever a dimension identifier is expected.
 * Fields are listed in alphabetical order by name, and their values rise strictly in the same
 * order, from 0x7F070294 up to 0x7F0703BC. Because the values rise strictly, no two fields share a
 * value. Every value begins with 0x7F07, which keeps the dimension constants apart from the 0x7F08
 * values in DrawableIds.
 */
package app.res;

/**
 * Each field is public static final and set from an int literal, so each is a compile-time
 * constant. The Java compiler copies its value into any class that reads it. Changing a number
 * here does not reach those callers until they are recompiled too. Because these are constants,
 * callers may also use them as switch case labels, where two labels with equal values would fail
 * to compile.
 */
public final class DimenIds {

    // --- dimen ids
    public static final int abc_action_bar_content_inset_material = 0x7F070294; // 내용 삽입 material
    public static final int abc_action_bar_content_inset_with_nav = 0x7F070295; // 내용 삽입 with nav
    public static final int abc_action_bar_default_height_material = 0x7F070296; // 기본 높이 material
    public static final int abc_action_bar_default_padding_end_material = 0x7F070297; // 기본 패딩 끝 material
    public static final int abc_action_bar_default_padding_start_material = 0x7F070298; // 기본 패딩 시작 material
    public static final int abc_action_bar_elevation_material = 0x7F070299; // 고도 (높이) material
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7F07029A; // 아이콘 세로 패딩 material
    public static final int abc_action_bar_overflow_padding_end_material = 0x7F07029B; // Overflow 끝 패딩 material
    public static final int abc_action_bar_overflow_padding_start_material = 0x7F07029C; // Overflow 시작 패딩 material
    public static final int abc_action_bar_stacked_max_height = 0x7F07029D; // 스택 action bar 최대 높이
    public static final int abc_action_bar_stacked_tab_max_width = 0x7F07029E; // 스택 action bar 탭 최대 너비
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F07029F; // 부제목의 아래 margin material
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7F0702A0; // 부제목의 위 margin material
    public static final int abc_action_button_min_height_material = 0x7F0702A1; // 버튼 material 최소 높이
    public static final int abc_action_button_min_width_material = 0x7F0702A2; // 버튼 material 최소 너비
    public static final int abc_action_button_min_width_overflow_material = 0x7F0702A3; // 버튼의 최소 너비 overflow material
    public static final int abc_alert_dialog_button_bar_height = 0x7F0702A4; // alert 버튼 bar 높이 (dialog)
    public static final int abc_alert_dialog_button_dimen = 0x7F0702A5; // 버튼 dimen alert(dialog)
    public static final int abc_button_inset_horizontal_material = 0x7F0702A6; // 버튼 맞춤. horizontal material
    public static final int abc_button_inset_vertical_material = 0x7F0702A7; // button material에 대한 세로 맞춤
    public static final int abc_button_padding_horizontal_material = 0x7F0702A8; // 버튼 material 의 가로 패딩
    public static final int abc_button_padding_vertical_material = 0x7F0702A9; // 버튼 material의 세로 패딩
    public static final int abc_cascading_menus_min_smallest_width = 0x7F0702AA; // 최소 width의 cascading 메뉴
    /**
     * The camel-case part of this name is kept as it stands. Its position still follows plain
     * character order: "abc_config" sorts after "abc_cascading" and before "abc_control".
     */
    public static final int abc_config_prefDialogWidth = 0x7F0702AB;
    public static final int abc_control_corner_material = 0x7F0702AC;
    public static final int abc_control_inset_material = 0x7F0702AD;
    public static final int abc_control_padding_material = 0x7F0702AE;
    public static final int abc_dialog_corner_radius_material = 0x7F0702AF;
    public static final int abc_dialog_fixed_height_major = 0x7F0702B0;
    public static final int abc_dialog_fixed_height_minor = 0x7F0702B1;
    public static final int abc_dialog_fixed_width_major = 0x7F0702B2;
    public static final int abc_dialog_fixed_width_minor = 0x7F0702B3;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F0702B4;
    public static final int abc_dialog_list_padding_top_no_title = 0x7F0702B5;
    public static final int abc_dialog_min_width_major = 0x7F0702B6;
    public static final int abc_dialog_min_width_minor = 0x7F0702B7;
    public static final int abc_dialog_padding_material = 0x7F0702B8;
    public static final int abc_dialog_padding_top_material = 0x7F0702B9;
    public static final int abc_dialog_title_divider_material = 0x7F0702BA;
    /**
     * Because names are sorted, each _dark and _light pair sits side by side and differs by
     * exactly one in value. Here the pair is 0x7F0702BB and 0x7F0702BC.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7F0702BB;
    public static final int abc_disabled_alpha_material_light = 0x7F0702BC;
    public static final int abc_dropdownitem_icon_width = 0x7F0702BD;
    public static final int abc_dropdownitem_text_padding_left = 0x7F0702BE;
    public static final int abc_dropdownitem_text_padding_right = 0x7F0702BF;
    public static final int abc_edit_text_inset_bottom_material = 0x7F0702C0;
    public static final int abc_edit_text_inset_horizontal_material = 0x7F0702C1;
    public static final int abc_edit_text_inset_top_material = 0x7F0702C2;
    public static final int abc_floating_window_z = 0x7F0702C3;
    public static final int abc_list_item_height_large_material = 0x7F0702C4;
    public static final int abc_list_item_height_material = 0x7F0702C5;
    public static final int abc_list_item_height_small_material = 0x7F0702C6;
    public static final int abc_list_item_padding_horizontal_material = 0x7F0702C7;
    public static final int abc_panel_menu_list_width = 0x7F0702C8;
    public static final int abc_progress_bar_height_material = 0x7F0702C9;
    public static final int abc_search_view_preferred_height = 0x7F0702CA;
    public static final int abc_search_view_preferred_width = 0x7F0702CB;
    public static final int abc_seekbar_track_background_height_material = 0x7F0702CC;
    public static final int abc_seekbar_track_progress_height_material = 0x7F0702CD;
    public static final int abc_select_dialog_padding_start_material = 0x7F0702CE;
    public static final int abc_switch_padding = 0x7F0702CF;
    /**
     * The eighteen abc_text_size_ fields run from 0x7F0702D0 to 0x7F0702E1. Their order is by
     * string, not by meaning, so display_1 to display_4 fall together while headline, large and
     * medium follow them.
     */
    public static final int abc_text_size_body_1_material = 0x7F0702D0;
    public static final int abc_text_size_body_2_material = 0x7F0702D1;
    public static final int abc_text_size_button_material = 0x7F0702D2;
    public static final int abc_text_size_caption_material = 0x7F0702D3;
    public static final int abc_text_size_display_1_material = 0x7F0702D4;
    public static final int abc_text_size_display_2_material = 0x7F0702D5;
    public static final int abc_text_size_display_3_material = 0x7F0702D6;
    public static final int abc_text_size_display_4_material = 0x7F0702D7;
    public static final int abc_text_size_headline_material = 0x7F0702D8;
    public static final int abc_text_size_large_material = 0x7F0702D9;
    public static final int abc_text_size_medium_material = 0x7F0702DA;
    public static final int abc_text_size_menu_header_material = 0x7F0702DB;
    public static final int abc_text_size_menu_material = 0x7F0702DC;
    public static final int abc_text_size_small_material = 0x7F0702DD;
    public static final int abc_text_size_subhead_material = 0x7F0702DE;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7F0702DF;
    public static final int abc_text_size_title_material = 0x7F0702E0;
    public static final int abc_text_size_title_material_toolbar = 0x7F0702E1;
    /**
     * A gap opens here. The value jumps from 0x7F0702E1 to 0x7F0702F2, skipping the 16 values
     * 0x7F0702E2 through 0x7F0702F1. A field's value therefore cannot be found by counting the
     * fields above it. The seven compat_ fields then run contiguously up to 0x7F0702F8.
     */
    public static final int compat_button_inset_horizontal_material = 0x7F0702F2;
    public static final int compat_button_inset_vertical_material = 0x7F0702F3;
    public static final int compat_button_padding_horizontal_material = 0x7F0702F4;
    public static final int compat_button_padding_vertical_material = 0x7F0702F5;
    public static final int compat_control_corner_material = 0x7F0702F6;
    public static final int compat_notification_large_icon_max_height = 0x7F0702F7;
    public static final int compat_notification_large_icon_max_width = 0x7F0702F8;
    /**
     * This pair, at 0x7F070327 and 0x7F070328, has the same name endings as
     * abc_disabled_alpha_material_dark and _light, but the values are different. The two pairs are
     * separate constants and cannot be swapped for each other.
     */
    public static final int disabled_alpha_material_dark = 0x7F070327;
    public static final int disabled_alpha_material_light = 0x7F070328;
    /**
     * The highlight_ and hint_ fields form one contiguous run of seven values, 0x7F070345 to
     * 0x7F07034B. The three highlight_ names come first because "hig" sorts before "hin".
     */
    public static final int highlight_alpha_material_colored = 0x7F070345;
    public static final int highlight_alpha_material_dark = 0x7F070346;
    public static final int highlight_alpha_material_light = 0x7F070347;
    public static final int hint_alpha_material_dark = 0x7F070348;
    public static final int hint_alpha_material_light = 0x7F070349;
    public static final int hint_pressed_alpha_material_dark = 0x7F07034A;
    public static final int hint_pressed_alpha_material_light = 0x7F07034B;
    /**
     * The fifteen notification_ fields run from 0x7F070383 to 0x7F070391 with no gap. Since 0x391
     * minus 0x383 is 14, there is exactly one value per field.
     */
    public static final int notification_action_icon_size = 0x7F070383;
    public static final int notification_action_text_size = 0x7F070384;
    public static final int notification_big_circle_margin = 0x7F070385;
    public static final int notification_content_margin_start = 0x7F070386;
    public static final int notification_large_icon_height = 0x7F070387;
    public static final int notification_large_icon_width = 0x7F070388;
    public static final int notification_main_column_padding_top = 0x7F070389;
    public static final int notification_media_narrow_margin = 0x7F07038A;
    public static final int notification_right_icon_size = 0x7F07038B;
    public static final int notification_right_side_padding_top = 0x7F07038C;
    public static final int notification_small_icon_background_padding = 0x7F07038D;
    public static final int notification_small_icon_size_as_large = 0x7F07038E;
    public static final int notification_subtext_size = 0x7F07038F;
    public static final int notification_top_pad = 0x7F070390;
    public static final int notification_top_pad_large_text = 0x7F070391;
    /**
     * The eight tooltip_ fields, 0x7F0703B5 to 0x7F0703BC, close the list and hold its highest
     * values. A field whose name sorts after tooltip_y_offset_touch would need a value above
     * 0x7F0703BC to keep name order and value order the same.
     */
    public static final int tooltip_corner_radius = 0x7F0703B5;
    public static final int tooltip_horizontal_padding = 0x7F0703B6;
    public static final int tooltip_margin = 0x7F0703B7;
    public static final int tooltip_precise_anchor_extra_offset = 0x7F0703B8;
    public static final int tooltip_precise_anchor_threshold = 0x7F0703B9;
    public static final int tooltip_vertical_padding = 0x7F0703BA;
    public static final int tooltip_y_offset_non_touch = 0x7F0703BB;
    public static final int tooltip_y_offset_touch = 0x7F0703BC;
}
