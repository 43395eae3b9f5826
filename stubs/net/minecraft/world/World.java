/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.world;

public class World {
    public boolean field_72995_K; // isRemote
    /**
     * Difficulty is held here with a NORMAL default; the game reads it from the world info.
     */
    public EnumDifficulty difficulty = EnumDifficulty.NORMAL;

    public EnumDifficulty func_175659_aa() { return difficulty; }
}
