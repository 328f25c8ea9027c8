/*
 * Three image source modes, numbered 1 to 3 in ChatSwitchMap.
 */
package unnamed;

public enum ImageSourceMode
{
	None,
	Url,
	TextureAtlas
}
