/*
 * Declares only public static final int fields and no methods, so other code uses the class as a
 * table of named numbers read directly by name. A field given its value in its declaration is a
 * constant variable: javac copies the literal into every class that reads it, so a change here
 * reaches those callers only after they are recompiled too. The two blank fields are set in the
 * static block at the end, so reading either one loads this class and fetches the value at
 * runtime. Within each run, values follow the alphabetical order of the names, not the order of
 * the lines.
 */
package app.resource;

/**
 * App dimension resource static class.
 */
public final class DimensionRes {
    /**
     * From here to dp_9 the values rise by one in alphabetical name order, 2131361969 to
     * 2131361988, which is why dp_10 (2131361973) and dp_100 come before dp_2 (2131361977);
     * global_textsize and the three highlight_ entries continue that run up to 2131361992.
     */
    public static final int disabled_alpha_material_dark = 2131361969;

    public static final int disabled_alpha_material_light = 2131361970;

    public static final int dp_0 = 2131361971;

    public static final int dp_1 = 2131361972;

    public static final int dp_10 = 2131361973;

    public static final int dp_100 = 2131361974;

    public static final int dp_12 = 2131361975;

    public static final int dp_16 = 2131361976;

    public static final int dp_2 = 2131361977;

    public static final int dp_20 = 2131361978;

    public static final int dp_24 = 2131361979;

    public static final int dp_3 = 2131361980;

    public static final int dp_30 = 2131361981;

    public static final int dp_4 = 2131361982;

    public static final int dp_48 = 2131361983;

    public static final int dp_5 = 2131361984;

    public static final int dp_50 = 2131361985;

    public static final int dp_7 = 2131361986;

    public static final int dp_8 = 2131361987;

    public static final int dp_9 = 2131361988;

    public static final int global_textsize = 2131361989;

    public static final int highlight_alpha_material_colored = 2131361990;

    public static final int highlight_alpha_material_dark = 2131361991;

    public static final int highlight_alpha_material_light = 2131361992;

    /**
     * The sp_ lines are declared from 22 down to 16, but their values rise the other way: sp_16 is
     * 2131362001, sp_18 is 2131362002 and sp_22 is 2131362003. This again matches name order
     * rather than line order, and these are the highest values in the class.
     */
    public static final int sp_22 = 2131362003;

    public static final int sp_18 = 2131362002;

    public static final int sp_16 = 2131362001;

    public static final int notification_large_icon_height = 2131361995;

    public static final int notification_large_icon_width = 2131361996;

    public static final int notification_subtext_size = 2131361997;

    public static final int report_sign_height = 2131361998;

    /**
     * From activity_horizontal_margin at 2131361867 to custom_dialog_width_custom at 2131361948,
     * each value is one more than the one before it in alphabetical name order, with no gaps. The
     * activity_, cardview_ and common_ lines scattered below therefore form one contiguous block,
     * and sorting the names, not reading the lines, gives each entry's place in it.
     */
    public static final int activity_horizontal_margin = 2131361867;

    public static final int activity_vertical_margin = 2131361868;

    public static final int cardview_compat_inset_shadow = 2131361869;

    public static final int cardview_default_elevation = 2131361870;

    public static final int cardview_default_radius = 2131361871;

    /**
     * BEGIN
     * ========================================================================
     * APP COMMON 尺寸
     * ========================================================================
     */

    public static final int common_length_actionbar_button_size_30dp = 2131361872;

    /**
     * Under that ordering a _custom variant directly follows its plain form. The 30dp button is
     * 2131361872 and this form is 2131361873. Next comes common_length_actionbar_height at
     * 2131361874, which is declared further down under the Actionbar line.
     */
    public static final int common_length_actionbar_button_size_30dp_custom = 2131361873;


    public static final int common_length_actionbar_height_custom = 2131361875;

    public static final int common_length_float_button_size_75dp = 2131361876;

    public static final int common_length_float_button_size_75dp_custom = 2131361877;

    public static final int common_length_function_button_size_60dp = 2131361878;

    public static final int common_length_function_button_size_60dp_big = 2131361879;

    /**
     * The 60dp function-button group runs plain 2131361878, _big 2131361879, _custom 2131361880,
     * _middle 2131361881. So this _middle line holds a value one higher than the _custom line that
     * follows it.
     */
    public static final int common_length_function_button_size_60dp_middle = 2131361881;

    public static final int common_length_function_button_size_60dp_custom = 2131361880;

    /**
     * Each text size has four entries at consecutive values, in the order plain, _big, _custom,
     * _middle. 14sp spans 2131361911 to 2131361914, 15sp starts at 2131361915, and 53sp ends the
     * set at 2131361946, so nine sizes fill exactly those 36 values.
     */
    public static final int common_text_size_14sp_custom = 2131361913;

    public static final int common_text_size_27sp_big = 2131361940;

    public static final int common_text_size_25sp = 2131361935;

    public static final int common_text_size_27sp = 2131361939;

