package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What a {@link Navigation} shows before anything is pushed: no entries and no title.
 */
public class DefaultHolder implements NavigationHolder {
    @Override
    public List getChildren() {
        return Collections.emptyList();
    }

    @Override
    public ChatComponent getComponent() {
        return new TextComponent("");
    }
}
