/*
 * Holds public int constants with dark/light pairs of named entries, which other code reads as
 * plain ints. Every value is a literal except abc_input_method_navigation_guard, which the static
 * initializer sets. No two fields share a value. The values fall in two blocks, 2131492870 to
 * 2131492943 and 2131492958 to 2131492970, with gaps, so neighbouring names need not have
 * neighbouring numbers.
 */
package android.support.v7.a;

/**
 * Declared final and holding only static members, so no instance is ever needed to read a value.
 */
public final class d_2 {
   /**
    * A field initialized on its declaration is a compile-time constant, so Java copies its value
    * into each class that reads it; changing a number here means recompiling those readers too.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131492958;
   public static final int abc_background_cache_hint_selector_material_light = 2131492959;
   /**
    * With no initializer here, this field is not a constant variable: readers fetch it from the
    * class at run time, after the class has been initialized.
    */
   public static final int abc_input_method_navigation_guard;
   public static final int abc_primary_text_disable_only_material_dark = 2131492960;
   public static final int abc_primary_text_disable_only_material_light = 2131492961;
   public static final int abc_primary_text_material_dark = 2131492962;
   public static final int abc_primary_text_material_light = 2131492963;
   /**
    * abc_search_url_text (2131492964) sits in the upper block, while its _normal, _pressed and
    * _selected variants just below sit in the lower block (2131492871 to 2131492873).
    */
   public static final int abc_search_url_text = 2131492964;
   public static final int abc_search_url_text_normal = 2131492871;
   public static final int abc_search_url_text_pressed = 2131492872;
   public static final int abc_search_url_text_selected = 2131492873;
   public static final int abc_secondary_text_material_dark = 2131492965;
   public static final int abc_secondary_text_material_light = 2131492966;
   public static final int accent_material_dark = 2131492874;
   public static final int accent_material_light = 2131492875;
   public static final int background_floating_material_dark = 2131492876;
   public static final int background_floating_material_light = 2131492877;
   public static final int background_material_dark = 2131492878;
   public static final int background_material_light = 2131492879;
   public static final int bright_foreground_disabled_material_dark = 2131492883;
   public static final int bright_foreground_disabled_material_light = 2131492884;
   public static final int bright_foreground_inverse_material_dark = 2131492885;
   public static final int bright_foreground_inverse_material_light = 2131492886;
   public static final int bright_foreground_material_dark = 2131492887;
   public static final int bright_foreground_material_light = 2131492888;
   public static final int button_material_dark = 2131492889;
   public static final int button_material_light = 2131492890;
   public static final int dim_foreground_disabled_material_dark = 2131492901;
   public static final int dim_foreground_disabled_material_light = 2131492902;
   public static final int dim_foreground_material_dark = 2131492903;
   public static final int dim_foreground_material_light = 2131492904;
   public static final int highlighted_text_material_dark = 2131492908;
   public static final int highlighted_text_material_light = 2131492909;
   public static final int hint_foreground_material_dark = 2131492910;
   public static final int hint_foreground_material_light = 2131492911;
   public static final int link_text_material_dark = 2131492912;
   public static final int link_text_material_light = 2131492913;
   public static final int material_blue_grey_800 = 2131492917;
   public static final int material_blue_grey_900 = 2131492918;
   public static final int material_blue_grey_950 = 2131492919;
   public static final int material_deep_teal_200 = 2131492920;
   public static final int material_deep_teal_500 = 2131492921;
   public static final int primary_dark_material_dark = 2131492925;
   public static final int primary_dark_material_light = 2131492926;
   public static final int primary_material_dark = 2131492927;
   public static final int primary_material_light = 2131492928;
   public static final int primary_text_default_material_dark = 2131492929;
   public static final int primary_text_default_material_light = 2131492930;
   public static final int primary_text_disabled_material_dark = 2131492931;
   public static final int primary_text_disabled_material_light = 2131492932;
   public static final int ripple_material_dark = 2131492933;
   public static final int ripple_material_light = 2131492934;
   public static final int secondary_text_default_material_dark = 2131492935;
   public static final int secondary_text_default_material_light = 2131492936;
   public static final int secondary_text_disabled_material_dark = 2131492937;
   public static final int secondary_text_disabled_material_light = 2131492938;
   /**
    * Numbers do not follow declaration order: the switch_thumb_disabled pair is 2131492940 and
    * 2131492941, the plain switch_thumb pair jumps to 2131492969 and 2131492970, and the _normal
    * pair drops back to 2131492942 and 2131492943.
    */
   public static final int switch_thumb_disabled_material_dark = 2131492940;
   public static final int switch_thumb_disabled_material_light = 2131492941;
   public static final int switch_thumb_material_dark = 2131492969;
   public static final int switch_thumb_material_light = 2131492970;
   public static final int switch_thumb_normal_material_dark = 2131492942;
   public static final int switch_thumb_normal_material_light = 2131492943;

   static {
      // This is the only assignment of the blank final, and Java requires exactly one before the
      // static initializer finishes; 2131492870 is the lowest value in the table.
      abc_input_method_navigation_guard = 2131492870;
   }
}