    public static final int common_text_size_23sp = 2131361931;

    // Assigned in the static initializer below
    public static final int common_text_size_21sp;

    /**
     * The plain 21sp field just above is blank and gets 2131361927 in the static block, and its
     * _big form, declared much later, is 2131361928. That makes this _custom value, 2131361929,
     * the third of the four.
     */
    public static final int common_text_size_21sp_custom = 2131361929;

    public static final int common_text_size_21sp_middle = 2131361930;

    public static final int common_text_size_53sp_big = 2131361944;

    public static final int common_text_size_53sp = 2131361943;

    public static final int common_text_size_53sp_custom = 2131361945;

    /**
     * Spacing entries sort the same way: 28dp runs 2131361896 to 2131361899 and 30dp runs
     * 2131361901 to 2131361904. The value between them, 2131361900, belongs to common_space_2dp
     * because "28dp_middle" sorts before "2dp".
     */
    public static final int common_space_28dp_big = 2131361897;

    public static final int common_space_28dp_custom = 2131361898;

    public static final int common_space_30dp_big = 2131361902;

    public static final int common_space_30dp = 2131361901;

    public static final int common_space_30dp_custom = 2131361903;

    /**
     * 公用间距
     */
    public static final int common_space_50dp = 2131361905;

    /**
     * There is no 50dp _custom form, so this _middle takes 2131361907 right after _big, and
     * common_space_5dp continues at 2131361908.
     */
    public static final int common_space_50dp_big = 2131361906;

    public static final int common_space_50dp_middle = 2131361907;

    public static final int common_space_27dp = 2131361895;

    public static final int common_space_25dp = 2131361894;

    public static final int common_space_5dp = 2131361908;

    public static final int common_space_6dp = 2131361909;

    public static final int common_space_10dp = 2131361888;

    public static final int common_space_12dp = 2131361889;

    public static final int common_space_1dp = 2131361892;

    public static final int common_space_2dp = 2131361900;

    public static final int common_space_20dp = 2131361893;

    public static final int common_space_15dp = 2131361891;

    public static final int common_space_28dp = 2131361896;

    /**
     * custom_dialog_width and its _custom form, 2131361947 and 2131361948, close the contiguous
     * block because "custom" sorts after every "common" name.
     */
    public static final int custom_dialog_width = 2131361947;
    /**
     * custom dialog width
     */
    public static final int custom_dialog_width_custom = 2131361948;
    /** app line height, assigned in the static initializer below */
    public static final int common_length_line_height_70dp;

    public static final int common_length_line_height_70dp_custom = 2131361883;

    public static final int common_length_little_button_size_27dp = 2131361886;

    public static final int common_length_little_button_size_27dp_custom = 2131361887;

    public static final int common_length_little_button_size_16dp = 2131361884;

    public static final int common_length_little_button_size_16dp_custom = 2131361885;

    public static final int common_space_13dp = 2131361890;

    public static final int common_space_8dp = 2131361910;

    public static final int common_text_size_18sp_big = 2131361924;

    public static final int common_text_size_14sp_middle = 2131361914;

    public static final int common_text_size_15sp_middle = 2131361918;

    public static final int common_text_size_16sp_middle = 2131361922;

    public static final int common_text_size_18sp_custom = 2131361925;

    public static final int common_text_size_23sp_custom = 2131361933;

    // Actionbar

    public static final int common_length_actionbar_height = 2131361874;

    public static final int common_text_size_14sp = 2131361911;

    public static final int common_text_size_21sp_big = 2131361928;

    public static final int common_text_size_14sp_big = 2131361912;

    public static final int common_text_size_18sp = 2131361923;

    public static final int common_text_size_27sp_custom = 2131361941;

    public static final int common_text_size_53sp_middle = 2131361946;

    public static final int common_text_size_15sp = 2131361915;

    public static final int common_text_size_15sp_custom = 2131361917;

    public static final int common_text_size_16sp = 2131361919;

    public static final int common_text_size_16sp_big = 2131361920;

    public static final int common_text_size_16sp_custom = 2131361921;

    public static final int common_text_size_15sp_big = 2131361916;

    public static final int common_space_30dp_middle = 2131361904;

    public static final int common_space_28dp_middle = 2131361899;

    public static final int common_text_size_27sp_middle = 2131361942;

    public static final int common_text_size_18sp_middle = 2131361926;

    public static final int common_text_size_25sp_big = 2131361936;

    public static final int common_text_size_25sp_middle = 2131361938;

    public static final int common_text_size_25sp_custom = 2131361937;

    public static final int common_text_size_23sp_big = 2131361932;

    public static final int common_text_size_23sp_middle = 2131361934;

    /**
     * The abc_ entries lie below that block, from 2131361792 to 2131361866, and as a whole they do
     * not follow name order.
     */
    public static final int abc_action_bar_content_inset_material = 2131361805;

    public static final int abc_action_bar_default_height_material = 2131361793;

