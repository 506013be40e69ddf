// Stand-in of Minecraft 1.20.1's ChatHud (class_338): keeps the messages added, in order, and logs each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import standin.DrawLog;

public class class_338 {
    /** Stand-in only: what the chat shows. */
    public final List<class_2561> messages = new ArrayList<>();

    public void method_1812(class_2561 message) {
        // Every message is kept; Minecraft's chat drops the oldest past 100.
        messages.add(message);
        DrawLog.add("chat " + message.getString());
    }
}
