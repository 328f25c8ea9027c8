/*
 * Returns a resource pack's file field, first by direct access and, after an IllegalAccessError,
 * by reflection.
 */
package unnamed;

import java.io.File;

public class ResourcePackAccess
{
	private static ReflectedClass logger = new ReflectedClass(AbstractResourcePack.class);
	private static ReflectedField resourcePackFileAccess = new ReflectedField(logger, "file");
	/**
	 * This flag is static, so one IllegalAccessError switches every later call to reflection.
	 */
	private static boolean directAccessEnabled = true;

	public static File getResourcePackFile(AbstractResourcePack pack)
	{
		if(directAccessEnabled)
		{
			try
			{
				return pack.file;
			}
			catch (IllegalAccessError e)
			{
				directAccessEnabled = false;
				
				// If the reflected field cannot be found either, the original error is thrown
				// again.
				if(!resourcePackFileAccess.exists())
				{
					throw e;
				}
			}
		}

		// Direct access is unavailable, read the field via reflection instead
		return (File)Reflector.getFieldValue(pack, resourcePackFileAccess);
	}
}
