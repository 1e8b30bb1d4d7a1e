package com.bumptech.glide;

/**
 * Holds the integer IDs of string resources. Each ID packs a package byte, a type byte and a
 * 16-bit entry index, so 0x7f130000 is package 0x7f, type 0x13, entry 0. The fields are static but
 * not final, so they are not compile-time constants: they cannot serve as switch case labels, and
 * javac does not inline them, so a changed value reaches callers without recompiling them.
 */
public final class R$string {
  /**
   * Private so no code outside the class can create an instance; the class only holds its static
   * ID fields.
   */
  private R$string() {
  }

  // aapt resource value: 0x7f130000
  public static int abc_action_bar_home_description = 2131951616;

  // aapt resource value: 0x7f130001
  public static int abc_action_bar_up_description = 2131951617;

  // aapt resource value: 0x7f130002
  public static int abc_action_menu_overflow_description = 2131951618;

  // aapt resource value: 0x7f130003
  public static int abc_action_mode_done = 2131951619;

  // aapt resource value: 0x7f130004
  public static int abc_activity_chooser_view_see_all = 2131951620;

  // aapt resource value: 0x7f130005
  public static int abc_activitychooserview_choose_application = 2131951621;

  // aapt resource value: 0x7f130006
  public static int abc_capital_off = 2131951622;

  // aapt resource value: 0x7f130007
  public static int abc_capital_on = 2131951623;

  // aapt resource value: 0x7f130008
  public static int abc_menu_alt_shortcut_label = 2131951624;

  // aapt resource value: 0x7f130009
  public static int abc_menu_ctrl_shortcut_label = 2131951625;

  // aapt resource value: 0x7f13000a
  public static int abc_menu_delete_shortcut_label = 2131951626;

  // aapt resource value: 0x7f13000b
  public static int abc_menu_enter_shortcut_label = 2131951627;

  // aapt resource value: 0x7f13000c
  public static int abc_menu_function_shortcut_label = 2131951628;

  // aapt resource value: 0x7f13000d
  public static int abc_menu_meta_shortcut_label = 2131951629;

  // aapt resource value: 0x7f13000e
  public static int abc_menu_shift_shortcut_label = 2131951630;

  // aapt resource value: 0x7f13000f
  public static int abc_menu_space_shortcut_label = 2131951631;

  // aapt resource value: 0x7f130010
  public static int abc_menu_sym_shortcut_label = 2131951632;

  // aapt resource value: 0x7f130011
  public static int abc_prepend_shortcut_label = 2131951633;

  // aapt resource value: 0x7f130012
  public static int abc_search_hint = 2131951634;

  // aapt resource value: 0x7f130013
  public static int abc_searchview_description_clear = 2131951635;

  // aapt resource value: 0x7f130014
  public static int abc_searchview_description_query = 2131951636;

  // aapt resource value: 0x7f130015
  public static int abc_searchview_description_search = 2131951637;

  // aapt resource value: 0x7f130016
  public static int abc_searchview_description_submit = 2131951638;

  // aapt resource value: 0x7f130017
  public static int abc_searchview_description_voice = 2131951639;

  // aapt resource value: 0x7f130018
  public static int abc_shareactionprovider_share_with = 2131951640;

  // aapt resource value: 0x7f130019
  public static int abc_shareactionprovider_share_with_application = 2131951641;

  // aapt resource value: 0x7f13001a
  public static int abc_toolbar_collapse_description = 2131951642;

  // aapt resource value: 0x7f1301df
  public static int search_menu_title = 2131952095;

  // aapt resource value: 0x7f1301e5
  public static int status_bar_notification_info_overflow = 2131952101;
}
