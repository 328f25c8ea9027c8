/*
 * Lists resource names found under assets/minecraft/ in a resource pack, keeping those with the
 * given prefix and suffix and returning them relative to that root. The default pack is only
 * probed with a supplied list of candidate names; an AbstractResourcePack is read from its backing
 * file, walked as a directory tree or scanned as a zip. Any other pack, a missing file or a read
 * error yields an empty array. An integer average helper sits alongside.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ResourceListing {
    public static String[] listResources(ResourceProvider resourcePack, String startWith, String endWith, String[] defaultPaths) {
        // Prefix and suffix are not applied here; only names from defaultPaths that the pack
        // reports as available come back.
        if(resourcePack instanceof DefaultResourcePack) { // the default pack can only be checked by known names
            return ResourceListing.filterNames(resourcePack, defaultPaths);
        } else if(!(resourcePack instanceof AbstractResourcePack)) {
            return new String[0];
        } else {
            File file = ResourcePackAccess.getResourcePackFile((AbstractResourcePack)resourcePack);
            // A path that is neither a directory nor a file, such as one that no longer exists,
            // gives an empty array.
            return file == null ? new String[0] : (file.isDirectory() ? ResourceListing.listFromDirectory(file, "", startWith, endWith) : (file.isFile() ? ResourceListing.listFromZip(file, startWith, endWith) : new String[0]));
        }
    }

    private static String[] filterNames(ResourceProvider resourcePack, String[] names) {
        if(names == null) {
            return new String[0];
        } else {
            ArrayList foundNames = new ArrayList();

            for(int i = 0; i < names.length; ++i) {
                String name = names[i];
                if(resourcePack.isAvailable(new ResourceLocation(name))) {
                    foundNames.add(name);
                }
            }

            return (String[])foundNames.toArray(new String[foundNames.size()]);
        }
    }

    private static String[] listFromDirectory(File directory, String fullPath, String startWith, String endWith) {
        ArrayList totalPath = new ArrayList();
        String root = "assets/minecraft/";
        File[] fileAsFolders = directory.listFiles();

        // listFiles returns null when the path is not a directory or cannot be read.
        if(fileAsFolders == null) {
            return new String[0];
        }

        for(int i = 0; i < fileAsFolders.length; ++i) {
            File file = fileAsFolders[i];

            if(file.isFile()) {
                // fullPath is the path from the pack root with '/' separators. Example: a.png in
                // assets/minecraft/textures/ gives textures/a.png, kept for prefix textures/ and
                // suffix .png.
                String fullPathToFile = new StringBuilder(String.valueOf(fullPath)).append(file.getName()).toString();
                if(fullPathToFile.startsWith(root)) {
                    String path = fullPathToFile.substring(root.length());
                    if(path.startsWith(startWith) && path.endsWith(endWith)) {
                        totalPath.add(path);
                    }
                }
            } else if(file.isDirectory()) {
                // Subdirectory results are appended in the order listFiles returns, which is not
                // sorted.
                String[] respond = ResourceListing.listFromDirectory(file, new StringBuilder(String.valueOf(fullPath)).append(file.getName()).append("/").toString(), startWith, endWith);
                for(int j = 0; j < respond.length; ++j) {
                    totalPath.add(respond[j]);
                }
            }
        }

        return (String[])totalPath.toArray(new String[totalPath.size()]);
    }

    /*
     * Checks every entry in the zip file and collects the paths below the root that match the prefix and suffix.
     */
    private static String[] listFromZip(File zip, String startWith, String endWith) {
        ArrayList totalPath = new ArrayList();
        String root = "assets/minecraft/";

        try {
            ZipFile closeTheZip = new ZipFile(zip);
            Enumeration possibleEntries = closeTheZip.entries();
            while(possibleEntries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry)possibleEntries.nextElement();
                String[] name = new String[1];
                name[0] = entry.getName();

                // Directory entries, whose names end in '/', are tested the same way as files.
                if(name[0].startsWith(root)) {
                    String path = name[0].substring(root.length());

                    if(path.startsWith(startWith) && path.endsWith(endWith)) {
                        totalPath.add(path);
                    }
                }
            }
            closeTheZip.close();
            return (String[])totalPath.toArray(new String[totalPath.size()]);
        } catch (IOException ioexception) {
            // Any I/O error discards the results gathered so far.
            ioexception.printStackTrace();
            return new String[0];
        }
    }

    public static int average(int[] intArray) {
        // Empty input returns 0 instead of dividing by zero.
        if(intArray.length <= 0) {
            return 0;
        }

        int sum = 0;

        for(int i = 0; i < intArray.length; ++i) {
            sum = sum + intArray[i];
        }

        // Integer division truncates, so {1, 2} gives 1; the int sum wraps if the values add past
        // Integer.MAX_VALUE.
        return sum / intArray.length;
    }
}
