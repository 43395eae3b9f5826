/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    /**
     * Plain fields, not Minecraft's scoreboard and game-mode lookups.
     */
    public Team team;
    public boolean creative;
    public boolean spectator;
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world) { super(world); }

    public Team func_96124_cp() { return team; }

    public boolean func_184812_l_() { return creative; }

    public boolean func_175149_v() { return spectator; }

    public FoodStats func_71024_bL() { return foodStats; }
}
