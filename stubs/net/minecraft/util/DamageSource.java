/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.util;

public class DamageSource {
    private final String type;
    private boolean bypassesArmor;

    public DamageSource(String type) { this.type = type; }

    public String func_76355_l() { return type; }

    public boolean func_76363_c() { return bypassesArmor; }

    protected DamageSource func_76348_h() { bypassesArmor = true; return this; }

    public DamageSource func_151518_m() { return this; }
}
