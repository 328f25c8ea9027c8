package unnamed;

/**
 * In this class you can specify the
 * Versions the Client should use
 */
public class Versions {

	//Here you have the Version of
	//Minecraft to target
	public static final String targetVersion = "1.8";
	public static final String libraryVersion = "2.4.12";
	public static final int protocolVersion = 132108;
	public static final int releaseCode = 83;
}
