// Stand-in for the value a crash-report detail describes; the detail reads only its text.
package unnamed;

public class ReportedValue {
}
