/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }

    /**
     * Forge throws unless cancelable.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
