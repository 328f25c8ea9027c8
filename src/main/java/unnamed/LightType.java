/*
 * Two light kinds, each with a fixed light level: sky is 15 and block is 0.
 */
package unnamed;

public enum LightType {

	SKY(15),
	BLOCK(0);

	public final int lightValue;

	private LightType(int lightValue) {
		this.lightValue = lightValue;
	}
}
