/*
 * Runs a scripted scene from the command line: args[0] is a damage amount, args[1] a damage type,
 * and each later argument names one player. load must come first: it reads the saved config,
 * registers the static listeners of ModConfig's nested ConfigSyncHandler and runs the mod's
 * preInit. main then hits the first player, heals the second and cuts the first one's food by 3,
 * printing every player's health, food and saturation after each step.
 */
package host;

import java.util.List;

import com.example.shareddamage.ModConfig;
import com.example.shareddamage.SharedDamageMod;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/** Plays Forge's part: loads the mod, then a hit, a heal and a food drain. */
public final class ForgeHost {

    public static void main(String[] args) throws ReflectiveOperationException {
        load();
        MinecraftServer server = new MinecraftServer();
        List<EntityPlayerMP> players = server.func_184103_al().func_181057_v();
        // From index 2 there is one player per name: "4 mob a b" gives two, the fewest main can
        // use.
        for (int i = 2; i < args.length; i++) players.add(new EntityPlayerMP(new World()));
        // Sets the baseline that per-tick listeners compare with, so the tick below sees the food
        // drop as a change.
        server.func_71217_p();
        players.get(0).func_70097_a(new DamageSource(args[1]), Float.parseFloat(args[0]));
        show(args[2] + " takes " + args[0] + " " + args[1] + " damage", args, players);
        players.get(1).func_70691_i(2.0F);
        show(args[3] + " heals 2", args, players);
        FoodStats food = players.get(0).func_71024_bL();
        food.func_75114_a(food.func_75116_a() - 3);
        server.func_71217_p();
        show(args[2] + " loses 3 food", args, players);
    }

    public static void load() throws ReflectiveOperationException {
        ConfigManager.register(ModConfig.class);
        ConfigManager.sync(SharedDamageMod.MODID, Config.Type.INSTANCE);
        MinecraftForge.EVENT_BUS.register(Class.forName(ModConfig.class.getName() + "$ConfigSyncHandler"));
        new SharedDamageMod().preInit(new FMLPreInitializationEvent(SharedDamageMod.MODID));
    }

    private static void show(String step, String[] args, List<EntityPlayerMP> players) {
        System.out.println(step + ":");
        for (int i = 0; i < players.size(); i++) {
            FoodStats food = players.get(i).func_71024_bL();
            System.out.printf("  %-10s health %5.2f  food %2d  saturation %.2f%n", args[i + 2],
                    players.get(i).func_110143_aJ(), food.func_75116_a(), food.func_75115_e());
        }
    }
}
