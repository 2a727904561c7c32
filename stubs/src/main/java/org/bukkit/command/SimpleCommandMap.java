// Stand-in for the Bukkit API: commands by name and alias.
package org.bukkit.command;

import java.util.*;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();

    @Override public Command getCommand(String name) { return knownCommands.get(name.toLowerCase()); }

    /**
     * Ignores fallbackPrefix and overwrites taken labels; Bukkit also registers prefix:label and
     * keeps the first.
     */
    @Override
    public boolean register(String label, String fallbackPrefix, Command command) {
        knownCommands.put(label, command);
        command.getAliases().forEach(alias -> knownCommands.put(alias, command));
        return true;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = getCommand(words[0]);
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
