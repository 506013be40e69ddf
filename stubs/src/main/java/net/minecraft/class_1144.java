// Stand-in of Minecraft 1.20.1's SoundManager (class_1144): a played sound is a line in the draw log.
package net.minecraft;

import standin.DrawLog;

public class class_1144 {
    public void method_4873(class_1113 sound) {
        DrawLog.add("sound " + sound);
    }
}
