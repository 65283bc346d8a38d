/*
 * Holds named int constants in a final class with only static fields and no behaviour. Most are
 * compile-time constants, so the compiler copies their values into every class that reads them. A
 * changed value therefore takes effect only after those readers are recompiled. Two fields,
 * progressBar and webView, are blank finals set in the static initializer instead. They are read
 * at run time, and their first access triggers initialization of this class.
 */
package app.payment.dialog;

public final class ResourceIds {
    /**
     * Names run in alphabetical order and the values rise with them, including the two assigned in
     * the static block.
     */
    public static final int action_bar = 2131296319;
    public static final int action_bar_activity_content = 2131296320;
    public static final int action_bar_container = 2131296321;
    public static final int action_bar_root = 2131296322;
    public static final int action_bar_spinner = 2131296323;
    public static final int action_bar_subtitle = 2131296324;
    public static final int action_bar_title = 2131296325;
    public static final int action_container = 2131296328;
    public static final int action_context_bar = 2131296329;
    public static final int action_divider = 2131296330;
    public static final int action_image = 2131296331;
    public static final int action_menu_divider = 2131296332;
    public static final int action_menu_presenter = 2131296333;
    public static final int action_mode_bar = 2131296334;
    public static final int action_mode_bar_stub = 2131296335;
    public static final int action_mode_close_button = 2131296336;
    public static final int action_text = 2131296338;
    public static final int actions = 2131296339;
    public static final int activity_chooser_view_content = 2131296340;
    public static final int add = 2131296341;
    public static final int alertTitle = 2131296351;
    public static final int async = 2131296379;
    public static final int blocking = 2131296419;
    public static final int bottom = 2131296473;
    public static final int buttonPanel = 2131296590;
    public static final int checkbox = 2131296670;
    public static final int chronometer = 2131296678;
    public static final int content = 2131296753;
    public static final int contentPanel = 2131296754;
    public static final int custom = 2131296780;
    public static final int customPanel = 2131296781;
    public static final int decor_content_parent = 2131296877;
    public static final int default_activity_button = 2131296879;
    public static final int edit_query = 2131296945;
    public static final int end = 2131296965;
    public static final int expand_activities_button = 2131297055;
    public static final int expanded_menu = 2131297064;
    public static final int forever = 2131297148;
    public static final int gone = 2131297175;
    public static final int group_divider = 2131297186;
    public static final int home = 2131297203;
    public static final int icon = 2131297219;
    public static final int icon_group = 2131297220;
    public static final int image = 2131297225;
    public static final int info = 2131297329;
    public static final int invisible = 2131297337;
    public static final int italic = 2131297340;
    public static final int left = 2131297442;
    public static final int line1 = 2131297451;
    public static final int line3 = 2131297452;
    public static final int listMode = 2131297456;
    public static final int list_item = 2131297457;
    public static final int message = 2131297738;
    public static final int multiply = 2131297794;
    public static final int none = 2131297853;
    public static final int normal = 2131297854;
    public static final int notification_background = 2131297858;
    public static final int notification_main_column = 2131297866;
    public static final int notification_main_column_container = 2131297867;
    public static final int packed = 2131297900;
    public static final int parent = 2131297905;
    public static final int parentPanel = 2131297906;
    public static final int percent = 2131297929;
    /**
     * Has no initializer, so it is not a constant expression. It cannot appear as a switch case
     * label or in an annotation, and readers see its value only after the static initializer has
     * run.
     */
    public static final int progressBar;
    public static final int progress_circular = 2131298007;
    public static final int progress_horizontal = 2131298008;
    public static final int radio = 2131298014;
    public static final int right = 2131298112;
    public static final int right_icon = 2131298116;
    public static final int right_side = 2131298117;
    public static final int screen = 2131298214;
    public static final int scrollIndicatorDown = 2131298216;
    public static final int scrollIndicatorUp = 2131298217;
    public static final int scrollView = 2131298218;
    public static final int search_badge = 2131298224;
    public static final int search_bar = 2131298225;
    public static final int search_button = 2131298231;
    public static final int search_close_btn = 2131298232;
    public static final int search_edit_frame = 2131298233;
    public static final int search_go_btn = 2131298234;
    public static final int search_mag_icon = 2131298235;
    public static final int search_plate = 2131298236;
    public static final int search_src_text = 2131298237;
    public static final int search_voice_btn = 2131298240;
    public static final int select_dialog_listview = 2131298248;
    public static final int shortcut = 2131298261;
    public static final int spacer = 2131298297;
    public static final int split_action_bar = 2131298301;
    public static final int spread = 2131298302;
    public static final int spread_inside = 2131298303;
    public static final int src_atop = 2131298306;
    public static final int src_in = 2131298307;
    public static final int src_over = 2131298308;
    public static final int start = 2131298311;
    public static final int submenuarrow = 2131298333;
    public static final int submit_area = 2131298334;
    public static final int tabMode = 2131298353;
    public static final int tag_transition_group = 2131298371;
    public static final int tag_unhandled_key_event_manager = 2131298372;
    public static final int tag_unhandled_key_listeners = 2131298373;
    public static final int text = 2131298383;
    public static final int text2 = 2131298384;
    public static final int textSpacerNoButtons = 2131298386;
    public static final int textSpacerNoTitle = 2131298387;
    public static final int time = 2131298415;
    public static final int title = 2131298416;
    public static final int titleDividerNoCustom = 2131298417;
    public static final int title_template = 2131298423;
    public static final int top = 2131298445;
    public static final int topPanel = 2131298447;
    public static final int uniform = 2131299214;
    public static final int up = 2131299217;
    /**
     * Same blank-final form as progressBar; its value is set in the static block below and fetched
     * at run time.
     */
    public static final int webView;
    public static final int wrap = 2131299366;
    public static final int wrap_content = 2131299367;

    static {
        // Each blank final must be definitely assigned exactly once here, and the compiler rejects
        // a missing or second assignment. The block runs once, when the class is first
        // initialized.
        progressBar = 2131297997;
        webView = 2131299344;
    }
}
