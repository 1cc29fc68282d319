package com.evnorex.seehouse.backend;

/**
 * Backend replacement (stand-in for the app's own server): one implementation per job area
 * registers that area's endpoints. Add the class to BackendServer.AREAS and its seed data as
 * its own file in stubs/data/.
 */
public interface Endpoints {

    void register(Routes routes, DataStore data);
}
