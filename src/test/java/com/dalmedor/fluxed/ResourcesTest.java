/*
 * Walks each nested class of R by reflection and checks that looking every field up by its name
 * and resource type through getIdentifier returns the field's own id. It also pins the total
 * number of fields, so any added or removed resource must update the expected count.
 */
package com.dalmedor.fluxed;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyIdInRResolvesByItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Used as the assertion message, so a failure names the type and entry that did
                // not resolve.
                String name = type.getSimpleName() + "/" + field.getName();
                // getIdentifier returns 0 for a name it cannot find, so a missing resource shows
                // up as a mismatch against the field's id.
                assertEquals(name, field.getInt(null),
                        resources.getIdentifier(field.getName(), type.getSimpleName(), "com.dalmedor.fluxed"));
                count++;
            }
        }
        assertEquals(531, count);
    }
}
