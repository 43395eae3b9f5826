/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.common.util;

/**
 * Takes any world, unlike Forge's, which needs a server world and a profile.
 */
public class FakePlayer extends net.minecraft.entity.player.EntityPlayerMP {
    public FakePlayer(net.minecraft.world.World world) { super(world); }
}
