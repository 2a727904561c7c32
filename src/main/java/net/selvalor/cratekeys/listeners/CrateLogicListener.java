/*
 * Keeps the crate registry in step with the world through three event handlers that share no state
 * of their own. A block placed from a crate placement item is registered with CrateDataManager
 * under its type and location. Breaking a block that CrankedCrateKeysAPI.findCrate recognises
 * removes that entry. A left click on a registered block opens a loot preview for the crate's
 * type. All lookups go through those static calls, so a crate removed on break is no longer found
 * by a later click.
 */
package net.selvalor.cratekeys.listeners;

import net.selvalor.cratekeys.CrankedCrateKeysAPI;
import net.selvalor.cratekeys.data.CrateData;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.cratekeys.inventory.LootPreviewGUI;
import net.selvalor.cratekeys.items.CratePlacementItem;
import net.selvalor.cratekeys.managers.CrateDataManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Registers placed crates, unregisters broken ones and opens the preview of a left-clicked one.
 */
public class CrateLogicListener implements Listener {

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        CrateKeyType crateType = CratePlacementItem.getCrateType(event.getItemInHand());

        // Only crate placement chests register a crate.
        if(crateType == null) {
            return;
        }

        // The crate is stored at the placed block's location, which has whole-number coordinates
        // and zero yaw and pitch, so the block-location lookups in onBreak and onClick match it
        // exactly.
        CrateDataManager.newInstance(crateType, event.getBlockPlaced().getLocation());
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        CrateData crateData = CrankedCrateKeysAPI.findCrate(event.getBlock().getLocation());

        if(crateData == null) {
            return;
        }

        // Only the registry entry is dropped; the event is not cancelled, so the block still
        // breaks as usual.
        CrateDataManager.removeInstance(crateData);
    }

    @EventHandler
    public void onClick(PlayerInteractEvent event) {
        // make sure its a left click on a block
        if(event.getAction() != Action.LEFT_CLICK_BLOCK) {
            return;
        }

        // The action check above must come first: Bukkit gives a clicked block only for
        // block-click actions, so a left click in the air would make getClickedBlock null here.
        CrateData crateData = CrankedCrateKeysAPI.findCrate(event.getClickedBlock().getLocation());

        if(crateData == null) {
            return;
        }

        // A fresh preview is built on every click from the crate's type alone, so every crate of
        // one type shows the same loot pages.
        new LootPreviewGUI(crateData.getCrateType()).getCratePreviewInventory().open(event.getPlayer());
    }
}
