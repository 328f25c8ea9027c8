/*
 * Stores which sides connect to which as a square bit matrix with DIRECTION_COUNT rows. Cell (a,
 * b) sits at bit a.ordinal() + b.ordinal() * DIRECTION_COUNT. The setters write both (a, b) and
 * (b, a), so reads give the same answer in either order.
 */
package unnamed;

import java.util.BitSet;
import java.util.Set;

/**
 * Symmetric matrix of connections between sides.
 */
public class SideConnections {
    private static final int DIRECTION_COUNT = Direction.values().length;
    private final BitSet connections = new BitSet(DIRECTION_COUNT
            * DIRECTION_COUNT);

    /**
     * Connects every side in the set with every side in the set
     */
    public void connectAll(Set set) {
        // Both loops cover the whole set, so each side also connects to itself, and a set with one
        // side sets only its own diagonal cell.
        for (Direction from : (Set<Direction>) set) {
            for (Direction to : (Set<Direction>) set) {
                setConnected(from, to, true);
            }
        }
    }

    public void setConnected(Direction from, Direction to, boolean connected) {
        // For example, with n directions, connecting ordinals 1 and 2 sets bits 1 + 2n and 2 + n.
        connections.set(from.ordinal() + to.ordinal() * DIRECTION_COUNT, connected);
        connections.set(to.ordinal() + from.ordinal() * DIRECTION_COUNT, connected);
    }

    public void setAll(boolean connected) {
        // BitSet.size() can be larger than DIRECTION_COUNT squared, but bits past the matrix are
        // never read.
        connections.set(0, connections.size(), connected);
    }

    public boolean isConnected(Direction from, Direction to) {
        return connections.get(from.ordinal() + to.ordinal() * DIRECTION_COUNT);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(' ');
        for (Direction from : Direction.values()) {
            builder.append(' ').append(from.toString().toUpperCase().charAt(0));
        }
        builder.append('\n');
        for (Direction from : Direction.values()) {
            builder.append(from.toString().toUpperCase().charAt(0));
            for (Direction to : Direction.values()) {
                // Diagonal cells are left blank, so only connections between distinct sides are
                // shown as Y or n.
                if (from == to) {
                    builder.append("  ");
                } else {
                    final boolean connected = isConnected(from, to);
                    builder.append(' ').append(connected ? 'Y' : 'n');
                }
            }
            builder.append('\n');
        }
        return builder.toString();
    }
}
