// Part of the stand-in host: nothing renders, so each draw call and sound appends one line here.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class DrawLog {
    private static final List<String> LINES = new ArrayList<>();

    private DrawLog() {}

    public static void add(String line) { LINES.add(line); }
    public static List<String> lines() { return List.copyOf(LINES); }
    public static void clear() { LINES.clear(); }
}
