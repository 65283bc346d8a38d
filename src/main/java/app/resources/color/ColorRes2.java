/*
 * Holds color resource identifiers as public static final int fields on a final class with no
 * methods, so other code reads them as ColorRes2.name. All but two are compile-time constants,
 * which the Java compiler copies into each class that reads them. white and chip are blank finals
 * set in the static block at the end, so reading either one goes to this class at run time and
 * first triggers its initialization.
 */
package app.resources.color;

/**
 * The color resources statically defined in resources
 */
public final class ColorRes2
{
    /**
     * Fields are not ordered by value, and the light and dark variants of one color appear in
     * either order, so no code should rely on declaration order or on the numeric gap between two
     * ids.
     */
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_secondary_text_material_dark = 2131099665;
    /**
     * The abc_tint_ group holds six consecutive values, 2131099667 through 2131099672, in
     * declaration order.
     */
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    public static final int accent_material_light = 2131099675;
    public static final int accent_material_dark = 2131099674;
    public static final int background_floating_material_light = 2131099680;
    public static final int background_floating_material_dark = 2131099679;
    public static final int background_material_light = 2131099682;
    public static final int background_material_dark = 2131099681;
    public static final int bright_foreground_material_dark = 2131099740;
    public static final int bright_foreground_material_light = 2131099741;
    public static final int bright_foreground_inverse_material_dark = 2131099738;
    public static final int bright_foreground_inverse_material_light = 2131099739;
    public static final int bright_foreground_disabled_material_light = 2131099737;
    public static final int bright_foreground_disabled_material_dark = 2131099736;
    public static final int button_material_light = 2131099750;
    public static final int button_material_dark = 2131099749;
    public static final int dim_foreground_material_light = 2131099873;
    public static final int dim_foreground_material_dark = 2131099872;
    public static final int dim_foreground_disabled_material_dark = 2131099870;
    public static final int dim_foreground_disabled_material_light = 2131099871;
    public static final int error_color_material_light = 2131099878;
    public static final int error_color_material_dark = 2131099877;
    public static final int foreground_material_light = 2131099886;
    public static final int foreground_material_dark = 2131099885;
    public static final int notification_icon_bg_color = 2131100438;
    public static final int primary_dark_material_light = 2131100456;
    public static final int primary_dark_material_dark = 2131100455;
    public static final int primary_material_light = 2131100458;
    public static final int primary_material_dark = 2131100457;
    public static final int primary_text_default_material_light = 2131100460;
    public static final int primary_text_default_material_dark = 2131100459;
    public static final int primary_text_disabled_material_light = 2131100462;
    public static final int primary_text_disabled_material_dark = 2131100461;
    public static final int ripple_material_light = 2131100475;
    public static final int secondary_text_default_material_light = 2131100479;
    public static final int secondary_text_default_material_dark = 2131100478;
    public static final int secondary_text_disabled_material_light = 2131100481;
    public static final int secondary_text_disabled_material_dark = 2131100480;
    public static final int switch_thumb_normal_material_light = 2131100532;
    public static final int switch_thumb_normal_material_dark = 2131100531;
    public static final int switch_thumb_disabled_material_light = 2131100528;
    public static final int switch_thumb_disabled_material_dark = 2131100527;
    public static final int switch_thumb_material_light = 2131100530;
    public static final int switch_thumb_material_dark = 2131100529;
    public static final int highlighted_text_material_light = 2131099935;
    public static final int highlighted_text_material_dark = 2131099934;
    public static final int material_blue_grey_800 = 2131100263;
    public static final int material_blue_grey_900 = 2131100264;
    public static final int material_blue_grey_950 = 2131100265;
    public static final int material_deep_teal_200 = 2131100267;
    public static final int material_deep_teal_500 = 2131100268;
    /**
     * Values rise in the text order of the names, not the shade order: grey_50 (2131100337) comes
     * after grey_300 (2131100336), which matches "50" sorting after "300" as text.
     */
    public static final int material_grey_100 = 2131100335;
    public static final int material_grey_300 = 2131100336;
    public static final int material_grey_50 = 2131100337;
    public static final int material_grey_600 = 2131100338;
    public static final int material_grey_800 = 2131100339;
    public static final int material_grey_850 = 2131100340;
    public static final int material_grey_900 = 2131100341;
    public static final int notification_action_color_filter = 2131100437;
    /**
     * The search URL text color and its normal, pressed and selected variants are four separate
     * ids with consecutive values 2131099661 to 2131099664.
     */
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int ripple_material_dark = 2131100474;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int tooltip_background_dark = 2131100537;
    public static final int tooltip_background_light = 2131100538;
    public static final int dark_grey = 2131099817;
    /**
     * white is a blank final with no initializer here; it gets its only assignment in the static
     * block, and the compiler requires exactly one. Because it is not a compile-time constant, it
     * cannot serve as a switch case label and is read from this class rather than copied into
     * callers.
     */
    public static final int white;
    /**
     * chip follows the same pattern as white, so the same limits on switch labels and inlining
     * apply.
     */
    public static final int chip;
    /**
     * Selected and deselected states each have a background id and a font id, giving four separate
     * constants.
     */
    public static final int deselected_color = 2131099830;
    public static final int selected_color = 2131100482;
    public static final int deselected_font_color = 2131099831;
    public static final int selected_font_color = 2131100483;

    /**
     * Runs once, when the class is initialized, before any read of white or chip can complete;
     * without it the two blank finals would be unassigned and the class would not compile.
     */
    static
    {
        // The two assignments are independent, so their order does not matter.
        chip = 2131099773;
        white = 2131100558;
    }
}
