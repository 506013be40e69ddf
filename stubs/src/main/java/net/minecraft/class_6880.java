// Stand-in of Minecraft 1.20.1's RegistryEntry (class_6880): value() is comp_349.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();
}
