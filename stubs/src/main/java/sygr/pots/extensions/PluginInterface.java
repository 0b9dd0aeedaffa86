// Stand-in for the host's plug-in API (see README): what a plug-in implements.
package sygr.pots.extensions;

import java.util.ArrayList;

public interface PluginInterface {
    void execute(PluginData data, PluginUtilInterface util);

    void reloadConfig(ArrayList<String> changes, PluginUtilInterface util);
}
