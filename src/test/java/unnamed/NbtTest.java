package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;

import org.junit.Test;

public class NbtTest {

    private static NbtCompound sample() {
        NbtCompound inner = new NbtCompound();
        inner.putString("name", "inner");
        ListTag list = new ListTag();
        list.appendTag(inner);
        list.add(new NbtCompound());

        NbtCompound root = new NbtCompound();
        root.setByte("b", (byte) -5);
        root.setShort("s", (short) 300);
        root.setInteger("i", 70000);
        root.putLong("l", 1L << 40);
        root.setFloat("f", 1.5F);
        root.putDouble("d", -2.25D);
        root.setString("str", "text \"quoted\"");
        root.setTag("ba", new ByteArrayTag(new byte[] {1, 2, 3}));
        root.putIntArray("ia", new int[] {4, 5});
        root.setBoolean("flag", true);
        root.setTag("inner", inner.copy());
        root.put("list", list);
        return root;
    }

    @Test
    public void compressedAndPlainStreamsReadBackEqual() throws Exception {
        NbtCompound root = sample();

        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        NbtIo.write(root, zipped);
        NbtCompound back = NbtIo.read(new ByteArrayInputStream(zipped.toByteArray()));
        assertEquals(root, back);

        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        NbtIo.write(root, (DataOutput) new DataOutputStream(plain));
        back = NbtIo.read(new DataInputStream(new ByteArrayInputStream(plain.toByteArray())));
        assertEquals(root, back);
        // Root: type 10, empty name, payload.
        assertEquals(10, plain.toByteArray()[0]);

        assertEquals(-5, back.getByte("b"));
        assertEquals(300, back.getShort("s"));
        assertEquals(70000, back.getInt("i"));
        assertEquals(1L << 40, back.getLong("l"));
        assertEquals(1.5F, back.getFloat("f"), 0F);
        assertEquals(-2.25D, back.getDouble("d"), 0D);
        assertEquals("text \"quoted\"", back.getString("str"));
        assertArrayEquals(new byte[] {1, 2, 3}, ((ByteArrayTag) back.getTag("ba")).getData());
        assertArrayEquals(new int[] {4, 5}, back.getIntArray("ia"));
        assertTrue(back.getBoolean("flag"));
        assertEquals("inner", back.getCompoundTag("inner").getString("name"));
        ListTag list = back.getTagList("list", 10);
        assertEquals(2, list.tagCount());
        assertEquals("inner", list.getCompoundTagAt(0).getString("name"));
    }

    @Test
    public void absentKeysReadAsZeroOrEmpty() {
        NbtCompound root = new NbtCompound();
        assertEquals(0, root.getInteger("x"));
        assertEquals(0L, root.getLong("x"));
        assertEquals(0.0D, root.getDouble("x"), 0D);
        assertFalse(root.getBoolean("x"));
        assertEquals("", root.getString("x"));
        assertEquals(0, root.getIntArray("x").length);
        assertTrue(root.getCompound("x").hasNoTags());
        assertEquals(0, root.getList("x", 10).size());
        // A value of another type reads as absent too.
        root.setString("x", "7");
        assertEquals(0, root.getInt("x"));
    }

    @Test
    public void hasKeyChecksTheType() {
        NbtCompound root = sample();
        assertTrue(root.hasKey("i", 3));
        assertFalse(root.contains("i", 8));
        assertTrue(root.hasKey("b", 99));
        assertTrue(root.hasKey("d", 99));
        assertFalse(root.hasKey("str", 99));
        assertTrue(root.hasKey("list", 9));
        // A boolean is a byte, and numbers read across their types (rounding down).
        assertTrue(root.hasKey("flag", 1));
        assertEquals(1, root.getInteger("flag"));
        assertEquals(-3, root.getInt("d"));
    }

    @Test
    public void listKeepsOneElementType() {
        ListTag list = new ListTag();
        list.add(new IntTag(1));
        list.add(new StringTag("dropped"));
        assertEquals(1, list.size());
        assertEquals(3, list.getElementType());

        NbtCompound root = new NbtCompound();
        root.setTag("ints", list);
        // Asked for compounds, a list of ints reads as a new empty list.
        assertEquals(0, root.getTagList("ints", 10).tagCount());
        assertEquals(1, root.getTagList("ints", 3).tagCount());
        assertEquals("", list.getCompoundTagAt(0).getString("name"));
    }
}
