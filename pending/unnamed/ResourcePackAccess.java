package unnamed;

import java.io.File;

public class ResourcePackAccess
{
	private static LazyClass logger = new LazyClass(ResourcePack.class);
	private static FieldAccessor resourcePackFileAccess = new FieldAccessor(logger, "resourcePackFile");
	private static boolean directAccessEnabled = true;

	public static File getResourcePackFile(ResourcePack pack)
	{
		if(directAccessEnabled)
		{
			try
			{
				return pack.file;
			}
			catch (IllegalAccessError e)
			{
				// After one failure every later call reads the field reflectively; if no
				// reflective accessor exists, the original error is rethrown.
				directAccessEnabled = false;
				
				if(!resourcePackFileAccess.exists())
				{
					throw e;
				}
			}
		}

		// Direct access is unavailable, read the field via reflection instead
		return (File)Reflection.getFieldValue(pack, resourcePackFileAccess);
	}
}
