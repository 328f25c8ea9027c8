// Stand-in for the holder whose item list a crash-report detail (ListSummaryCallable) describes: it keeps the list and nothing else.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StatusPanel {
    public final List items = new ArrayList();
}
