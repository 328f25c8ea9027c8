package unnamed;

/**
 * Compares item tags the way commands and inventories filter stacks: a template matches a tag
 * when everything in the template is also in the tag. With partialLists set, a template list
 * matches when each of its entries matches some entry of the other list; otherwise lists must be
 * equal.
 */
public class ItemUtil {
    public static boolean matches(Tag template, Tag tag, boolean partialLists) {
        if (template == tag || template == null) {
            return true;
        }
        if (tag == null || !template.getClass().equals(tag.getClass())) {
            return false;
        }
        if (template instanceof NbtCompound) {
            NbtCompound wanted = (NbtCompound) template;
            NbtCompound other = (NbtCompound) tag;
            for (String key : wanted.getKeySet()) {
                if (!matches(wanted.getTag(key), other.getTag(key), partialLists)) {
                    return false;
                }
            }
            return true;
        }
        if (template instanceof ListTag && partialLists) {
            ListTag wanted = (ListTag) template;
            ListTag other = (ListTag) tag;
            if (wanted.size() == 0) {
                return other.size() == 0;
            }
            for (int i = 0; i < wanted.size(); ++i) {
                boolean found = false;
                for (int j = 0; j < other.size() && !found; ++j) {
                    found = matches(wanted.get(i), other.get(j), partialLists);
                }
                if (!found) {
                    return false;
                }
            }
            return true;
        }
        return template.equals(tag);
    }
}
