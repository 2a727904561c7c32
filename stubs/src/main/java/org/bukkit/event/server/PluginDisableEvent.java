// Stand-in for the Bukkit API; this server fires none.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class PluginDisableEvent extends Event {
}
