/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.common.config;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ConfigManager {
    private static final Map<String, Class<?>> CONFIGS = new HashMap<>();

    /** In place of Forge's scan of the mod's classes. */
    public static void register(Class<?> configClass) { CONFIGS.put(configClass.getAnnotation(Config.class).modid(), configClass); }

    /**
     * Reads flat key=value lines and never writes, unlike Forge's categorised, type-tagged file
     * that gets missing defaults saved.
     */
    public static void sync(String modid, Config.Type type) {
        Class<?> configClass = CONFIGS.get(modid);
        Properties values = new Properties();
        try (FileReader in = new FileReader("config/" + configClass.getAnnotation(Config.class).name() + ".cfg")) {
            values.load(in);
            for (Field field : configClass.getFields()) {
                String value = values.getProperty(field.getName());
                if (value == null) continue;
                value = value.trim();
                Class<?> kind = field.getType();
                field.set(null, kind == boolean.class ? (Object) Boolean.parseBoolean(value) : kind == double.class
                        ? (Object) Double.parseDouble(value) : value.isEmpty() ? new String[0] : value.split("\\s*,\\s*"));
            }
        } catch (FileNotFoundException e) {
            // nothing saved yet
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
