// Stand-in for the holder whose item list and owner two crash-report details (ListSummaryCallable, StatusCallable) describe: it keeps them and nothing else.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StatusPanel {
    public final List items = new ArrayList();
    public StatusOwner owner;
}
