// Stand-in (stubs/): Vault's economy service, which no registry here serves.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
    double getBalance(OfflinePlayer player);
}
