package com.example.shareddamage;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.FoodStats;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** Spreads healing and hunger changes of one real player to the players linked to it. */
public class VitalsShareHandler {

    /** Re-entrancy guard so healing handed out here doesn't get shared again. */
    private static boolean isHealing = false;

    /** Food level and saturation last seen of each player. */
    private final Map<EntityPlayerMP, float[]> lastSeen = new WeakHashMap<>();

    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = false)
    public void onLivingHeal(LivingHealEvent event) {
        EntityPlayerMP origin = sharingPlayer(event.getEntityLiving());
        if (!ModConfig.shareHealing || isHealing || origin == null) return;

        float share = (float) (event.getAmount() * ModConfig.healingMultiplier);
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (share <= 0.0F || server == null) return;

        isHealing = true;
        try {
            for (EntityPlayerMP target : DamageShareHandler.collectTargets(server, origin)) {
                target.func_70691_i(share);
            }
        } finally {
            isHealing = false;
        }
    }

    /** Forge posts no event for food changes, so each tick compares a player with its last one. */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        EntityPlayerMP origin = sharingPlayer(event.player);
        if (origin == null) return;

        FoodStats food = origin.func_71024_bL();
        float[] seen = lastSeen.put(origin, new float[] {food.func_75116_a(), food.func_75115_e()});
        if (seen == null || !ModConfig.shareHunger) return;   // first sight: nothing to compare with

        int foodChange = (int) sharedChange(food.func_75116_a() - seen[0]);
        float saturationChange = sharedChange(food.func_75115_e() - seen[1]);
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if ((foodChange == 0 && saturationChange == 0.0F) || server == null) return;

        for (EntityPlayerMP target : DamageShareHandler.collectTargets(server, origin)) {
            FoodStats stats = target.func_71024_bL();
            int oldFood = stats.func_75116_a();
            float oldSaturation = stats.func_75115_e();
            // The game's bounds: food 0 to 20, saturation 0 to the food level.
            int newFood = Math.max(0, Math.min(oldFood + foodChange, 20));
            float newSaturation = Math.max(0.0F, Math.min(oldSaturation + saturationChange, newFood));
            stats.func_75114_a(newFood);
            stats.func_75119_b(newSaturation);

            // Counted as seen, so the target's own tick shares only the target's own change.
            float[] targetSeen = lastSeen.get(target);
            if (targetSeen != null) {
                targetSeen[0] += newFood - oldFood;
                targetSeen[1] += newSaturation - oldSaturation;
            }
        }
    }

    private static float sharedChange(float change) {
        return (change < 0.0F ? ModConfig.shareHungerDrains : ModConfig.shareHungerGains) ? change : 0.0F;
    }

    /** The real server-side player, or null: fake players and the client never share. */
    private static EntityPlayerMP sharingPlayer(EntityLivingBase entity) {
        if (entity.field_70170_p.field_72995_K || entity instanceof FakePlayer) return null;
        return entity instanceof EntityPlayerMP ? (EntityPlayerMP) entity : null;
    }
}
