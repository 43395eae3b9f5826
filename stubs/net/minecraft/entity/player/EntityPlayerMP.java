/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.entity.player;

/**
 * Takes only a world, unlike the game's, which needs a server, profile and interaction manager.
 */
public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(net.minecraft.world.World world) { super(world); }
}
