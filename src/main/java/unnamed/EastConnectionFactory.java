package unnamed;

import java.util.Random;

class EastConnectionFactory implements RoomFactory
{
    private EastConnectionFactory() {
    }
    
    // Lets other classes create an instance while the no-argument constructor stays private.
    EastConnectionFactory(final AccessMarker marker) {
        this();
    }
    
    @Override
    public boolean matches(final RoomDefinition connectionState) {
        return connectionState.connected[Direction.EAST.getId()] && !connectionState.neighbors[Direction.EAST.getId()].visited;
    }
    
    @Override
    public PieceBase createPiece(final Direction direction, final RoomDefinition connectionState, final Random random) {
        connectionState.visited = true;
        // Occupying the east slot makes later matches calls on this state return false,
        // since that check needs the slot free.
        connectionState.neighbors[Direction.EAST.getId()].visited = true;
        return new EastConnectionPiece(direction, connectionState, random);
    }
}
