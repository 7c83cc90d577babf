// Stand-in (stubs/): the Vault stand-in's economy, registered by the start option --vault; the console's
// money sets balances.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.OfflinePlayer;

public class CraftEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getName().toLowerCase(), 0.0);
    }

    public void setBalance(String name, double amount) {
        balances.put(name.toLowerCase(), amount);
    }
}
