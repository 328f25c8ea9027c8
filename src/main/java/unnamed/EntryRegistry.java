package unnamed;

import java.util.ArrayList;

/**
 * The entries of the client's text store, in file order.
 */
public class EntryRegistry {
    public static ArrayList<FileEntry> entries = new ArrayList<>();
}
