/*
 * Round-trip tests for PFPortableData. Items added in order are turned into bytes by getBytes, and
 * a new instance built from those bytes hands them back in the same order. Two further tests fix
 * which values addItem refuses with IllegalArgumentException.
 */
package com.altazo.playfield.networkcore.portabledata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PFPortableDataTest {

    @Test
    public void itemsWrittenAreReadBackInOrder() {
        Map<String, Object> manifest = new TreeMap<>();
        manifest.put("name", "room");
        // The players list is a LinkedList because the second test shows that an ArrayList has no
        // portable form.
        manifest.put("players", new LinkedList<>(Arrays.asList("a", "b")));
        PFPortableData data = new PFPortableData();
        data.addItem(-5);
        data.addItem(70000);
        // 4000000000 is beyond the int range, so it is read back with nextItem; assertEquals then
        // compares objects and passes only if a Long comes back.
        data.addItem(4000000000L);
        // The boolean comes back as the int 1 through nextInt.
        data.addItem(true);
        data.addItem(1.5f);
        data.addItem(2.25d);
        // The non-ASCII character checks that text survives the byte round trip unchanged.
        data.addItem("héllo");
        data.addItem(new byte[]{1, 2, 3});
        data.addItem(manifest);

        PFPortableData read = new PFPortableData(data.getBytes());

        assertEquals(-5, read.nextInt());
        assertEquals(70000, read.nextInt());
        assertEquals(4000000000L, read.nextItem());
        assertEquals(1, read.nextInt());
        assertEquals(1.5f, read.nextItem());
        assertEquals(2.25d, read.nextItem());
        assertEquals("héllo", read.nextItem());
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) read.nextItem());
        Map<?, ?> map = (Map<?, ?>) read.nextItem();
        assertEquals("room", map.get("name"));
        // List equality ignores the implementation, so any list with "a", "b" in order passes.
        assertEquals(Arrays.asList("a", "b"), map.get("players"));
        // Once every item has been read, nextItem gives null rather than throwing.
        assertNull(read.nextItem());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTypeWithoutPortableFormIsRefused() {
        List<String> list = new ArrayList<>();
        new PFPortableData().addItem(list);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aListLongerThanItsOneByteCountIsRefused() {
        LinkedList<Integer> list = new LinkedList<>();
        // 300 elements are more than a single byte can count, so the add is expected to throw.
        for (int i = 0; i < 300; i++) {
            list.add(i);
        }
        new PFPortableData().addItem(list);
    }
}
