/*
 * Lists the crate key kinds, each with a display name and one or two color codes. CC.translate
 * converts the codes once, in the constructor. getPrefixedName combines these parts into the bold
 * "Crate Key" label used in key messages.
 */
package net.selvalor.cratekeys.enums;

import net.selvalor.crankedutils.utils.CC;

public enum CrateKeyType {

    ABYSS_KEY("Abyss", "&c", ""),
    MYTHIC_KEY("Mythic", "&e", ""),
    SEASON_KEY("Winter", "&b", "&3");

    private final String name;
    private final String prefix;
    private final String secondPrefix;

    CrateKeyType(String name, String prefix, String secondPrefix) {
        this.name = name;

        this.prefix = CC.translate(prefix);
        this.secondPrefix = CC.translate(secondPrefix);
    }

    public String getPrefixedName() {
        // SEASON_KEY alternates two colors letter by letter, all bold. For "Winter", W takes
        // prefix, i takes secondPrefix, n takes prefix, and so on.
        if (this == SEASON_KEY) {
            StringBuilder prefixedName = new StringBuilder();

            boolean color = true;
            for (String letter : getName().split("")) {
                String currentColor;
                if (color) {
                    currentColor = getPrefix();
                    color = false;
                } else {
                    currentColor = secondPrefix;
                    color = true;
                }
                currentColor = currentColor + "&l";
                prefixedName.append(currentColor).append(letter);
            }

            return CC.translate(prefixedName + "&r&l &f&lCrate Key");
        }

        // Every type except SEASON_KEY uses a single color: the prefix, bold, the name, then "
        // Crate Key" in white bold, so ABYSS_KEY reads "Abyss Crate Key" in its &c color.
        return CC.translate(getPrefix() + CC.Bold + getName() + " &f&lCrate Key");
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

}
