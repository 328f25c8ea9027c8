package unnamed;

public class Flags {

	public static boolean enabled = false;
	public static boolean active = false;
}
