// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit;

import java.util.Date;

public interface BanEntry {
    String getTarget();

    String getReason();

    Date getExpiration();

    String getSource();
}
