// Stand-in of Fabric Loader's FabricLoader: the game directory is the working directory, its config/ the config dir.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() { return () -> Path.of("config").toAbsolutePath(); }

    Path getConfigDir();
}
