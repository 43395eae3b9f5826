/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.server;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer() { FMLCommonHandler.instance().handleServerAboutToStart(this); }

    public PlayerList func_184103_al() { return playerList; }

    public void func_71217_p() {
        // One event per player, where Forge posts start and end phases.
        for (EntityPlayerMP player : playerList.func_181057_v()) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(player));
    }
}
