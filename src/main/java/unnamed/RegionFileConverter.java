package unnamed;

/**
 * The converter of saves kept in the old region format; its McrFileFilter picks the old ".mcr"
 * region files out of a folder. No caller asks it for anything yet.
 */
public class RegionFileConverter {
}
