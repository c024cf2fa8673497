/*
 * Robolectric tests that the icon grid covers the whole icon_pack array and maps names to
 * drawables by name, both for a fresh cell and for a reused one. They also check that the manifest
 * offers MainActivity to the theme intent a launcher looks for.
 */
package com.dalmedor.fluxed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.ImageView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void gridShowsTheDrawableOfEachIconPackName() {
        // setup() runs create, start and resume, so onCreate has already attached the adapter when
        // the grid is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.icon_grid);
        String[] names = activity.getResources().getStringArray(R.array.icon_pack);
        assertEquals(446, grid.getAdapter().getCount());
        int last = names.length - 1;
        assertEquals("zero", names[last]);
        // A null convertView forces getView to build a new ImageView.
        ImageView item = (ImageView) grid.getAdapter().getView(last, null, grid);
        assertEquals(R.drawable.zero, shadowOf(item.getDrawable()).getCreatedFromResId());
        // Passing the previous view back as convertView exercises reuse. The same ImageView must
        // now carry the drawable for position 1 rather than keep the last one.
        item = (ImageView) grid.getAdapter().getView(1, item, grid);
        assertEquals(R.drawable.android_tether_mainactivity, shadowOf(item.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void launcherFindsTheThemeActivity() {
        // Because CATEGORY_DEFAULT is added, only an activity whose intent filter declares both
        // this action and that category matches.
        Intent themes = new Intent("org.adw.launcher.THEMES").addCategory(Intent.CATEGORY_DEFAULT);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(themes, 0);
        // Exactly one activity may answer, so a second filter for the action in the manifest fails
        // this test.
        assertEquals(1, found.size());
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
    }
}
