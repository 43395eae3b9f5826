/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

import static net.minecraft.world.EnumDifficulty.*;

public class EntityLivingBase {
    public World field_70170_p;
    public boolean field_70128_L;
    public int field_70172_ad;
    public int field_71093_bK;
    public int armor; // from worn items
    private float health = 20.0F;

    public EntityLivingBase(World world) { field_70170_p = world; }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, 20.0F)); }

    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (!MinecraftForge.EVENT_BUS.post(event) && health > 0.0F) func_70606_j(health + event.getAmount());
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        EnumDifficulty difficulty = source.func_76350_n() ? field_70170_p.func_175659_aa() : NORMAL;
        amount = difficulty == PEACEFUL ? 0.0F : difficulty == EASY ? Math.min(amount / 2.0F + 1.0F, amount) : difficulty == HARD ? amount * 1.5F : amount;
        // Unlike Minecraft, any hit during invulnerability is refused here, not reduced to its
        // excess over the last hit.
        if (amount <= 0.0F || field_70170_p.field_72995_K || field_70128_L || field_70172_ad > 10) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        // Flat armour, unlike Minecraft's, which also weighs toughness and the hit's size.
        float reduced = hurt.getAmount() * (source.func_76363_c() ? 1.0F : 1.0F - Math.min(armor, 20) / 25.0F);
        LivingDamageEvent damage = new LivingDamageEvent(this, source, reduced);
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        func_70606_j(health - damage.getAmount());
        field_70172_ad = 20;
        field_70128_L = health <= 0.0F;
        return true;
    }
}
