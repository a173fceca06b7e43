/*
 * Declares a fixed table of public static int constants, one per dimension name, and no methods or
 * instance state. The values rise strictly from the first field to the last, so every value is
 * distinct and field order matches numeric order. Every field except one is a compile-time
 * constant, so any class that reads it gets the literal copied in at compile time.
 * invoid_face_detected_stroke_width is a blank final set in the static initializer, so readers
 * fetch it from this class at run time.
 */
package i.a.a;

/**
 * Being final, the class cannot be subclassed. All members are static, so code reads values
 * through the class name, and nothing here depends on an instance or on call order.
 */
public final class Dimen {
   /**
    * The abc_ fields through abc_floating_window_z hold one unbroken run, 2131165957 up to
    * 2131166004. That is 48 fields for 48 consecutive numbers, so inserting a field inside this
    * run would force every later value to shift to keep the order strictly ascending.
    */
   public static final int abc_action_bar_content_inset_material = 2131165957;
   public static final int abc_action_bar_content_inset_with_nav = 2131165958;
   public static final int abc_action_bar_default_height_material = 2131165959;
   public static final int abc_action_bar_default_padding_end_material = 2131165960;
   public static final int abc_action_bar_default_padding_start_material = 2131165961;
   public static final int abc_action_bar_elevation_material = 2131165962;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131165963;
   public static final int abc_action_bar_overflow_padding_end_material = 2131165964;
   public static final int abc_action_bar_overflow_padding_start_material = 2131165965;
   public static final int abc_action_bar_stacked_max_height = 2131165966;
   public static final int abc_action_bar_stacked_tab_max_width = 2131165967;
   public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165968;
   public static final int abc_action_bar_subtitle_top_margin_material = 2131165969;
   public static final int abc_action_button_min_height_material = 2131165970;
   public static final int abc_action_button_min_width_material = 2131165971;
   public static final int abc_action_button_min_width_overflow_material = 2131165972;
   public static final int abc_alert_dialog_button_bar_height = 2131165973;
   public static final int abc_alert_dialog_button_dimen = 2131165974;
   public static final int abc_button_inset_horizontal_material = 2131165975;
   public static final int abc_button_inset_vertical_material = 2131165976;
   public static final int abc_button_padding_horizontal_material = 2131165977;
   public static final int abc_button_padding_vertical_material = 2131165978;
   public static final int abc_cascading_menus_min_smallest_width = 2131165979;
   public static final int abc_config_prefDialogWidth = 2131165980;
   public static final int abc_control_corner_material = 2131165981;
   public static final int abc_control_inset_material = 2131165982;
   public static final int abc_control_padding_material = 2131165983;
   public static final int abc_dialog_corner_radius_material = 2131165984;
   public static final int abc_dialog_fixed_height_major = 2131165985;
   public static final int abc_dialog_fixed_height_minor = 2131165986;
   public static final int abc_dialog_fixed_width_major = 2131165987;
   public static final int abc_dialog_fixed_width_minor = 2131165988;
   public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165989;
   public static final int abc_dialog_list_padding_top_no_title = 2131165990;
   public static final int abc_dialog_min_width_major = 2131165991;
   public static final int abc_dialog_min_width_minor = 2131165992;
   public static final int abc_dialog_padding_material = 2131165993;
   public static final int abc_dialog_padding_top_material = 2131165994;
   public static final int abc_dialog_title_divider_material = 2131165995;
   public static final int abc_disabled_alpha_material_dark = 2131165996;
   public static final int abc_disabled_alpha_material_light = 2131165997;
   public static final int abc_dropdownitem_icon_width = 2131165998;
   public static final int abc_dropdownitem_text_padding_left = 2131165999;
   public static final int abc_dropdownitem_text_padding_right = 2131166000;
   public static final int abc_edit_text_inset_bottom_material = 2131166001;
   public static final int abc_edit_text_inset_horizontal_material = 2131166002;
   public static final int abc_edit_text_inset_top_material = 2131166003;
   public static final int abc_floating_window_z = 2131166004;
   /**
    * Here the sequence jumps from 2131166004 to 2131166008. Values are not dense, so code must
    * never derive one constant from its neighbour by adding or subtracting one; always use the
    * named field.
    */
   public static final int abc_list_item_padding_horizontal_material = 2131166008;
   public static final int abc_panel_menu_list_width = 2131166009;
   public static final int abc_progress_bar_height_material = 2131166010;
   public static final int abc_search_view_preferred_height = 2131166011;
   public static final int abc_search_view_preferred_width = 2131166012;
   public static final int abc_seekbar_track_background_height_material = 2131166013;
   public static final int abc_seekbar_track_progress_height_material = 2131166014;
   public static final int abc_select_dialog_padding_start_material = 2131166015;
   public static final int abc_switch_padding = 2131166016;
   /**
    * The abc_text_size_ run is ordered by name, for example body_1 at 2131166017 before body_2 at
    * 2131166018. It ends at title_material_toolbar with 2131166034, the last abc_ value.
    */
   public static final int abc_text_size_body_1_material = 2131166017;
   public static final int abc_text_size_body_2_material = 2131166018;
   public static final int abc_text_size_button_material = 2131166019;
   public static final int abc_text_size_caption_material = 2131166020;
   public static final int abc_text_size_display_1_material = 2131166021;
   public static final int abc_text_size_display_2_material = 2131166022;
   public static final int abc_text_size_display_3_material = 2131166023;
   public static final int abc_text_size_display_4_material = 2131166024;
   public static final int abc_text_size_headline_material = 2131166025;
   public static final int abc_text_size_large_material = 2131166026;
   public static final int abc_text_size_medium_material = 2131166027;
   public static final int abc_text_size_menu_header_material = 2131166028;
   public static final int abc_text_size_menu_material = 2131166029;
   public static final int abc_text_size_small_material = 2131166030;
   public static final int abc_text_size_subhead_material = 2131166031;
   public static final int abc_text_size_subtitle_material_toolbar = 2131166032;
   public static final int abc_text_size_title_material = 2131166033;
   public static final int abc_text_size_title_material_toolbar = 2131166034;
   /**
    * The cardview_ values start at 2131166048, fourteen above the last abc_ value, and run three
    * in a row to 2131166050.
    */
   public static final int cardview_compat_inset_shadow = 2131166048;
   public static final int cardview_default_elevation = 2131166049;
   public static final int cardview_default_radius = 2131166050;
   /**
    * Seven compat_ fields take 2131166058 through 2131166064 consecutively. The gap before them,
    * from 2131166051 to 2131166057, holds no field in this class.
    */
   public static final int compat_button_inset_horizontal_material = 2131166058;
   public static final int compat_button_inset_vertical_material = 2131166059;
   public static final int compat_button_padding_horizontal_material = 2131166060;
   public static final int compat_button_padding_vertical_material = 2131166061;
   public static final int compat_control_corner_material = 2131166062;
   public static final int compat_notification_large_icon_max_height = 2131166063;
   public static final int compat_notification_large_icon_max_width = 2131166064;
   /**
    * The design_ fields form the longest run, 44 fields from 2131166072 to 2131166115 with no
    * gaps, and they are ordered alphabetically by suffix, appbar before bottom_navigation and so
    * on.
    */
   public static final int design_appbar_elevation = 2131166072;
   public static final int design_bottom_navigation_active_item_max_width = 2131166073;
   public static final int design_bottom_navigation_active_item_min_width = 2131166074;
   public static final int design_bottom_navigation_active_text_size = 2131166075;
   public static final int design_bottom_navigation_elevation = 2131166076;
   public static final int design_bottom_navigation_height = 2131166077;
   public static final int design_bottom_navigation_icon_size = 2131166078;
   public static final int design_bottom_navigation_item_max_width = 2131166079;
   public static final int design_bottom_navigation_item_min_width = 2131166080;
   public static final int design_bottom_navigation_margin = 2131166081;
   public static final int design_bottom_navigation_shadow_height = 2131166082;
   public static final int design_bottom_navigation_text_size = 2131166083;
   public static final int design_bottom_sheet_modal_elevation = 2131166084;
   public static final int design_bottom_sheet_peek_height_min = 2131166085;
   public static final int design_fab_border_width = 2131166086;
   public static final int design_fab_elevation = 2131166087;
   public static final int design_fab_image_size = 2131166088;
   public static final int design_fab_size_mini = 2131166089;
   public static final int design_fab_size_normal = 2131166090;
   public static final int design_fab_translation_z_hovered_focused = 2131166091;
   public static final int design_fab_translation_z_pressed = 2131166092;
   public static final int design_navigation_elevation = 2131166093;
   public static final int design_navigation_icon_padding = 2131166094;
   public static final int design_navigation_icon_size = 2131166095;
   public static final int design_navigation_item_horizontal_padding = 2131166096;
   public static final int design_navigation_item_icon_padding = 2131166097;
   public static final int design_navigation_max_width = 2131166098;
   public static final int design_navigation_padding_bottom = 2131166099;
   public static final int design_navigation_separator_vertical_padding = 2131166100;
   public static final int design_snackbar_action_inline_max_width = 2131166101;
   public static final int design_snackbar_background_corner_radius = 2131166102;
   public static final int design_snackbar_elevation = 2131166103;
   public static final int design_snackbar_extra_spacing_horizontal = 2131166104;
   public static final int design_snackbar_max_width = 2131166105;
   public static final int design_snackbar_min_width = 2131166106;
   public static final int design_snackbar_padding_horizontal = 2131166107;
   public static final int design_snackbar_padding_vertical = 2131166108;
   public static final int design_snackbar_padding_vertical_2lines = 2131166109;
   public static final int design_snackbar_text_size = 2131166110;
   public static final int design_tab_max_width = 2131166111;
   public static final int design_tab_scrollable_min_width = 2131166112;
   public static final int design_tab_text_size = 2131166113;
   public static final int design_tab_text_size_2line = 2131166114;
   public static final int design_textinput_caption_translate_y = 2131166115;
   /**
    * The two disabled_alpha_ fields skip 2131166116 and sit at 2131166117 and 2131166118. The
    * leading abc_ prefix keeps abc_disabled_alpha_material_dark far earlier, at 2131165996, so the
    * similar names do not share values.
    */
   public static final int disabled_alpha_material_dark = 2131166117;
   public static final int disabled_alpha_material_light = 2131166118;
   /**
    * fab_margin stands alone at 2131166124, and the fastscroll_ values follow at 2131166129
    * through 2131166131, so both lie between the disabled_alpha_ and highlight_ values.
    */
   public static final int fab_margin = 2131166124;
   public static final int fastscroll_default_thickness = 2131166129;
   public static final int fastscroll_margin = 2131166130;
   public static final int fastscroll_minimum_range = 2131166131;
   /**
    * The highlight_ and hint_ fields share one run of seven, 2131166209 through 2131166215, with
    * dark before light within each prefix.
    */
   public static final int highlight_alpha_material_colored = 2131166209;
   public static final int highlight_alpha_material_dark = 2131166210;
   public static final int highlight_alpha_material_light = 2131166211;
   public static final int hint_alpha_material_dark = 2131166212;
   public static final int hint_alpha_material_light = 2131166213;
   public static final int hint_pressed_alpha_material_dark = 2131166214;
   public static final int hint_pressed_alpha_material_light = 2131166215;
   /**
    * The invoid_ fields take 2131166220, 2131166221 and 2131166222 here, and the fourth one gets
    * 2131166223 in the static initializer. That keeps the strictly ascending order intact even
    * though the fourth value is not written on its own line.
    */
   public static final int invoid_bottom_sheet_corner_radius = 2131166220;
   public static final int invoid_bottom_sheet_peek_height = 2131166221;
   public static final int invoid_card_box_corner_radius = 2131166222;
   /**
    * This field has no initializer, so it is a blank final and not a compile-time constant.
    * Readers load it at run time, and the first read triggers this class's static initialization.
    * It cannot serve as a switch case label or an annotation element value. Changing its assigned
    * value reaches existing callers without recompiling them, unlike the other fields, whose
    * literals those callers already hold.
    */
   public static final int invoid_face_detected_stroke_width;
   /**
    * The item_touch_helper_ values, 2131166224 to 2131166226, continue directly after the
    * 2131166223 assigned to invoid_face_detected_stroke_width, with no gap.
    */
   public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166224;
   public static final int item_touch_helper_swipe_escape_max_velocity = 2131166225;
   public static final int item_touch_helper_swipe_escape_velocity = 2131166226;
   /**
    * The mtrl_ fields form an unbroken run of 48, 2131166234 through 2131166281. fabOffsetEndMode
    * sorts before fab_cradle_margin because uppercase O comes before underscore in character
    * order, which matches its lower value.
    */
   public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166234;
   public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166235;
   public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166236;
   public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166237;
   public static final int mtrl_bottomappbar_height = 2131166238;
   /**
    * The mtrl_btn_ fields cover 2131166239 through 2131166260 in name order. The _z suffixed names
    * fall between the other suffixes, for example disabled_z at 2131166242 after
    * disabled_elevation at 2131166241.
    */
   public static final int mtrl_btn_corner_radius = 2131166239;
   public static final int mtrl_btn_dialog_btn_min_width = 2131166240;
   public static final int mtrl_btn_disabled_elevation = 2131166241;
   public static final int mtrl_btn_disabled_z = 2131166242;
   public static final int mtrl_btn_elevation = 2131166243;
   public static final int mtrl_btn_focused_z = 2131166244;
   public static final int mtrl_btn_hovered_z = 2131166245;
   public static final int mtrl_btn_icon_btn_padding_left = 2131166246;
   public static final int mtrl_btn_icon_padding = 2131166247;
   public static final int mtrl_btn_inset = 2131166248;
   public static final int mtrl_btn_letter_spacing = 2131166249;
   public static final int mtrl_btn_padding_bottom = 2131166250;
   public static final int mtrl_btn_padding_left = 2131166251;
   public static final int mtrl_btn_padding_right = 2131166252;
   public static final int mtrl_btn_padding_top = 2131166253;
   public static final int mtrl_btn_pressed_z = 2131166254;
   public static final int mtrl_btn_stroke_size = 2131166255;
   public static final int mtrl_btn_text_btn_icon_padding = 2131166256;
   public static final int mtrl_btn_text_btn_padding_left = 2131166257;
   public static final int mtrl_btn_text_btn_padding_right = 2131166258;
   public static final int mtrl_btn_text_size = 2131166259;
   public static final int mtrl_btn_z = 2131166260;
   public static final int mtrl_card_elevation = 2131166261;
   public static final int mtrl_card_spacing = 2131166262;
   public static final int mtrl_chip_pressed_translation_z = 2131166263;
   public static final int mtrl_chip_text_size = 2131166264;
   public static final int mtrl_fab_elevation = 2131166265;
   public static final int mtrl_fab_translation_z_hovered_focused = 2131166266;
   public static final int mtrl_fab_translation_z_pressed = 2131166267;
   public static final int mtrl_navigation_elevation = 2131166268;
   public static final int mtrl_navigation_item_horizontal_padding = 2131166269;
   public static final int mtrl_navigation_item_icon_padding = 2131166270;
   public static final int mtrl_snackbar_background_corner_radius = 2131166271;
   public static final int mtrl_snackbar_margin = 2131166272;
   public static final int mtrl_textinput_box_bottom_offset = 2131166273;
   public static final int mtrl_textinput_box_corner_radius_medium = 2131166274;
   public static final int mtrl_textinput_box_corner_radius_small = 2131166275;
   public static final int mtrl_textinput_box_label_cutout_padding = 2131166276;
   public static final int mtrl_textinput_box_padding_end = 2131166277;
   public static final int mtrl_textinput_box_stroke_width_default = 2131166278;
   public static final int mtrl_textinput_box_stroke_width_focused = 2131166279;
   public static final int mtrl_textinput_outline_box_expanded_padding = 2131166280;
   public static final int mtrl_toolbar_default_height = 2131166281;
   /**
    * The notification_ values skip 2131166282 and run fifteen in a row, 2131166283 through
    * 2131166297, ending with top_pad_large_text after top_pad.
    */
   public static final int notification_action_icon_size = 2131166283;
   public static final int notification_action_text_size = 2131166284;
   public static final int notification_big_circle_margin = 2131166285;
   public static final int notification_content_margin_start = 2131166286;
   public static final int notification_large_icon_height = 2131166287;
   public static final int notification_large_icon_width = 2131166288;
   public static final int notification_main_column_padding_top = 2131166289;
   public static final int notification_media_narrow_margin = 2131166290;
   public static final int notification_right_icon_size = 2131166291;
   public static final int notification_right_side_padding_top = 2131166292;
   public static final int notification_small_icon_background_padding = 2131166293;
   public static final int notification_small_icon_size_as_large = 2131166294;
   public static final int notification_subtext_size = 2131166295;
   public static final int notification_top_pad = 2131166296;
   public static final int notification_top_pad_large_text = 2131166297;
   /**
    * The tooltip_ fields hold the eight largest values, 2131166344 up to 2131166351. The last one
    * is 16317296 below Integer.MAX_VALUE, so arithmetic that adds larger offsets to these values
    * would overflow int.
    */
   public static final int tooltip_corner_radius = 2131166344;
   public static final int tooltip_horizontal_padding = 2131166345;
   public static final int tooltip_margin = 2131166346;
   public static final int tooltip_precise_anchor_extra_offset = 2131166347;
   public static final int tooltip_precise_anchor_threshold = 2131166348;
   public static final int tooltip_vertical_padding = 2131166349;
   public static final int tooltip_y_offset_non_touch = 2131166350;
   public static final int tooltip_y_offset_touch = 2131166351;

   static {
      // This runs once, when the class is initialized. Java requires a blank static final to be
      // assigned exactly once here, so removing this line or assigning the field a second time
      // fails compilation. The value 2131166223 sits between its neighbours 2131166222 and
      // 2131166224.
      invoid_face_detected_stroke_width = 2131166223;
   }
}
