/*
 * Times nested named sections. push extends a dot-joined path and records a start time, and pop
 * adds the elapsed nanoseconds to that path's total and returns to the parent path, so the calls
 * must be paired. getProfilingData reports the direct children of a path as shares of that path
 * and of "root", then decays every total. push also switches performance trackers and a
 * render-phase flag on certain section names, whether or not timing is on.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Profiler {
    private static final Logger logger = LogManager.getLogger();

    /**
     * Full path of each open section, kept in step with startTimes as two parallel stacks.
     */
    private final List sectionList = Lists.newArrayList();
    private final List startTimes = Lists.newArrayList();

    public boolean enabled;
    private String currentPath = "";
    private final Map timings = Maps.newHashMap();

    public boolean defaultEnabled = true;
    /**
     * Reset from defaultEnabled by clear and by every getProfilingData call; timing needs both
     * this and enabled.
     */
    private boolean active = defaultEnabled;

    private static final String scheduledExecutablesKey = "scheduledExecutables";
    private static final String tickKey = "tick";
    private static final String preRenderErrorsKey = "preRenderErrors";
    private static final String renderKey = "render";
    private static final String displayKey = "display";

    /**
     * Precomputed so push compares an int before calling equals.
     */
    private static final int scheduledHash = scheduledExecutablesKey.hashCode();
    private static final int tickHash = tickKey.hashCode();
    private static final int preRenderErrorsHash = preRenderErrorsKey.hashCode();
    private static final int renderHash = renderKey.hashCode();
    private static final int displayHash = displayKey.hashCode();

    public void clear() {
        timings.clear();
        currentPath = "";
        sectionList.clear();
        active = defaultEnabled;
    }

    public void push(String section) {
        if (PerformanceMonitor.isActive()) {
            int hashCode = section.hashCode();

            // The CPU tracker runs from "scheduledExecutables" to "tick" (the latter only when the
            // setting allows), and the allocation tracker runs from there to "preRenderErrors".
            if (hashCode == scheduledHash && section.equals(scheduledExecutablesKey)) {
                PerformanceMonitor.cpuTracker.begin();
            } else if (hashCode == tickHash && section.equals(tickKey) && Settings.shouldTrackTick()) {
                PerformanceMonitor.cpuTracker.end();
                PerformanceMonitor.allocationTracker.begin();
            } else if (hashCode == preRenderErrorsHash && section.equals(preRenderErrorsKey)) {
                PerformanceMonitor.allocationTracker.end();
            }
        }

        if (Settings.shouldTrackRenderPhase()) {
            int hashCode = section.hashCode();

            if (hashCode == renderHash && section.equals(renderKey)) {
                RenderPhase.displaying = false;
            } else if (hashCode == displayHash && section.equals(displayKey)) {
                RenderPhase.displaying = true;
            }
        }

        if (active && enabled) {
            // A dot is added only when nested, so push("root") then push("tick") gives
            // "root.tick".
            if (currentPath.length() > 0) {
                currentPath = (new StringBuilder()).append(currentPath).append(".").toString();
            }

            currentPath = (new StringBuilder()).append(currentPath).append(section).toString();
            sectionList.add(currentPath);
            startTimes.add(Long.valueOf(System.nanoTime()));
        }
    }

    public void pop() {
        if (active && enabled) {
            long now = System.nanoTime();
            // Both stacks are popped together; a pop with no matching push throws on the empty
            // list.
            long start = ((Long) startTimes.remove(startTimes.size() - 1)).longValue();
            sectionList.remove(sectionList.size() - 1);
            long elapsed = now - start;

            // Repeated entries into the same path add up into one total.
            if (timings.containsKey(currentPath)) {
                timings.put(currentPath, Long.valueOf(((Long) timings.get(currentPath)).longValue() + elapsed));
            } else {
                timings.put(currentPath, Long.valueOf(elapsed));
            }

            // 100000000 ns is 100 ms.
            if (elapsed > 100000000L) {
                logger.warn((new StringBuilder()).append("Something's taking too long! '").append(currentPath).append("' took aprox ").append((double) elapsed / 1000000D).append(" ms").toString());
            }

            // Returns to the parent's full path, or to "" at the top level.
            currentPath = !sectionList.isEmpty() ? (String) sectionList.get(sectionList.size() - 1) : "";
        }
    }

    public List getProfilingData(String path) {
        active = defaultEnabled;

        if (!active) {
            // When inactive, a single zeroed "root" row is returned; when disabled, null is
            // returned.
            return new ArrayList(Arrays.asList(new ProfileResult[]{new ProfileResult("root", 0.0D, 0.0D)}));
        } else if (!enabled) {
            return null;
        } else {
            // A path that was never timed gets -1, so it never raises childSum.
            long rootTime = timings.containsKey("root") ? ((Long) timings.get("root")).longValue() : 0L;
            long sectionTime = timings.containsKey(path) ? ((Long) timings.get(path)).longValue() : -1L;
            ArrayList list = Lists.newArrayList();

            if (path.length() > 0) {
                path = (new StringBuilder()).append(path).append(".").toString();
            }

            long childSum = 0L;

            for (String key : (Set<String>) timings.keySet()) {
                // Only direct children match: for path "root" the prefix is "root.", so
                // "root.tick" counts but "root.tick.render" does not.
                if (key.length() > path.length() && key.startsWith(path) && key.indexOf(".", path.length() + 1) < 0) {
                    childSum += ((Long) timings.get(key)).longValue();
                }
            }

            // Keeps the children's sum before it is raised to the section's own time; the gap
            // becomes the "unspecified" row.
            float childSumFloat = (float) childSum;

            // With a section time of 10 ms and children of 7 ms, childSum becomes 10 and
            // "unspecified" gets 30%.
            if (childSum < sectionTime) {
                childSum = sectionTime;
            }

            // A missing "root" total reads 0, so this raises it to childSum.
            if (rootTime < childSum) {
                rootTime = childSum;
            }

            for (String key : (Set<String>) timings.keySet()) {
                if (key.length() > path.length() && key.startsWith(path) && key.indexOf(".", path.length() + 1) < 0) {
                    long longValue = ((Long) timings.get(key)).longValue();
                    double percentage = (double) longValue * 100D / (double) childSum;
                    double globalPercentage = (double) longValue * 100D / (double) rootTime;
                    String name = key.substring(path.length());
                    list.add(new ProfileResult(name, percentage, globalPercentage));
                }
            }

            // Decay stored timings so older samples fade out
            for (String key : (Set<String>) timings.keySet()) {
                // The shares above use the values before this decay; 1000 ns becomes 950, rounded
                // down.
                timings.put(key, Long.valueOf(((Long) timings.get(key)).longValue() * 950L / 1000L));
            }

            if ((float) childSum > childSumFloat) {
                list.add(new ProfileResult("unspecified", ((double) ((float) childSum - childSumFloat) * 100D) / (double) childSum, ((double) ((float) childSum - childSumFloat) * 100D) / (double) rootTime));
            }

            Collections.sort(list);
            // The header row goes in after sorting so it stays first; its name is the prefix,
            // including the trailing dot.
            list.add(0, new ProfileResult(path, 100D, ((double) childSum * 100D) / (double) rootTime));
            return list;
        }
    }

    public void switchSection(String section) {
        // Checks only active; pop and push still skip timing when enabled is false.
        if (active) {
            pop();
            push(section);
        }
    }

    public String getCurrentSection() {
        // Returns "[UNKNOWN]" when no section is open.
        return sectionList.size() == 0 ? "[UNKNOWN]" : (String) sectionList.get(sectionList.size() - 1);
    }

    public void startSection(String section) {
        push(section);
    }

    public void endSection() {
        pop();
    }
}
