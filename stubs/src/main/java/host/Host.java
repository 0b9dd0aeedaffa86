// Stand-in for the host server (see README): loads plug-ins by class name, feeds each one a message
// file, prints what it put into messageOut, then fires the registered events.
package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;

import sygr.pots.extensions.PluginData;
import sygr.pots.extensions.PluginInterface;
import sygr.pots.extensions.RegEvent;

public class Host {
    public static void main(String[] args) throws Exception {
        if(args.length==0 || args.length % 2 != 0) {
            System.out.println("usage: host.Host PLUGINCLASS MESSAGEFILE [PLUGINCLASS MESSAGEFILE ...]");
            System.exit(2);
        }
        PluginUtil util = new PluginUtil();
        for(int i = 0; i < args.length; i += 2) {
            PluginData data = new PluginData();
            data.messageIn.setContent(Files.readString(Path.of(args[i + 1])));
            run(args[i], data, util);
        }
        ArrayList<RegEvent> events = new ArrayList<>(util.getRegisteredEvents());
        events.sort(Comparator.comparing(RegEvent::getTimestamp));
        System.out.println("== registered events: " + events.size());
        events.forEach(System.out::print);
        for(RegEvent re : events) {
            System.out.println("== firing " + re.getEventname() + " at " + re.getTimestamp());
            if(re.getMsgconv()==null) {
                System.out.println("no MSGCONV, nothing to run");
                continue;
            }
            PluginData data = new PluginData();
            data.transfer.add(re);
            run(re.getMsgconv(), data, util);
        }
    }

    private static void run(String pluginClass, PluginData data, PluginUtil util) throws Exception {
        System.out.println("== " + pluginClass);
        PluginInterface plugin = (PluginInterface) Class.forName(pluginClass).getDeclaredConstructor().newInstance();
        plugin.execute(data, util);
        data.messageOut.getCreators().forEach(System.out::print);
        data.messageOut.getUpdaters().forEach(System.out::print);
    }
}
