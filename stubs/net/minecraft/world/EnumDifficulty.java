/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.world;

public enum EnumDifficulty { PEACEFUL, EASY, NORMAL, HARD }
