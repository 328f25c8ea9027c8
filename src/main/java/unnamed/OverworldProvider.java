/*
 * WorldProvider with the fixed save folder "Overworld" and an empty dimension name.
 */
package unnamed;

public class OverworldProvider extends WorldProvider {

	@Override
	public String getSaveFolder() {
		return "Overworld";
	}

	@Override
	public String getDimensionName() {
		return "";
	}

}
