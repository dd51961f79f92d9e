package com.bridara.sigmon2021.utils;

/** A test server as DialogBottomServer lists it: its name. */
public class ServerInfo implements java.io.Serializable {
    private final String name;

    public ServerInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
