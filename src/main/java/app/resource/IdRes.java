/*
 * Declares only public static final int fields and no methods, used as named ids that other code
 * reads directly by name. A field given its value in its declaration is a constant variable that
 * javac copies into each reading class, so changing it means recompiling those callers. Nineteen
 * fields are left blank and assigned in the static block at the end; reading one loads this class
 * and fetches the value at runtime, and none of them can serve as a switch case label. Values span
 * 2131623936 to 2131624172, and the order of the lines does not predict them.
 */
package app.resource;

/**
 * App id resource static class
 */
public final class IdRes {

    /** check box id */
    public static final int checkbox = 2131624022;

    // The actionbar_* ids without an initializer are assigned in the static initializer below
    public static final int actionbar_button_shbbc;

    public static final int actionbar_button_plsh;

    public static final int actionbar_button_more;

    public static final int actionbar_button_text;

    public static final int actionbar_button_screen;

    /**
     * This inline value, 2131624073, sits inside 2131624072 to 2131624088, the run the static
     * block hands to custom_actionbar_mainlayout and the blank actionbar_ fields. It is the only
     * constant in that run that javac inlines.
     */
    public static final int actionbar_button_layout = 2131624073;

    public static final int disableHome = 2131623952;

    public static final int actionbar_button_search;

    public static final int actionbar_button_zc;

    public static final int actionbar_return;

    public static final int actionbar_title;

    public static final int actionbar_directory;

    public static final int actionbar_search_layout;

    public static final int actionbar_search_layout_input;

    public static final int actionbar_search_layout_button;

    public static final int actionbar_spinner;

    /**
     * actionBarLayout and the Btn and Tv ids below take 2131624045 to 2131624054 in an order
     * unlike their lines. backBtn is 2131624046, closeBtn 2131624047, titleTv 2131624048 and
     * serachBtn 2131624049, and the run continues from reportMlBtn at 2131624050 to saveTvBtn at
     * 2131624054.
     */
    public static final int actionBarLayout = 2131624045;

    /**
     * The docopen group continues that run: title_txt is 2131624055, filelist_layout 2131624056,
     * this id 2131624057 and filename_tv 2131624058, with ok and cancel at 2131624059 and
     * 2131624060.
     */
    public static final int docopen_dialog_filelist = 2131624057;

    public static final int filelist_layout = 2131624056;

    public static final int filename_tv = 2131624058;

    public static final int title_txt = 2131624055;

    public static final int docopen_dialog_ok = 2131624059;

    public static final int docopen_dialog_cancel = 2131624060;

    public static final int reportMlBtn = 2131624050;

    public static final int saveBtn = 2131624051;

    public static final int verifyBtn = 2131624052;

    public static final int flagBtn = 2131624053;

    public static final int serachBtn = 2131624049;

    public static final int backBtn = 2131624046;

    public static final int logListView = 2131624062;

    public static final int titleTv = 2131624048;

    public static final int none = 2131623954;

    public static final int closeBtn = 2131624047;

    public static final int saveTvBtn = 2131624054;

    public static final int tabMode = 2131623951;

    public static final int normal = 2131623950;

    public static final int listMode = 2131623949;

    public static final int up = 2131623947;

    public static final int split_action_bar = 2131623946;

    public static final int wrap_content = 2131623995;

    /**
     * always, collapseActionView, ifRoom, never and withText take 2131623988 to 2131623992 in that
     * alphabetical order, not in the order these lines declare them.
     */
    public static final int always = 2131623988;

    public static final int withText = 2131623992;

    public static final int never = 2131623991;

    public static final int ifRoom = 2131623990;

    public static final int collapseActionView = 2131623989;

    public static final int useLogo = 2131623958;

    public static final int showTitle = 2131623957;

    public static final int showHome = 2131623956;

    public static final int showCustom = 2131623955;

    /**
     * beginning and middle are adjacent at 2131623986 and 2131623987, while end is far below at
     * 2131623970.
     */
    public static final int beginning = 2131623986;

    public static final int middle = 2131623987;

    public static final int end = 2131623970;

    public static final int screen = 2131623977;

    public static final int multiply = 2131623976;

    public static final int src_in = 2131623979;

    public static final int src_over = 2131623980;

    public static final int src_atop = 2131623978;

    public static final int homeAsUp = 2131623953;

    public static final int action_bar_spinner = 2131623937;

    public static final int repeat_click = 2131623944;

    public static final int home = 2131623940;

    /**
     * The spinner_item_ ids are declared in reverse of their values: key is 2131624067, connect
     * 2131624068, value 2131624069 and arrow 2131624070.
     */
    public static final int spinner_item_arrow = 2131624070;

    public static final int spinner_item_value = 2131624069;

    public static final int spinner_item_connect = 2131624068;

    public static final int spinner_item_key = 2131624067;

    public static final int progress_horizontal = 2131623943;

    public static final int progress_circular = 2131623942;

    /**
     * These two are blank here. The static block gives loading_tv 2131624106, next to
     * customloadingdialog_layout at 2131624105, and gives skin_tag 2131623945.
     */
    public static final int loading_tv;
    public static final int skin_tag;

    public static final int common_toast_textview = 2131624071;

    public static final int action_menu_presenter = 2131623939;

    public static final int action_menu_divider = 2131623938;

    /**
     * The ids from action0 at 2131624157 through end_padder at 2131624169 are contiguous.
     * time_pick, confirm_btn and cancel_btn continue at 2131624170 to 2131624172, the highest
     * value in this class.
     */
    public static final int info = 2131624168;

    public static final int end_padder = 2131624169;

    public static final int chronometer = 2131624164;

