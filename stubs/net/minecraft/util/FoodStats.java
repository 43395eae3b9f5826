/* Stand-in of Minecraft 1.12.2. */
package net.minecraft.util;

public class FoodStats {
    private int food = 20;
    private float saturation = 5.0F;

    public int func_75116_a() { return food; }

    public void func_75114_a(int food) { this.food = food; }

    public float func_75115_e() { return saturation; }

    public void func_75119_b(float saturation) { this.saturation = saturation; }
}
