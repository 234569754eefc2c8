/*
 * Robolectric tests that read the static fields of R's string and drawable classes by reflection,
 * check each count against a fixed total, and resolve every id through the application's Resources
 * to its entry name and a usable value.
 */
package android.support.v7.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  /** R's ids; Robolectric adds an instance field to classes in android.* packages, so static ones only. */
  private static List<Field> ids(Class<?> type) {
    List<Field> fields = new ArrayList<>();
    for (Field field : type.getDeclaredFields()) {
      if (Modifier.isStatic(field.getModifiers())) {
        fields.add(field);
      }
    }
    return fields;
  }

  @Test
  public void everyStringComesBackByItsId() throws Exception {
    List<Field> fields = ids(R.string.class);
    // A fixed count catches resources added or dropped, so one extra string gives 53 and fails
    // before the loop.
    assertEquals(52, fields.size());
    for (Field field : fields) {
      // A null receiver works only because ids() keeps static fields; the entry name must then
      // equal the field name.
      int id = field.getInt(null);
      assertEquals(field.getName(), resources.getResourceEntryName(id));
      assertFalse(field.getName(), context.getString(id).isEmpty());
    }
  }

  @Test
  public void everyDrawableComesBackByItsId() throws Exception {
    List<Field> fields = ids(R.drawable.class);
    assertEquals(294, fields.size());
    for (Field field : fields) {
      int id = field.getInt(null);
      assertEquals(field.getName(), resources.getResourceEntryName(id));
      // The field name is the failure message, naming the drawable that would not load.
      assertNotNull(field.getName(), context.getDrawable(id));
    }
  }
}
