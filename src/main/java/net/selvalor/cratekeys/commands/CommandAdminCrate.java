/*
 * Defines the admincrate command, also reachable as acrate, acrates and admincrates; each of its
 * handlers requires the cratekeys.admin permission. With no subcommand it prints a usage list.
 * givekey hands out key items through CrankedCrateKeysAPI.givePlayerKeys, and givecrate hands out
 * a crate placement item.
 */
package net.selvalor.cratekeys.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.cratekeys.CrankedCrateKeysAPI;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.cratekeys.items.CratePlacementItem;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Command("admincrate")
@Alias({"acrate", "acrates", "admincrates"})
public class CommandAdminCrate extends CommandBase {

    @Default
    @Permission("cratekeys.admin")
    public void defaultCommand(CommandSender sender) {
        sender.sendMessage("");
        sender.sendMessage(CC.RedB + "Admin Crate Commands");
        sender.sendMessage(CC.Red + "/acrate givekey <rarity> <amount> [IGN]");
        sender.sendMessage(CC.Red + "/acrate givecrate <rarity>");
        sender.sendMessage("");
    }

    @Permission("cratekeys.admin")
    @SubCommand("givekey")
    public void giveKey(CommandSender sender, @Completion("#enum") CrateKeyType type, Integer amount, @Optional Player forPlayer) {
        // A missing amount defaults to one key.
        if (amount == null) {
            amount = 1;
        }

        // With no target the keys go to the sender, but only when the sender is a player; a
        // console sender with no target gets nothing and no message.
        if (forPlayer == null) {
            if (sender instanceof Player) {
                Player player = (Player) sender;

                CrankedCrateKeysAPI.givePlayerKeys(player, type, amount);
                player.sendMessage(CC.translate("&a&l(!)&a You have received " + amount + " &a " + type.getPrefixedName() + " &acratekeys."));
            }
        } else {
            CrankedCrateKeysAPI.givePlayerKeys(forPlayer, type, amount);
            forPlayer.sendMessage(CC.translate("&a&l(!)&a You have received " + amount + " &a " + type.getPrefixedName() + " &acratekeys."));
        }
    }

    @Permission("cratekeys.admin")
    @SubCommand("givecrate")
    public void giveCrate(Player sender, @Completion("#enum") CrateKeyType type) {
        sender.sendMessage(CC.translate("&a&l(!)&a You have received a " + type.getName() + " Crate."));

        ItemStack item = CratePlacementItem.getItem(type);
        PlayerUtils.giveOrDropProtectedItem(sender, item, 60);
    }

}
