package unnamed;

import java.util.Random;

class EastConnectionFactory implements ConnectionFactory
{
    private EastConnectionFactory() {
    }
    
    // Lets other classes create an instance while the no-argument constructor stays private.
    EastConnectionFactory(final AccessMarker marker) {
        this();
    }
    
    @Override
    public boolean hasEastOpening(final ConnectionState connectionState) {
        return connectionState.connected[Direction.EAST.getId()] && !connectionState.slots[Direction.EAST.getId()].occupied;
    }
    
    @Override
    public WallBuilder createEastConnection(final Direction direction, final ConnectionState connectionState, final Random random) {
        connectionState.linked = true;
        // Occupying the east slot makes later hasEastOpening calls on this state return false,
        // since that check needs the slot free.
        connectionState.slots[Direction.EAST.getId()].occupied = true;
        return new EastConnectionPiece(direction, connectionState, random);
    }
}
