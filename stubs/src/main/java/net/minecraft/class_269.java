// Stand-in of Minecraft 1.20.1's Scoreboard (class_269): teams by name; a player is on one team at most.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamsByPlayer = new HashMap<>();

    public class_268 method_1153(String name) { return teams.get(name); }

    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team named " + name + " already exists");
        class_268 team = new class_268();
        teams.put(name, team);
        return team;
    }

    public boolean method_1172(String player, class_268 team) {
        class_268 old = teamsByPlayer.put(player, team);
        if (old != null) old.players.remove(player);
        return team.players.add(player);
    }

    public void method_1157(String player, class_268 team) {
        if (teamsByPlayer.get(player) != team) throw new IllegalStateException(player + " is not on that team");
        teamsByPlayer.remove(player);
        team.players.remove(player);
    }
}
