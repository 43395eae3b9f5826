/* Stand-in of Minecraft 1.12.2: only its side. */
package net.minecraft.world;

public class World {
    public boolean field_72995_K; // isRemote: the client side
}
