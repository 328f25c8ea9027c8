package unnamed;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Fonts {

	public static CustomFont comfortaa = new CustomFont(new Font("Comfortaa", 0, 29), true, true);
	public static CustomFont forgottenFuturistic = new CustomFont(new Font("Forgotten Futuristic Rg ", 1, 29), true, true);
	public static CustomFont helveticaNeue = new CustomFont(new Font("Helvetica Neue", 0, 29), true, true);
	public static CustomFont raleway = new CustomFont(new Font("Raleway", 0, 29), true, true);
	public static CustomFont centuryGothic = new CustomFont(new Font("Century Gothic", 1, 29), true, true);

	public static Map<UUID, ResourceLocation> byUuid = new HashMap<>();
	
}
