/*
 * Builds a paginated, read-only chest menu that previews the loot of one crate type. The
 * constructor does all the setup: it cancels clicks, draws a filler border with previous and next
 * buttons, places an info book at the top, and then adds one entry for each item in the matching
 * loot table. Callers take the finished menu from the getter.
 */
package net.selvalor.cratekeys.inventory;

import com.google.common.collect.Lists;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import java.util.List;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.GuiUtil;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.loottable.LootTableAPI;
import net.selvalor.loottable.struct.LootTableType;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LootPreviewGUI {

    private final PaginatedGui cratePreviewInventory;

    public LootPreviewGUI(CrateKeyType type) {
        // Six rows give 54 slots, and the border uses 9 + 9 + 4 × 2 = 26 of them, which leaves 28
        // inner slots, the page size. The title is the type's display name plus a fixed suffix.
        cratePreviewInventory = new PaginatedGui(6, 28, type.getName() + " Crate Loot Preview");

        cratePreviewInventory.setDefaultClickAction(event -> {
           event.setCancelled(true);
        });

        cratePreviewInventory.getFiller().fillBorder(new GuiItem(GuiUtil.createFillerItem()));

        // The page buttons take the bottom-left and bottom-right slots, overwriting the filler
        // placed there by fillBorder.
        cratePreviewInventory.setItem(6, 1, new GuiItem(GuiUtil.createPreviousItem(), event -> {
            cratePreviewInventory.previous();

            event.setCancelled(true);
        }));

        cratePreviewInventory.setItem(6, 9, new GuiItem(GuiUtil.createNextItem(), event -> {
            cratePreviewInventory.next();

            event.setCancelled(true);
        }));

        cratePreviewInventory.setItem(1, 5, new GuiItem(createGUIItem()));

        // The crate type's enum name must also be a LootTableType constant; otherwise valueOf
        // throws IllegalArgumentException.
        for (ItemStack itemStack : LootTableAPI.getAllLootFromLootTable(LootTableType.valueOf(type.name()))) {
            // The added items flow into the inner slots, 28 to a page. Clicking one sends a note
            // about equal chances, and an op also receives a copy of that stack.
            cratePreviewInventory.addItem(new GuiItem(itemStack, event -> {
                event.getWhoClicked().sendMessage(CC.Gray + "All items in this crate have a same chance to be pulled.");

                if(event.getWhoClicked().isOp()) {
                    event.getWhoClicked().getInventory().addItem(itemStack);
                }
            }));
        }
    }

    /**
     * The info book is rebuilt on every call; the constructor calls it once for the top-centre
     * slot.
     */
    public ItemStack createGUIItem() {
        ItemStack item = new ItemStack(Material.BOOK);

        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(CC.translate("&6&lCrates Info"));

        List<String> lore = Lists.newArrayList();

        lore.add(CC.Gray + "Crate Keys can be unlocked from");
        lore.add(CC.Gray + "killings mobs, /shards shop,");
        lore.add(CC.Gray + "fighting bosses, koth, envoy");
        lore.add(CC.Gray + "and many more other ways.");

        meta.setLore(lore);

        item.setItemMeta(meta);

        return item;
    }

    public PaginatedGui getCratePreviewInventory() {
        return cratePreviewInventory;
    }
}
