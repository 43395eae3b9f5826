/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.common.config;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();
    /**
     * Required here; Forge defaults name to an empty string.
     */
    String name();

    enum Type { INSTANCE }

    @interface Comment { String[] value(); }

    @interface RangeDouble { double min(); double max(); }
}
