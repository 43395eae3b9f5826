/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

public class TickEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    public static class PlayerTickEvent extends TickEvent {
        public final EntityPlayer player;

        /**
         * No phase or side, unlike Forge.
         */
        public PlayerTickEvent(EntityPlayer player) { this.player = player; }
    }
}
