/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.util;

public class DamageSource {
    private final String type;
    private boolean bypassesArmor;
    private boolean difficultyScaled;

    public DamageSource(String type) { this.type = type; }

    public String func_76355_l() { return type; }

    public boolean func_76363_c() { return bypassesArmor; }

    /**
     * Sets only the flag, unlike the game, which also zeroes the hunger cost.
     */
    protected DamageSource func_76348_h() { bypassesArmor = true; return this; }

    public boolean func_76350_n() { return difficultyScaled; }

    public DamageSource func_151518_m() { difficultyScaled = true; return this; }
}
