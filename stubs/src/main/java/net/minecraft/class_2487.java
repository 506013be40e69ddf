// Stand-in of Minecraft 1.20.1's NbtCompound (class_2487): named ints and booleans.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public void method_10569(String key, int value) { values.put(key, value); }
    /**
     * Reading a boolean gives 0 here, while the game gives its byte value.
     */
    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public boolean method_10577(String key) { return Boolean.TRUE.equals(values.get(key)); }
}
