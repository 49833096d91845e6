/*
 * Robolectric tests that walk each nested R class by reflection and check every constant against
 * the app's resources. assertResolves runs the shared loop, and each test supplies a loader for
 * its resource type.
 */
package com.velnovik.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.function.IntConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every id in R resolves, in the packaged app, to the resource of its own name and type. */
@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /**
     * Each field is read as a static int, so getInt(null) needs no instance; load must throw or
     * fail when the resource cannot be loaded.
     */
    private void assertResolves(Class<?> type, IntConsumer load) throws IllegalAccessException {
        Field[] fields = type.getFields();
        // Without this check, an empty class would pass with nothing tested.
        assertTrue(fields.length > 0);
        for (Field field : fields) {
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            // The simple name of R.color is "color", which matches the type name the resource
            // table reports.
            assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
            load.accept(id);
        }
    }

    @Test
    public void boolsResolve() throws IllegalAccessException {
        assertResolves(R.bool.class, resources::getBoolean);
    }

    @Test
    public void colorsResolve() throws IllegalAccessException {
        assertResolves(R.color.class, id -> resources.getColor(id, null));
    }

    @Test
    public void arraysResolve() throws IllegalAccessException {
        // String arrays must also be non-empty, not merely loadable.
        assertResolves(R.array.class, id -> assertTrue(resources.getStringArray(id).length > 0));
    }

    @Test
    public void drawablesResolve() throws IllegalAccessException {
        assertResolves(R.drawable.class, id -> assertNotNull(resources.getDrawable(id, null)));
    }
}
