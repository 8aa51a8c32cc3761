/*
 * Walks every nested class of R by reflection and reads each static int field as an id; it checks
 * that each id carries package byte 0x7f, that the ids in one class share a type byte, that no id
 * repeats anywhere, and that no two classes share a type byte.
 */
package com.ralnerex.science32109;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * Checks that R's ids keep the rules resource ids rest on: package byte, one type byte per class, no id twice.
 */
public class RTest {
    @Test
    public void idsFollowTheResourceIdRules() throws IllegalAccessException {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The first field sets the type byte its class must share; for example, 0x7f0a0003
            // shifted right 16 and masked gives 0x0a.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift isolates the top byte as 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, (id >> 16) & 0xff);
                assertTrue(name + " stands twice", ids.add(id));
            }
            assertTrue("type byte shared", typeBytes.add(typeByte));
        }
    }
}
