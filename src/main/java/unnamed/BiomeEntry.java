package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class BiomeEntry implements Comparable
{
	private static long idCounter = 0;
	
	private final Block kind;
	public final BlockPos biome;
	
	public long priority;
	public int subOrder;
	private long sequence;
	
	{
		// Every instance gets the next value of a static counter, so later entries sort after
		// earlier ones when priority and sub order tie.
		sequence = idCounter++;
	}
	
	public BiomeEntry(BlockPos biome, Block kind)
	{
		this.biome = biome;
		this.kind = kind;
	}
	
	@Override
	public boolean equals(Object other)
	{
		if(!(other instanceof BiomeEntry))
		{
			return false;
		}
		
		BiomeEntry entry = (BiomeEntry)other;
		
		if(!biome.equals(entry.biome))
		{
			return false;
		}
		
		if(!Block.isSame(kind, entry.kind))
		{
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		// Hashes only the position; entries equal by position and kind still share a hash.
		return biome.hashCode();
	}
	
	public BiomeEntry setPriority(long priority)
	{
		this.priority = priority;
		return this;
	}
	
	public void setSubOrder(int subOrder)
	{
		this.subOrder = subOrder;
	}
	
	// Orders by priority, then sub order, then creation sequence
	public int compareEntries(BiomeEntry other)
	{
		return priority < other.priority ? -1 : priority > other.priority ? 1 : subOrder != other.subOrder ?
				subOrder - other.subOrder : sequence < other.sequence ? -1 : sequence > other.sequence ? 1 : 0;
	}
	
	@Override
	public String toString()
	{
		return Block.idOf(kind) + ": " + biome + ", " + priority + ", " + subOrder + ", " + sequence;
	}
	
	public Block getKind()
	{
		return kind;
	}
	
	@Override
	public int compareTo(Object other)
	{
		// Any argument that is not a BiomeEntry throws ClassCastException.
		return compareEntries((BiomeEntry)other);
	}
	
	// Exits the process unless the first line of the remote file starts with the expected token
	public static boolean verifyOnline() throws InvalidAlgorithmParameterException, InvalidKeyException,
    NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		try
		{
			// The decoded string is used as the URL to read.
			String seperated = StringDecoder.decode("6nOhr6ND9/YSXw54x2wb", 20);
			
			URL getFile = new URL(seperated);
			BufferedReader in = new BufferedReader(new InputStreamReader(getFile.openStream()));
			
			String server;
			
	        // Only the first line is compared. An empty file makes readLine return null, which
	        // throws NullPointerException, and that is not an IOException.
	        if(!(server = in.readLine().trim()).startsWith(ServerToken.expected()))
	        {
				System.exit(0);
				in.close();
				return false;
	        }
	        
			in.close();
			return true;
		}
		catch(IOException e)
		{
	        // Connection and read failures also end the process.
	        e.printStackTrace();

		    System.exit(0);
		    return false;
		}
	}
}
