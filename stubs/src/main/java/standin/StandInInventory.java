// Stand-in server's inventory: a chest, a menu or a player's 36 slots.
package standin;

import java.util.*;

import org.bukkit.ChatColor;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

public class StandInInventory implements Inventory {
    private final InventoryHolder holder;
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public StandInInventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override public int getSize() { return items.length; }
    @Override public ItemStack getItem(int index) { return items[index]; }
    @Override public void setItem(int index, ItemStack item) { items[index] = item; }
    @Override public int firstEmpty() { return Arrays.asList(items).indexOf(null); }
    @Override public void clear() { Arrays.fill(items, null); }
    @Override public List<HumanEntity> getViewers() { return viewers; }
    @Override public InventoryType getType() { return type; }
    @Override public InventoryHolder getHolder() { return holder; }

    // Tops up similar stacks to 64 first, then fills empty slots; returns what did not fit.
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int amount = stacks[i].getAmount();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < items.length && amount > 0; slot++) {
                    if (pass == 0 ? stacks[i].isSimilar(items[slot]) : items[slot] == null) {
                        if (items[slot] == null) {
                            items[slot] = stacks[i].clone();
                            items[slot].setAmount(0);
                        }
                        // Every stack caps at 64 in this stub, while Bukkit uses each item's own
                        // maximum stack size, such as 16 or 1.
                        int added = Math.min(amount, 64 - items[slot].getAmount());
                        items[slot].setAmount(items[slot].getAmount() + added);
                        amount -= added;
                    }
                }
            }
            if (amount > 0) {
                leftOver.put(i, stacks[i].clone());
                leftOver.get(i).setAmount(amount);
            }
        }
        return leftOver;
    }

    // The title, then "slot: item" for each item.
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append("\n  ").append(slot).append(": ").append(items[slot]);
            }
        }
        return ChatColor.stripColor(text.toString());
    }

}
