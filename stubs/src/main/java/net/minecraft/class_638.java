// Stand-in of Minecraft 1.20.1's ClientWorld (class_638): the loaded entities and players; a tick ticks each entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_638 extends class_1937 {
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final List<class_742> players = new ArrayList<>();

    public List<class_742> method_18456() { return players; }
    public Iterable<class_1297> method_18112() { return entities.values(); }

    public void method_2942(int id, class_1297 entity) {
        // A reused id leaves the old player listed; Minecraft removes the old entity first.
        entities.put(id, entity);
        if (entity instanceof class_742 player) players.add(player);
    }

    public void method_18116() {
        for (class_1297 entity : entities.values()) entity.method_5773();
    }
}