    public static final int time = 2131624163;

    public static final int text2 = 2131624165;

    public static final int text = 2131624167;

    public static final int line3 = 2131624166;

    public static final int line1 = 2131624162;

    public static final int media_actions = 2131624160;

    public static final int time_pick = 2131624170;

    public static final int confirm_btn = 2131624171;

    public static final int cancel_btn = 2131624172;

    public static final int action_divider = 2131624161;

    public static final int cancel_action = 2131624158;

    public static final int status_bar_latest_event_content = 2131624159;

    public static final int title_template = 2131624012;

    public static final int topPanel = 2131624011;

    public static final int parentPanel = 2131624010;

    public static final int contentPanel = 2131624014;

    public static final int buttonPanel = 2131624008;

    public static final int customPanel = 2131624019;

    public static final int decor_content_parent = 2131624028;

    public static final int alertTitle = 2131624013;

    public static final int spacer = 2131624009;

    public static final int scrollIndicatorUp = 2131624015;

    public static final int scrollView = 2131624016;

    public static final int custom = 2131624020;

    public static final int expanded_menu = 2131624021;

    public static final int textSpacerNoButtons = 2131624017;

    public static final int scrollIndicatorDown = 2131624018;

    public static final int search_src_text = 2131624039;

    public static final int search_button = 2131624035;

    public static final int submit_area = 2131624041;

    public static final int search_close_btn = 2131624040;

    public static final int search_voice_btn = 2131624043;

    public static final int search_edit_frame = 2131624036;

    public static final int search_go_btn = 2131624042;

    public static final int search_mag_icon = 2131624037;

    public static final int action_context_bar = 2131624031;

    public static final int default_activity_button = 2131624004;

    public static final int image = 2131624003;

    public static final int list_item = 2131624005;

    public static final int action_bar_title = 2131623998;

    public static final int action_bar_subtitle = 2131623999;

    public static final int action_bar = 2131624030;

    public static final int action_bar_activity_content = 2131623936;

    public static final int action_bar_container = 2131624029;

    public static final int action_bar_root = 2131624025;

    public static final int select_dialog_listview = 2131624044;

    public static final int action_mode_bar_stub = 2131624026;

    public static final int action_mode_bar = 2131624027;

    public static final int action_mode_close_button = 2131624000;

    public static final int activity_chooser_view_content = 2131624001;

    public static final int expand_activities_button = 2131624002;

    public static final int title = 2131624007;

    public static final int edit_query = 2131624032;

    public static final int search_bar = 2131624033;

    public static final int search_badge = 2131624034;

    public static final int search_plate = 2131624038;

    public static final int logTag = 2131624143;

    public static final int logMessage = 2131624144;

    public static final int radio = 2131624024;

    public static final int icon = 2131624006;

    public static final int shortcut = 2131624023;

    public static final int action0 = 2131624157;

    public static final int custom_actionbar_mainlayout;

    public static final int actionbar_custom_layout;

    /* guide */
    public static final int guide_image = 2131624065;

    public static final int guide_item_tv = 2131624066;

    public static final int guide_finish_button = 2131624103;

    public static final int guide_view_pager = 2131624102;

    public static final int host_guide_layout = 2131624101;

    public static final int point_linear_layout = 2131624104;

    public static final int activity_custom_guide_dialog = 2131624100;

    public static final int customloadingdialog_layout;

    /* 自定义弹框 */
    public static final int activity_custom_dialog = 2131624089;

    public static final int custom_dialog_title_layout = 2131624061;

    public static final int custom_dialog_title = 2131624090;

    public static final int custom_dialog_content_layout = 2131624091;

    public static final int custom_dialog_content_msg = 2131624092;

    public static final int custom_dialog_content_customview = 2131624093;

    /**
     * The numbered buttons run opposite to their suffixes: button_1 is 2131624096, _2 is
     * 2131624095 and _3 is 2131624094. Their _layout forms are 2131624099, 2131624098 and
     * 2131624097, so no id can be computed from a suffix by adding to button_1.
     */
    public static final int custom_dialog_button_1 = 2131624096;

    public static final int custom_dialog_button_2 = 2131624095;

    public static final int custom_dialog_button_3 = 2131624094;

    public static final int custom_dialog_button_1_layout = 2131624099;

    public static final int custom_dialog_button_2_layout = 2131624098;

    public static final int custom_dialog_button_3_layout = 2131624097;

    static {
        // Java requires each of the nineteen blank finals to be assigned exactly once during
        // static initialization, so deleting a line or repeating one fails compilation. The block
        // runs once, when the class is first initialized, before other classes can read any of
        // these values.
        actionbar_button_more = 2131624087;
        actionbar_button_plsh = 2131624086;
        actionbar_button_screen = 2131624082;
        actionbar_button_search = 2131624083;
        actionbar_button_shbbc = 2131624085;
        actionbar_button_text = 2131624088;
        actionbar_button_zc = 2131624084;
        actionbar_custom_layout = 2131624081;
        actionbar_directory = 2131624075;
        actionbar_return = 2131624074;
        actionbar_search_layout = 2131624077;
        actionbar_search_layout_button = 2131624079;
        actionbar_search_layout_input = 2131624078;
        actionbar_spinner = 2131624080;
        actionbar_title = 2131624076;
        custom_actionbar_mainlayout = 2131624072;
        customloadingdialog_layout = 2131624105;
        loading_tv = 2131624106;
        // This value falls among the low ids, between repeat_click at 2131623944 and
        // split_action_bar at 2131623946, far from the values of the ids declared around the
        // field.
        skin_tag = 2131623945;
    }
}
