/*
 * Handles right-clicks on chests that are registered crates. It checks in order that the clicked
 * block is a chest, that a crate exists at that location, that the player holds a crate key of the
 * same type, and that they have a free inventory slot. When all checks pass, it gives loot,
 * records the opened keys in the leaderboard stats, consumes the key or keys and plays a sound.
 */
package net.selvalor.cratekeys.listeners;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.InventoryUtils;
import net.selvalor.cratekeys.CrankedCrateKeysAPI;
import net.selvalor.cratekeys.data.CrateData;
import net.selvalor.cratekeys.items.CrateKeyItem;
import net.selvalor.leaderboards.LeaderboardsAPI;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class CrateKeyInventoryListener implements Listener {

    @EventHandler
    public void onClick(PlayerInteractEvent event) {
        // make sure its a right click on a block
        if(event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        Player player = event.getPlayer();
        Block block = event.getClickedBlock();

        // check if the block is a chest
        if(!(block.getState() instanceof Chest)) {
            return;
        }

        Chest chest = (Chest) block.getState();

        CrateData crateData = CrankedCrateKeysAPI.findCrate(chest.getLocation());

        if(crateData == null) {
            return;
        }

        // cancel the opening of the chest
        event.setCancelled(true);

        if(!CrankedCrateKeysAPI.isCrateKey(player.getItemInHand())) {
            player.sendMessage(CC.translate("&c&l(!)&c Please hold a " + crateData.getCrateType().getPrefix() + CC.Bold + crateData.getCrateType().getName() + "&f&l Crate Key&c to open this crate."));
            return;
        }

        // compare if the crate key matches with the crate
        if(CrateKeyItem.getCrateType(player.getItemInHand()) != crateData.getCrateType()) {
            player.sendMessage(CC.translate("&c&l(!)&c This is not the correct crate type. You need to click the " + CrateKeyItem.getCrateType(player.getItemInHand()).getPrefix() + CC.Bold + CrateKeyItem.getCrateType(player.getItemInHand()).getName() + CC.Bold + "&f&l Crate&c to open this key."));
            return;
        }

        // The free-slot check runs once, before any loot is given, including in the sneak branch
        // that opens the whole stack.
        if(!InventoryUtils.hasAvailableSlot(player)) {
            player.sendMessage(CC.translate("&c&l(!)&c Your inventory is full. Clear some space before opening more keys!"));
            return;
        }

        // Sneaking opens the whole held stack. For example, a stack of 5 gives 5 loot rolls, adds
        // 5 to the stat and empties the hand.
        if(player.isSneaking()) {
            int amountOfKeys = player.getItemInHand().getAmount();
            // The total is copied before the loop counts amountOfKeys down to zero, so the stat
            // still receives the full count.
            int keysOpened = amountOfKeys;

            while (amountOfKeys != 0) {
                CrankedCrateKeysAPI.giveCrateKeyLoot(player, LootTableType.valueOf(crateData.getCrateType().name()));
                amountOfKeys--;
            }

            LeaderboardsAPI.getPlayerStats(player.getUniqueId()).addCrateKeysOpened(keysOpened);

            player.setItemInHand(null);
        } else {
            LeaderboardsAPI.getPlayerStats(player.getUniqueId()).addCrateKeysOpened(1);

            CrankedCrateKeysAPI.giveCrateKeyLoot(player, LootTableType.valueOf(crateData.getCrateType().name()));

            // A normal click uses one key. For example, a stack of 3 drops to 2, and a single key
            // clears the hand.
            if(player.getItemInHand().getAmount() > 1) {
                player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
            } else {
                player.setItemInHand(null);
            }
        }

        player.playSound(player.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
    }
}
