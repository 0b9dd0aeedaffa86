// Stand-in for the host's plug-in API (see README): the services the host offers a plug-in.
package sygr.pots.extensions;

public interface PluginUtilInterface {
    void log(String text);

    ValueObject convertStringToValueObject(String text);

    void setNodeValue(Attr attr, String value, String location);

    void setNode(Attr attr, Attr node, String location);

    String createRegisteredEvent(RegEvent re);

    boolean deleteRegisteredEvent(String objectid, String eventname, String matchkey, String matchval);
}
