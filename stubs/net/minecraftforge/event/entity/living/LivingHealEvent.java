/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.event.entity.living;

/**
 * Not marked cancelable here, unlike Forge's.
 */
public class LivingHealEvent extends LivingEvent {
    private float amount;

    public LivingHealEvent(net.minecraft.entity.EntityLivingBase entity, float amount) { super(entity); this.amount = amount; }

    public float getAmount() { return amount; }

    public void setAmount(float amount) { this.amount = amount; }
}
