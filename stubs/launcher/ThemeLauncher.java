/*
 * A stand-in for the home-screen launcher that loads this theme: the host program can't be had here, so this
 * class does the host's part under Robolectric and prints what the launcher gets. It finds the theme packages,
 * reads each one's values by name, themes the components named in the system property "components", counts the
 * icon picker's drawables and starts the package's launch activity as the phone's app list does.
 * Run it with: mvn -q test -Dtest=ThemeLauncher -Dcomponents="com.android.browser/.BrowserActivity ..."
 */
package launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.widget.GridView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeLauncher {
    private static final String[] TEXTS = {"theme_title", "authorName", "developerName", "authorLink",
            "theme_description", "config_desktop_indicator_type", "main_dock_style"};
    private static final String[] BOOLS = {"use_drawer_icons_bg", "config_uiABBg", "config_new_selectors",
            "config_drawerLabels", "config_fadeDrawerLabels", "config_desktop_indicator"};
    private static final String[] COLORS = {"bubble_color", "bubble_text_color", "drawer_text_color",
            "folder_title_color", "desktop_indicator_color"};
    private static final String[] INTEGERS = {"bubble_radius", "config_highlights_color",
            "config_highlights_color_focus", "config_drawer_color", "config_ab_scale_factor"};
    private static final String[] PARTS = {"theme_icon", "theme_preview", "theme_wallpaper",
            "box_launcher_bottom", "box_launcher_bottom_norm", "box_launcher_top", "box_launcher_top_normal",
            "box_launcher_top_pressed", "box_launcher_top_selected", "btn_search_dialog_voice",
            "btn_search_dialog_voice_default", "btn_search_dialog_voice_pressed", "btn_search_dialog_voice_selected",
            "delete_handle", "delete_handle_normal", "delete_zone_selector", "dockbar_bg", "dockbar_bg_highlight",
            "dockbar_bg_normal", "dockbar_selector", "dot_big", "dot_small", "grid_selector", "home_arrows_left",
            "home_arrows_right", "ic_delete", "ic_delete_norm", "ic_launcher_folder", "ic_launcher_folder_open",
            "ic_tray_expand", "lab2_bg", "lab_bg", "lab_bg_normal", "lab_bg_press", "mab_bg", "pager_dots",
            "placeholder_google", "placeholder_google_norm", "rab2_bg", "rab_bg", "rab_bg_normal", "rab_bg_press",
            "search_button_voice", "search_button_voice_norm", "search_floater", "shortcut_selector", "style_1",
            "style_2", "style_3", "style_4", "style_5", "style_6", "style_7", "textfield_searchwidget",
            "textfield_searchwidget_default", "textfield_searchwidget_pressed", "textfield_searchwidget_selected",
            "trash_bg"};

    @Test
    public void loadThemes() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent themes = new Intent("org.adw.launcher.THEMES").addCategory(Intent.CATEGORY_DEFAULT);
        for (ResolveInfo info : pm.queryIntentActivities(themes, 0)) {
            String pkg = info.activityInfo.packageName;
            System.out.println("theme package: " + pkg);
            Resources res = pm.getResourcesForApplication(pkg);
            for (String name : TEXTS) {
                System.out.println("  string " + name + ": " + res.getString(res.getIdentifier(name, "string", pkg)));
            }
            for (String name : BOOLS) {
                System.out.println("  bool " + name + ": " + res.getBoolean(res.getIdentifier(name, "bool", pkg)));
            }
            for (String name : COLORS) {
                int color = res.getColor(res.getIdentifier(name, "color", pkg), null);
                System.out.println("  color " + name + ": #" + Integer.toHexString(color));
            }
            for (String name : INTEGERS) {
                int value = res.getInteger(res.getIdentifier(name, "integer", pkg));
                System.out.println("  integer " + name + ": " + value + " (0x" + Integer.toHexString(value) + ")");
            }
            int missing = 0;
            for (String name : PARTS) {
                if (res.getIdentifier(name, "drawable", pkg) == 0) {
                    System.out.println("  drawable " + name + ": missing");
                    missing++;
                }
            }
            System.out.println("  drawables of the launcher's parts: " + (PARTS.length - missing) + " of "
                    + PARTS.length + " there");
            System.out.println("  xml noshader: " + (res.getIdentifier("noshader", "xml", pkg) != 0 ? "there" : "missing"));
            for (String flat : System.getProperty("components", "").trim().split("\\s+")) {
                ComponentName component = ComponentName.unflattenFromString(flat);
                if (component != null) {
                    System.out.println("  " + flat + ": " + themedIcon(res, pkg, component));
                }
            }
            String[] pack = res.getStringArray(res.getIdentifier("icon_pack", "array", pkg));
            System.out.println("  icon picker offers " + pack.length + " drawables");
            Intent launch = pm.getLaunchIntentForPackage(pkg);
            // The launch activity is built and resumed inside this test process through
            // Robolectric, whereas a home screen's app list passes the launch intent to
            // startActivity and lets the system create the activity.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            GridView grid = screen.findViewById(res.getIdentifier("icon_grid", "id", pkg));
            System.out.println("  started " + launch.getComponent().flattenToShortString() + ": its grid shows "
                    + grid.getAdapter().getCount() + " icons");
        }
    }

    private static String themedIcon(Resources res, String pkg, ComponentName component) {
        for (String name : new String[] {component.getClassName(), component.getPackageName()}) {
            String drawable = name.toLowerCase().replace('.', '_');
            if (res.getIdentifier(drawable, "drawable", pkg) != 0) {
                return "themed icon drawable/" + drawable;
            }
        }
        return "keeps its own icon";
    }
}
