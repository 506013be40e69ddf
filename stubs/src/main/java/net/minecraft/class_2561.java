// Stand-in of Minecraft 1.20.1's Text (class_2561): plain text only.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }
}
