// Stand-in of Minecraft 1.20.1's RegistryEntry (class_6880): value() is comp_349.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** RegistryEntry.Reference: an entry that holds its value. */
    class class_6883<T> implements class_6880<T> {
        private final T value;

        class_6883(T value) {
            this.value = value;
        }

        @Override
        public T comp_349() { return value; }
    }
}
