/*
 * Sends an int array as a variable-length count followed by each element as a variable-length
 * integer. readFrom rebuilds the array in the same order.
 */
package unnamed;

import java.util.Arrays;

public class ValuesPacket implements Packet<PacketVisitor> 
{
    private int[] values;
    
    public ValuesPacket() { }
    
    public ValuesPacket( int... values )
    {
        this.values = values;
    }

    @Override
    public void readFrom( PacketBuffer buf ) 
    {
        int length = buf.readVarInt();
        // A negative count is rejected before anything is allocated.
        if ( length < 0 )
        {
            throw new IllegalArgumentException( "Negative array length: " + length );
        }
        // The array starts at no more than 16 slots and grows only as values are read, so a large
        // claimed length costs memory only as values arrive. For example, a length of 40 grows the
        // array from 16 to 32 to 40.
        int[] read = new int[Math.min( length, 16 )];
        for ( int i = 0; i < length; i++ )
        {
            if ( i == read.length )
            {
                // The long product keeps the doubling from overflowing int before min caps it at
                // length.
                read = Arrays.copyOf( read, (int) Math.min( length, read.length * 2L ) );
            }
            read[i] = buf.readVarInt();
        }
        values = read;
    }

    @Override
    public void writeTo( PacketBuffer buf ) 
    {
        buf.writeVarInt( values.length );
        for ( int i = 0; i < values.length; i++ )
        {
            buf.writeVarInt( values[i] );
        }
    }

    @Override
    public void accept( PacketVisitor packetProcessor ) 
    {
        packetProcessor.handle( this );
    }

    public int[] getValues()
    {
        return values;
    }
    
}
