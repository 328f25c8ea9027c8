package unnamed;

/**
 * The string helper under the name some files use; its members are TextUtil's.
 */
public class StringUtils extends TextUtil {
}
