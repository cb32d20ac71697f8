/*
 * Checks, by reflection over the nested classes of R, that every id keeps 0x7f in its top byte,
 * that each class has its own byte in bits 16 to 23, that no id repeats, and that one layout id
 * has a fixed value.
 */
package com.sellerex.books23457;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypeBytePerClassWithoutRepeats() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        for (Class<?> type : types) {
            for (Field field : type.getDeclaredFields()) {
                // A null receiver reads the field as static, so every declared field must be a
                // static int.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // Returns the class already holding this byte, or null on first use; 0x7f0b001c
                // yields byte 0x0b.
                String owner = typeOwner.putIfAbsent((id >>> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " shares its type byte with " + owner,
                        owner == null || owner.equals(type.getSimpleName()));
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
        // A nested class with no fields adds no entry here, so it also fails this count.
        assertEquals("each nested class has one type byte", types.length, typeOwner.size());
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
