/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private MinecraftServer server;

    public static FMLCommonHandler instance() { return INSTANCE; }

    /**
     * Only stores the server; Forge's runs the loader's server startup.
     */
    public void handleServerAboutToStart(MinecraftServer server) { this.server = server; }

    public MinecraftServer getMinecraftServerInstance() { return server; }
}