    public static final int abc_action_bar_default_padding_end_material = 2131361806;

    public static final int abc_action_bar_default_padding_start_material = 2131361807;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131361817;

    public static final int abc_action_bar_overflow_padding_end_material = 2131361818;

    public static final int abc_action_bar_overflow_padding_start_material = 2131361819;

    public static final int abc_action_bar_progress_bar_size = 2131361794;

    public static final int abc_action_bar_stacked_max_height = 2131361820;

    public static final int abc_action_bar_stacked_tab_max_width = 2131361821;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361822;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131361823;

    public static final int abc_action_button_min_height_material = 2131361824;

    public static final int abc_action_button_min_width_material = 2131361825;

    public static final int abc_action_button_min_width_overflow_material = 2131361826;

    /**
     * 2131361792 is the lowest value in this class, even though this entry is declared after many
     * other abc_ entries.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361792;

    public static final int abc_button_inset_horizontal_material = 2131361827;

    public static final int abc_button_inset_vertical_material = 2131361828;

    public static final int abc_button_padding_horizontal_material = 2131361829;

    public static final int abc_button_padding_vertical_material = 2131361830;

    public static final int abc_config_prefDialogWidth = 2131361797;

    public static final int abc_control_corner_material = 2131361831;

    public static final int abc_control_inset_material = 2131361832;

    public static final int abc_control_padding_material = 2131361833;

    public static final int abc_dialog_fixed_height_major = 2131361798;

    public static final int abc_dialog_fixed_height_minor = 2131361799;

    public static final int abc_dialog_fixed_width_major = 2131361800;

    public static final int abc_dialog_fixed_width_minor = 2131361801;

    public static final int abc_dialog_list_padding_vertical_material = 2131361834;

    public static final int abc_dialog_min_width_major = 2131361802;

    public static final int abc_dialog_min_width_minor = 2131361803;

    public static final int abc_dialog_padding_material = 2131361835;

    public static final int abc_dialog_padding_top_material = 2131361836;

    public static final int abc_disabled_alpha_material_dark = 2131361837;

    public static final int abc_disabled_alpha_material_light = 2131361838;

    public static final int abc_dropdownitem_icon_width = 2131361839;

    public static final int abc_dropdownitem_text_padding_left = 2131361840;

    public static final int abc_dropdownitem_text_padding_right = 2131361841;

    public static final int abc_edit_text_inset_bottom_material = 2131361842;

    public static final int abc_edit_text_inset_horizontal_material = 2131361843;

    public static final int abc_edit_text_inset_top_material = 2131361844;

    public static final int abc_floating_window_z = 2131361845;

    public static final int abc_list_item_padding_horizontal_material = 2131361846;

    public static final int abc_panel_menu_list_width = 2131361847;

    public static final int abc_search_view_preferred_width = 2131361848;

    public static final int abc_search_view_text_min_width = 2131361804;

    public static final int abc_seekbar_track_background_height_material = 2131361849;

    public static final int abc_seekbar_track_progress_height_material = 2131361850;

    public static final int abc_select_dialog_padding_start_material = 2131361851;

    public static final int abc_switch_padding = 2131361815;

    public static final int abc_text_size_body_1_material = 2131361852;

    public static final int abc_text_size_body_2_material = 2131361853;

    public static final int abc_text_size_button_material = 2131361854;

    public static final int abc_text_size_caption_material = 2131361855;

    public static final int abc_text_size_display_1_material = 2131361856;

    public static final int abc_text_size_display_2_material = 2131361857;

    public static final int abc_text_size_display_3_material = 2131361858;

    public static final int abc_text_size_display_4_material = 2131361859;

    public static final int abc_text_size_headline_material = 2131361860;

    public static final int abc_text_size_large_material = 2131361861;

    public static final int abc_text_size_medium_material = 2131361862;

    public static final int abc_text_size_menu_material = 2131361863;

    public static final int abc_text_size_small_material = 2131361864;

    public static final int abc_text_size_subhead_material = 2131361865;

    public static final int abc_text_size_subtitle_material_toolbar = 2131361795;

    public static final int abc_text_size_title_material = 2131361866;

    /**
     * The _toolbar title size is 2131361796, 70 below abc_text_size_title_material at 2131361866,
     * so a variant need not sit next to its plain form.
     */
    public static final int abc_text_size_title_material_toolbar = 2131361796;

    static {
        // Java requires each blank static final to be assigned exactly once during static
        // initialization, so removing either line, or adding a second assignment, fails
        // compilation. Because these values come from assignments rather than declaration
        // initializers, they are not constant expressions: callers read them from this class at
        // runtime and cannot use them as switch case labels or annotation values.
        common_length_line_height_70dp = 2131361882;
        // 2131361927 keeps the four 21sp entries (plain, _big, _custom, _middle) contiguous at
        // 2131361927 to 2131361930.
        common_text_size_21sp = 2131361927;
    }
}
