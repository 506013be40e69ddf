// The example host (stand-in): starts the mod, puts the local player and one other player in a small world, runs
// ten ticks with a frame after each, prints what was drawn, then disconnects. config/bratelin.json says which
// modules are on.
package standin;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_746;

public final class ExampleHost {
    private static final int TICKS = 10;

    private ExampleHost() {}

    public static void main(String[] args) throws Exception {
        class_310 client = Host.start();
        class_746 player = Host.join(client, "Player");
        class_742 steve = Host.addPlayer(client.field_1687, "Steve", 8.5, 64, 0.5);
        player.method_36456(-90f);                      // facing Steve, toward +X
        player.method_18799(new class_243(0, 0, 0.2));  // strafing to the right
        steve.method_18799(new class_243(-0.25, 0, 0)); // walking toward the player
        for (int tick = 1; tick <= TICKS; tick++) {
            client.method_1574();
            DrawLog.add("-- frame after tick " + tick + ": player at " + player.method_19538()
                    + ", Steve at " + steve.method_19538());
            client.field_1773.method_3192(1f, 0L, true);
        }
        DrawLog.lines().forEach(System.out::println);
        client.method_18099();
        System.out.println("-- disconnected");
    }
}
