package unnamed;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Fonts {

	public static CustomFontRenderer comfortaa = new CustomFontRenderer(new Font("Comfortaa", 0, 29), true, true);
	public static CustomFontRenderer forgottenFuturistic = new CustomFontRenderer(new Font("Forgotten Futuristic Rg ", 1, 29), true, true);
	public static CustomFontRenderer helveticaNeue = new CustomFontRenderer(new Font("Helvetica Neue", 0, 29), true, true);
	public static CustomFontRenderer raleway = new CustomFontRenderer(new Font("Raleway", 0, 29), true, true);
	public static CustomFontRenderer centuryGothic = new CustomFontRenderer(new Font("Century Gothic", 1, 29), true, true);

	public static Map<UUID, ResourceLocation> byUuid = new HashMap<>();
	
}
