/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {
    /**
     * Nothing here adds to this list, so it stays empty, unlike the game, which adds players as
     * they join.
     */
    private final List<EntityPlayerMP> players = new ArrayList<>();

    public List<EntityPlayerMP> func_181057_v() { return players; }
}
