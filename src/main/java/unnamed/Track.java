/*
 * Models one rail block in the world and recomputes its shape from the rails around it. The
 * constructor reads the block's current shape and turns it into a list of the neighbour cells that
 * shape points at. update probes the four horizontal neighbours through tryConnect, picks a
 * straight, curved or ascending shape, writes it when it changed or when forced, and then asks
 * each neighbour it now points at to link back through connectTo. Each neighbour is a fresh Track
 * built by trackAt from the world's current block state, so instances share only the world and
 * board.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class Track {
    private final World grid;
    private final BlockPos cell;
    private final BaseRailBlock tile;
    /**
     * Starts as the constructor's state and is replaced by update and connectTo with the state
     * carrying the newly chosen shape.
     */
    private BlockState shape;
    /**
     * Copied from tile.isPowered; when true, update and connectTo never pick one of the four
     * curved shapes.
     */
    private final boolean locked;
    /**
     * Holds neighbour positions: setConnections leaves two entries or none, pruneConnections can
     * remove entries, and connectTo appends one.
     */
    private final List connections;
    final BaseRailBlock board;



    public Track(final BaseRailBlock board, final World grid, final BlockPos cell, final BlockState shape) {
        this.board = board;
        this.connections = Lists.newArrayList();
        this.grid = grid;
        this.cell = cell;
        this.shape = shape;
        // Throws ClassCastException unless the state's block is a BaseRailBlock.
        this.tile = (BaseRailBlock)shape.getBlock();
        // The shape is read through board's property, while connectTo and update write through
        // tile's property.
        final RailShape rucc1 = (RailShape)shape.getValue(board.getShapeProperty());
        this.locked = this.tile.isPowered;
        this.setConnections(rucc1);
    }

    private void setConnections(final RailShape rucc1) {
        this.connections.clear();
        // Each case lists the two cells the current shape points at, with a raised end one block
        // above the neighbour; any shape not matched by a case reaches default and leaves the list
        // empty.
        switch (RailShapeMap.ordinalMap[rucc1.ordinal()]) {
            default: {
                return;
            }
            case 1: {
                this.connections.add(this.cell.north());
                this.connections.add(this.cell.south());
                break;
            }
            case 2: {
                this.connections.add(this.cell.west());
                this.connections.add(this.cell.east());
                break;
            }
            case 3: {
                this.connections.add(this.cell.west());
                this.connections.add(this.cell.east().above());
                break;
            }
            case 4: {
                this.connections.add(this.cell.west().above());
                this.connections.add(this.cell.east());
                break;
            }
            case 5: {
                this.connections.add(this.cell.north().above());
                this.connections.add(this.cell.south());
                break;
            }
            case 6: {
                this.connections.add(this.cell.north());
                this.connections.add(this.cell.south().above());
                break;
            }
            case 7: {
                this.connections.add(this.cell.east());
                this.connections.add(this.cell.south());
                break;
            }
            case 8: {
                this.connections.add(this.cell.west());
                this.connections.add(this.cell.south());
                break;
            }
            case 9: {
                this.connections.add(this.cell.west());
                this.connections.add(this.cell.north());
                break;
            }
            case 10: {
                this.connections.add(this.cell.east());
                this.connections.add(this.cell.north());
                break;
            }
        }
    }

    /**
     * Replaces each stored position with the neighbour's real cell, which may be a block above or
     * below, and drops entries that have no rail or whose rail does not point back here.
     */
    private void pruneConnections() {
        for (int i = 0; i < this.connections.size(); ++i) {
            final Track track = this.trackAt((BlockPos)this.connections.get(i));
            if (track != null && track.linksTo(this)) {
                this.connections.set(i, track.cell);
            }
            else {
                // Decrementing i makes the element that shifted into slot i get checked on the
                // next pass.
                this.connections.remove(i--);
            }
        }
    }

    private boolean isReachable(final BlockPos pos) {
        // A neighbour counts if rail support exists at its level or one block above or below,
        // matching the three heights trackAt searches.
        return RailBlock.canSupportAt(this.grid, pos) || RailBlock.canSupportAt(this.grid, pos.above()) || RailBlock.canSupportAt(this.grid, pos.below());
    }

    /**
     * Searches the given cell, then one above, then one below, and builds a Track from the first
     * that holds a rail state, so a rail at the same level hides any above or below it.
     */
    private Track trackAt(final BlockPos pos) {
        final BlockState state = this.grid.getBlockState(pos);
        if (RailBlock.isSupportState(state)) {
            final BaseRailBlock board = this.board;
            board.getClass();
            return new Track(board, this.grid, pos, state);
        }
        final BlockPos south = pos.above();
        final BlockState state2 = this.grid.getBlockState(south);
        if (RailBlock.isSupportState(state2)) {
            final BaseRailBlock board2 = this.board;
            board2.getClass();
            return new Track(board2, this.grid, south, state2);
        }
        final BlockPos west = pos.below();
        final BlockState state3 = this.grid.getBlockState(west);
        Track track;
        if (RailBlock.isSupportState(state3)) {
            final BaseRailBlock board3 = this.board;
            board3.getClass();
            track = new Track(board3, this.grid, west, state3);
        }else{
            track = null;
        }
        return track;
    }

    private boolean linksTo(final Track other) {
        return this.containsConnection(other.cell);
    }

    /**
     * Only X and Z are compared, so a stored cell and a neighbour one block higher or lower on a
     * slope still count as the same connection.
     */
    private boolean containsConnection(final BlockPos pos) {
        for (int i = 0; i < this.connections.size(); ++i) {
            final BlockPos other = (BlockPos)this.connections.get(i);
            if (other.getX() == pos.getX() && other.getZ() == pos.getZ()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts how many of the horizontal neighbours have reachable rail support, giving 0 to 4.
     */
    protected int countLinks() {
        int i = 0;
        for (final Direction dir : Plane.HORIZONTAL) {
            if (this.isReachable(this.cell.relative(dir))) {
                ++i;
            }
        }
        return i;
    }

    /**
     * A rail accepts this one if it already points here or if it does not have exactly two
     * connections, so after pruning a rail with zero or one link still has a free end.
     */
    private boolean isValidWith(final Track track) {
        return this.linksTo(track) || this.connections.size() != 2;
    }

    /**
     * Called on a neighbour after update; it appends the new cell and rederives its shape from
     * every stored connection, then writes that shape straight to the world.
     */
    private void connectTo(final Track track) {
        this.connections.add(track.cell);
        final BlockPos north = this.cell.north();
        final BlockPos south = this.cell.south();
        final BlockPos west = this.cell.west();
        final BlockPos east = this.cell.east();
        final boolean hasNorth = this.containsConnection(north);
        final boolean hasSouth = this.containsConnection(south);
        final boolean hasWest = this.containsConnection(west);
        final boolean hasEast = this.containsConnection(east);
        RailShape rucc1 = null;
        if (hasNorth || hasSouth) {
            rucc1 = RailShape.NORTH_SOUTH;
        }
        // When connections lie on both axes this runs second, so EAST_WEST wins over NORTH_SOUTH.
        if (hasWest || hasEast) {
            rucc1 = RailShape.EAST_WEST;
        }
        if (!this.locked) {
            if (hasSouth && hasEast && !hasNorth && !hasWest) {
                rucc1 = RailShape.SOUTH_EAST;
            }
            if (hasSouth && hasWest && !hasNorth && !hasEast) {
                rucc1 = RailShape.SOUTH_WEST;
            }
            if (hasNorth && hasWest && !hasSouth && !hasEast) {
                rucc1 = RailShape.NORTH_WEST;
            }
            if (hasNorth && hasEast && !hasSouth && !hasWest) {
                rucc1 = RailShape.NORTH_EAST;
            }
        }
        // The south check runs after the north one, so if both neighbours are raised the result is
        // ASCENDING_SOUTH.
        if (rucc1 == RailShape.NORTH_SOUTH) {
            if (RailBlock.canSupportAt(this.grid, north.above())) {
                rucc1 = RailShape.ASCENDING_NORTH;
            }
            if (RailBlock.canSupportAt(this.grid, south.above())) {
                rucc1 = RailShape.ASCENDING_SOUTH;
            }
        }
        if (rucc1 == RailShape.EAST_WEST) {
            if (RailBlock.canSupportAt(this.grid, east.above())) {
                rucc1 = RailShape.ASCENDING_EAST;
            }
            if (RailBlock.canSupportAt(this.grid, west.above())) {
                rucc1 = RailShape.ASCENDING_WEST;
            }
        }
        // Reached when no stored connection is a horizontal neighbour, for example an empty list.
        if (rucc1 == null) {
            rucc1 = RailShape.NORTH_SOUTH;
        }
        this.shape = this.shape.withProperty(this.tile.getShapeProperty(), rucc1);
        this.grid.setBlockState(this.cell, this.shape, 3);
    }

    /**
     * Prunes the neighbour's links before asking it, so a neighbour whose old partners are gone
     * can accept this rail.
     */
    private boolean tryConnect(final BlockPos pos) {
        final Track track = this.trackAt(pos);
        if (track == null) {
            return false;
        }
        track.pruneConnections();
        return track.isValidWith(this);
    }

    /**
     * reversed only changes which curve wins when three or four sides connect; force writes the
     * state and notifies neighbours even if the world already holds an identical state.
     */
    public Track update(final boolean reversed, final boolean force) {
        final BlockPos north = this.cell.north();
        final BlockPos south = this.cell.south();
        final BlockPos west = this.cell.west();
        final BlockPos east = this.cell.east();
        final boolean connectNorth = this.tryConnect(north);
        final boolean connectSouth = this.tryConnect(south);
        final boolean connectWest = this.tryConnect(west);
        final boolean connectEast = this.tryConnect(east);
        RailShape rucc1 = null;
        // A straight shape is picked here only when all connections lie on one axis; a single
        // connection such as north alone also gives NORTH_SOUTH.
        if ((connectNorth || connectSouth) && !connectWest && !connectEast) {
            rucc1 = RailShape.NORTH_SOUTH;
        }
        if ((connectWest || connectEast) && !connectNorth && !connectSouth) {
            rucc1 = RailShape.EAST_WEST;
        }
        if (!this.locked) {
            if (connectSouth && connectEast && !connectNorth && !connectWest) {
                rucc1 = RailShape.SOUTH_EAST;
            }
            if (connectSouth && connectWest && !connectNorth && !connectEast) {
                rucc1 = RailShape.SOUTH_WEST;
            }
            if (connectNorth && connectWest && !connectSouth && !connectEast) {
                rucc1 = RailShape.NORTH_WEST;
            }
            if (connectNorth && connectEast && !connectSouth && !connectWest) {
                rucc1 = RailShape.NORTH_EAST;
            }
        }
        // Reached with three or four connections, or none; the axis fallback lets EAST_WEST beat
        // NORTH_SOUTH.
        if (rucc1 == null) {
            if (connectNorth || connectSouth) {
                rucc1 = RailShape.NORTH_SOUTH;
            }
            if (connectWest || connectEast) {
                rucc1 = RailShape.EAST_WEST;
            }
            if (!this.locked) {
                // The last matching check wins: with north, south and east connected, reversed
                // ends on NORTH_EAST while the other order ends on SOUTH_EAST; with all four,
                // reversed gives NORTH_WEST and the other gives SOUTH_EAST.
                if (reversed) {
                    if (connectSouth && connectEast) {
                        rucc1 = RailShape.SOUTH_EAST;
                    }
                    if (connectWest && connectSouth) {
                        rucc1 = RailShape.SOUTH_WEST;
                    }
                    if (connectEast && connectNorth) {
                        rucc1 = RailShape.NORTH_EAST;
                    }
                    if (connectNorth && connectWest) {
                        rucc1 = RailShape.NORTH_WEST;
                    }
                }
                else {
                    if (connectNorth && connectWest) {
                        rucc1 = RailShape.NORTH_WEST;
                    }
                    if (connectEast && connectNorth) {
                        rucc1 = RailShape.NORTH_EAST;
                    }
                    if (connectWest && connectSouth) {
                        rucc1 = RailShape.SOUTH_WEST;
                    }
                    if (connectSouth && connectEast) {
                        rucc1 = RailShape.SOUTH_EAST;
                    }
                }
            }
        }
        // A straight rail becomes a slope toward a raised neighbour; as in connectTo, south and
        // west win when both ends are raised.
        if (rucc1 == RailShape.NORTH_SOUTH) {
            if (RailBlock.canSupportAt(this.grid, north.above())) {
                rucc1 = RailShape.ASCENDING_NORTH;
            }
            if (RailBlock.canSupportAt(this.grid, south.above())) {
                rucc1 = RailShape.ASCENDING_SOUTH;
            }
        }
        if (rucc1 == RailShape.EAST_WEST) {
            if (RailBlock.canSupportAt(this.grid, east.above())) {
                rucc1 = RailShape.ASCENDING_EAST;
            }
            if (RailBlock.canSupportAt(this.grid, west.above())) {
                rucc1 = RailShape.ASCENDING_WEST;
            }
        }
        if (rucc1 == null) {
            rucc1 = RailShape.NORTH_SOUTH;
        }
        // The list is rebuilt from the final shape so the loop below visits exactly the cells this
        // rail now points at.
        this.setConnections(rucc1);
        this.shape = this.shape.withProperty(this.tile.getShapeProperty(), rucc1);
        // The comparison is by reference, so any state object other than the one the world returns
        // triggers a write and neighbour updates.
        if (force || this.grid.getBlockState(this.cell) != this.shape) {
            this.grid.setBlockState(this.cell, this.shape, 3);
            // Each pointed-at neighbour is pruned and, if it has room or already points here,
            // recomputes its own shape toward this rail.
            for (int i = 0; i < this.connections.size(); ++i) {
                final Track track = this.trackAt((BlockPos)this.connections.get(i));
                if (track != null) {
                    track.pruneConnections();
                    if (track.isValidWith(this)) {
                        track.connectTo(this);
                    }
                }
            }
            return this;
        }
        return this;
    }

    public BlockState getShape() {
        return this.shape;
    }
}
