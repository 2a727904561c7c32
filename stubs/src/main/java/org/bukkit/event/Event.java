// Stand-in for the Bukkit API; here every event can be cancelled.
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
