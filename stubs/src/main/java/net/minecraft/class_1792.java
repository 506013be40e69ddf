// Stand-in of Minecraft 1.20.1's Item (class_1792): food or not, and how long it takes to use.
package net.minecraft;

public class class_1792 {
    private final boolean food;

    public class_1792(boolean food) {
        this.food = food;
    }

    public boolean method_19263() { return food; }
    public int method_7881(class_1799 stack) { return food ? 32 : 0; }
}
