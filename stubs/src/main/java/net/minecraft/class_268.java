// Stand-in of Minecraft 1.20.1's Team (class_268): a colour and the names of its members.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;

public class class_268 {
    final Collection<String> players = new LinkedHashSet<>();
    private class_124 color;

    public Collection<String> method_1204() { return players; }
    public class_124 method_1202() { return color; }
    public void method_1141(class_124 color) { this.color = color; }
}
